package com.solravo.road;

import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDownArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPartArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import java.util.List;

/**
 * A view of a road's design data.
 */
public interface IRoad {
    String getName();

    boolean isUseJD();

    void setHorType(int horType);

    void setId(String id);

    void setPrefix(String prefix);

    void setVerOffset(double verOffset);

    void setVerPosition(int verPosition);

    XYCurveElementArray getHorList();

    JDElementArray getJdHorList();

    VerticalElementArray getVerList();

    BreakChainArray getBreakChainList();

    List<Plate> getLeftPlateList();

    List<Plate> getRightPlateList();

    MiddleLineOffsetArray getMiddleLineOffsetList();

    SubwayCenterUpDownArray getSubwayCenterUpDownList();

    TunnelEmbeddedPartArray getTunnelEmbeddedPartList();

    TcsFeaturePointArray getKaiwaTcsFeaturePointList();

    TcsFeaturePointArray getChuzhiTcsFeaturePointList();

    TcsFeaturePointArray getErchenTcsFeaturePointList();
}

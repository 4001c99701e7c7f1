package com.solravo.road;

import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDownArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPartArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import java.util.List;

/**
 * An IRoad over whatever Road road() returns at the time of each call.
 */
public abstract class AbstractRoad implements IRoad {
    protected abstract Road road();

    @Override public String getName() { return road().getName(); }
    @Override public boolean isUseJD() { return road().isUseJD(); }
    @Override public void setHorType(int horType) { road().setHorType(horType); }
    @Override public void setId(String id) { road().setId(id); }
    @Override public void setPrefix(String prefix) { road().setPrefix(prefix); }
    @Override public void setVerOffset(double verOffset) { road().setVerOffset(verOffset); }
    @Override public void setVerPosition(int verPosition) { road().setVerPosition(verPosition); }
    @Override public XYCurveElementArray getHorList() { return road().getHorList(); }
    @Override public JDElementArray getJdHorList() { return road().getJdHorList(); }
    @Override public VerticalElementArray getVerList() { return road().getVerList(); }
    @Override public BreakChainArray getBreakChainList() { return road().getBreakChainList(); }
    @Override public List<Plate> getLeftPlateList() { return road().getLeftPlateList(); }
    @Override public List<Plate> getRightPlateList() { return road().getRightPlateList(); }
    @Override public MiddleLineOffsetArray getMiddleLineOffsetList() { return road().getMiddleLineOffsetList(); }
    @Override public SubwayCenterUpDownArray getSubwayCenterUpDownList() { return road().getSubwayCenterUpDownList(); }
    @Override public TunnelEmbeddedPartArray getTunnelEmbeddedPartList() { return road().getTunnelEmbeddedPartList(); }
    @Override public TcsFeaturePointArray getKaiwaTcsFeaturePointList() { return road().getKaiwaTcsFeaturePointList(); }
    @Override public TcsFeaturePointArray getChuzhiTcsFeaturePointList() { return road().getChuzhiTcsFeaturePointList(); }
    @Override public TcsFeaturePointArray getErchenTcsFeaturePointList() { return road().getErchenTcsFeaturePointList(); }
}

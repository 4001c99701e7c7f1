/*
 * Declares the road model that is read and edited. Getters hand out the alignment lists, plates,
 * cross-section families, slope tables and string tables, while setters change identity, vertical
 * placement and subway or TBM settings. AbstractRoad implements every member by forwarding it to a
 * Road.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsMatchingArray;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.tcs.SubwayCenterUpDownArray;
import cn.fenralio.surveyor.model.tcs.TcsArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPartArray;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElementArray;

import java.util.List;

/**
 * A view of a road's design data.
 */
public interface IRoad {
    String getName();

    boolean isUseJD();

    /**
     * Setters return nothing, so a caller cannot learn from them whether a value was accepted.
     */
    void setHorType(int horType);

    void setId(String id);

    void setPrefix(String prefix);

    void setVerOffset(double verOffset);

    void setVerPosition(int verPosition);

    /**
     * Horizontal, vertical and break chain data come as the library's own array types.
     */
    XYCurveElementArray getHorList();

    JDElementArray getJdHorList();

    XYCurveElementArray getJdXyList();

    VerticalElementArray getVerList();

    BreakChainArray getBreakChainList();

    List<Plate> getLeftPlateList();

    List<Plate> getRightPlateList();

    MiddleLineOffsetArray getMiddleLineOffsetList();

    SubwayCenterUpDownArray getSubwayCenterUpDownList();

    TunnelEmbeddedPartArray getTunnelEmbeddedPartList();

    /**
     * Kaiwa, Chuzhi and Erchen each get a feature point list, a TCS list and a matching list,
     * declared in parallel.
     */
    TcsFeaturePointArray getKaiwaTcsFeaturePointList();

    TcsFeaturePointArray getChuzhiTcsFeaturePointList();

    TcsFeaturePointArray getErchenTcsFeaturePointList();

    /**
     * Slope profiles split only by fill and cut, while their matching arrays also split by left
     * and right.
     */
    List<SCS> getFillScsList();

    List<SCS> getCutScsList();

    ScsMatchingArray getLeftFillMatchingList();

    ScsMatchingArray getLeftCutMatchingList();

    ScsMatchingArray getRightFillMatchingList();

    ScsMatchingArray getRightCutMatchingList();

    TcsArray getKaiwaTcsList();

    TcsArray getChuzhiTcsList();

    TcsArray getErchenTcsList();

    TcsMatchingArray getKaiwaMatchingList();

    TcsMatchingArray getChuzhiMatchingList();

    TcsMatchingArray getErchenMatchingList();

    /**
     * The interface declares no getters for the subway and TBM settings.
     */
    void setSubwayCenterVerHd(double value);

    void setSubwayCenterRulerHd(double value);

    void setSubwayMileageThreshold(double value);

    void setSubwaySegmentWidth(double value);

    void setSubwaySegmentInnerDiameter(double value);

    void setSubwaySegmentThickness(double value);

    void setSubwayFeatureOptimize(boolean value);

    void setSubwayFeatureOptimizeThreshold(double value);

    void setSubwayScanMiddleBase(int value);

    void setSubwayScanHeightBase(int value);

    void setTbmInitRotate(double value);

    void setTbmFrontReferencePoint(double x, double y, double z);

    void setTbmRearReferencePoint(double x, double y, double z);

    /**
     * Each of these returns a table as a list of rows, each row a list of string cells.
     */
    List<List<String>> getTcsRotateUpDownList();

    List<List<String>> getControlPointList();

    List<List<String>> getPierTemplateList();

    List<List<String>> getBridgeList();
}

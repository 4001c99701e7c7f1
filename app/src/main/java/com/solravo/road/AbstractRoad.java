/*
 * Adapts a Road to IRoad by plain forwarding: every member calls road() and passes its arguments
 * and result straight through, with nothing stored or converted here. Because road() is asked
 * again on each call, a subclass can hand out a different Road over time, and every later read or
 * write reaches the new one. Two calls in a row may therefore touch different Roads.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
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
 * An IRoad over whatever Road road() returns at the time of each call.
 */
public abstract class AbstractRoad implements IRoad {
    /**
     * Called once per forwarded member and never cached here. If it returns null, that member
     * throws NullPointerException when it dereferences the result. Which Road is current, and how
     * long it lives, is up to the subclass.
     */
    protected abstract Road road();

    /**
     * Read-only queries return the Road's answer unchanged, so an IRoad caller sees exactly what
     * the current Road gives.
     */
    @Override public String getName() { return road().getName(); }
    @Override public boolean isUseJD() { return road().isUseJD(); }
    /**
     * These five setters change the current Road in place and return nothing. If road() later
     * returns another Road, that Road does not carry the change.
     */
    @Override public void setHorType(int horType) { road().setHorType(horType); }
    @Override public void setId(String id) { road().setId(id); }
    @Override public void setPrefix(String prefix) { road().setPrefix(prefix); }
    @Override public void setVerOffset(double verOffset) { road().setVerOffset(verOffset); }
    @Override public void setVerPosition(int verPosition) { road().setVerPosition(verPosition); }
    /**
     * Horizontal alignment data comes back as the Road's own objects of these array types. Which
     * list applies is not chosen here by isUseJD; all three are always reachable.
     */
    @Override public XYCurveElementArray getHorList() { return road().getHorList(); }
    @Override public JDElementArray getJdHorList() { return road().getJdHorList(); }
    @Override public XYCurveElementArray getJdXyList() { return road().getJdXyList(); }
    /**
     * Vertical alignment and break chains are forwarded the same way, with no filtering.
     */
    @Override public VerticalElementArray getVerList() { return road().getVerList(); }
    @Override public BreakChainArray getBreakChainList() { return road().getBreakChainList(); }
    /**
     * Left and right plates are separate lists: the method name picks the side, and no parameter
     * does.
     */
    @Override public List<Plate> getLeftPlateList() { return road().getLeftPlateList(); }
    @Override public List<Plate> getRightPlateList() { return road().getRightPlateList(); }
    @Override public MiddleLineOffsetArray getMiddleLineOffsetList() { return road().getMiddleLineOffsetList(); }
    @Override public SubwayCenterUpDownArray getSubwayCenterUpDownList() { return road().getSubwayCenterUpDownList(); }
    /**
     * Kaiwa, Chuzhi and Erchen form three parallel families, each with a feature point list here
     * and a TCS list and a matching list below. Adding a family means one member in each of these
     * groups.
     */
    @Override public TunnelEmbeddedPartArray getTunnelEmbeddedPartList() { return road().getTunnelEmbeddedPartList(); }
    @Override public TcsFeaturePointArray getKaiwaTcsFeaturePointList() { return road().getKaiwaTcsFeaturePointList(); }
    @Override public TcsFeaturePointArray getChuzhiTcsFeaturePointList() { return road().getChuzhiTcsFeaturePointList(); }
    @Override public TcsFeaturePointArray getErchenTcsFeaturePointList() { return road().getErchenTcsFeaturePointList(); }
    /**
     * Slope profiles split only by fill and cut, while the four matching arrays split by side as
     * well as by fill or cut.
     */
    @Override public List<SCS> getFillScsList() { return road().getFillScsList(); }
    @Override public List<SCS> getCutScsList() { return road().getCutScsList(); }
    @Override public ScsMatchingArray getLeftFillMatchingList() { return road().getLeftFillMatchingList(); }
    @Override public ScsMatchingArray getLeftCutMatchingList() { return road().getLeftCutMatchingList(); }
    @Override public ScsMatchingArray getRightFillMatchingList() { return road().getRightFillMatchingList(); }
    @Override public ScsMatchingArray getRightCutMatchingList() { return road().getRightCutMatchingList(); }
    @Override public TcsArray getKaiwaTcsList() { return road().getKaiwaTcsList(); }
    @Override public TcsArray getChuzhiTcsList() { return road().getChuzhiTcsList(); }
    @Override public TcsArray getErchenTcsList() { return road().getErchenTcsList(); }
    @Override public TcsMatchingArray getKaiwaMatchingList() { return road().getKaiwaMatchingList(); }
    @Override public TcsMatchingArray getChuzhiMatchingList() { return road().getChuzhiMatchingList(); }
    @Override public TcsMatchingArray getErchenMatchingList() { return road().getErchenMatchingList(); }
    /**
     * Subway and TBM settings can only be written through IRoad; this class has setters for them
     * but no getters.
     */
    @Override public void setSubwayCenterVerHd(double value) { road().setSubwayCenterVerHd(value); }
    @Override public void setSubwayCenterRulerHd(double value) { road().setSubwayCenterRulerHd(value); }
    @Override public void setSubwayMileageThreshold(double value) { road().setSubwayMileageThreshold(value); }
    @Override public void setSubwaySegmentWidth(double value) { road().setSubwaySegmentWidth(value); }
    @Override public void setSubwaySegmentInnerDiameter(double value) { road().setSubwaySegmentInnerDiameter(value); }
    @Override public void setSubwaySegmentThickness(double value) { road().setSubwaySegmentThickness(value); }
    @Override public void setSubwayFeatureOptimize(boolean value) { road().setSubwayFeatureOptimize(value); }
    @Override public void setSubwayFeatureOptimizeThreshold(double value) { road().setSubwayFeatureOptimizeThreshold(value); }
    @Override public void setSubwayScanMiddleBase(int value) { road().setSubwayScanMiddleBase(value); }
    @Override public void setSubwayScanHeightBase(int value) { road().setSubwayScanHeightBase(value); }
    @Override public void setTbmInitRotate(double value) { road().setTbmInitRotate(value); }
    /**
     * Each reference point takes x, y and z in that order and passes them to the Road exactly as
     * given.
     */
    @Override public void setTbmFrontReferencePoint(double x, double y, double z) { road().setTbmFrontReferencePoint(x, y, z); }
    @Override public void setTbmRearReferencePoint(double x, double y, double z) { road().setTbmRearReferencePoint(x, y, z); }
    /**
     * These four return tables as rows of string cells, the same shape that ExcelReadHelper
     * produces and ExcelExportHelper writes.
     */
    @Override public List<List<String>> getTcsRotateUpDownList() { return road().getTcsRotateUpDownList(); }
    @Override public List<List<String>> getControlPointList() { return road().getControlPointList(); }
    @Override public List<List<String>> getPierTemplateList() { return road().getPierTemplateList(); }
    @Override public List<List<String>> getBridgeList() { return road().getBridgeList(); }
}

/*
 * Adapts a RoadEditor to IRoadEditor by forwarding: each member calls roadEditor() afresh and
 * passes its arguments and return value through untouched, so a subclass may swap the editor
 * between calls. Only getRoad is left to the subclass, because nothing here links the editor to an
 * IRoad. Calls made here and reads made through getRoad's result reach the same road only if the
 * subclass pairs them that way.
 */
package com.solravo.road;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.side.ScsMatching;

/**
 * An IRoadEditor over whatever RoadEditor roadEditor() returns at the time of each call.
 */
public abstract class AbstractRoadEditor implements IRoadEditor {
    /**
     * Looked up on every call and never stored. A null return makes the calling member throw
     * NullPointerException.
     */
    protected abstract RoadEditor roadEditor();

    /**
     * Declared abstract again, so the subclass must supply the IRoad; nothing here derives it from
     * roadEditor().
     */
    @Override
    public abstract IRoad getRoad();

    /**
     * For horizontal elements, add appends, while insert and set take a position first. The
     * remaining arguments go in the same order to all three calls, with useCoordinate last.
     */
    @Override public void addCurveElement(double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) { roadEditor().addCurveElement(beginK, endK, x, y, dirAngle, startR, endR, useCoordinate); }
    @Override public void insertCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) { roadEditor().insertCurveElement(position, beginK, endK, x, y, dirAngle, startR, endR, useCoordinate); }
    @Override public void setCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate) { roadEditor().setCurveElement(position, beginK, endK, x, y, dirAngle, startR, endR, useCoordinate); }
    /**
     * Vertical edits by position use the same k and h order as the add calls, with r last for
     * curve elements.
     */
    @Override public void addV_EndPoint(double k, double h) { roadEditor().addV_EndPoint(k, h); }
    @Override public void setV_CurveElement(int position, double k, double h, double r) { roadEditor().setV_CurveElement(position, k, h, r); }
    @Override public void setV_FoldPoint(int position, double k, double h) { roadEditor().setV_FoldPoint(position, k, h); }
    @Override public void setV_EndPoint(int position, double k, double h) { roadEditor().setV_EndPoint(position, k, h); }
    @Override public void check_Cal_V(boolean isVerAccurate) { roadEditor().check_Cal_V(isVerAccurate); }
    /**
     * Station-based queries return the editor's double unchanged, so their units and ranges are
     * those of RoadEditor.
     */
    @Override public double calVerDesignH(double k) { return roadEditor().calVerDesignH(k); }
    @Override public double calMiddleLineOffset(double k) { return roadEditor().calMiddleLineOffset(k); }
    /**
     * The two directions take angles of different types. The station-to-plan call takes k, offset
     * and angle as doubles, while the plan-to-station call takes x, y and an angle string and
     * returns a KDPointResult.
     */
    @Override public PointElement continueKInMetre2XY(double k, double offset, double angle) { return roadEditor().continueKInMetre2XY(k, offset, angle); }
    @Override public KDPointResult XY2K(double x, double y, String angle) { return roadEditor().XY2K(x, y, angle); }
    /**
     * These conversions take or return display stations as strings, while the continuous station
     * is a double.
     */
    @Override public double displayKInMetre2ContinueKInMetre(String displayK) { return roadEditor().displayKInMetre2ContinueKInMetre(displayK); }
    @Override public String continueKInMetre2DisplayKInMetre(double continueK) { return roadEditor().continueKInMetre2DisplayKInMetre(continueK); }
    @Override public String displayKInMetre2KStringInMetre(String displayK, boolean withPrefix) { return roadEditor().displayKInMetre2KStringInMetre(displayK, withPrefix); }
    @Override public void addV_BeginPoint(double k, double h) { roadEditor().addV_BeginPoint(k, h); }
    @Override public void addV_FoldPoint(double k, double h) { roadEditor().addV_FoldPoint(k, h); }
    @Override public void addV_CurveElement(double k, double h, double r) { roadEditor().addV_CurveElement(k, h, r); }
    @Override public double calLongitudinalSlope(double k) { return roadEditor().calLongitudinalSlope(k); }
    /**
     * The two calHeight overloads differ only by the thickness argument, and each forwards to the
     * matching overload.
     */
    @Override public double calHeight(double k, double d) { return roadEditor().calHeight(k, d); }
    @Override public double calHeight(double k, double d, double thickness) { return roadEditor().calHeight(k, d, thickness); }
    @Override public double calMainPlateHeight(double k, double d, double thickness) { return roadEditor().calMainPlateHeight(k, d, thickness); }
    @Override public Plate getPlate(double k, double d) { return roadEditor().getPlate(k, d); }
    @Override public Plate getMainPlate(double k, double d) { return roadEditor().getMainPlate(k, d); }
    /**
     * step is passed on as given; zero or negative values are not checked here.
     */
    @Override public PointElementArray getPolyLinePoints(int step) { return roadEditor().getPolyLinePoints(step); }
    /**
     * Slope matching looks up one side and one of fill or cut per station, mirroring the four
     * matching arrays of IRoad.
     */
    @Override public ScsMatching getLeftFillScsMatching(double k) { return roadEditor().getLeftFillScsMatching(k); }
    @Override public ScsMatching getLeftCutScsMatching(double k) { return roadEditor().getLeftCutScsMatching(k); }
    @Override public ScsMatching getRightFillScsMatching(double k) { return roadEditor().getRightFillScsMatching(k); }
    @Override public ScsMatching getRightCutScsMatching(double k) { return roadEditor().getRightCutScsMatching(k); }
}

/*
 * Declares the editing and computing calls on one road, with getRoad giving the matching IRoad
 * view. AbstractRoadEditor forwards every member except getRoad to a RoadEditor.
 */
package com.solravo.road;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.PointElementArray;
import cn.fenralio.surveyor.model.side.ScsMatching;

/**
 * Edits and computes on a road; see RoadEditor for the meaning of each call.
 */
public interface IRoadEditor {
    /**
     * Returns the IRoad interface rather than the library Road, so callers never touch Road
     * directly.
     */
    IRoad getRoad();

    /**
     * The add variants take no position, while insert and set address an element by index.
     */
    void addCurveElement(double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate);

    void insertCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate);

    void setCurveElement(int position, double beginK, double endK, double x, double y, double dirAngle, double startR, double endR, boolean useCoordinate);

    void addV_EndPoint(double k, double h);

    void setV_CurveElement(int position, double k, double h, double r);

    void setV_FoldPoint(int position, double k, double h);

    void setV_EndPoint(int position, double k, double h);

    void check_Cal_V(boolean isVerAccurate);

    double calVerDesignH(double k);

    double calMiddleLineOffset(double k);

    /**
     * The two conversions run in opposite directions and take their angle as different types: a
     * double here and a String in XY2K.
     */
    PointElement continueKInMetre2XY(double k, double offset, double angle);

    KDPointResult XY2K(double x, double y, String angle);

    /**
     * Display stations travel as strings and continuous stations as doubles; the third conversion
     * stays string to string, with an optional prefix.
     */
    double displayKInMetre2ContinueKInMetre(String displayK);

    String continueKInMetre2DisplayKInMetre(double continueK);

    String displayKInMetre2KStringInMetre(String displayK, boolean withPrefix);

    void addV_BeginPoint(double k, double h);

    void addV_FoldPoint(double k, double h);

    void addV_CurveElement(double k, double h, double r);

    double calLongitudinalSlope(double k);

    double calHeight(double k, double d);

    double calHeight(double k, double d, double thickness);

    double calMainPlateHeight(double k, double d, double thickness);

    Plate getPlate(double k, double d);

    Plate getMainPlate(double k, double d);

    PointElementArray getPolyLinePoints(int step);

    ScsMatching getLeftFillScsMatching(double k);

    ScsMatching getLeftCutScsMatching(double k);

    ScsMatching getRightFillScsMatching(double k);

    ScsMatching getRightCutScsMatching(double k);
}

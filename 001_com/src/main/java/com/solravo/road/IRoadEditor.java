package com.solravo.road;

import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

/**
 * Edits and computes on a road; see RoadEditor for the meaning of each call.
 */
public interface IRoadEditor {
    IRoad getRoad();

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

    PointElement continueKInMetre2XY(double k, double offset, double angle);

    KDPointResult XY2K(double x, double y, String angle);

    double displayKInMetre2ContinueKInMetre(String displayK);

    String continueKInMetre2DisplayKInMetre(double continueK);
}

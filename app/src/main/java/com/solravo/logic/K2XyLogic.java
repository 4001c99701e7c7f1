/*
 * Classifies station k as line, circular curve, spiral or none. On XY roads it reads the radii of
 * the element holding k. On JD roads it uses each curve's ZH, HY, YH and HZ stations, and gaps
 * between curves count as line.
 */
package com.solravo.logic;

import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;

/**
 * Which kind of horizontal element a station falls on.
 */
public class K2XyLogic {

    /**
     * Only namespaces the enum returned by calMatchedHorElementType.
     */
    public static class Result {
        public enum MatchedHorElementType {
            None, Line, Circle, Spiral
        }
    }

    /**
     * The element holding station k (the first one when k is a shared end), None outside the
     * alignment. On a JD road the curves are those its JDs have worked out, and the rest is line.
     */
    public static Result.MatchedHorElementType calMatchedHorElementType(IRoad road, double k) {
        if (road.isUseJD()) {
            return jdType(road.getJdHorList(), k);
        }
        XYCurveElementArray list = road.getHorList();
        // Linear scan with inclusive, tolerance-based bounds. The first match wins, so a station
        // shared by two elements gets the earlier one.
        for (int i = 0; i < list.size(); i++) {
            XYCurveElement e = list.get(i);
            if (CUtil.isGreaterOrEqual(k, e.getStartPoint().getK()) && CUtil.isLessOrEqual(k, e.getEndPoint().getK())) {
                // Equal radii mean constant curvature: 0 is line, otherwise circle. Unequal radii,
                // such as 0 to 500, give Spiral.
                if (CUtil.isEqual(e.getStartR(), e.getEndR())) {
                    return CUtil.isEqual(e.getStartR(), 0) ? Result.MatchedHorElementType.Line : Result.MatchedHorElementType.Circle;
                }
                return Result.MatchedHorElementType.Spiral;
            }
        }
        // Reached for an empty list or a k past every element.
        return Result.MatchedHorElementType.None;
    }

    private static Result.MatchedHorElementType jdType(JDElementArray list, double k) {
        // A JD list needs at least two entries, opening with a begin point and closing with an end
        // point, and k between their stations. The checks short-circuit so get and dynamic_cast
        // only run once the earlier checks pass.
        if (list.size() < 2 || !list.get(0).isBeginPoint() || !list.get(list.size() - 1).isEndPoint()
                || CUtil.isLess(k, JDBeginPoint.dynamic_cast(list.get(0)).getK())
                || CUtil.isGreater(k, JDEndPoint.dynamic_cast(list.get(list.size() - 1)).getK())) {
            return Result.MatchedHorElementType.None;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isCurveElement()) {
                continue;
            }
            JDCurveElement e = JDCurveElement.dynamic_cast(list.get(i));
            // ZH to HZ spans the whole curve and HY to YH its circular part. With ZH 100, HY 140,
            // YH 260 and HZ 300, k 120 gives Spiral, while k 140 and k 200 give Circle.
            if (CUtil.isGreaterOrEqual(k, e.getZHK()) && CUtil.isLessOrEqual(k, e.getHZK())) {
                boolean onCircle = CUtil.isGreaterOrEqual(k, e.getHYK()) && CUtil.isLessOrEqual(k, e.getYHK());
                return onCircle ? Result.MatchedHorElementType.Circle : Result.MatchedHorElementType.Spiral;
            }
        }
        // Inside the alignment but on no curve span, so k lies on a tangent.
        return Result.MatchedHorElementType.Line;
    }
}

package com.solravo.logic;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;

/**
 * Which kind of horizontal element a station falls on.
 */
public class K2XyLogic {

    public static class Result {
        public enum MatchedHorElementType {
            None, Line, Circle, Spiral
        }
    }

    /** The element holding station k (the first one when k is a shared end), None outside the alignment. */
    public static Result.MatchedHorElementType calMatchedHorElementType(IRoad road, double k) {
        XYCurveElementArray list = road.getHorList();
        for (int i = 0; i < list.size(); i++) {
            XYCurveElement e = list.get(i);
            if (CUtil.isGreaterOrEqual(k, e.getStartPoint().getK()) && CUtil.isLessOrEqual(k, e.getEndPoint().getK())) {
                if (CUtil.isEqual(e.getStartR(), e.getEndR())) {
                    return CUtil.isEqual(e.getStartR(), 0) ? Result.MatchedHorElementType.Line : Result.MatchedHorElementType.Circle;
                }
                return Result.MatchedHorElementType.Spiral;
            }
        }
        return Result.MatchedHorElementType.None;
    }
}

/*
 * Immutable output of one k2xy computation. It groups a result for each input parameter, computed
 * design values, plate membership, station angle and distance, several move instructions, chart
 * data and the matched horizontal element type. Small nested holders pair a value with its
 * context: ParameterResult holds either a value or an error text, and Move pairs a move object of
 * some type with its display text. Every field is public final and set once in the constructor, so
 * each computation builds a new result.
 */
package com.solravo.logic.k2xy;

import com.solravo.autounit.IText;
import com.solravo.logic.K2XyLogic;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.MoveForeBack;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveRadius;

import java.util.List;

import lecho.hellocharts.model.LineChartData;

public class K2XYResult {
    public final boolean resetUI;

    /**
     * There is one ParameterResult for each input field in K2XYParameters. Each one carries either
     * a usable value or an error message.
     */
    public final ParameterResult kParameter,
            middleStakingOffsetParameter, middleLineOffsetParameter,
            includeAngleParameter, thicknessParameter,
            xParameter, yParameter, zParameter,
            columnRadiusParameter;

    public final ColumnRadiusResult columnRadius;
    public final IText designHeight;
    public final DesignXYAngle designXYAngle;

    public final BelongPlate belongPlate;
    public final IText longitudinalSlope;

    public final StationAngleAndDistance stationAngleAndDistance;
    public final IText bottom;

    /**
     * moveLeftRight and moveLeftRightD share the MoveLeftRight type but are separate results, so
     * they can differ.
     */
    public final Move<MoveForeBack> moveForeBack;
    public final Move<MoveLeftRight> moveLeftRight;
    public final Move<FillCut> fillCut;
    public final Move<MoveK> moveK;
    public final Move<MoveLeftRight> moveLeftRightD;

    public final List<LineChartData> lineChartDataArrayList;
    public final K2XyLogic.Result.MatchedHorElementType matchedHorElementType;

    public K2XYResult(
            boolean resetUI,
            ParameterResult kParameter,
            ParameterResult middleStakingOffsetParameter,
            ParameterResult middleLineOffsetParameter,
            ParameterResult includeAngleParameter,
            ParameterResult thicknessParameter,
            ParameterResult xParameter, ParameterResult yParameter, ParameterResult zParameter,
            ParameterResult columnRadiusParameter,
            ColumnRadiusResult columnRadius, IText designHeight, DesignXYAngle designXYAngle,
            BelongPlate belongPlate, IText longitudinalSlope,
            StationAngleAndDistance stationAngleAndDistance, IText bottom,
            Move<MoveForeBack> moveForeBack,
            Move<MoveLeftRight> moveLeftRight,
            Move<FillCut> fillCut,
            Move<MoveK> moveK,
            Move<MoveLeftRight> moveLeftRightD,
            List<LineChartData> lineChartDataArrayList,
            K2XyLogic.Result.MatchedHorElementType matchedHorElementType) {
        //region 赋值
        this.resetUI = resetUI;
        this.kParameter = kParameter;
        this.middleStakingOffsetParameter = middleStakingOffsetParameter;
        this.middleLineOffsetParameter = middleLineOffsetParameter;
        this.includeAngleParameter = includeAngleParameter;
        this.thicknessParameter = thicknessParameter;
        this.xParameter = xParameter;
        this.yParameter = yParameter;
        this.zParameter = zParameter;
        this.columnRadiusParameter = columnRadiusParameter;
        this.columnRadius = columnRadius;
        this.designHeight = designHeight;
        this.designXYAngle = designXYAngle;
        this.belongPlate = belongPlate;
        this.longitudinalSlope = longitudinalSlope;
        this.stationAngleAndDistance = stationAngleAndDistance;
        this.bottom = bottom;
        this.moveForeBack = moveForeBack;
        this.moveLeftRight = moveLeftRight;
        this.fillCut = fillCut;
        this.moveK = moveK;
        this.moveLeftRightD = moveLeftRightD;
        this.lineChartDataArrayList = lineChartDataArrayList;
        this.matchedHorElementType = matchedHorElementType;
        //endregion
    }

    /**
     * Each constructor sets exactly one of value and errorString and leaves the other null, so a
     * null value marks an error result.
     */
    public static class ParameterResult {
        public final IText value;
        public final String errorString;

        public ParameterResult(IText value) {
            this.errorString = null;
            this.value = value;
        }

        public ParameterResult(String errorString) {
            this.errorString = errorString;
            this.value = null;
        }

        /**
         * Returns def when result is null or is an error result, and the value's string otherwise.
         * For example, new ParameterResult("bad") with def "" gives "".
         */
        public static String metreStringValue(ParameterResult result, String def) {
            return result == null || result.value == null
                    ? def
                    : result.value.getString();
        }
    }

    /**
     * Pairs a MoveRadius instruction with its display value. Either may be null, since the
     * constructor does not check them.
     */
    public static class ColumnRadiusResult {
        public final MoveRadius moveRadius;
        public final IText value;

        public ColumnRadiusResult(MoveRadius moveRadius, IText value) {
            this.moveRadius = moveRadius;
            this.value = value;
        }
    }

    public static class DesignXYAngle {
        public final IText x, y, tangentAngle;

        public DesignXYAngle(IText x, IText y, IText tangentAngle) {
            this.x = x;
            this.y = y;
            this.tangentAngle = tangentAngle;
        }
    }

    /**
     * outOfPlate is stored next to the plate name, slope and widen, but the constructor does not
     * enforce any link between them.
     */
    public static class BelongPlate {
        public final boolean outOfPlate;
        public final String plateName;
        public final IText plateSlope, plateWiden;

        public BelongPlate(boolean outOfPlate, String plateName, IText plateSlope, IText plateWiden) {
            this.outOfPlate = outOfPlate;
            this.plateName = plateName;
            this.plateSlope = plateSlope;
            this.plateWiden = plateWiden;
        }
    }

    public static class StationAngleAndDistance {
        public final IText angle, distance;

        public StationAngleAndDistance(IText angle, IText distance) {
            this.angle = angle;
            this.distance = distance;
        }
    }

    /**
     * Generic pairing of a move object of type T with the IText shown for it. It is used for the
     * fore and back, left and right, fill and cut, and MoveK results.
     */
    public static class Move<T> {
        public final T move;
        public final IText value;

        public Move(T move, IText value) {
            this.move = move;
            this.value = value;
        }

        /**
         * Calls value.getString() without a null check, so calling this on a Move built with a
         * null value throws NullPointerException.
         */
        public String getString() {
            return value.getString();
        }
    }
}

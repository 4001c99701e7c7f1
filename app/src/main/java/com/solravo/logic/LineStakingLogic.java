/*
 * calculate projects a measured point onto the road with XY2K and rejects stations outside the
 * chosen line's range; circles skip that range check. It then keeps the station, offset and design
 * height in fields and fills a Result with formatted distances and move texts toward the aim.
 * Configs supplies formatting and total-station options, and Parameter supplies the geometry of
 * every line type, of which lineType selects what is read. The getters reflect the last successful
 * call only, because a rejected point returns before the fields change.
 */
package com.solravo.logic;

import android.content.Context;

import androidx.annotation.Nullable;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;
import com.solravo.core.R;
import com.solravo.logic.bean.Aim;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

/**
 * Stakes a measured point against a design line ("L" straight, "A" arc, "S" spiral, "C" circle)
 * and its aim: where the point lies on the line, and the moves that bring it to the aim.
 */
public class LineStakingLogic {

    /**
     * Fore/back and right/left moves need both isTS and a non-null tsStationPoint; notNumber goes
     * to every plain distance format.
     */
    public static class Configs {
        public final boolean isTS;
        @Nullable
        public final BasePoint tsStationPoint;
        public final int notNumber;

        public Configs(boolean isTS, @Nullable BasePoint tsStationPoint, int notNumber) {
            this.isTS = isTS;
            this.tsStationPoint = tsStationPoint;
            this.notNumber = notNumber;
        }
    }

    /**
     * Holds ranges for all line types: "A" reads the arclen pair, "S" the slow pair, and any other
     * type the line pair. Centre and radius are read only for "C".
     */
    public static class Parameter {
        public final BasePoint measured;
        public final Aim aim;
        public final String lineType;
        public final double arclenStartK, arclenEndK, lineStartK, lineEndK, slowStartK, slowEndK;
        public final double centerX, centerY, radius;

        public Parameter(BasePoint measured, Aim aim, String lineType, double arclenStartK, double arclenEndK,
                         double lineStartK, double lineEndK, double slowStartK, double slowEndK,
                         double centerX, double centerY, double radius) {
            this.measured = measured;
            this.aim = aim;
            this.lineType = lineType;
            this.arclenStartK = arclenStartK;
            this.arclenEndK = arclenEndK;
            this.lineStartK = lineStartK;
            this.lineEndK = lineEndK;
            this.slowStartK = slowStartK;
            this.slowEndK = slowEndK;
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /** An azimuth in degrees. */
    public static class Azimuth {
        private final double degrees;

        public Azimuth(double degrees) {
            this.degrees = degrees;
        }

        public double getDouble() {
            return degrees;
        }
    }

    /**
     * foreOrBack is true for fore, when the station-frame X move is zero or more.
     */
    public static class ForeBackValue {
        public final boolean foreOrBack;
        public final IText foreBackValue;

        ForeBackValue(boolean foreOrBack, IText foreBackValue) {
            this.foreOrBack = foreOrBack;
            this.foreBackValue = foreBackValue;
        }
    }

    /**
     * rightOrLeft is true for right, when the station-frame Y move is zero or more.
     */
    public static class RightLeftValue {
        public final boolean rightOrLeft;
        public final IText rightLeftValue;

        RightLeftValue(boolean rightOrLeft, IText rightLeftValue) {
            this.rightOrLeft = rightOrLeft;
            this.rightLeftValue = rightLeftValue;
        }
    }

    /**
     * northOrSouth is true when the aim's X is not below the measured X.
     */
    public static class NorthSouthValue {
        public final boolean northOrSouth;
        public final IText northSouthValue;

        NorthSouthValue(boolean northOrSouth, IText northSouthValue) {
            this.northOrSouth = northOrSouth;
            this.northSouthValue = northSouthValue;
        }
    }

    /**
     * eastOrWest is true when the aim's Y is not below the measured Y.
     */
    public static class EastWestValue {
        public final boolean eastOrWest;
        public final IText eastWestValue;

        EastWestValue(boolean eastOrWest, IText eastWestValue) {
            this.eastOrWest = eastOrWest;
            this.eastWestValue = eastWestValue;
        }
    }

    /**
     * isDigOrFill is true when the measured height is above the aim's height.
     */
    public static class DigFillValue {
        public final boolean isDigOrFill;
        public final IText digFillValue;

        DigFillValue(boolean isDigOrFill, IText digFillValue) {
            this.isDigOrFill = isDigOrFill;
            this.digFillValue = digFillValue;
        }
    }

    /** A result that is not success carries nothing else. */
    public static class Result {
        /**
         * Set only after every check passes; on failure every other field stays null.
         */
        public boolean success;
        /** Plan distance to the aim. */
        public IText distance;
        /** Along the line from its start and to its end; for a circle, to its centre and to the circle. */
        public IText startDistance, endDistance;
        /** Measured height less the line's design height there. */
        public IText heightDiff;
        /** Moves to the aim: along the line (b2a), across it (l2r) and in height (u2d). */
        public IText b2a, l2r, u2d;
        /** From the measured point toward the aim. */
        public Azimuth mTargetAzimuth;
        /** Seen from the total station; null without one. */
        public ForeBackValue foreBackValue;
        /**
         * Set together with foreBackValue, so null under the same condition.
         */
        public RightLeftValue rightLeftValue;
        /**
         * Set on every success, like eastWestValue.
         */
        public NorthSouthValue northSouthValue;
        public EastWestValue eastWestValue;
        public DigFillValue digFillValue;
    }

    /**
     * Read only after the station check passes.
     */
    private final IProvider<Context> contextProvider;
    private double measurePointXY2k;
    private double measurePointDistance;
    private double measurePointDesignHeight;

    public LineStakingLogic(IProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /** Station of the last measured point that lay on the line. */
    public double getMeasurePointXY2k() {
        return measurePointXY2k;
    }

    /** Its offset from the line (right positive; for a circle, outward from it). */
    public double getMeasurePointDistance() {
        return measurePointDistance;
    }

    public double getMeasurePointDesignHeight() {
        return measurePointDesignHeight;
    }

    public Result calculate(IRoadEditor re, Configs configs, Parameter p) {
        Result result = new Result();
        BasePoint m = p.measured;
        // An invalid projection returns the empty, unsuccessful result.
        KDPointResult kdResult = re.XY2K(m.getX(), m.getY(), "90");
        if (!kdResult.validate()) {
            return result;
        }
        KDPoint kd = kdResult.kdPoint();
        double k = kd.getK();
        boolean isCircle = "C".equals(p.lineType);
        // For "C" the line pair is chosen but never checked.
        double startK = "A".equals(p.lineType) ? p.arclenStartK : "S".equals(p.lineType) ? p.slowStartK : p.lineStartK;
        double endK = "A".equals(p.lineType) ? p.arclenEndK : "S".equals(p.lineType) ? p.slowEndK : p.lineEndK;
        // With range 100 to 200, k 250 is rejected while k 200 passes, since bounds are inclusive
        // within CUtil's tolerance.
        if (!isCircle && (CUtil.isLess(k, startK) || CUtil.isGreater(k, endK))) {
            return result;
        }
        Context context = contextProvider.value();
        int n = configs.notNumber;
        // Computed for every type but used only when isCircle.
        double toCentre = Math.hypot(m.getX() - p.centerX, m.getY() - p.centerY);
        measurePointXY2k = k;
        // For a circle the offset is distance to centre minus radius, e.g. 52 − 50 = 2, positive
        // outside.
        measurePointDistance = isCircle ? toCentre - p.radius : kd.getD();
        measurePointDesignHeight = re.calVerDesignH(k);
        result.success = true;
        // Line types give k − startK and endK − k; range 100 to 200 at k 130 gives 30 and 70.
        // Circles give distance to centre and to the circle.
        result.startDistance = TextFactory.distanceFormatDouble2String(isCircle ? toCentre : k - startK, n);
        result.endDistance = TextFactory.distanceFormatDouble2String(isCircle ? toCentre - p.radius : endK - k, n);
        String down = context.getString(R.string.down), up = context.getString(R.string.up);
        result.heightDiff = TextFactory.distanceFormatDouble2StringWithUnit(down, up, m.getZ() - measurePointDesignHeight);

        Aim aim = p.aim;
        BasePoint aimPoint = new BasePoint(aim.x, aim.y, aim.z);
        // Plan distance only; heights are ignored.
        result.distance = TextFactory.distanceFormatDouble2String(PointUtils.getDistance2D(m, aimPoint), n);
        result.mTargetAzimuth = new Azimuth(Math.toDegrees(PointUtils.getDirectionRadians(m, aimPoint)));
        // aim.k is parsed as a double, so non-numeric text throws NumberFormatException. k 130
        // against aim.k "125" yields 5.
        result.b2a = TextFactory.distanceFormatDouble2StringWithUnit(context.getString(R.string.move_k_smaller),
                context.getString(R.string.move_k_bigger), k - Double.parseDouble(aim.k));
        // Uses the road offset kd.getD() even for circles, not the circle offset kept in
        // measurePointDistance.
        result.l2r = TextFactory.distanceFormatDouble2StringWithUnit(context.getString(R.string.move_d_left),
                context.getString(R.string.move_d_right), kd.getD() - Double.parseDouble(aim.offDist));
        // Compared with the aim's own height, not the road's design height used for heightDiff.
        double upDown = m.getZ() - aim.z;
        result.u2d = TextFactory.distanceFormatDouble2StringWithUnit(down, up, upDown);
        result.digFillValue = new DigFillValue(upDown > 0, result.u2d);

        // X is north and Y east, so aim x 1005 against measured x 1000 gives north 5 and a true
        // flag.
        double north = aim.x - m.getX(), east = aim.y - m.getY();
        result.northSouthValue = new NorthSouthValue(north >= 0, TextFactory.distanceFormatDouble2StringWithUnit("N", "S", north));
        result.eastWestValue = new EastWestValue(east >= 0, TextFactory.distanceFormatDouble2StringWithUnit("E", "W", east));
        if (configs.isTS && configs.tsStationPoint != null) {
            // The returned point's X is read as the fore/back move and its Y as right/left.
            BasePoint move = Util.moveDistance(configs.tsStationPoint, aimPoint, m);
            result.foreBackValue = new ForeBackValue(move.getX() >= 0, TextFactory.distanceFormatDouble2StringWithUnit(
                    context.getString(R.string.move_fore), context.getString(R.string.move_back), move.getX()));
            result.rightLeftValue = new RightLeftValue(move.getY() >= 0, TextFactory.distanceFormatDouble2StringWithUnit(
                    context.getString(R.string.move_right), context.getString(R.string.move_left), move.getY()));
        }
        return result;
    }
}

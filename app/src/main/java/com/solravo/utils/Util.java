package com.solravo.utils;

import cn.fenralio.surveyor.model.base.BasePoint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Number formatting and angle conversions. A "dms double" writes degrees, minutes and seconds as
 * ddd.mmss (seconds' decimals following), e.g. 45.301525 for 45°30'15.25".
 */
public class Util {
    public static double formatDouble2Double(double value, int digits) {
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** At most four decimals, trailing zeros dropped: 350.50 gives "350.5", 12.0 gives "12". */
    public static String formatDouble2StringDotAuto(double value) {
        String s = new BigDecimal(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    /** Exactly digits decimals, rounded half up: 1.005, 2 gives "1.01". */
    public static String formatDouble2String(double value, int digits) {
        String s = BigDecimal.valueOf(value).setScale(Math.max(0, digits), RoundingMode.HALF_UP).toPlainString();
        return s.matches("-0(\\.0*)?") ? s.substring(1) : s;
    }

    /** A distance in metres with three decimals and its unit: 1.2 gives "1.200m". */
    public static String distanceFormatDouble2StringWithUnit(double value) {
        return formatDouble2String(value, 3) + "m";
    }

    /**
     * The move from measured to target seen from station: X along the line station -> target
     * (positive: forward, away from the station), Y square to it (positive: to the right).
     */
    public static BasePoint moveDistance(BasePoint station, BasePoint target, BasePoint measured) {
        double az = Math.atan2(target.getY() - station.getY(), target.getX() - station.getX());
        double dx = target.getX() - measured.getX(), dy = target.getY() - measured.getY();
        return new BasePoint(dx * Math.cos(az) + dy * Math.sin(az), -dx * Math.sin(az) + dy * Math.cos(az));
    }

    /**
     * The angle from direction a1 to direction a2 (radians): turning clockwise, in [0, 2π), or,
     * not clockwise, the smaller angle between them, in [0, π].
     */
    public static double getIncludedAngle(double a1, double a2, boolean clockwise) {
        double a = (a2 - a1) % (2 * Math.PI);
        a = a < 0 ? a + 2 * Math.PI : a;
        return clockwise || a <= Math.PI ? a : 2 * Math.PI - a;
    }

    /** "ddd.mmss" to radians, brought into [0, 2π) when normalize is set. */
    public static double dmsStringToRadian(String dms, boolean normalize) {
        double r = dmsStringToRadian(dms);
        return normalize ? normalize(r) : r;
    }

    /** A ddd.mmss number to radians, brought into [0, 2π) when normalize is set. */
    public static double dmsDoubleToRadian(double dms, boolean normalize) {
        return dmsStringToRadian(new BigDecimal(dms).setScale(10, RoundingMode.HALF_UP).toPlainString(), normalize);
    }

    /** Radians to a ddd.mmss number (seconds to 1e-6"), not normalized. */
    public static double radianToDmsDouble(double radian) {
        return Double.parseDouble(radianToDmsDoubleString(radian, 6, false));
    }

    private static double normalize(double r) {
        r %= 2 * Math.PI;
        return r < 0 ? r + 2 * Math.PI : r;
    }

    /** "ddd.mmss" to radians. Throws NumberFormatException on text that is no number. */
    public static double dmsStringToRadian(String dms) {
        String s = dms.trim();
        double sign = s.startsWith("-") ? -1 : 1;
        new BigDecimal(s);
        s = s.replace("-", "").replace("+", "");
        int dot = s.indexOf('.');
        String deg = dot < 0 ? s : s.substring(0, dot);
        String frac = dot < 0 ? "" : s.substring(dot + 1);
        frac = (frac + "0000").substring(0, Math.max(4, frac.length()));
        double d = deg.isEmpty() ? 0 : Double.parseDouble(deg);
        double m = Double.parseDouble(frac.substring(0, 2));
        double sec = Double.parseDouble(frac.substring(2, 4) + "." + frac.substring(4) + "0");
        return sign * (d + m / 60 + sec / 3600) * Math.PI / 180;
    }

    /** Degrees, minutes and seconds (seconds rounded to digits decimals); normalized to [0°, 360°). */
    private static long[] dms(double radian, int digits, boolean normalize) {
        double deg = radian * 180 / Math.PI;
        if (normalize) {
            deg = deg % 360;
            if (deg < 0) deg += 360;
        }
        long scale = (long) Math.pow(10, digits);
        long total = Math.round(Math.abs(deg) * 3600 * scale);
        long d = total / (3600 * scale), m = total / (60 * scale) % 60, s = total % (60 * scale);
        if (normalize && d == 360) d = 0;
        return new long[]{deg < 0 ? -1 : 1, d, m, s, scale};
    }

    /** Radians to "ddd.mmss" with digits decimals of the seconds: 45°30'15.25", 2 gives "45.301525". */
    public static String radianToDmsDoubleString(double radian, int digits, boolean normalize) {
        long[] v = dms(radian, digits, normalize);
        String sec = String.format(Locale.US, "%0" + (2 + digits) + "d", v[3]);
        return (v[0] < 0 ? "-" : "") + v[1] + "." + String.format(Locale.US, "%02d", v[2]) + sec;
    }

    /** Radians as text: 45°30'15.3" for digits 1. */
    public static String radianToDmsString(double radian, int digits, boolean normalize) {
        long[] v = dms(radian, digits, normalize);
        String sec = String.format(Locale.US, "%0" + (digits == 0 ? 2 : 3 + digits) + "." + digits + "f", v[3] / (double) v[4]);
        return (v[0] < 0 ? "-" : "") + v[1] + "°" + String.format(Locale.US, "%02d", v[2]) + "′" + sec + "″";
    }
}

package cn.fenralio.surveyor.model.util;

/**
 * Compares doubles with the tolerance the road model works to (a tenth of a millimetre of
 * chainage is far above it).
 */
public class CUtil {
    public static final double EPS = 1e-6;

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPS;
    }

    public static boolean isNotEqual(double a, double b) {
        return !isEqual(a, b);
    }

    public static boolean isGreater(double a, double b) {
        return a - b >= EPS;
    }

    public static boolean isLess(double a, double b) {
        return b - a >= EPS;
    }

    public static boolean isGreaterOrEqual(double a, double b) {
        return !isLess(a, b);
    }

    public static boolean isLessOrEqual(double a, double b) {
        return !isGreater(a, b);
    }
}

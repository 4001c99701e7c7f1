/*
 * Converts angles between radians and the other `AngleUnit` values, with radians as the common
 * pivot. `convertToRadian` normalises user input, `convertFromRadian` turns radians into the
 * target unit, and `generatorAngleString` formats the result through `Util`. `angleUnitString`
 * supplies the matching label, using the unit from `AppConfig` when none is given. `int2AngleUnit`
 * maps stored integer codes to units, and NaN passes through both conversions unchanged.
 */
package com.solravo.autounit;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.AppConfig;

import com.solravo.utils.Util;

@Keep
public class AngleConverter {


    /**
     * These codes 0–4 equal the ordinals of `degreeDMS`, `degreeDecimal`, `radian`, `gon` and
     * `mil` in `AngleUnit`.
     */
    private static final int DMS = 0;
    private static final int DEGREE = 1;
    private static final int RADIAN = 2;
    private static final int GRAD = 3;
    private static final int MIL = 4;


    /**
     * Any code outside 0–4, such as -1 or 7, falls back to radian rather than throwing.
     */
    public static AngleUnit int2AngleUnit(int i) {
        switch (i) {
            case DMS:
                return AngleUnit.degreeDMS;
            case DEGREE:
                return AngleUnit.degreeDecimal;
            case RADIAN:
                return AngleUnit.radian;
            case GRAD:
                return AngleUnit.gon;
            case MIL:
                return AngleUnit.mil;
            default:
                return AngleUnit.radian;
        }
    }

    /**
     * 从弧度转换为其他角度单位
     */
    public static double convertFromRadian(AngleUnit angleUnit, double angle) {
        // Returns NaN before any `Util` helper sees it.
        if (Double.isNaN(angle)) {
            return Double.NaN;
        }
        switch (angleUnit) {
            case degreeDMS:
                angle = Util.radianToDmsDouble(angle);
                break;
            case degreeDecimal:
                angle = Math.toDegrees(angle);
                break;
            case gon:
                // A full circle of 2π is 400 gon, so π/2 gives 100.
                angle = angle * 200 / Math.PI;
                break;
            case mil:
                // A full circle is 6400 mil, so π/2 gives 1600. The radian case has no branch, so
                // the input is returned unchanged.
                angle = angle * 3200 / Math.PI;
        }
        return angle;
    }

    /**
     * 弧度转为其他角度, 返回格式化的字符串
     * @param inTotal                   在0-360度内
     * @param radianToDmsDouble         将弧度转化为dmsDouble格式
     */
    public static String generatorAngleString(AngleUnit angleUnit, double radian, int decimal, boolean inTotal, boolean radianToDmsDouble) {
        switch (angleUnit) {
            case degreeDMS: {
                if (radianToDmsDouble) {
                    return Util.radianToDmsDoubleString(radian, decimal, inTotal);
                }
                return Util.radianToDmsString(radian, decimal, inTotal);
            }
            case degreeDecimal: {
                double angle = convertFromRadian(AngleUnit.degreeDecimal, radian);
                // The non-DMS units get `decimal` + 4 fraction digits; for example, `decimal` 2
                // gives 6 places.
                return Util.formatDouble2String(angle, decimal + 4);
            }
            case gon: {
                double angle = convertFromRadian(AngleUnit.gon, radian);
                return Util.formatDouble2String(angle, decimal + 4);
            }
            case mil: {
                double angle = convertFromRadian(AngleUnit.mil, radian);
                return Util.formatDouble2String(angle, decimal + 4);
            }
            default:
                // Radian gets two more places than degrees, gon or mil, so `decimal` 2 gives 8.
                return Util.formatDouble2String(radian, decimal + 4 + 2);
        }
    }


    /**
     * 将其他单位转换为弧度
     */
    public static double convertToRadian(AngleUnit angleUnit, double angle) {
        if (Double.isNaN(angle)) {
            return Double.NaN;
        }
        switch (angleUnit) {
            case degreeDMS:
                // DMS input is the packed DD.MMSS double labelled in `angleUnitString`, decoded by
                // `Util`.
                angle = Util.dmsDoubleToRadian(angle, false);
                break;
            case degreeDecimal:
                angle = Math.toRadians(angle);
                break;
            case gon:
                // This inverts the `gon` case of `convertFromRadian`, so 100 gon gives π/2.
                angle = angle * Math.PI / 200;
                break;
            case mil:
                angle = angle * Math.PI / 3200;
                break;
            default:
                break;
        }
        return angle;
    }

    /**
     * 获得用户设置的角度单位名称
     */
    public static String angleUnitString() {
        // Reads the user's configured unit from the `AppConfig` singleton each time it is called.
        return angleUnitString(AppConfig.instance.angleUnit());
    }

    public static String angleUnitString(AngleUnit angleUnit) {
        switch (angleUnit) {
            case degreeDMS:
                return "DD.MMSS";
            case degreeDecimal:
                return "DD.DD";
            case gon:
                return "Grad";
            case mil:
                return "Mil";
            default:
                // Radian has no case of its own and reaches this default.
                return "Radian";
        }
    }
}

package com.solravo.utils;

import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.side.ScsMatching;

/**
 * Checks of user input and of the road model's results.
 */
public class ValidateUtil {

    /**
     * Keeps letters, digits, blanks and . _ - / ( ); every other character is dropped.
     */
    public static String filterSpecialChar(String text) {
        return text.replaceAll("[^\\p{L}\\p{N}\\s._/()\\-]", "");
    }

    /** A point that is missing or has no finite plan coordinates. */
    public static boolean inValidate(PointElement pe) {
        return pe == null || !Double.isFinite(pe.getX()) || !Double.isFinite(pe.getY());
    }

    public static boolean validate(PointElement pe) {
        return !inValidate(pe);
    }

    /** A side-slope matching that is missing or has no begin slope. */
    public static boolean inValidate(ScsMatching matching) {
        return matching == null || matching.getMatchingBeginScs() == null;
    }
}

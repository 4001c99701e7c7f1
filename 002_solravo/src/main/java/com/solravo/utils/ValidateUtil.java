package com.solravo.utils;

import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.side.ScsMatching;

/**
 * Whether a result of the road model can be used.
 */
public class ValidateUtil {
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

/*
 * Immutable input bundle for one k2xy computation. It holds values still in their unparsed text
 * form, a MiddleStakingOffset object, and an int index for the middle line. The constructor stores
 * each argument exactly as given, with no null or format checks.
 */
package com.solravo.logic.k2xy;

import com.solravo.logic.bean.MiddleStakingOffset;

public class K2XYParameters {
    /**
     * The two staking offset indexes are 0 and 1, and the middle line manual index is also 0. Code
     * comparing an index must therefore use the constant from the matching group.
     */
    public static final int MIDDLE_STAKING_OFFSET_INDEX_MANUAL = 0;
    public static final int MIDDLE_STAKING_OFFSET_INDEX_MIDDLE = 1;
    public static final int MIDDLE_LINE_OFFSET_INDEX_MANUAL = 0;
    public final int middleLineIndex;
    public final MiddleStakingOffset middleStakingOffset;
    /**
     * These text values are kept unparsed here. Any parsing or range check must happen where the
     * parameters are consumed.
     */
    public final String middleLineOffset;
    public final String k;
    public final String includeAngle;
    public final String thickness;
    public final String x, y, z;
    public final String columnRadius;

    public K2XYParameters(String k, MiddleStakingOffset middleStakingOffset, String middleLineOffset, int middleLineIndex, String includeAngle, String thickness, String x, String y, String z, String columnRadius) {
        this.k = k;
        this.middleStakingOffset = middleStakingOffset;
        this.middleLineOffset = middleLineOffset;
        this.middleLineIndex = middleLineIndex;
        this.includeAngle = includeAngle;
        this.thickness = thickness;
        this.x = x;
        this.y = y;
        this.z = z;
        this.columnRadius = columnRadius;
    }
}

/*
 * Holds one immutable set of user inputs: measured values kept as raw strings, plus the section
 * selection choice and indices.
 */
package com.solravo.logic.sidecommon;

public class SideCommonParameters {
    /**
     * -1 serves as a section index that points at no section.
     */
    public final static int SCS_INDEX_INVALIDATE = -1;
    /**
     * Section type codes: automatic, left and right.
     */
    public final static int SCS_TYPE_AUTO = 0;
    public final static int SCS_TYPE_LEFT = 1;
    public final static int SCS_TYPE_RIGHT = 2;

    /**
     * Measured values are kept exactly as entered; nothing here parses or checks them.
     */
    public final String measuredKString;
    public final String measuredDString;
    public final String measuredXString;
    public final String measuredYString;
    public final String measuredZString;
    public final String thicknessString;

    /**
     * Whether the fill and cut section indices below were picked by hand.
     */
    public final boolean isManualSelectSCS;
    public final int fillScsIndex;
    public final int cutScsIndex;
    public final int scsTypePosition;

    public SideCommonParameters(String measuredKString, String measuredDString, String measuredXString, String measuredYString, String measuredZString, String thicknessString, boolean isManualSelectSCS, int fillScsIndex, int cutScsIndex, int scsTypePosition) {
        this.measuredKString = measuredKString;
        this.measuredDString = measuredDString;
        this.measuredXString = measuredXString;
        this.measuredYString = measuredYString;
        this.measuredZString = measuredZString;
        this.thicknessString = thicknessString;
        this.isManualSelectSCS = isManualSelectSCS;
        this.fillScsIndex = fillScsIndex;
        this.cutScsIndex = cutScsIndex;
        this.scsTypePosition = scsTypePosition;
    }
}

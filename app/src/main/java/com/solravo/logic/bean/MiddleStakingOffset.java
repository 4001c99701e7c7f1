package com.solravo.logic.bean;

import com.solravo.road.IRoad;

/**
 * The offset from the centre line to stake at: typed by the user (manual) or the centre line
 * itself.
 */
public class MiddleStakingOffset {
    public final boolean isManual;
    public final String customOffset;

    public MiddleStakingOffset(boolean isManual, String customOffset) {
        this.isManual = isManual;
        this.customOffset = customOffset;
    }

    /** The offset at station k: the typed one (empty reads 0) when manual, else 0. */
    public double getD(IRoad road, double k) {
        if (!isManual || customOffset == null || customOffset.isEmpty()) {
            return 0;
        }
        return Double.parseDouble(customOffset);
    }
}

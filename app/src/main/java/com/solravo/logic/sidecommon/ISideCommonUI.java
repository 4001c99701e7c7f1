/*
 * Lets the value-select listener read the chart orientation type and the current state of the
 * staking button.
 */
package com.solravo.logic.sidecommon;

public interface ISideCommonUI {
    int ORIENTATION_BIG = 0;
    int ORIENTATION_SMALL = 1;
    boolean isStakingButtonEnable();
    int orientationType();
}

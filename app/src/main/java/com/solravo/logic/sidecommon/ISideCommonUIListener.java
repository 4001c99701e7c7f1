/*
 * Receives the description text and the staking-button state that the chart selection logic
 * decides on.
 */
package com.solravo.logic.sidecommon;

public interface ISideCommonUIListener {
    void onStakingDescriptionTextChanged(String newText);
    void onStakingButtonEnableChanged(boolean enable);
}

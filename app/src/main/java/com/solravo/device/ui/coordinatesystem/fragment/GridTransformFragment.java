/*
 * Tab with four fields for the plane transform: shifts, rotation and scale. ΔN is bound to fourDx
 * and ΔE to fourDy, with fourRot and fourScl following.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The plane transform tab: the four parameters.
 */
public class GridTransformFragment extends AbstractParameterFragment {

    public static GridTransformFragment newInstance(Bundle bundle) {
        return withArguments(new GridTransformFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"ΔN (m)", "fourDx", "ΔE (m)", "fourDy", "Rotation", "fourRot", "Scale", "fourScl"};
    }
}

/*
 * Tab for the seven-parameter datum transform. It holds three shifts in metres, three rotations in
 * arc seconds and a scale in ppm, each bound to a CoordinateSystem "seven" field.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The datum tab: the seven parameters.
 */
public class DatumTransformFragment extends AbstractParameterFragment {

    public static DatumTransformFragment newInstance(Bundle bundle) {
        return withArguments(new DatumTransformFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"ΔX (m)", "sevenDx", "ΔY (m)", "sevenDy", "ΔZ (m)", "sevenDz",
                "RX (\")", "sevenRx", "RY (\")", "sevenRy", "RZ (\")", "sevenRz", "Scale (ppm)", "sevenPpm"};
    }
}

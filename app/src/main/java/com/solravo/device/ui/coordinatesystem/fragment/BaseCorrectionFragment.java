package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The base correction tab: the shifts in north, east and height.
 */
public class BaseCorrectionFragment extends AbstractParameterFragment {

    public static BaseCorrectionFragment newInstance(Bundle bundle) {
        return withArguments(new BaseCorrectionFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"ΔN (m)", "correctN", "ΔE (m)", "correctE", "ΔH (m)", "correctH"};
    }
}

/*
 * Tab with six number fields for the height-fitting coefficients A0 to A5, read from and written
 * to CoordinateSystem's hFitA0 to hFitA5.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The elevation fitting tab: the fitting coefficients.
 */
public class ElevationFittingFragment extends AbstractParameterFragment {

    public static ElevationFittingFragment newInstance(Bundle bundle) {
        return withArguments(new ElevationFittingFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"A0", "hFitA0", "A1", "hFitA1", "A2", "hFitA2", "A3", "hFitA3", "A4", "hFitA4", "A5", "hFitA5"};
    }
}

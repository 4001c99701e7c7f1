/*
 * Tab with two fields for the target ellipsoid: semi-major axis in metres and inverse flattening,
 * bound to targetEllipsoidA and targetEllipsoidRf.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The ellipsoid tab: semi-major axis and inverse flattening.
 */
public class EllipsoidFragment extends AbstractParameterFragment {

    public static EllipsoidFragment newInstance(Bundle bundle) {
        return withArguments(new EllipsoidFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"a (m)", "targetEllipsoidA", "1/f", "targetEllipsoidRf"};
    }
}

package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;

/**
 * The projection tab: central meridian, origin latitude, scale, false northing and easting, projection height.
 */
public class ProjectionFragment extends AbstractParameterFragment {

    public static ProjectionFragment newInstance(Bundle bundle) {
        return withArguments(new ProjectionFragment(), bundle);
    }

    @Override
    protected String[] parameters() {
        return new String[]{"Central meridian (°)", "centLng", "Origin latitude (°)", "baseLat", "Scale factor", "projScl",
                "False northing (m)", "falseN", "False easting (m)", "falseE", "Projection height (m)", "projAlt"};
    }
}

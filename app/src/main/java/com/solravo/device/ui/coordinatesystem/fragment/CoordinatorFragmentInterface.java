package com.solravo.device.ui.coordinatesystem.fragment;

import com.solravo.coordlib.model.CoordinateSystem;

/**
 * How the coordinate-system screen and its tabs talk: the container holds the system being
 * edited, each tab shows and checks its own part of it.
 */
public interface CoordinatorFragmentInterface {

    interface ICoordinatorAttributeFragment {
        /** Shows the system's values of this tab. */
        void onCoordinateSystemChanged(CoordinateSystem coordinateSystem);

        /** Writes this tab's values into the system; false when one of them is not valid. */
        boolean checkAndSync(CoordinateSystem coordinateSystem);
    }

    interface ICoordinatorContainerFragment {
        void register(ICoordinatorAttributeFragment fragment);
    }

    interface ISaveCallback {
        void onSuccess(CoordinateSystem coordinateSystem);

        /** position is the registration index of the first tab whose values are not valid. */
        void onFailure(int position, ICoordinatorAttributeFragment fragment);
    }
}

package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.device.ui.R;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorContainerFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ISaveCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The coordinate-system screen: edits a copy of the system that the subclass observes, through
 * the tabs registered with it. The view is made ready once, with the first system observed; the
 * bottom buttons quit, calculate and accept.
 */
public abstract class AbstractCoordinateSystemContainerFragment extends Fragment implements ICoordinatorContainerFragment {

    private final List<ICoordinatorAttributeFragment> attributeFragments = new ArrayList<>();
    private CoordinateSystem coordinateSystem = new CoordinateSystem();

    protected abstract void onViewReady(ICoordinatorContainerFragment container, CoordinateSystem coordinateSystem);

    protected abstract void observeCurrentCoordinateSystem(AbstractCachedObserver<CoordinateSystem> coordinateSystemObserver);

    public abstract void onQuitClicked();

    public abstract void onAcceptClicked();

    public abstract void onCalcClicked();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.coordinate_system_quit).setOnClickListener(v -> onQuitClicked());
        view.findViewById(R.id.coordinate_system_calc).setOnClickListener(v -> onCalcClicked());
        view.findViewById(R.id.coordinate_system_accept).setOnClickListener(v -> onAcceptClicked());
        observeCurrentCoordinateSystem(new AbstractCachedObserver<CoordinateSystem>() {
            @Override
            public void onChanged(boolean isFirstTimeDataChanged, CoordinateSystem system) {
                if (isFirstTimeDataChanged && getView() != null) {
                    coordinateSystem = copy(system);
                    onViewReady(AbstractCoordinateSystemContainerFragment.this, coordinateSystem);
                }
            }
        });
    }

    @Override
    public void register(ICoordinatorAttributeFragment fragment) {
        attributeFragments.add(fragment);
        fragment.onCoordinateSystemChanged(coordinateSystem);
    }

    /** The system being edited, with the values its tabs show (a tab whose values are not valid keeps its part). */
    protected CoordinateSystem currentCoordinateSystem() {
        for (ICoordinatorAttributeFragment fragment : attributeFragments) {
            fragment.checkAndSync(coordinateSystem);
        }
        return coordinateSystem;
    }

    protected void setCoordinateSystemName(String name) {
        coordinateSystem.setName(name);
    }

    /** Edits a copy of the given system from now on; null shows the edited one again. */
    protected void onCoordinateSystemChanged(CoordinateSystem system) {
        if (system != null) {
            coordinateSystem = copy(system);
        }
        for (ICoordinatorAttributeFragment fragment : attributeFragments) {
            fragment.onCoordinateSystemChanged(coordinateSystem);
        }
    }

    /** Checks every tab in turn and writes its values; the first one not valid stops the save. */
    protected void checkFragmentsAndSyncData2Object(ISaveCallback callback) {
        for (int i = 0; i < attributeFragments.size(); i++) {
            if (!attributeFragments.get(i).checkAndSync(coordinateSystem)) {
                callback.onFailure(i, attributeFragments.get(i));
                return;
            }
        }
        callback.onSuccess(coordinateSystem);
    }

    private static CoordinateSystem copy(CoordinateSystem system) {
        return CoordinateSystemUtil.importCoordSysString(CoordinateSystemUtil.exportCoordSysString(system));
    }
}

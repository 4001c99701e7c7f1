/*
 * Opens the coordinate-system library for a result and carries the chosen system back as a
 * parameter code. selectCoordinateSystem registers a one-shot result callback and starts this
 * activity. onCreate adds the library fragment, and the choose button reads the selection from a
 * view model, exports it under "txt" and finishes. The callback then imports that text back into a
 * CoordinateSystem.
 */
package com.solravo.ui.coordinatesystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.solravo.activity.SolraVoActivity;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.ActivityPresetCoordinateSystemV2Binding;
import com.solravo.ui.coordinatesystem.fragment.CoordinateSystemLibraryFragment;

/**
 * The coordinate-system library: preset and custom systems; choosing one returns it to the
 * caller as a parameter code under "txt".
 */
public class PresetCoordinateSystemV2Activity extends SolraVoActivity {

    /** A system chosen in the library, with the id of its record. */
    public static class SelectCoordinateSystem {
        public final String recordId;
        public final CoordinateSystem coordinateSystem;

        /**
         * The id and system are taken straight from the record's fields.
         */
        public SelectCoordinateSystem(CoordinateSystemRecord record) {
            this.recordId = record.id;
            this.coordinateSystem = record.coordinateSystem;
        }
    }

    public interface ISelectCallback {
        /** The chosen system, or null when none was chosen. */
        void onSelected(CoordinateSystem coordinateSystem);
    }

    /** Opens the library from activity and hands the chosen system to callback. */
    public static void selectCoordinateSystem(FragmentActivity activity, ISelectCallback callback) {
        // The one-element array lets the result lambda reach its own launcher, which exists only
        // after register returns.
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("select_coordinate_system",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistering on the first result frees the fixed key, so a later call can
                    // register it again.
                    launcher[0].unregister();
                    // A cancelled result or a missing "txt" extra gives the callback null, as
                    // ISelectCallback promises.
                    String txt = result.getData() == null ? null : result.getData().getStringExtra("txt");
                    callback.onSelected(result.getResultCode() == RESULT_OK && txt != null
                            ? CoordinateSystemUtil.importCoordSysString(txt) : null);
                });
        // The launch must follow registration, since the result is delivered by key to the
        // registered callback.
        launcher[0].launch(new Intent(activity, PresetCoordinateSystemV2Activity.class));
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_preset_coordinate_system_v2;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.coordinate_system);
        // The binding is attached to the first child of the content frame, which is the root view
        // the base activity inflated from layoutRes.
        ActivityPresetCoordinateSystemV2Binding binding = ActivityPresetCoordinateSystemV2Binding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CoordinateSystemLibraryFragment()).commit();
        }
        // Only the choose button is used here; the next button is hidden.
        binding.activityCoordinateSystemLibraryBtnNext.setVisibility(View.GONE);
        binding.activityCoordinateSystemLibraryBtnChoose.setOnClickListener(v -> {
            // The view model is fetched in this activity's scope, so it is the fragment's instance
            // only if the fragment also asks the activity for it.
            CoordinateSystem chosen = new ViewModelProvider(this)
                    .get(CoordinateSystemLibraryFragment.CoordinateSystemViewModel.class).selectedCoordinateSystem();
            if (chosen == null) {
                ToastUtils.showShort(R.string.coordinate_system_choose);
                return;
            }
            // The system travels as exported text, and selectCoordinateSystem turns it back with
            // importCoordSysString.
            setResult(RESULT_OK, new Intent().putExtra("txt", CoordinateSystemUtil.exportCoordSysString(chosen)));
            finish();
        });
    }
}

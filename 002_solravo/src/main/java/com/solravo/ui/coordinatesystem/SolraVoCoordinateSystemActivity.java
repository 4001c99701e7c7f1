package com.solravo.ui.coordinatesystem;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.solravo.activity.SolraVoActivity;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.surveyorBase.R;
import com.solravo.ui.coordinatesystem.fragment.CoordinateSystemContainerFragment;

/**
 * The coordinate-system screen: edits the current project's coordinate system, or, opened by
 * view, shows the system of a parameter code read only.
 */
public class SolraVoCoordinateSystemActivity extends SolraVoActivity {

    /** An application that can open the help on coordinate systems. */
    public interface IHelper {
        void onNavigation2CoordinateSystemHelp();
    }

    public static void view(Context context, String title, String coordinateSystemString) {
        Intent intent = new Intent(context, SolraVoCoordinateSystemActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("txt", coordinateSystemString);
        intent.putExtra("readonly", true);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_solravo_coordinate_system;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        setTitle(extras != null && extras.containsKey("title") ? extras.getString("title") : getString(R.string.coordinate_system));
        if (savedInstanceState == null) {
            Fragment fragment = extras != null && extras.containsKey("txt")
                    ? ViewFragment.of(extras) : CoordinateSystemContainerFragment.newInstance(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /** Asks for the camera, which scanning a share code needs. */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
    }

    /** Shows the system of the parameter code under "txt" instead of the current project's. */
    public static class ViewFragment extends CoordinateSystemContainerFragment {

        static Fragment of(Bundle bundle) {
            ViewFragment fragment = new ViewFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected void observeCurrentCoordinateSystem(AbstractCachedObserver<CoordinateSystem> coordinateSystemObserver) {
            coordinateSystemObserver.onChanged(CoordinateSystemUtil.importCoordSysString(requireArguments().getString("txt")));
        }
    }
}

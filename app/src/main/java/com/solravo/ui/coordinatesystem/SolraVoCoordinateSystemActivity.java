package com.solravo.ui.coordinatesystem;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.solravo.activity.SolraVoActivity;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.surveyorBase.R;
import com.solravo.ui.coordinatesystem.fragment.CoordinateSystemContainerFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * The coordinate-system screen: edits the current project's coordinate system, or, opened by
 * view, shows the system of a parameter code read only.
 */
public class SolraVoCoordinateSystemActivity extends SolraVoActivity {

    static final int REQUEST_CODE_SCAN = 1;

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

    /** Once the camera is granted, scans a share code's QR. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ScanUtil.startScan(this, REQUEST_CODE_SCAN, null);
        }
    }

    /** Hands the type and code of a scanned share QR to the screen; text that is no such QR has neither. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HmsScan scan = data == null ? null : data.getParcelableExtra(ScanUtil.RESULT);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (requestCode != REQUEST_CODE_SCAN || resultCode != RESULT_OK || scan == null || !(fragment instanceof CoordinateSystemContainerFragment)) {
            return;
        }
        ShareQr qr;
        try {
            qr = new Gson().fromJson(scan.originalValue, ShareQr.class);
        } catch (JsonParseException e) {
            qr = null;
        }
        ((CoordinateSystemContainerFragment) fragment).onScanShare(qr == null ? null : qr.type, qr == null ? null : qr.code);
    }

    /** What a share QR holds: {"type":"shareCoordinateSystem","code":"…"}. */
    private static class ShareQr {
        String type;
        String code;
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

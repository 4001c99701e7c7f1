/*
 * Covers the storage-permission flow through its helper activity, plus several small utilities:
 * fragment results, the CAD background preference and DebugUtil's byte buffer. The Host activity
 * only sets an AppCompat theme. A temporary folder keeps the debug file out of the app's storage.
 */
package com.solravo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solravo.surveyor.util.ConstUtils;
import com.solravo.surveyor.util.PreferencesCadUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The storage permission and the small services. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void storagePermissionRunsTheJobOnceGrantedInSettings() {
        // all-files access not yet given: Android falls back to the permission, which is denied
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> ran = new ArrayList<>();
        // The job is held until access is granted; the request starts XXPermissionsStorageActivity
        // for a result instead of running the job.
        XXPermissionsStorageActivity.requestPermission(host, () -> ran.add("job"));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult toScreen = shadowOf(host).getNextStartedActivityForResult();

        // Robolectric does not launch started activities, so the helper screen is built from the
        // recorded intent, and it at once opens the all-files access settings page.
        XXPermissionsStorageActivity screen = Robolectric.buildActivity(XXPermissionsStorageActivity.class,
                toScreen.intent).setup().get();
        ShadowActivity.IntentForResult toSettings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, toSettings.intent.getAction());
        assertFalse(screen.isFinishing());

        // the user grants all-files access in settings and comes back
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Settings answers RESULT_CANCELED, yet the screen finishes with RESULT_OK, so it goes by
        // the granted permission, not by that code.
        shadowOf(screen).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(host).receiveResult(toScreen.intent, Activity.RESULT_OK, null);
        // Passing the screen's OK back to the host runs the job exactly once.
        assertEquals(List.of("job"), ran);
    }

    @Test
    public void fragmentResultPreferencesAndDebugBuffer() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        List<Integer> codes = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The callback receives the ActivityResult, so the code given to receiveResult, 7, reaches
        // it unchanged.
        FragmentUtils.startActivityForResults(fragment, intent, result -> codes.add(result.getResultCode()));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(started.intent, 7, null);
        assertEquals(List.of(7), codes);

        // Black is the value before anything is stored; putPreference under the cadBackgroundColor
        // key changes what the getter returns.
        assertEquals(Color.BLACK, PreferencesCadUtil.getCadBackgroundColorValue());
        PreferencesCadUtil.putPreference(ConstUtils.preferConst.cadBackgroundColor, Color.WHITE);
        assertEquals(Color.WHITE, PreferencesCadUtil.getCadBackgroundColorValue());

        File out = new File(tmp.getRoot(), "debug/bytes.bin");
        // With an empty buffer, save returns false.
        assertFalse(DebugUtil.save(out));
        // Strings and bytes are appended in call order, so the file holds 'a', 1, 2, 'b'; the
        // debug folder under the temporary root does not exist beforehand.
        DebugUtil.addBytes("a", new byte[]{1, 2}, "b");
        assertTrue(DebugUtil.save(out));
        assertArrayEquals(new byte[]{'a', 1, 2, 'b'}, Files.readAllBytes(out.toPath()));
        // A successful save empties the buffer, so a second save returns false again.
        assertFalse(DebugUtil.save(out));
    }
}

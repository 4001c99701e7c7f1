/*
 * Asks Android for missing permissions through the activity's result registry, either by the
 * system dialog or by the all-files settings page, then rechecks each permission and reports
 * granted and denied lists.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the XXPermissions library (not served by a registry): the called members only,
 * answering from Android's own permission state. A request asks Android: runtime permissions
 * through the system dialog, MANAGE_EXTERNAL_STORAGE through its settings page, and reports back
 * when the user returns.
 */
public class XXPermissions {
  /** The request code of the settings page opened by startPermissionActivity. */
  public static final int REQUEST_CODE = 1025;

  private final Activity activity;
  private final List<String> permissions = new ArrayList<>();

  private XXPermissions(Activity activity) {
    this.activity = activity;
  }

  public static XXPermissions with(Activity activity) {
    return new XXPermissions(activity);
  }

  public XXPermissions permission(String... names) {
    permissions.addAll(Arrays.asList(names));
    return this;
  }

  public static boolean isGranted(Context context, String... permissions) {
    for (String permission : permissions) {
      if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
        // Below Android 11 this stub treats MANAGE_EXTERNAL_STORAGE as granted; the library checks
        // the storage read and write permissions there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
          return false;
        }
      } else if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public void request(OnPermissionCallback callback) {
    List<String> denied = new ArrayList<>();
    for (String p : permissions) {
      if (!isGranted(activity, p)) denied.add(p);
    }
    if (denied.isEmpty()) {
      callback.onGranted(new ArrayList<>(permissions), true);
      return;
    }
    ComponentActivity host = (ComponentActivity) activity;
    String key = "XXPermissions#" + System.identityHashCode(this);
    // Here only the settings page opens, so runtime permissions in the same request go unasked;
    // the library asks for both.
    if (denied.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
      // a special permission: only its settings page can grant it
      ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
      ActivityResultLauncher<Intent> l = host.getActivityResultRegistry().register(key,
          new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher[0].unregister();
            report(callback, true);
          });
      launcher[0] = l;
      l.launch(settingsIntent(activity, denied));
    } else {
      ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
      ActivityResultLauncher<String[]> l = host.getActivityResultRegistry().register(key,
          new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
            launcher[0].unregister();
            report(callback, false);
          });
      launcher[0] = l;
      l.launch(denied.toArray(new String[0]));
    }
  }

  private void report(OnPermissionCallback callback, boolean special) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    boolean never = special;
    for (String p : permissions) {
      if (isGranted(activity, p)) {
        granted.add(p);
      } else {
        denied.add(p);
        if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && !activity.shouldShowRequestPermissionRationale(p)) {
          never = true;
        }
      }
    }
    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
    if (!denied.isEmpty()) callback.onDenied(denied, never);
  }

  private static Intent settingsIntent(Context context, List<String> permissions) {
    Uri uri = Uri.parse("package:" + context.getPackageName());
    if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
    }
    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
  }

  /** Opens the settings page where the user can grant the permissions by hand. */
  public static void startPermissionActivity(Activity activity, List<String> permissions) {
    activity.startActivityForResult(settingsIntent(activity, permissions), REQUEST_CODE);
  }
}

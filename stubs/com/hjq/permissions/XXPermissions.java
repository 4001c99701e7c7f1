package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * Stand-in for the XXPermissions library (not served by a registry): the called members only,
 * answering from Android's own permission state.
 */
public class XXPermissions {
  public static boolean isGranted(Context context, String... permissions) {
    for (String permission : permissions) {
      if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
          return false;
        }
      } else if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}

package com.solravo.path;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class PathManager {
  private static final String APP_FOLDER = "Surveyor";

  // Data is kept on external storage whenever it is mounted, else in the app's own files.
  public static boolean useExternalStorageSaveData(Context context) {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  public static File appFolder() {
    Context context = Utils.getApp();
    File root = useExternalStorageSaveData(context)
        ? Environment.getExternalStorageDirectory() : context.getFilesDir();
    File folder = new File(root, APP_FOLDER);
    folder.mkdirs();
    return folder;
  }

  // Files handed to other apps are written here.
  public static File shareFolder(Context context) {
    return new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "share");
  }
}

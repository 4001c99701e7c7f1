package com.solravo.file;

import android.content.Context;

import java.io.File;

/** Shares an image file of the app with other apps. */
public class ImageShareUtils {

  public static void shareFile(Context context, File file, String applicationId) {
    FileOperator.shareFile(context, file, applicationId);
  }
}

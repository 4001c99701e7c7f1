package com.solravo.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

/** Hands files of the app to other apps through the app's file provider. */
public class FileOperator {

  /** The provider's authority: the application id followed by ".fileprovider". */
  public static Uri uriOf(Context context, File file, String applicationId) {
    return FileProvider.getUriForFile(context, applicationId + ".fileprovider", file);
  }

  public static String typeOf(File file) {
    String type = URLConnection.guessContentTypeFromName(file.getName());
    return type == null ? "*/*" : type;
  }

  /** Offers the file to the apps that take it. A null file does nothing. */
  public static void shareFile(Context context, File file, String applicationId) {
    if (file == null) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType(typeOf(file));
    intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, file, applicationId));
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Intent chooser = Intent.createChooser(intent, file.getName());
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(chooser);
  }
}

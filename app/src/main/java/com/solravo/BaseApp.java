package com.solravo;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public abstract class BaseApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Utils.init(this);
  }

  // The id this build of the app is published under; files and images the app shares carry it.
  public String applicationId() {
    return getPackageName();
  }
}

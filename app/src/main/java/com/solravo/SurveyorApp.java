/*
 * Starts the coordinator system monitor at application start, unless data is to be saved on
 * external storage and the all-files access permission is not yet granted.
 */
package com.solravo;

import com.solravo.path.PathManager;
import com.hjq.permissions.XXPermissions;

import net.tatans.tensorflowtts.tts.TtsManager;

public abstract class SurveyorApp extends RepositoryBaseApp {
  @Override
  public void onCreate() {
    super.onCreate();

    if (PathManager.useExternalStorageSaveData(this)
        && !XXPermissions.isGranted(this, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"})) {
      return;
    }
    startCoordinatorSystemMonitor();
  }

  protected void initTtsManager() {
    TtsManager.getInstance().init(this);
  }
}

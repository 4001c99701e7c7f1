package com.solravo.surveyorBase;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;

/**
 * The manifest's application as the tests run it (robolectric.properties). Robolectric answers
 * bindService with a null binder, which breaks Room's multi-instance invalidation (TjDataBase
 * enables it): hand it the binder of the real MultiInstanceInvalidationService.
 */
public class TestSurveyorBaseApp extends SurveyorBaseApp {
  @Override
  public void onCreate() {
    super.onCreate();
    Intent intent = new Intent(this, MultiInstanceInvalidationService.class);
    MultiInstanceInvalidationService service = Robolectric.setupService(MultiInstanceInvalidationService.class);
    shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(this, MultiInstanceInvalidationService.class), service.onBind(intent));
  }
}

package com.solravo.utils;

import android.app.Activity;

/**
 * Reads the starting intent's extras.
 */
public class IntentUtil {
  /** The string extra under key, or null when the activity has no intent or no such extra. */
  public static String stringExtra(Activity activity, String key) {
    return activity.getIntent() == null ? null : activity.getIntent().getStringExtra(key);
  }
}

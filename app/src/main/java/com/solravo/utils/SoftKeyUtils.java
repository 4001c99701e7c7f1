package com.solravo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Hides the soft keyboard of an activity, by default the top one.
 */
public class SoftKeyUtils {

  public static void hideSoftKey() {
    hideSoftKey(ActivityUtils.getTopActivity());
  }

  /**
   * Any context that is not an Activity is ignored, which includes a null top activity from the
   * no-argument overload.
   */
  public static void hideSoftKey(Context context) {
    if (!(context instanceof Activity)) {
      return;
    }
    Activity activity = (Activity) context;
    View view = activity.getCurrentFocus();
    // Without a focused view the decor view is used, which carries the same window token.
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // A null service lookup is skipped rather than dereferenced.
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}

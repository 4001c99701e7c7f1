/*
 * Shows a confirm dialog with insert and cancel buttons and runs the caller's action only when
 * insert is pressed.
 */
package com.solravo.surveyor.road.hor;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.core.R;

public class KIsSmallerThanEndDoYouWantInsertByKDialogUtils {
    /**
     * Cancelling runs nothing; a null action throws only when insert is tapped.
     */
    public static void show(Context context, Runnable action) {
        new MaterialDialog.Builder(context)
              .content(R.string.k_is_smaller_than_end_do_you_want_insert_by_k)
              .positiveText(R.string.insert)
              .negativeText(R.string.cancel)
              .onPositive((dialog, which) -> action.run())
              .show();
    }
}

/*
 * Shows a Material Dialogs message box with a title and text. A confirm or cancel button is added
 * only when its Runnable is non-null, so passing both as null gives a dialog with no buttons.
 */
package com.solravo.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.surveyorBase.R;

public class DialogUtils {

    public static void tips(Context c, String title, String content, Runnable confirmRunnable, Runnable cancelRunnable) {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(c).title(title).content(content);
        if (confirmRunnable != null) {
            materialDialogBuilder.positiveText(R.string.confirm).onPositive((d, w) -> {
                confirmRunnable.run();
            });
        }
        if (cancelRunnable != null) {
            materialDialogBuilder.negativeText(R.string.cancel).onNegative((d, w) -> {
                cancelRunnable.run();
            });
        }
        materialDialogBuilder.show();
    }

}

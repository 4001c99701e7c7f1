package com.solravo.device.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solravo.device.ui.R;

public class DialogUtil {

    /**
     * Asks to confirm the message; confirming runs onConfirm, cancelling only closes the dialog.
     */
    public static AlertDialog mNullCancelAlertDialog(Context context, String title, int message, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onConfirm)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

/*
 * Two helpers that show a titled MaterialDialog with a single text field and a save/cancel pair of
 * buttons. input hands the field's text to a callback on save. inputNum pre-fills a hint and value
 * and lets the callback's boolean results decide whether the dialog closes.
 */
package com.solravo.surveyor.utils;

import android.app.Activity;
import android.view.LayoutInflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.DialogNewNumLayoutBinding;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.SoftKeyUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

public class StringInputUtils {
    /**
     * On save the keyboard is hidden and the field is looked up by id in the custom view. If the
     * field or the callback is missing, nothing is reported.
     */
    public static void input(final Activity context, String title, final IOnSingleGetCallback<String> callback) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(R.layout.dialog_new_string_layout, false)
                .onPositive((dialog, which) -> {
                    SoftKeyUtils.hideSoftKey(context);
                    MaterialEditText et = dialog.getView().findViewById(R.id.et);
                    if (et != null && callback != null) {
                        callback.onGet(et.getText().toString());
                    }
                })
                .positiveText(context.getString(R.string.save))
                .negativeText(context.getString(R.string.cancel))
                .build();
        materialDialog.show();
    }

    /**
     * @param context      上下文
     * @param cancelable   是否可取消
     * @param title        标题
     * @param hint         输入提醒文字
     * @param defaultValue 默认值
     * @param callback     callback
     */
    public static void inputNum(final Activity context, boolean cancelable, String title, String hint, String defaultValue, final ICallback callback) {
        DialogNewNumLayoutBinding binding = DialogNewNumLayoutBinding.inflate(LayoutInflater.from(context));
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(binding.getRoot(), false)
                .cancelable(cancelable)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    SoftKeyUtils.hideSoftKey(context);
                    MaterialEditText et = dialog.getView().findViewById(R.id.et);

                    if (et != null && callback != null) {
                        // onGet returning false keeps the dialog open, so the caller can reject a
                        // value and let the user correct it.
                        if (callback.onGet(et.getText().toString())) {
                            dialog.dismiss();
                        }
                    }
                })
                .onNegative((dialog, which) -> {
                    // onCancel returning false keeps the dialog open; with no callback, cancel
                    // always closes it.
                    if (callback != null && !callback.onCancel()) {
                        return;
                    }
                    dialog.dismiss();
                })
                .positiveText(context.getString(R.string.save))
                .negativeText(R.string.cancel)
                .build();
        // The hint and default are set on the bound field after build(). It is the same field that
        // the save handler finds by id.
        binding.et.setHint(hint);
        binding.et.setText(defaultValue);
        materialDialog.show();
    }

    /**
     * The boolean results decide whether inputNum closes its dialog: true closes it and false
     * keeps it open.
     */
    public interface ICallback {

        boolean onGet(String result);

        boolean onCancel();
    }
}

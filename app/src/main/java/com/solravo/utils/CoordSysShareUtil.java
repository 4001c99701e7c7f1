/*
 * Lets a user move a coordinate system between devices as a text share code. Export turns a
 * CoordinateSystem into that code through CoordinateSystemUtil, shows it as text and as a QR
 * image, and offers a copy-to-clipboard action. Import opens an input dialog, turns the entered
 * code back into a CoordinateSystem and passes it to an IImportCallback. Import keeps its edit
 * field and confirm button in instance fields, filled during showImportDialog and read later by
 * the dialog's listeners, so each call replaces the views from the previous call.
 */
package com.solravo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.surveyorBase.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rid;
import device.ui.Rlayout;
import device.ui.Rstring;

/**
 *@Description 坐标系分享和导入
 */
public class CoordSysShareUtil {
    
    public static class Export {
        
        /**
         * Converts the system to its share code first, then reuses the string overload, so both
         * entry points show the same dialog.
         */
        public void showSharedDialog(Context context, CoordinateSystem tempDefinedSystem) {
            String code = CoordinateSystemUtil.exportCoordSysString(tempDefinedSystem);
            showSharedDialog(context, code);
        }
        
        public void showSharedDialog(Context context, String code) {
            // The custom layout is not wrapped in a scroll view; the views below are looked up
            // after build, and a missing id would leave a null that makes the setText calls throw.
            MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_share_qr_code, false).build();
            ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
            ImageView qrImageView = (ImageView) dialog.findViewById(R.id.dialog_cloud_sync_qr_code_imageview);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView tvShareCode = (TextView) dialog.findViewById(R.id.tvShareCode);
            TextView tvCopy = (TextView) dialog.findViewById(R.id.tvCopy);
            TextView tvExplain = (TextView) dialog.findViewById(R.id.tvExplain);
            
            tvTitle.setText(context.getString(R.string.share_transform_parameters));
            tvShareCode.setText(context.getString(R.string.share_code_display, code));
            tvExplain.setText(context.getString(R.string.cloud_sync_qr_code_sys_coordinate , 10));
            
            // A one-module margin with black on white gives a plain QR image for the bitmap built
            // below.
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK)//二维码颜色
                    .setBitmapBackgroundColor(Color.WHITE)//背景色
                    .create();
            try {
                // The JSON wrapper tags the code with the type "shareCoordinateSystem" so that a
                // scanner can tell this payload apart from other QR content; only the bare code is
                // copied to the clipboard.
                String qrString = "{\"type\":\"shareCoordinateSystem\",\"code\":\"" + code + "\"}";
                // Renders a 700 by 700 pixel bitmap. If WriterException is thrown, the image view
                // stays empty and a toast appears, but the dialog still opens with the text code
                // and the copy action.
                Bitmap resultImage = ScanUtil.buildBitmap(qrString, HmsScan.QRCODE_SCAN_TYPE,700, 700, options);
                qrImageView.setImageBitmap(resultImage);
            } catch (WriterException e) {
                ToastUtils.showShort("二维码参数错误!");
            }
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the raw share code, not the JSON payload in the QR image, so it can
                    // be pasted straight into the import dialog.
                    ClipboardUtils.copyText(code);
                    ToastUtils.showShort(R.string.has_copy_to_clipboard);
                }
            });
            // 关闭
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            
        }
        
    }
    
    public static class Import {
        
        /**
         * Set in showImportDialog before the dialog is shown and read by its listeners afterwards.
         */
        private MaterialEditText met_parameter;
        private View mPositiveAction;
        
        public void showImportDialog(Context context, IImportCallback callback) {
            
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(Rstring.import_transform_parameters())
                    .customView(Rlayout.dialog_import_parameters(), true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The text watcher only runs after the first edit, so the confirm
                            // button starts enabled; this check stops an untouched, empty field
                            // from being imported.
                            if("".equals(met_parameter.getText().toString())) {
                                ToastUtils.showShort(Rstring.cannot_be_empty());
                                return;
                            }
                            //导入转换参数
                            CoordinateSystem tempCoordinateSystem = CoordinateSystemUtil.importCoordSysString(met_parameter.getText().toString());
                            // A null callback is allowed: the import still runs and the success
                            // toast still shows, but the result is dropped.
                            if (callback != null) {
                                callback.onImported(tempCoordinateSystem);
                            }
                            ToastUtils.showShort(Rstring.import_transform_parameters_successful());
                        }
                    }).positiveText(context.getString(Rstring.import_parameter()))
                    .negativeText(context.getString(Rstring.cancel()))
                    .build();

            // Looked up after build and before show, so the watcher is attached before the user
            // can type.
            met_parameter = (MaterialEditText) dialog.getCustomView().findViewById(Rid.met_dialog_parameters());

            mPositiveAction = dialog.getActionButton(DialogAction.POSITIVE);

            // 输入为空时禁用确定按钮
            met_parameter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trims before comparing, so a field holding only spaces also disables the
                    // confirm button.
                    mPositiveAction.setEnabled(!"".equals(met_parameter.getText().toString().trim()));
                }
            });

            dialog.show();
        }
    
    }
    
    /**
     * Receives the CoordinateSystem parsed from the entered share code once the user confirms the
     * import.
     */
    public static interface IImportCallback {
        void onImported(CoordinateSystem definedSystem);
    }
}

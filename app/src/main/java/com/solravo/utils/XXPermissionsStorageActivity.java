/*
 * Hosts a MANAGE_EXTERNAL_STORAGE request through XXPermissions and finishes with RESULT_OK once
 * the permission is held. requestPermission starts this activity for a result and runs the
 * caller's Runnable only on that result. onCreate starts the request. A plain denial asks again,
 * and a permanent denial opens the system permission page. onActivityResult checks the permission
 * again when that page returns.
 */
package com.solravo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 *@Description 用于器件Android11以上平台存储权限
 */
public class XXPermissionsStorageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the request here means the activity does nothing else but ask; it finishes only
        // after the outcome is known.
        requestStorageMigration();
    }

    /**
     * 请求存储权限
     */
    private void requestStorageMigration() {
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Checks the actual grant state rather than the callback's arguments; if
                        // it is still missing, the activity finishes without setting a result, so
                        // the caller sees no RESULT_OK and skips its Runnable.
                        if(XXPermissions.isGranted(XXPermissionsStorageActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            returnSuccess();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With never true the system dialog will not appear again, so the user is
                        // sent to the settings page; otherwise the request is simply repeated,
                        // which loops until it is granted or permanently denied.
                        if(never) {
                            ToastUtils.showShort("请手动授予文件读写权限");
                            XXPermissions.startPermissionActivity(XXPermissionsStorageActivity.this, permissions);
                        } else {
                            requestStorageMigration();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings page launched by XXPermissions is handled here; other request codes
        // are ignored.
        if(requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                returnSuccess();
            } else {
                // The activity stays open after this toast, so the user can still leave or go back
                // to the settings page.
                ToastUtils.showLong("没有存储权限将无法使用文件读写，请手动开启");
            }
        }
    }

    private void returnSuccess() {
        // RESULT_OK is the only signal that requestPermission acts on.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static void requestPermission(AppCompatActivity context, Runnable runnable) {
        Intent intent = new Intent(context, XXPermissionsStorageActivity.class);
        ActivityUtils.startActivityForResults(context, intent, activityResult -> {
            // A null result or any other code, such as the cancel result from a plain finish,
            // leaves the Runnable unrun.
            if(activityResult != null && activityResult.getResultCode() == RESULT_OK) {
                if(runnable != null) {
                    runnable.run();
                }
            }
        });
    }
}

/*
 * Builds a zip backup of project data gathered from app-internal and external storage folders,
 * then copies it to the Download area and offers to share it. A tap on the share button goes
 * through doCollect, which on Android Q and later exports at once and below Q first asks for
 * all-files access. doExport builds the zip on the first call and shares the existing one on later
 * calls. Collection runs on a pool thread and reports progress lines through the asynchronous
 * helper to onUpdateProgress, ending in onCompleted, which reads the zipFile field set by the
 * worker. Subclasses supply the tip text, the zip name and the sharing authority, and are launched
 * through start with an optional project name that limits collection to that project.
 */
package com.solravo.surveyor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.file.DownloadFileWriter;
import com.solravo.file.FileOperator;
import com.solravo.path.PathManager;
import com.solravo.road.xport.RoadAllUtil;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.ActivityExportLayoutBinding;
import com.solravo.utils.AsynchronousHelper;
import com.solravo.utils.IntentUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.zip.ZipHelper;
import com.solravo.zip.ZipUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.polaric.colorful.ColorfulActivity;

public abstract class AbstractBackupExportActivity extends ColorfulActivity implements AsynchronousHelper.IDelegate {
    /**
     * The helper gets this activity as its delegate; start and completed bracket the worker job,
     * and isWorking blocks the back button in between.
     */
    private final AsynchronousHelper asynchronousHelper = new AsynchronousHelper(this);
    private final static String KEY_PROJECT_NAME = "key_project_name";
    private ActivityExportLayoutBinding binding;
    /**
     * Null until a zip has been built; once it is set, further share taps reuse it instead of
     * collecting again.
     */
    private File zipFile = null;

    // 提示内容
    protected abstract String tipsString();

    /**
     * Receives the current time formatted as yyyyMMddHHmm and the project name from the intent,
     * which may be null; ".zip" is appended to the result.
     */
    protected abstract String zipFileName(String time, String project);

    /**
     * Final, so subclasses cannot change the layout setup and customize only through the abstract
     * methods.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportLayoutBinding.inflate(getLayoutInflater());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(binding.getRoot());
        binding.shareButton.setOnClickListener(v -> doCollect());
        // The tip shows until a collection starts; startCollect clears it before progress lines
        // are appended.
        binding.progressText.setText(tipsString());
    }

    private void doCollect() {
        // On Q and later the export goes ahead with no permission request; earlier versions must
        // first obtain all-files access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            doExport();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * 请求存储权限
     */
    public void requestStoragePermission() {
        XXPermissions.with(this)
                // 申请文件管理权限
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                // 设置请求权限回调
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        doExport();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the system settings page, and the
                        // result comes back through onActivityResult.
                        if (never) {
                            ToastUtils.showShort("请手动授予文件读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(AbstractBackupExportActivity.this, permissions);
                        } else {
                            // Otherwise it asks again, so the request repeats until access is
                            // granted or permanently denied.
                            requestStoragePermission();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the settings page opened after a permanent denial; access is checked again
        // and the export runs only if it is now granted.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                doExport();
            } else {

                ToastUtils.showLong("没有存储权限将无法使用文件读写，请手动开启");
            }
        }
    }

    private void doExport() {
        if (null == zipFile) {
            startCollect();
        } else {
            FileOperator.shareFile(this, zipFile, applicationId());
        }
    }

    private void startCollect() {
        binding.progressText.setText("");
        asynchronousHelper.start();
        // The button is disabled before the worker starts, so a second tap cannot start a parallel
        // collection.
        binding.shareButton.setEnabled(false);
        binding.spinKit.setVisibility(View.VISIBLE);
        binding.tvCompleted.setVisibility(View.GONE);
        ThreadPoolUtil.execute(() -> {
            // A null or empty name means a full backup of every project folder in each root.
            String projectName = IntentUtil.stringExtra(this, KEY_PROJECT_NAME);
            // Zip列表
            List<ZipHelper.Item> fileList = new ArrayList<>();
            //内部存储
            File appFolder = new File(getFilesDir(), "Project");
            //内部存储
            collectProjectIn("Data_Project", projectName, appFolder, fileList);
            //用户数据目录
            File docFolder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            collectProjectIn("External_Document", projectName, docFolder, fileList);
            //用户数据目录->目录
            File documentProject = new File(docFolder, "Project");
            collectProjectIn("External_Document_Project", projectName, documentProject, fileList);
            //用户数据目录的上级目录
            File externalProject = new File(docFolder.getParentFile(), "Project");
            // The four roots are scanned in this order, each under its own group name, so copies
            // of one project in different roots land in separate zip folders.
            collectProjectIn("External_Project", projectName, externalProject, fileList);

            // When none of the roots yields a file, the activity is closed without building a zip.
            if (fileList.isEmpty()) {
                ToastUtils.showShort("应用目录异常!");
                finish();
                return;
            }

            File cache = PathManager.shareFolder(this);
            if (!cache.exists()) {
                // If the share folder cannot be created, zipFile stays null and onCompleted
                // reports a packing failure.
                if (!cache.mkdirs()) {
                    asynchronousHelper.completed();
                    return;
                }
            }
            SimpleDateFormat simple = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
            // The time stamp has minute precision, and the subclass decides how it is combined
            // with the project name.
            String fileName = zipFileName(simple.format(new Date()), projectName);
            final File target = new File(cache, fileName + ".zip");
            // A null result here leaves zipFile null, which onCompleted treats as a failure and
            // re-enables the button.
            zipFile = ZipUtil.zip2File(fileList, target);
            // Called after zipFile is assigned, so onCompleted sees the new value.
            asynchronousHelper.completed();
        });
    }

    /**
     * 开启项目数据收集
     *
     * @param projectName 指定的项目名称，可为null
     * @param appFolder   指定的收集目录
     */
    private void collectProjectIn(String groupName, String projectName, File appFolder, List<ZipHelper.Item> fileList) {
        // This method expects appFolder/<project>/<road>/road.json plus loose files in each
        // project folder. For group "G", project "P", road folder "R1" and project file "a.prj",
        // the entries are "G/R1/road.json" and "G/a.prj", or "G/P/R1/road.json" and "G/P/a.prj"
        // in a full backup. A file "x" lying directly in appFolder becomes
        // "G/_app_/x". A missing or unreadable folder adds nothing.
        File[] projectFolders = appFolder.listFiles();
        // The listing is taken before the exists check; a null listing also covers a path that is
        // not a directory or cannot be read.
        if (!appFolder.exists() || projectFolders == null) {
            return;
        }
        // Project list
        for (File projectFolder : projectFolders) {
            if (projectFolder.isFile()) {
                continue;
            }
            // With a project name, folders of any other name are skipped; the match is exact and
            // case-sensitive.
            if (!StringUtils.isEmpty(projectName)) {
                if (!projectName.equals(projectFolder.getName())) {
                    continue;
                }
            }
            asynchronousHelper.sendMessage("收集[" + projectFolder.getName() + "]项目数据:");
            String entryPrefix = StringUtils.isEmpty(projectName) ? groupName + "/" + projectFolder.getName() : groupName;
            File[] roadFolders = projectFolder.listFiles();
            if (null == roadFolders) {
                continue;
            }

            for (File roadFolder : roadFolders) {
                // 只收集线路目录中的线路数据文件
                if (roadFolder.isFile()) {
                    continue;
                }
                // Only subfolders accepted as road folders contribute, and only their road.json;
                // other files inside them are left out.
                if (!RoadAllUtil.isRoadFolder(roadFolder)) {
                    continue;
                }
                asynchronousHelper.sendMessage("  收集[" + roadFolder.getName() + "]线路数据...");
                File jsonFile = new File(roadFolder, "road.json");
                if (jsonFile.exists() && jsonFile.isFile()) {
                    fileList.add(new ZipHelper.Item(jsonFile, entryPrefix + "/" + roadFolder.getName() + "/" + "road.json"));
                }
            }
            // A second pass over the same listing picks up the loose files in the project folder
            // itself.
            for (File prjFile : roadFolders) {
                if (prjFile.isDirectory()) {
                    continue;
                }
                asynchronousHelper.sendMessage("  收集项目文件[" + prjFile.getName() + "]...");
                fileList.add(new ZipHelper.Item(prjFile, entryPrefix + "/" + prjFile.getName()));
            }
            // 指定了项目时只收集该项目
            if (!StringUtils.isEmpty(projectName)) {
                // Once the named project has been collected, no further folders in this root are
                // examined; a root without that folder adds nothing.
                break;
            }
        }
        // Loose files directly under the root go into the zip only in a full backup.
        if (StringUtils.isEmpty(projectName)) {
            for (File appFile : projectFolders) {
                if (appFile.isDirectory()) {
                    continue;
                }
                asynchronousHelper.sendMessage("收集应用文件[" + appFile.getName() + "]:");
                fileList.add(new ZipHelper.Item(appFile, groupName + "/_app_/" + appFile.getName()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the worker runs, so the activity is not closed mid-collection.
        if (asynchronousHelper.isWorking()) {
            ToastUtils.showShort(getString(R.string.wait_data_collected));
            return;
        }
        super.onBackPressed();
    }

    /**
     * Passed as the authority argument to FileOperator.shareFile whenever the zip is shared.
     */
    protected abstract String applicationId();

    public static void start(Context context, Class<? extends AbstractBackupExportActivity> clz) {
        AbstractBackupExportActivity.start(context, clz, null);
    }

    public static void start(Context context, Class<? extends AbstractBackupExportActivity> clz, String projectName) {
        Intent intent = new Intent(context, clz);
        // A null or empty name adds no extra, so the started activity collects all projects.
        if (!StringUtils.isEmpty(projectName)) {
            intent.putExtra(KEY_PROJECT_NAME, projectName);
        }
        context.startActivity(intent);
    }

    @Override
    public void onUpdateProgress(String msg) {
        String string = binding.progressText.getText().toString();
        // Each message adds one line; the scroll is posted so that it runs after the new text has
        // been laid out.
        binding.progressText.setText(string + "\n" + msg);
        binding.scrollView.post(() -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    public void onCompleted() {
        // Null here means packing failed or the share folder could not be made; the button is
        // re-enabled for a retry only while the screen is still alive.
        if (null == zipFile) {
            if (!isDestroyed() && !isFinishing()) {
                binding.shareButton.setEnabled(true);
                binding.spinKit.setVisibility(View.INVISIBLE);
                ToastUtils.showShort("数据打包失败!");
            }
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Button shareButton = findViewById(R.id.share_button);
        if (shareButton != null) {
            shareButton.setEnabled(true);
            shareButton.setText(R.string.share);
        }
        SpinKitView spinKitView = findViewById(R.id.spin_kit);
        if (null != spinKitView) {
            spinKitView.setVisibility(View.INVISIBLE);
        }
        AppCompatTextView completeTv = findViewById(R.id.tv_completed);
        if (null != completeTv) {
            completeTv.setText(getString(R.string.collect_complete));
            completeTv.setVisibility(View.VISIBLE);
        }
        // On Q and later, writeHigherQ returns a success flag and the tip names the Download
        // folder; below Q, writeLowerQ returns the written file or null, and that path is shown.
        // Either way, the dialog shares the zip from the share folder, not the copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean isComplete = false;
            isComplete = DownloadFileWriter.writeHigherQ(this, zipFile);
            String tipsString;
            if (isComplete) {
                tipsString = getString(R.string.backed_up_the_root_directory) + "「Download\\" + zipFile.getName() + "」" + getString(R.string.compressed_package);
            } else {
                tipsString = getString(R.string.data_backup_complete_safe_location_future_recovery);
            }
            showDialog(this, applicationId(), tipsString, zipFile);
        } else {
            File resultFile = DownloadFileWriter.writeLowerQ(zipFile);
            String tipsString;
            if (null != resultFile) {
                tipsString = getString(R.string.data_backed_up_stored) + "「" + resultFile.getAbsolutePath() + "」" + getString(R.string.compressed_package);
            } else {
                tipsString = getString(R.string.data_backup_complete_safe_location_future_recovery);
            }
            showDialog(this, applicationId(), tipsString, zipFile);
        }
    }

    /**
     * The title parameter holds the dialog body text, while the heading comes from
     * R.string.prompt; the dialog cannot be cancelled, so the user must pick send or cancel.
     */
    private static void showDialog(Context context, String authority, String title, File zipFile) {
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.prompt))
                .content(title)
                .positiveText(R.string.send_to)
                .negativeText(R.string.cancel)
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    FileOperator.shareFile(context, zipFile, authority);
                })
                .show();
    }
}

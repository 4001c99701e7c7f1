/*
 * Drives AbstractBackupExportActivity under Robolectric through a small subclass. Files are laid
 * out under the Project folder of the app's files dir, and a click on the share button starts the
 * backup. waitForZip then runs the main looper until a dialog appears or the activity finishes.
 * The zip written under share in the external cache is opened and its sorted entry names are
 * compared. The tests cover one named project, every project, and nothing to back up.
 */
package com.solravo.surveyor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.surveyorBase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/** Backup to zip. */
@RunWith(RobolectricTestRunner.class)
public class BackupExportTest {
    /**
     * The zip name ignores the time, so the tests can find it as backup_ plus the project. With no
     * project extra it becomes backup_null.
     */
    public static class Backup extends AbstractBackupExportActivity {
        @Override
        protected String tipsString() {
            return "tips";
        }

        @Override
        protected String zipFileName(String time, String project) {
            return "backup_" + project;
        }

        @Override
        protected String applicationId() {
            return "com.solravo.surveyorBase";
        }
    }

    private static void waitForZip(Backup backup) throws InterruptedException {
        // The loop waits at most 100 times for 50 ms, about five seconds. Idling the main looper
        // on each pass runs whatever was posted to the main thread, so the dialog or finish can
        // happen.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null && !backup.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void zipsTheProjectAndSharesIt() throws Exception {
        File project = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Project/P1");
        new File(project, "R1").mkdirs();
        Files.writeString(new File(project, "R1/road.json").toPath(), "{}");
        Files.writeString(new File(project, "a.prj").toPath(), "prj");
        // The project extra limits the backup to P1. Entries are then relative to the project
        // folder, under Data_Project.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Backup.class).putExtra("key_project_name", "P1");
        Backup backup = Robolectric.buildActivity(Backup.class, intent).setup().get();
        TextView button = backup.findViewById(R.id.share_button);
        assertEquals("Begin", button.getText().toString());
        assertTrue(button.getWidth() > 0);
        // the progress scrolls
        assertSame(backup.findViewById(R.id.scroll_view), backup.findViewById(R.id.progress_text).getParent());
        button.performClick();
        waitForZip(backup);

        File zip = new File(backup.getExternalCacheDir(), "share/backup_P1.zip");
        List<String> names = new ArrayList<>();
        try (ZipFile zf = new ZipFile(zip)) {
            Collections.list(zf.entries()).forEach(e -> names.add(e.getName()));
        }
        Collections.sort(names);
        assertEquals(List.of("Data_Project/R1/road.json", "Data_Project/a.prj"), names);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(backup).getNextStartedActivity().getAction());
    }

    @Test
    public void aFullBackupKeepsSameNamedRoadsOfTwoProjectsApart() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Project");
        for (String project : List.of("P1", "P2")) {
            new File(root, project + "/R1").mkdirs();
            Files.writeString(new File(root, project + "/R1/road.json").toPath(), project);
        }
        // With no project extra, every project is backed up. Entries keep the P1 and P2 folders,
        // so the two R1/road.json files do not collide.
        Backup backup = Robolectric.buildActivity(Backup.class).setup().get();
        backup.findViewById(R.id.share_button).performClick();
        waitForZip(backup);

        List<String> names = new ArrayList<>();
        try (ZipFile zf = new ZipFile(new File(backup.getExternalCacheDir(), "share/backup_null.zip"))) {
            Collections.list(zf.entries()).forEach(e -> names.add(e.getName()));
        }
        Collections.sort(names);
        assertEquals(List.of("Data_Project/P1/R1/road.json", "Data_Project/P2/R1/road.json"), names);
    }

    @Test
    public void nothingToBackUpClosesTheScreen() throws Exception {
        // With no Project folder at all, the activity finishes and no zip file is left behind.
        Backup backup = Robolectric.buildActivity(Backup.class).setup().get();
        backup.findViewById(R.id.share_button).performClick();
        waitForZip(backup);
        assertTrue(backup.isFinishing());
        assertFalse(new File(backup.getExternalCacheDir(), "share/backup_null.zip").exists());
    }
}

/*
 * Appends text to a log in the app's files folder and opens a file in another app through a
 * FileProvider content URI.
 */
package com.solravo.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    public static final String LOG_FILE_NAME = "log.txt";

    /**
     * Appends the text (UTF-8) to log.txt in the app's files folder.
     */
    public static void writeLog(String text) {
        File log = new File(Utils.getApp().getFilesDir(), LOG_FILE_NAME);
        // Append mode adds each call to the end; no line break is added, so callers must supply
        // their own.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens the file in an app that views its type; a null file does nothing. */
    public static void openFile(Context context, File file) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName(), file), type == null ? "*/*" : type);
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

package com.solravo.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    public static final String LOG_FILE_NAME = "log.txt";

    /**
     * Appends the text (UTF-8) to log.txt in the app's files folder.
     */
    public static void writeLog(String text) {
        File log = new File(Utils.getApp().getFilesDir(), LOG_FILE_NAME);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

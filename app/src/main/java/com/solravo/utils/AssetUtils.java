package com.solravo.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled asset files to the file system.
 */
public class AssetUtils {
    /**
     * Copies the asset into folder under the same name. An existing copy is kept unless overwrite
     * is set. Returns whether the file is there afterwards.
     */
    public static boolean copyAssets(AssetManager assetManager, String assetName, String folder, boolean overwrite) {
        File target = new File(folder, assetName);
        if (target.exists() && !overwrite) {
            return true;
        }
        try (InputStream in = assetManager.open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

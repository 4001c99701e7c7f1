package com.solravo.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip archive from a list of files.
 */
public class ZipUtil {
  /** Writes the items into target and returns it, or null when writing fails. */
  public static File zip2File(List<ZipHelper.Item> items, File target) {
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
      for (ZipHelper.Item item : items) {
        out.putNextEntry(new ZipEntry(item.entryName));
        try (InputStream in = new FileInputStream(item.file)) {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
          }
        }
        out.closeEntry();
      }
    } catch (IOException e) {
      e.printStackTrace();
      target.delete();
      return null;
    }
    return target;
  }
}

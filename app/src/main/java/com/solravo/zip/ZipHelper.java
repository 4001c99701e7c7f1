package com.solravo.zip;

import java.io.File;

/**
 * What goes into a zip: each file with its path inside the archive.
 */
public class ZipHelper {
  public static class Item {
    public final File file;
    public final String entryName;

    public Item(File file, String entryName) {
      this.file = file;
      this.entryName = entryName;
    }
  }
}

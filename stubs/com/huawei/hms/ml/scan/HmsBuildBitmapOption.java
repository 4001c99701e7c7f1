/*
 * Holds a drawn barcode's margin and colours, copied once from the Creator when create() is
 * called.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/**
 * Stand-in for the Huawei scan kit's HmsBuildBitmapOption (not served by Maven Central): margin
 * and colours of a drawn barcode.
 */
public class HmsBuildBitmapOption {
  public final int margin;
  public final int color;
  public final int backgroundColor;

  private HmsBuildBitmapOption(Creator creator) {
    margin = creator.margin;
    color = creator.color;
    backgroundColor = creator.backgroundColor;
  }

  public static class Creator {
    private int margin = 1;
    private int color = Color.BLACK;
    private int backgroundColor = Color.WHITE;

    public Creator setBitmapMargin(int margin) {
      this.margin = margin;
      return this;
    }

    public Creator setBitmapColor(int color) {
      this.color = color;
      return this;
    }

    public Creator setBitmapBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public HmsBuildBitmapOption create() {
      return new HmsBuildBitmapOption(this);
    }
  }
}

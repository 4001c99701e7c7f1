/*
 * Draws an activity's decor view into an ARGB bitmap and writes that bitmap as a PNG into a
 * screenshot directory. Callers render and then save. save resolves the directory through dir(),
 * which creates it if it is missing.
 */
package com.solravo.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Renders an activity's window to a PNG (needs @GraphicsMode(NATIVE) to get real pixels). */
public final class Screens {
  private Screens() {}

  public static File dir() {
    File d = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    d.mkdirs();
    return d;
  }

  public static Bitmap render(Activity activity) {
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's current size, so the window must already be laid out. A
    // zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }

  public static File save(Bitmap bitmap, String name) throws IOException {
    File f = new File(dir(), name + ".png");
    try (FileOutputStream out = new FileOutputStream(f)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }
}

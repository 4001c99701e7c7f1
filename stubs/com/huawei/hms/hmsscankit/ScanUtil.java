package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Huawei scan kit's ScanUtil (not served by Maven Central): buildBitmap draws a
 * QR code with ZXing. There is no camera here: startScan opens none and no scan is answered; a scan
 * result comes back to the activity's onActivityResult as an HmsScan under RESULT.
 */
public class ScanUtil {
  public static final String RESULT = "SCAN_RESULT";

  public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
  }

  public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
      throws WriterException {
    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
    hints.put(EncodeHintType.MARGIN, option.margin);
    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
      throw new WriterException(e);
    }
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        pixels[y * width + x] = matrix.get(x, y) ? option.color : option.backgroundColor;
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }
}

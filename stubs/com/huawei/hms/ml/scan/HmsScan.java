package com.huawei.hms.ml.scan;

/**
 * Stand-in for the Huawei scan kit's HmsScan (not served by Maven Central): the barcode types.
 */
public class HmsScan {
  public static final int QRCODE_SCAN_TYPE = 1;
}

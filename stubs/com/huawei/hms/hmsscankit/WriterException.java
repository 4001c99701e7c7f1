package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the Huawei scan kit's WriterException (not served by Maven Central): a barcode
 * could not be drawn.
 */
public class WriterException extends Exception {
  public WriterException(Throwable cause) {
    super(cause);
  }
}

package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Huawei scan kit's HmsScan (not served by Maven Central): the barcode types, and
 * a scan result with the text the barcode holds.
 */
public class HmsScan implements Parcelable {
  public static final int QRCODE_SCAN_TYPE = 1;

  public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
    @Override
    public HmsScan createFromParcel(Parcel in) {
      return new HmsScan(in.readString());
    }

    @Override
    public HmsScan[] newArray(int size) {
      return new HmsScan[size];
    }
  };

  public final String originalValue;

  public HmsScan(String originalValue) {
    this.originalValue = originalValue;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(originalValue);
  }
}

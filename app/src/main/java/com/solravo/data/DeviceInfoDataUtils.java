/*
 * Each method checks for null before reading a field; precisions and antenna height get three
 * decimals, differential age one, satellites and battery whole numbers.
 */
package com.solravo.data;

import android.content.Context;

import java.util.Locale;
import java.util.function.IntFunction;

/**
 * Text forms of a DeviceInfoData for records and reports. A null DeviceInfoData gives "".
 */
public class DeviceInfoDataUtils {

    public static String posTypeString(DeviceInfoData data, IntFunction<String> posTypeToString) {
        // The code-to-text mapping is the caller's and is never applied to a null record.
        return data == null ? "" : posTypeToString.apply(data.posType);
    }

    public static String hrString(DeviceInfoData data) {
        return data == null ? "" : format(data.hr, 3);
    }

    public static String stationTypeString(DeviceInfoData data) {
        // A record with no station type gives "" just as a null record does.
        return data == null || data.stationType == null ? "" : data.stationType;
    }

    public static String satelliteString(Context context, DeviceInfoData data) {
        return data == null ? "" : String.valueOf(data.satellite);
    }

    public static String hrmsString(DeviceInfoData data) {
        return data == null ? "" : format(data.hrms, 3);
    }

    public static String vrmsString(DeviceInfoData data) {
        return data == null ? "" : format(data.vrms, 3);
    }

    public static String diffAgeString(Context context, DeviceInfoData data) {
        return data == null ? "" : format(data.diffAge, 1);
    }

    public static String electricityString(Context context, DeviceInfoData data) {
        // A battery of 85 reads "85%".
        return data == null ? "" : data.electricity + "%";
    }

    /**
     * Locale.US keeps a '.' decimal point on every device locale; 1.23456 with 3 digits gives
     * "1.235".
     */
    private static String format(double value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}

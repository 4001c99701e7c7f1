package com.solravo.surveyor.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings file: the instrument type chosen last.
 */
public class PreferencesUtil {
    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("surveyor_preferences", Application.MODE_PRIVATE);
    }

    public static void putPreference(String spKey, int spValue) {
        preferences().edit().putInt(spKey, spValue).apply();
    }

    /** The index of the instrument type connected last, or -1 when none has been chosen. */
    public static int getLastConnectDeviceType() {
        return preferences().getInt(ConstUtils.preferConst.lastConnectDeviceType, -1);
    }
}

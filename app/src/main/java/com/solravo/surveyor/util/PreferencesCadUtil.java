/*
 * Reads and writes CAD settings in the SharedPreferences file survey_bottom_all_information. Each
 * method fetches that file again from the application and stores it in the public static field
 * before use. The typed putPreference overloads write with apply; the getters return a fixed
 * fallback when a key is absent. The drawing unit alone is cached in memory, so it must be changed
 * through setCadDrawingUnitLength for the cache to stay correct.
 */
package com.solravo.surveyor.util;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.Utils;

public class PreferencesCadUtil {
    /**
     * Overwritten by every method, so it always points at the same preferences file once any
     * method has run.
     */
    public static SharedPreferences preferences;
    public static void putPreference(String spKey, float spValue) {
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = preferences.edit();
        mEditor.putFloat(spKey, spValue);
        // apply writes to disk in the background, while the in-memory preferences show the new
        // value right away.
        mEditor.apply();
    }

    public static void putPreference(String spKey, String spValue) {
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = preferences.edit();
        mEditor.putString(spKey, spValue);
        mEditor.apply();
    }

    public static void putPreference(String spKey, int spValue) {
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = preferences.edit();
        mEditor.putInt(spKey, spValue);
        mEditor.apply();
    }

    public static void putPreference(String spKey, boolean spValue) {
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = preferences.edit();
        mEditor.putBoolean(spKey, spValue);
        mEditor.apply();
    }

    /**
     * Returns a packed ARGB int, with Color.BLACK when no colour has been saved.
     */
    @ColorInt
    /**
     * 获取cad背景颜色
     */
    public static int getCadBackgroundColorValue(){
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        return preferences.getInt(ConstUtils.preferConst.cadBackgroundColor,
                Color.BLACK);
    }
    /**
     * 获取底部选择框的值
     */
    public static String getCadBottomSelectData(){
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        // Falls back to the point staking JSON layout until a selection has been saved under this
        // key.
        return preferences.getString(ConstUtils.preferConst.cadStakingBottomSelData,ConstUtils.consJsonVariate.cadStakingPointDefultJsonValue);
    }
    /**
     * 获取底部选择框的值
     */
    public static String getCadBottomSelectTempData(){
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        return preferences.getString(ConstUtils.preferConst.cadStakingBottomTempSelData,ConstUtils.consJsonVariate.cadStakingPointDefultJsonValue);
    }


    /**
     * 获取cad设置中是否使用WCS，默认使用UCS
     */
    public static int getCadUserSetUcsWcsStatus(){
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        // Returns 0 (CAD_UCS) unless a value has been saved; 1 means WCS.
        return preferences.getInt(ConstUtils.preferConst.cadUseSetUcsWcsStatus,
                ConstUtils.consIndexVariate.CAD_UCS);
    }

    /**
     * 获取cad设置距离单位
     */
    private static final String cadDrawingUnitLength = "cadDrawingUnitLength";
    /**
     * -1 marks the unit as not yet loaded; any stored index is 0 or greater, so -1 cannot clash
     * with a real value.
     */
    private static int mCachedCadDrawingUnit = -1;

    public static int getCadDrawingUnitLength(){
        // Reads preferences only on the first call; later calls return the cached value, so a
        // change written through putPreference directly stays unseen until restart.
        if (mCachedCadDrawingUnit == -1) {
            preferences = Utils.getApp()
                    .getSharedPreferences("survey_bottom_all_information",
                            Application.MODE_PRIVATE);
            mCachedCadDrawingUnit = preferences.getInt(cadDrawingUnitLength, ConstUtils.consIndexVariate.CAD_UNIT_M);
        }
        return mCachedCadDrawingUnit;
    }

    /**
     * 设置CAD绘图单位，会持久化到 SharedPreferences。
     * @param unitIndex 单位索引（0:m, 1:cm, 2:mm）
     */
    public static void setCadDrawingUnitLength(int unitIndex) {
        // The cache is updated before the background write, so a getter call right after this sees
        // the new unit at once.
        mCachedCadDrawingUnit = unitIndex;
        putPreference(cadDrawingUnitLength, unitIndex);
    }

    /**
     * 获取cad线定位的起点和终点颠倒,默认false线的起点为线实体的起点
     */
    public static boolean getCadSwitchStartEndPoint(){
        preferences = Utils.getApp()
                .getSharedPreferences("survey_bottom_all_information",
                        Application.MODE_PRIVATE);
        // Defaults to false, meaning the line keeps the start and end points of the line entity.
        return preferences.getBoolean(ConstUtils.preferConst.cadSwitchStartEndPoint,false);
    }

}

/*
 * Defines the integer codes for every build channel, and the one mutable static field
 * `customChannel` that records which channel is active. It also has a data-sync switch that does
 * not depend on the channel. The codes are grouped into ranges: single digits and twenties, then
 * 100s, 1000, 2000s, 3000 and 10000s. Other code can compare `customChannel` against these
 * constants.
 */
package com.solravo;

public class AppChannel {

    /**
     * Returns true whatever the value of `customChannel`, so no channel currently turns data sync
     * off.
     */
    public static boolean allowDataSync( ) {
        return true;
    }

    //默认: 0
    public static final int CUSTOM_PUBLIC = 0;
    public static final int CUSTOM_NMP = 1;
    public static final int CUSTOM_HUACE = 2;
    public static final int CUSTOM_UFO = 3;
    public static final int CUSTOM_COMNAV = 4;
    public static final int CUSTOM_TERSUS = 5;
    //国际版  6
    public static final int CUSTOM_TERSUS_INTERNATIONAL = 6;
    /**
     * Code 7 is skipped between 6 and 8, so the codes are not contiguous and cannot serve as dense
     * array indexes.
     */
    public static final int CUSTOM_PENTAX = 8;
    public static final int CUSTOM_GEOMAX = 9;
    //国际版   10
    public static final int CUSTOM_PENTAX_INTERNATIONAL = 10;
    //隧道自动扫描    11
    public static final int CUSTOM_TUNNEL_AUTO_SCAN = 11;
    //国际版  12
    public static final int CUSTOM_INTERNATIONAL = 12;
    public static final int CUSTOM_QXWZ = 13;
    public static final int CUSTOM_MATO = 14;
    public static final int CUSTOM_SOUTH_ANDROID = 15;
    public static final int CUSTOM_ZJYGJ = 16;
    /**
     * Code 17 is skipped here.
     */
    public static final int CUSTOM_SDLK = 18;
    public static final int CUSTOM_CR18SZ = 19;
    //  串口输出版本
    public static final int CUSTOM_SERIAL_OUTPUT = 20;
    public static final int CUSTOM_SURVEY_SPACE = 21;
    //  监测版本
    public static final int CUSTOM_MONITOR = 23;
    //  国际版
    public static final int CUSTOM_SURVEY_SPACE_INTERNATIONAL = 24;
    public static final int CUSTOM_FJD = 25;
    //安卓6串版本
    public static final int CUSTOM_6_COM = 26;
    //教育版
    public static final int CUSTOM_EDUCATION = 27;
    public static final int CUSTOM_DALIAN = 28;
    //  控制测量
    public static final int CUSTOM_CONTROL_PUBLIC = 100;
    //  控制测量  专业版
    public static final int CUSTOM_CONTROL_PRO = 101;
    //工艺测量
    public static final int CUSTOM_CONTROL_TJ_61365 = 102;
    //  控制测量  国际版本
    public static final int CUSTOM_CONTROL_INTERNATIONAL = 103;
    //  控制测量  专业版  国际版本
    public static final int CUSTOM_CONTROL_INTERNATIONAL_PRO = 104;

    /**
     * Codes from 1000 upward fall outside the Android channel blocks above.
     */
    public static final int CUSTOM_IOS = 1000;
    //iPad
    public static final int CUSTOM_PAD_SOLRAVO = 2000;
    /**
     * The pad codes are 2000, 2001, 2003, 2005 and 2007, leaving gaps between them.
     */
    public static final int CUSTOM_PAD_ALPHA = 2001;
    public static final int CUSTOM_PAD_FOIF = 2003;
    public static final int CUSTOM_PAD_RUIDE = 2005;
    public static final int CUSTOM_PAD_ZHD = 2007;
    //鸿蒙
    public static final int CUSTOM_HARMONY = 3000;
    //测绘科研
    public static final int CUSTOM_ALPHA_PUBLIC = 10000;
    //测绘科研 国际
    public static final int CUSTOM_ALPHA_INTERNATIONAL = 10001;
    public static final int CUSTOM_ALPHA_DAYOU = 10002;
    public static final int CUSTOM_ALPHA_ZHUOLIN = 10003;

    /**
     * Public, static and non-final, so any code can reassign it at runtime. It starts as
     * `CUSTOM_PUBLIC` (0).
     */
    public static int customChannel = CUSTOM_PUBLIC;


}

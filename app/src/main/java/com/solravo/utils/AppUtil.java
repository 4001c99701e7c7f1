package com.solravo.utils;

import java.util.Locale;

public class AppUtil {

    /**
     * True when the app runs in simplified Chinese (zh-CN), the language of the detailed import
     * messages.
     */
    public static boolean isZhCN() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }
}

package com.solravo.utils;

import java.util.Locale;

/**
 * The app's language setting.
 */
public class AppUtil {
    /** True when the default locale is Chinese as used in mainland China. */
    public static boolean isZhCN() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }
}

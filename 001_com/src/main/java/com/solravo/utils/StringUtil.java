package com.solravo.utils;

public class StringUtil {
    /** s, or "" for null. */
    public static String unNullString(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The number in s, 0 when s holds none. */
    public static double parse2Double(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}

package com.solravo.utils;

public class StringUtil {
    /** s, or "" for null. */
    public static String unNullString(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True for null, empty or blank text. */
    public static boolean hasNoContent(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The whole number in s, 0 when s holds none. */
    public static int parse2Int(String s) {
        return parse2Int(s, 0);
    }

    /** The whole number in s, def when s holds none. */
    public static int parse2Int(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return def;
        }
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

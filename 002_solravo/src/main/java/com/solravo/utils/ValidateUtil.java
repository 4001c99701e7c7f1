package com.solravo.utils;

public class ValidateUtil {

    /**
     * Keeps letters, digits, blanks and . _ - / ( ); every other character is dropped.
     */
    public static String filterSpecialChar(String text) {
        return text.replaceAll("[^\\p{L}\\p{N}\\s._/()\\-]", "");
    }
}

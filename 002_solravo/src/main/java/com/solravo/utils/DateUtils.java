package com.solravo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Today's date parts and date strings, in the default time zone.
 */
public class DateUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month as Calendar counts it, from 0 for January. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Epoch milliseconds of a "yyyy/MM/dd" date, or 0 when the text is not such a date. */
    public static long getStringToDate(String date) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}

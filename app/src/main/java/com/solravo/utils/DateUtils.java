package com.solravo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class DateUtils {

    private static final AtomicInteger SEQUENCE = new AtomicInteger(ThreadLocalRandom.current().nextInt(10000));

    /**
     * A record id: the current time to the millisecond followed by four digits that count on from
     * a random start, so up to 10000 ids made in the same millisecond still differ.
     */
    public static String genRandomTimeId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", Math.floorMod(SEQUENCE.getAndIncrement(), 10000));
    }

    /** Today's year. */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today's month as Calendar counts it, January being 0. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Milliseconds of a "yyyy/MM/dd" date in the default time zone; 0 when it does not parse. */
    public static long getStringToDate(String date) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String toFull(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String toFull() {
        return toFull(new Date());
    }
}

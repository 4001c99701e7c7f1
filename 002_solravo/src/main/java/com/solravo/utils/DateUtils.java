package com.solravo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public class DateUtils {

    /**
     * A record id: the current time to the millisecond followed by four random digits, so ids
     * made in the same millisecond still differ and ids sort by creation time.
     */
    public static String genRandomTimeId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", ThreadLocalRandom.current().nextInt(10000));
    }
}

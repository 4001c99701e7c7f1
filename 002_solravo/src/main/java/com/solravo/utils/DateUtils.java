package com.solravo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class DateUtils {

  private static final String FULL = "yyyy-MM-dd HH:mm:ss";
  private static final Random RANDOM = new Random();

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

  /** An id made of the current time in milliseconds followed by four random digits. */
  public static String genRandomTimeId() {
    return System.currentTimeMillis() + String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
  }

  public static String toFull(Date date) {
    return date == null ? "" : new SimpleDateFormat(FULL, Locale.getDefault()).format(date);
  }

  public static String toFull() {
    return toFull(new Date());
  }
}

package com.solravo.data.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/** Stores a Date as its milliseconds. */
public class DateConverter {

  @TypeConverter
  public static Date toDate(Long time) {
    return time == null ? null : new Date(time);
  }

  @TypeConverter
  public static Long fromDate(Date date) {
    return date == null ? null : date.getTime();
  }
}

package com.solravo.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Stores a list of strings as a JSON array. */
public class StringsConvert {

  private static final Gson GSON = new Gson();

  @TypeConverter
  public static String fromList(List<String> list) {
    return list == null ? null : GSON.toJson(list);
  }

  /** A mutable list; null for null text, empty for text that is not a JSON array of strings. */
  @TypeConverter
  public static List<String> toList(String text) {
    if (text == null) {
      return null;
    }
    try {
      List<String> list = GSON.fromJson(text, new TypeToken<ArrayList<String>>() { }.getType());
      return list == null ? new ArrayList<>() : list;
    } catch (RuntimeException e) {
      return new ArrayList<>();
    }
  }
}

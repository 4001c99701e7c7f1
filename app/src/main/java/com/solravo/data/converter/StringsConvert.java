package com.solravo.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room converter: a list of strings is stored as one JSON array text; null stays null.
 */
public class StringsConvert {

    @TypeConverter
    public static List<String> toList(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}

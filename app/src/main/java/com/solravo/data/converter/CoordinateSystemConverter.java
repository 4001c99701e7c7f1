/*
 * Converts CoordinateSystem columns to Gson JSON and back, null staying null both ways.
 */
package com.solravo.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.solravo.coordlib.model.CoordinateSystem;

/** Stores a coordinate system as JSON. */
public class CoordinateSystemConverter {

  private static final Gson GSON = new Gson();

  @TypeConverter
  public static String fromCoordinateSystem(CoordinateSystem coordinateSystem) {
    return coordinateSystem == null ? null : GSON.toJson(coordinateSystem);
  }

  @TypeConverter
  public static CoordinateSystem toCoordinateSystem(String json) {
    // JSON keys are field names: a renamed field is not read back and keeps its default.
    return json == null ? null : GSON.fromJson(json, CoordinateSystem.class);
  }
}

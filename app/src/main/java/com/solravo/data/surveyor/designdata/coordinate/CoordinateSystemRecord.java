/*
 * Room entity for one entry of a user's coordinate-system library in the CoordinateSystem table;
 * its type converters turn the system and its creation date into column values.
 */
package com.solravo.data.surveyor.designdata.coordinate;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.data.converter.CoordinateSystemConverter;
import com.solravo.data.converter.DateConverter;
import com.solravo.utils.IdUtils;

import java.util.Date;

/**
 * A coordinate system kept in the user's library.
 */
@Entity(tableName = "CoordinateSystem")
@TypeConverters({CoordinateSystemConverter.class, DateConverter.class})
public class CoordinateSystemRecord {

  // Each new record gets a fresh id from IdUtils.getUUID, whichever constructor runs.
  @NonNull
  @PrimaryKey
  public String id = IdUtils.getUUID();

  public CoordinateSystem coordinateSystem;

  public Date createDate;

  public CoordinateSystemRecord() {
  }

  @Ignore
  public CoordinateSystemRecord(CoordinateSystem coordinateSystem, Date createDate) {
    this.coordinateSystem = coordinateSystem;
    this.createDate = createDate;
  }
}

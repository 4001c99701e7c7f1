package com.solravo.data.surveyor.designdata.project;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.data.converter.CoordinateSystemConverter;
import com.solravo.data.converter.StringsConvert;
import com.solravo.utils.IdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A project: its coordinate system and the order of its roads.
 */
@Entity(tableName = "Project")
@TypeConverters({CoordinateSystemConverter.class, StringsConvert.class})
public class ProjectRecord {

  @NonNull
  @PrimaryKey
  public String id = IdUtils.getUUID();

  public CoordinateSystem coordinateSystem;

  /** Road ids in the order the project lists its roads. */
  public List<String> roadSequence = new ArrayList<>();
}

package com.solravo.data.surveyor.designdata.kv;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One setting of a user, such as the current project or a project's current road.
 */
@Entity(tableName = "KeyValue")
public class KeyValueRecord {

  @NonNull
  @PrimaryKey
  public String key;

  public String value;

  public KeyValueRecord(@NonNull String key, String value) {
    this.key = key;
    this.value = value;
  }
}

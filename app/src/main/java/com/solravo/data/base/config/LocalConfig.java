package com.solravo.data.base.config;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app-wide setting, whoever is logged in.
 */
@Entity(tableName = "LocalConfig")
public class LocalConfig {

  public static final String YES = "yes";

  @NonNull
  @PrimaryKey
  public String key = "";

  public String value;

  public static LocalConfig newItem(String key, String value) {
    LocalConfig config = new LocalConfig();
    config.key = key;
    config.value = value;
    return config;
  }

  /** True when the setting exists and holds "yes". */
  public static boolean isYes(LocalConfig config) {
    return config != null && YES.equals(config.value);
  }
}

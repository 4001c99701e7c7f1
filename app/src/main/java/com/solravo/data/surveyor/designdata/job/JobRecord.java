/*
 * Room entity for the Job table. Each new record gets an id from IdUtils.getUUID() as its non-null
 * primary key unless one is assigned.
 */
package com.solravo.data.surveyor.designdata.job;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solravo.utils.IdUtils;

/**
 * A survey job of a project.
 */
@Entity(tableName = "Job")
public class JobRecord {

  @NonNull
  @PrimaryKey
  public String id = IdUtils.getUUID();

  public String projectId;

  public String name;
}

/*
 * Declares Room access to Project rows, whose coordinateSystem and roadSequence are stored as text
 * through converters; saves upsert by id and raw SQL reads run once or as a Flow.
 */
package com.solravo.data.database;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ProjectDao {

  @Upsert
  void save(ProjectRecord record);

  @RawQuery
  ProjectRecord rawQueryData(SupportSQLiteQuery query);

  @RawQuery
  List<ProjectRecord> rawQueryListData(SupportSQLiteQuery query);

  /**
   * Re-queries whenever the Project table changes.
   */
  @RawQuery(observedEntities = ProjectRecord.class)
  Flow<List<ProjectRecord>> rawQueryListFlowData(SupportSQLiteQuery query);
}

/*
 * Room DAO for Road rows: upsert and delete by id, plus raw-query reads returned once, as
 * LiveData, or as Flows that re-run when Road changes.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.designdata.road.RoadRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface RoadDao {

  @Upsert
  void save(RoadRecord record);

  @Query("DELETE FROM Road WHERE id = :id")
  void deleteById(String id);

  /**
   * Yields null when no row matches and maps only the first row otherwise; columns the query omits
   * keep RoadRecord defaults.
   */
  @RawQuery
  RoadRecord rawQueryData(SupportSQLiteQuery query);

  @RawQuery
  List<RoadRecord> rawQueryListData(SupportSQLiteQuery query);

  @RawQuery(observedEntities = RoadRecord.class)
  LiveData<RoadRecord> rawQueryLiveData(SupportSQLiteQuery query);

  @RawQuery(observedEntities = RoadRecord.class)
  Flow<RoadRecord> rawQueryFlow(SupportSQLiteQuery query);

  @RawQuery(observedEntities = RoadRecord.class)
  Flow<List<RoadRecord>> rawQueryListFlow(SupportSQLiteQuery query);
}

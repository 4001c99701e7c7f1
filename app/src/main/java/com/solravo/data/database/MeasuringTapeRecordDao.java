/*
 * Declares Room access to MeasuringTapeRecord rows: saves insert or, on an existing id, update;
 * reads run caller-supplied SQL once or as a Flow re-queried on table changes.
 */
package com.solravo.data.database;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface MeasuringTapeRecordDao {

  @Upsert
  void save(MeasuringTapeRecord entity);

  @Upsert
  void save(List<MeasuringTapeRecord> entities);

  /**
   * Yields the first row only, or null when the query matches none.
   */
  @RawQuery
  MeasuringTapeRecord rawQueryData(SupportSQLiteQuery query);

  @RawQuery
  List<MeasuringTapeRecord> rawQueryListData(SupportSQLiteQuery query);

  @RawQuery(observedEntities = MeasuringTapeRecord.class)
  Flow<List<MeasuringTapeRecord>> rawQueryFlowListData(SupportSQLiteQuery query);
}

/*
 * Room access to the position table of the per-user tape database: upserts keyed by id, and
 * caller-built SQL read once or as flows that rerun when tables change.
 */
package com.solravo.data.database;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition;
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface MeasuringTapePositionDao {

  /**
   * Inserts the position, or updates the row that has the same id.
   */
  @Upsert
  void save(MeasuringTapePosition entity);

  @Upsert
  void save(List<MeasuringTapePosition> entities);

  /**
   * Returns the first row the query yields, or null when it yields none.
   */
  @RawQuery
  MeasuringTapePosition rawQueryData(SupportSQLiteQuery query);

  @RawQuery
  List<MeasuringTapePosition> rawQueryListData(SupportSQLiteQuery query);

  /**
   * Emits again whenever positions or their road links change.
   */
  @RawQuery(observedEntities = {MeasuringTapePosition.class, MeasuringTapeReference.class})
  Flow<List<MeasuringTapePosition>> rawQueryListFlowData(SupportSQLiteQuery query);

  /** The count the query selects, again on each change of the table. */
  @RawQuery(observedEntities = MeasuringTapePosition.class)
  Flow<Integer> rawQueryFlowSize(SupportSQLiteQuery query);
}

/*
 * Declares Room access to MeasuringTapeReference rows in the same shape as the record DAO: upserts
 * keyed on id, one-shot raw reads, and Flows that re-run the caller's SQL on each change to the
 * MeasuringTapeReference table.
 */
package com.solravo.data.database;

import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface MeasuringTapeReferenceDao {

  @Upsert
  void save(MeasuringTapeReference entity);

  @Upsert
  void save(List<MeasuringTapeReference> entities);

  @RawQuery
  MeasuringTapeReference rawQueryData(SupportSQLiteQuery query);

  @RawQuery
  List<MeasuringTapeReference> rawQueryListData(SupportSQLiteQuery query);

  /**
   * Emits null whenever the query returns no row.
   */
  @RawQuery(observedEntities = MeasuringTapeReference.class)
  Flow<MeasuringTapeReference> rawQueryFlowData(SupportSQLiteQuery query);

  /** The count the query selects, again on each change of the table. */
  @RawQuery(observedEntities = MeasuringTapeReference.class)
  Flow<Integer> rawQueryFlowSize(SupportSQLiteQuery query);
}

/*
 * Declares the Room access to the CoordinateSystem table. Rows are keyed by id. Reads are raw
 * SELECTs whose SQL the caller builds, such as those from DBQueryConstant.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;

import java.util.List;

@Dao
public interface CoordinateSystemDao {

  /**
   * Tries an INSERT first, and if the id already exists it updates that row instead. The list form
   * does this for each record.
   */
  @Upsert
  void save(CoordinateSystemRecord record);

  @Upsert
  void save(List<CoordinateSystemRecord> records);

  @Query("DELETE FROM CoordinateSystem WHERE id = :id")
  void deleteById(String id);

  @RawQuery
  List<CoordinateSystemRecord> rawQueryListData(SupportSQLiteQuery query);

  /**
   * The query text is opaque to Room, so observedEntities names the table; this makes the LiveData
   * re-run the query after writes to CoordinateSystem.
   */
  @RawQuery(observedEntities = CoordinateSystemRecord.class)
  LiveData<List<CoordinateSystemRecord>> rawQueryListLiveData(SupportSQLiteQuery query);
}

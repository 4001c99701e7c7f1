/*
 * Declares Room access to the KeyValue table, whose rows are keyed by key. It can upsert a row,
 * look one up once, as LiveData or as a Flow, and delete it.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface KeyValueDao {

  @Upsert
  void save(KeyValueRecord record);

  /**
   * Returns null when no row has the key.
   */
  @Query("SELECT * FROM KeyValue WHERE `key` = :key")
  KeyValueRecord findData(String key);

  @Query("SELECT * FROM KeyValue WHERE `key` = :key")
  LiveData<KeyValueRecord> findLiveData(String key);

  @Query("SELECT * FROM KeyValue WHERE `key` = :key")
  Flow<KeyValueRecord> findFlowData(String key);

  @Query("DELETE FROM KeyValue WHERE `key` = :key")
  void delete(String key);
}

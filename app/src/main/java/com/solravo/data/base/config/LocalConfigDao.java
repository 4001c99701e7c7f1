/*
 * Keyed reads and writes of LocalConfig rows; each find returns null without a row, and LiveData
 * and Flow re-query whenever the table changes.
 */
package com.solravo.data.base.config;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface LocalConfigDao {

  /**
   * REPLACE makes saving an existing key an update.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void save(LocalConfig config);

  @Query("SELECT * FROM LocalConfig WHERE `key` = :key")
  LocalConfig findData(String key);

  @Query("SELECT * FROM LocalConfig WHERE `key` = :key")
  LiveData<LocalConfig> findLiveData(String key);

  @Query("SELECT * FROM LocalConfig WHERE `key` = :key")
  Flow<LocalConfig> findFlowData(String key);
}

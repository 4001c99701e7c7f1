/*
 * Reads, writes and deletes config rows by key, either as observable LiveData or synchronously.
 */
package com.solravo.surveyor.app.tj.db.config;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * 配置信息表数据操作
 */
@Dao
public interface TjConfigDao {
    /**
     * 查找指定配置
     */
    @Query(TjConfigConstants.DB_SQL_SELECT_CONFIG_BY_ID)
    LiveData<TjConfig> findLiveDataById(String id);

    /**
     * Synchronous; it returns null when no row has this key and must be called off the main
     * thread.
     */
    @Query(TjConfigConstants.DB_SQL_SELECT_CONFIG_BY_ID)
    TjConfig findDataById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TjConfig... cs);

    @Query("DELETE FROM " + TjConfigConstants.DB_NAME + " WHERE id=:id")
    void deleteById(String id);

}

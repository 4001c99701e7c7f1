/*
 * Deprecated Room access to the legacy record table: REPLACE saves for one or many records, delete
 * by primary key, and reads returned either as LiveData, which Room re-runs when the table
 * changes, or as plain results, which Room by default refuses to run on the main thread.
 */
package com.solravo.surveyor.db.abstractrecord.k2xyz;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Deprecated
@Dao
public interface K2XYZDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(K2XYZRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<K2XYZRecord> data);

    @Delete
    void delete(K2XYZRecord data);

    @Query("SELECT * FROM ___k2xy____ order by date desc")
    LiveData<List<K2XYZRecord>> getAllItemLiveDataList();

    @Query("SELECT * FROM ___k2xy____ order by date desc")
    List<K2XYZRecord> getAllItemList();

    @Query("SELECT * FROM ___k2xy____ WHERE roadName =:roadName order by date desc")
    LiveData<List<K2XYZRecord>> getLiveDataListByRoadName(String roadName);

    @Query("SELECT * FROM ___k2xy____")
    List<K2XYZRecord> findAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ___k2xy____ WHERE id=:id")
    K2XYZRecord findById(String id);
}

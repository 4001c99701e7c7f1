/*
 * Room DAO for project rows. It offers live and one-shot lookups by id, a LiveData of the whole
 * table, a clear that deletes every row, and a batch save that replaces rows with an existing id.
 */
package com.solravo.surveyor.app.tj.db.project;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TjProjectDao {
    @Query(TjProjectConstant.DB_SQL_SELECT_PROJECT_ALL)
    LiveData<List<TjProject>> getAllLiveDataList();

    @Query(TjProjectConstant.DB_SQL_SELECT_PROJECT_BY_ID)
    LiveData<TjProject> findLiveDataById(String id);

    @Query(TjProjectConstant.DB_SQL_DELETE_PROJECT_ALL)
    void clear();

    /**
     * Blocking form of findLiveDataById; it returns null when no row has that id.
     */
    @Query(TjProjectConstant.DB_SQL_SELECT_PROJECT_BY_ID)
    TjProject findDataById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<TjProject> p);
}

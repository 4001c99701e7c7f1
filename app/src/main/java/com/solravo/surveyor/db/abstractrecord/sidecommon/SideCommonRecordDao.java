/*
 * Declares Room access to the side-stake table. It provides saves that replace any row with the
 * same id, a delete, list and id lookups, and a LiveData list, newest date first, that Room
 * re-queries whenever the table changes. Room rejects the blocking methods on the main thread
 * unless the database allows main-thread queries. findById returns null when no row has that id.
 */
package com.solravo.surveyor.db.abstractrecord.sidecommon;

import static com.solravo.surveyor.db.abstractrecord.sidecommon.SideCommonRecordConstants.DB_SQL_SELECT_ALL;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Deprecated
@Dao
public interface SideCommonRecordDao {

    //单个插入/修改
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SideCommonRecord obj);

    //批量插入/修改
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<SideCommonRecord> objs);

    /**
     * Room matches the row to delete only by its primary key id. The other fields are ignored, and
     * an id that is not stored deletes nothing.
     */
    @Delete
    void delete(SideCommonRecord obj);

    //查询表格下所有数据，以list的形式返回
    @Query(DB_SQL_SELECT_ALL)
    List<SideCommonRecord> findAll();

    //根据id查询
    @Query("SELECT * FROM "+ SideCommonRecordConstants.DB_NAME+" WHERE id=:id")
    SideCommonRecord findById(String id);

    //查询表格下所有数据，并监测表格下数据的变化，在变化时执行查询，并将查询到的数据装在LiveData中
    @Query("SELECT * FROM "+SideCommonRecordConstants.DB_NAME+" order by date desc")
    LiveData<List<SideCommonRecord>> getAllItemLiveDataList();
}

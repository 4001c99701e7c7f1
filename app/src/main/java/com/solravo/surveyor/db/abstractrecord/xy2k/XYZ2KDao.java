/*
 * Declares Room access to the XYZ-to-K table. It provides saves that replace any row with the same
 * id, a delete by primary key, an id lookup, and lists ordered newest date first, either once or
 * as LiveData. The LiveData methods re-run their query whenever the table changes, while the
 * others block and must run off the main thread. The road-name query matches exactly, so a null
 * name matches no rows.
 */
package com.solravo.surveyor.db.abstractrecord.xy2k;

import static com.solravo.surveyor.db.abstractrecord.xy2k.XYZ2KConstants.DB_NAME;
import static com.solravo.surveyor.db.abstractrecord.xy2k.XYZ2KConstants.DB_SQL_SELECT_ALL;
import static com.solravo.surveyor.db.abstractrecord.xy2k.XYZ2KConstants.DB_SQL_SELECT_BY_ROAD_NAME;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Deprecated
@Dao
public interface XYZ2KDao {

    //单个插入/修改
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(XYZ2KRecord obj);

    //批量插入/修改
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<XYZ2KRecord> objs);

    @Delete
    void delete(XYZ2KRecord obj);

    //查询表格下所有数据，以list的形式返回
    @Query(DB_SQL_SELECT_ALL)
    List<XYZ2KRecord> findAll();

    //根据id查询
    @Query("SELECT * FROM "+DB_NAME+" WHERE id=:id")
    XYZ2KRecord findById(String id);

    //获取所有数据
    @Query(DB_SQL_SELECT_ALL + " order by date desc")
    List<XYZ2KRecord> getAllItemList();

    //按照路段名称查找
    @Query(DB_SQL_SELECT_BY_ROAD_NAME)
    LiveData<List<XYZ2KRecord>> getLiveDataListByRoadName(String roadName);

    /**
     * This runs the same SQL as getAllItemList but returns LiveData. Observers get a fresh list
     * after each change instead of a single snapshot.
     */
    @Query(DB_SQL_SELECT_ALL + " order by date desc")
    LiveData<List<XYZ2KRecord>> getAllItemLiveDataList();
}

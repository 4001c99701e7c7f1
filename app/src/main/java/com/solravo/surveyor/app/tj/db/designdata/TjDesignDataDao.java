/*
 * Lists, saves and deletes design data records. Both save overloads replace a row whose id already
 * exists, and delete matches rows by id only.
 */
package com.solravo.surveyor.app.tj.db.designdata;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * 设计数据表数据操作
 */
@Dao
public interface TjDesignDataDao {

    /**
     * 查询某个用户对应某个工程的设计数据
     */
    @Query(TjDesignDataConstant.DB_SQL_SELECT_BY_USERID_AND_PROJECTID)
    LiveData<List<TjDesignData>> findLiveDataList(String userId, String projectId);

    /**
     * The list overload saves all its records in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<TjDesignData> data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TjDesignData data);

    @Delete
    void delete(List<TjDesignData> data);
}

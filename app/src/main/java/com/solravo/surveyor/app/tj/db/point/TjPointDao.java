package com.solravo.surveyor.app.tj.db.point;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TjPointDao {

    /**
     * REPLACE deletes a row with the same id and user and writes the whole object. Fields left
     * unset on it, such as measured values, overwrite the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<TjPoint> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TjPoint item);

    /**
     * Returns null when no row matches both id and userId.
     */
    @Query(TjPointConstant.DB_SQL_SELECT_POINT_BY_ID_USERID)
    TjPoint findDataById(String id, String userId);
}

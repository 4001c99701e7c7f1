/*
 * Gives Room access to positions: one batch save that replaces rows sharing id and userId, and two
 * lookups returned as LiveData. The LiveData results run again when the positions table changes.
 */
package com.solravo.surveyor.app.tj.db.position;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TjPositionDao {

    /**
     * REPLACE overwrites an existing position with the same id and user in full.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<TjPosition> items);

    @Query(TjPositionConstant.DB_SQL_SELECT_PART_BY_PROJECT_ID_USER_ID)
    LiveData<List<TjPosition>> findByProjectId(String id, String userId);

    /**
     * Passing "-1" as id returns the top-level positions of this user across every project, since
     * this query has no project filter.
     */
    @Query(TjPositionConstant.DB_SQL_SELECT_PART_BY_PARENT_ID_USER_ID)
    LiveData<List<TjPosition>> findByParentId(String id, String userId);
}

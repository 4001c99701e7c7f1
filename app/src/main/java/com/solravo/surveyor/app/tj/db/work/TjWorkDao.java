package com.solravo.surveyor.app.tj.db.work;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TjWorkDao {

    /**
     * The parameter named id is bound to project_id, not to the work's own id.
     */
    @Query(TjWorkConstant.DB_SQL_SELECT_BY_PROJECT_ID_USER_ID)
    LiveData<List<TjWork>> findLiveDataByProjectId(String id, String userId);

    @Query(TjWorkConstant.DB_SQL_REMOVE_BY_PROJECT_ID_USER_ID)
    void removeByProjectId(String projectId, String userId);

    @Query(TjWorkConstant.DB_SQL_SELECT_BY_ID)
    LiveData<TjWork> findLiveDataById(String id);

    @Query(TjWorkConstant.DB_SQL_SELECT_BY_ID)
    TjWork findDataById(String id);

    /**
     * REPLACE overwrites any row with the same id and user, so saving a list that was already saved
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<TjWork> list);
}

/*
 * A Room DAO for the staking table that combines REPLACE inserts, fixed queries from
 * TjStakingRecordConstant, and raw queries for SQL built at runtime, such as the filtered query in
 * that class. The neighbour lookups step through one point's records by date, with the previous
 * and next record exposed as LiveData.
 */
package com.solravo.surveyor.app.tj.db.stakerecord;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

@Dao
public interface TjStakingRecordDao {
    /**
     * An insert with an existing id replaces the whole row.
     */
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    void save(TjStakingRecord stakingRecord);

    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    void saveAll(List<TjStakingRecord> stakingRecords);

    /**
     * observedEntities tells Room which table a raw query reads, so the paging source and LiveData
     * refresh when staking rows change.
     */
    @RawQuery(observedEntities = TjStakingRecord.class)
    PagingSource<Integer, TjStakingRecord> rawQueryPagingSource(SupportSQLiteQuery query);

    @RawQuery(observedEntities = TjStakingRecord.class)
    LiveData<List<TjStakingRecord>> rawFindLiveListData(SupportSQLiteQuery query);

    @RawQuery(observedEntities = TjStakingRecord.class)
    List<TjStakingRecord> rawFindListData(SupportSQLiteQuery query);

    /**
     * Returns null when no row has the id.
     */
    @Query(TjStakingRecordConstant.DB_SQL_SELECT_RECORD_BY_ID)
    TjStakingRecord findListById(String id);

    @Query(TjStakingRecordConstant.DB_SQL_SELECT_RECORD_BY_IDS)
    List<TjStakingRecord> findListByIds(List<String> ids);

    @Query(TjStakingRecordConstant.DB_SQL_SELECT_RECORD_BY_WORK_ID_AND_STATUS)
    LiveData<List<TjStakingRecord>> findListLiveData(String workId, int uploadStatus, String userId);

    @Query(TjStakingRecordConstant.DB_SQL_SELECT_RECORD_BY_POINT_ID)
    LiveData<List<TjStakingRecord>> findLiveDataListByPointId(String pointId, String userId);

    @Query(TjStakingRecordConstant.DB_SQL_SELECT_RECORD_BY_STATUS_NOT)
    List<TjStakingRecord> findStatusNotEqualUploadList(int status, String userId);

    /**
     * Room matches the row to delete by primary key id.
     */
    @Delete
    void delete(TjStakingRecord stakingRecord);

    @Query(TjStakingRecordConstant.DB_SQL_DELETE_RECORD_BY_ID)
    void delete(String id);

    /**
     * Returns the matching rows themselves, not a number; callers take the list size.
     */
    @Query("SELECT * FROM " + TjStakingRecordConstant.DB_NAME + " WHERE (point_id =:pointId)" +
            " AND (user_id =:userId) ")
    LiveData<List<TjStakingRecord>> countRecordWithPointId(String pointId, String userId);


    /**
     * Picks the earliest record strictly after date. For example, with dates 100, 200 and 300,
     * passing 200 gives the record at 300, and passing 300 gives null.
     */
    @Query("SELECT * FROM " + TjStakingRecordConstant.DB_NAME + " WHERE (point_id =:pointId)" +
            " AND (date > :date) "
            + " AND (user_id =:userId) "
            + " order by date asc LIMIT 1")
    LiveData<TjStakingRecord> findNextWithPointId(String pointId, double date, String userId);


    /**
     * Picks the latest record strictly before date. With the same dates, passing 200 gives the
     * record at 100, and a record with an equal date is never returned.
     */
    @Query("SELECT * FROM " + TjStakingRecordConstant.DB_NAME
            + " WHERE (point_id =:pointId)"
            + " AND (date < :date) "
            + " AND (user_id =:userId)"
            + " order by date desc LIMIT 1")
    LiveData<TjStakingRecord> findLastWithPointId(String pointId, double date, String userId);
}

/*
 * Declares the Room access to the Job table: an upsert keyed on id, and raw SELECTs. These are
 * read once, as LiveData, or as coroutine Flows that re-run after writes to Job.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.RawQuery;
import androidx.room.Upsert;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.designdata.job.JobRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface JobDao {

  @Upsert
  void save(JobRecord record);

  @RawQuery
  List<JobRecord> rawQueryListData(SupportSQLiteQuery query);

  @RawQuery(observedEntities = JobRecord.class)
  LiveData<List<JobRecord>> rawQueryListLiveData(SupportSQLiteQuery query);

  @RawQuery(observedEntities = JobRecord.class)
  Flow<List<JobRecord>> rawQueryListFlowData(SupportSQLiteQuery query);

  /**
   * Emits the first row of the result, or null when there is none. Any further rows are ignored.
   */
  @RawQuery(observedEntities = JobRecord.class)
  Flow<JobRecord> rawQueryFlowData(SupportSQLiteQuery query);
}

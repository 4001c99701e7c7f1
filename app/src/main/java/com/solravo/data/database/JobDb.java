/*
 * Wraps JobDao for callers outside Room. Each instance is bound to the DAO of one UserDataBase,
 * chosen when it is built. Every query method forwards its SupportSQLiteQuery, such as one from
 * DBQueryConstant, to that DAO unchanged.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.designdata.job.JobRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * A user's survey jobs.
 */
public class JobDb {

  private final JobDao dao;

  private JobDb(UserDataBase db) {
    this.dao = db.jobDao();
  }

  public static JobDb getInstance() {
    return new JobDb(UserDataBase.of(null));
  }

  /**
   * Returns a separate wrapper on the database UserDataBase.of gives for this user. The instance
   * it is called on keeps its own database.
   */
  public JobDb userSafe(UserConfig user) {
    return new JobDb(UserDataBase.of(user));
  }

  public List<JobRecord> rawQueryListData(SupportSQLiteQuery query) {
    return dao.rawQueryListData(query);
  }

  public LiveData<List<JobRecord>> rawQueryListLiveData(SupportSQLiteQuery query) {
    return dao.rawQueryListLiveData(query);
  }

  public Flow<List<JobRecord>> rawQueryListFlowData(SupportSQLiteQuery query) {
    return dao.rawQueryListFlowData(query);
  }

  public Flow<JobRecord> rawQueryFlowData(SupportSQLiteQuery query) {
    return dao.rawQueryFlowData(query);
  }
}

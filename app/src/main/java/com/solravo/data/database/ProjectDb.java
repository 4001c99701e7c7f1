/*
 * Thin wrapper that forwards project reads and saves to the ProjectDao of a UserDataBase picked at
 * construction; every factory call builds a new wrapper, and queries pass through unchanged.
 */
package com.solravo.data.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * A user's projects.
 */
public class ProjectDb {

  private final ProjectDao dao;

  private ProjectDb(UserDataBase db) {
    this.dao = db.projectDao();
  }

  public static ProjectDb getInstance() {
    return new ProjectDb(UserDataBase.of(null));
  }

  /**
   * Ignores this instance's dao; the returned wrapper works on whatever database UserDataBase.of
   * picks for user.
   */
  public ProjectDb userSafe(UserConfig user) {
    return new ProjectDb(UserDataBase.of(user));
  }

  public ProjectRecord rawQueryData(SupportSQLiteQuery query) {
    return dao.rawQueryData(query);
  }

  public List<ProjectRecord> rawQueryListData(SupportSQLiteQuery query) {
    return dao.rawQueryListData(query);
  }

  public Flow<List<ProjectRecord>> rawQueryListFlowData(SupportSQLiteQuery query) {
    return dao.rawQueryListFlowData(query);
  }

  public void save(ProjectRecord record) {
    dao.save(record);
  }
}

/*
 * Wraps CoordinateSystemDao so callers can read and write coordinate-system records without Room
 * types beyond the query. Each instance takes its DAO from the database that UserDataBase.of
 * returns when it is built. Every method forwards straight to that DAO.
 */
package com.solravo.data.database;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;

import java.util.List;

/**
 * The current user's library of coordinate systems.
 */
public class CoordinateSystemDb {

  private final CoordinateSystemDao dao;

  private CoordinateSystemDb(UserDataBase db) {
    this.dao = db.coordinateSystemDao();
  }

  public static CoordinateSystemDb getInstance() {
    // Builds a new wrapper on each call, on whatever database UserDataBase.of(null) returns at
    // that moment.
    return new CoordinateSystemDb(UserDataBase.of(null));
  }

  public List<CoordinateSystemRecord> rawQueryListData(SupportSQLiteQuery query) {
    return dao.rawQueryListData(query);
  }

  public LiveData<List<CoordinateSystemRecord>> rawQueryListLiveData(SupportSQLiteQuery query) {
    return dao.rawQueryListLiveData(query);
  }

  public void save(CoordinateSystemRecord record) {
    dao.save(record);
  }

  public void save(List<CoordinateSystemRecord> records) {
    dao.save(records);
  }

  public void deleteById(String id) {
    dao.deleteById(id);
  }
}

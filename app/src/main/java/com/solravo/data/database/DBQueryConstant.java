package com.solravo.data.database;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Raw queries over the tables of the user's database. The table name is one of the record tables
 * ("Project", "Job", "Road", "CoordinateSystem"); values are bound as parameters.
 */
public class DBQueryConstant {

  public static SupportSQLiteQuery findById(String table, String id) {
    return new SimpleSQLiteQuery("SELECT * FROM `" + table + "` WHERE id = ?", new Object[]{id});
  }

  /** All rows in the order they were first saved. */
  public static SupportSQLiteQuery findAll(String table) {
    return findAll(table, true);
  }

  /** All rows, in the order they were first saved, or the reverse. */
  public static SupportSQLiteQuery findAll(String table, boolean ascending) {
    return new SimpleSQLiteQuery("SELECT * FROM `" + table + "` ORDER BY rowid " + (ascending ? "ASC" : "DESC"));
  }

  /** The rows of one project, in the order they were first saved. */
  public static SupportSQLiteQuery findAllByProject(String table, String projectId) {
    return new SimpleSQLiteQuery("SELECT * FROM `" + table + "` WHERE projectId = ? ORDER BY rowid ASC", new Object[]{projectId});
  }
}

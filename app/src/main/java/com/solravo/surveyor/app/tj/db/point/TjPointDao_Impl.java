/*
 * Implements TjPointDao on a RoomDatabase. Both save overloads write through one shared insertion
 * adapter inside a transaction. findDataById runs a select with parameters and maps the first row
 * onto a new TjPoint. The adapter's SQL and its bind method share a fixed column order, positions
 * 1 to 16, and the two must change together. Reading looks up column indexes by name, so it does
 * not depend on that order. Before touching the database, each method checks that no suspending
 * transaction is active.
 */
package com.solravo.surveyor.app.tj.db.point;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TjPointDao_Impl implements TjPointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TjPoint> __insertionAdapterOfTjPoint;

  public TjPointDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A single adapter is created with the DAO and reused by both save overloads.
    this.__insertionAdapterOfTjPoint = new EntityInsertionAdapter<TjPoint>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a clash of the (id, userId) key, INSERT OR REPLACE deletes the stored row and inserts
        // the new one. Every column is overwritten, including measured values the caller left at
        // their defaults. The sixteen placeholders match positions 1 to 16 in bind.
        return "INSERT OR REPLACE INTO `__points__` (`id`,`point_name`,`point_code`,`point_describe`,`project_id`,`position_id`,`work_id`,`designX`,`designY`,`designZ`,`measuredX`,`measuredY`,`measuredZ`,`pointType`,`measured`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TjPoint value) {
        // A null string binds SQL NULL, not an empty string, and findDataById reads it back as
        // null. The same pattern repeats for each string column.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.pointName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pointName);
        }
        if (value.pointCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pointCode);
        }
        if (value.pointDescribe == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pointDescribe);
        }
        if (value.projectId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.projectId);
        }
        if (value.positionId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.positionId);
        }
        if (value.workId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.workId);
        }
        // Primitive fields cannot be null, so unset coordinates are stored as 0.0 and an unset
        // type as 0.
        stmt.bindDouble(8, value.designX);
        stmt.bindDouble(9, value.designY);
        stmt.bindDouble(10, value.designZ);
        stmt.bindDouble(11, value.measuredX);
        stmt.bindDouble(12, value.measuredY);
        stmt.bindDouble(13, value.measuredZ);
        stmt.bindLong(14, value.pointType);
        final int _tmp;
        // The boolean is stored as the integer 1 or 0. findDataById reads any non-zero value back
        // as true.
        _tmp = value.measured ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.userId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final List<TjPoint> items) {
    __db.assertNotSuspendingTransaction();
    // Inserting the list inside one transaction makes the batch all or nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTjPoint.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed, whether it is committed or rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final TjPoint item) {
    __db.assertNotSuspendingTransaction();
    // The single-row save follows the same pattern, so a failed insert leaves no partial state.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTjPoint.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TjPoint findDataById(final String id, final String userId) {
    // Mirrors DB_SQL_SELECT_POINT_BY_ID_USERID with the named parameters turned into positional
    // ones, id first and then userId.
    final String _sql = "SELECT * FROM __points__ WHERE id =? AND userId=?";
    // The statement comes from a pool sized for two arguments and is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before moveToFirst. A missing column therefore throws even when no
      // row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
      final int _cursorIndexOfPointCode = CursorUtil.getColumnIndexOrThrow(_cursor, "point_code");
      final int _cursorIndexOfPointDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "point_describe");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
      final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
      final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
      final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
      final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
      final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfMeasured = CursorUtil.getColumnIndexOrThrow(_cursor, "measured");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final TjPoint _result;
      // Only the first row is read; because id and userId form the key, at most one row can match.
      // With no match the method returns null, not an empty object.
      if (_cursor.moveToFirst()) {
        _result = new TjPoint();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _result.pointName = null;
        } else {
          _result.pointName = _cursor.getString(_cursorIndexOfPointName);
        }
        if (_cursor.isNull(_cursorIndexOfPointCode)) {
          _result.pointCode = null;
        } else {
          _result.pointCode = _cursor.getString(_cursorIndexOfPointCode);
        }
        if (_cursor.isNull(_cursorIndexOfPointDescribe)) {
          _result.pointDescribe = null;
        } else {
          _result.pointDescribe = _cursor.getString(_cursorIndexOfPointDescribe);
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _result.projectId = null;
        } else {
          _result.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _result.positionId = null;
        } else {
          _result.positionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        _result.designX = _cursor.getDouble(_cursorIndexOfDesignX);
        _result.designY = _cursor.getDouble(_cursorIndexOfDesignY);
        _result.designZ = _cursor.getDouble(_cursorIndexOfDesignZ);
        _result.measuredX = _cursor.getDouble(_cursorIndexOfMeasuredX);
        _result.measuredY = _cursor.getDouble(_cursorIndexOfMeasuredY);
        _result.measuredZ = _cursor.getDouble(_cursorIndexOfMeasuredZ);
        _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMeasured);
        // For example, a stored 1 gives measured true and a stored 0 gives false.
        _result.measured = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list, because every column is a string, a number or a boolean that needs no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

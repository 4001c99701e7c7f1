/*
 * Stores and reads TjWork rows in the SQLite table work through Room. save upserts a list in one
 * transaction, removeByProjectId deletes one user's rows of a project, and three finders read by
 * project and user or by id. Writes bind TjWork fields to statement positions in the column order
 * of the insert. Reads map columns back by name in __readRows, which all three finders share. The
 * two LiveData finders re-run their query whenever Room reports the work table changed, while
 * findDataById reads once on the calling thread.
 */
package com.solravo.surveyor.app.tj.db.work;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solravo.data.converter.DateConverter;
import com.solravo.data.converter.StringsConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of TjWorkDao, in the form of the other checked-in DAO implementations. The
 * date goes through DateConverter and the point id list through StringsConvert, both static.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TjWorkDao_Impl implements TjWorkDao {
  // The database every statement and query runs against; its invalidation tracker drives both
  // LiveData finders.
  private final RoomDatabase __db;

  // Builds and reuses the insert statement; save hands it whole lists.
  private final EntityInsertionAdapter<TjWork> __insertionAdapterOfTjWork;

  // Pooled delete statement: each use must acquire it and hand it back with release, as
  // removeByProjectId does in its outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemoveByProjectId;

  public TjWorkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTjWork = new EntityInsertionAdapter<TjWork>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that breaks a key or unique constraint of the table take the
        // stored row's place instead of failing, so saving the same work twice overwrites it.
        return "INSERT OR REPLACE INTO `work` (`id`,`project_id`,`name`,`describe`,`user_id`,`date`,`pointList`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TjWork value) {
        // The five text fields fill positions 1 to 5 in the order of the column list above;
        // reordering this array without the SQL would store values in the wrong columns.
        final String[] _texts = {value.id, value.projectId, value.name, value.describe, value.userId};
        for (int _i = 0; _i < _texts.length; _i++) {
          // SQLite positions are 1-based, hence _i + 1; a null field is stored as NULL, e.g. a
          // work without describe gets NULL at position 4.
          if (_texts[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _texts[_i]);
          }
        }
        // The date goes in as a number at position 6; when the converter gives null the column is
        // NULL.
        final Long _tmp = DateConverter.dateToTimestamp(value.createdDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Position 7 takes the point id list flattened to one string; a null result from the
        // converter is stored as NULL.
        final String _tmp_1 = StringsConvert.fromList(value.pointIdList);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemoveByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so only the given user's rows of the project go; SQL's =
        // never matches NULL, so a null argument deletes nothing.
        final String _query = "DELETE FROM work WHERE project_id =?  AND user_id =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<TjWork> list) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTjWork.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeByProjectId(final String projectId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens, and the outer finally returns it to the
    // pool even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByProjectId.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveByProjectId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TjWork>> findLiveDataByProjectId(final String id, final String userId) {
    // Same filter as the delete: one project's rows for one user, and a null argument matches no
    // row.
    final String _sql = "SELECT * FROM work WHERE project_id =?  AND user_id =?";
    // Arguments are bound once here, so the LiveData keeps querying with these values for its
    // whole life; other values need a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    // Room runs the Callable when the LiveData becomes active and again after each invalidation of
    // work, e.g. after save or removeByProjectId; false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"work"}, false, new Callable<List<TjWork>>() {
      @Override
      @Nullable
      public List<TjWork> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must live as long as the Callable, so it goes back to the pool only when
        // the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TjWork> findLiveDataById(final String id) {
    final RoomSQLiteQuery _statement = __byIdStatement(id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"work"}, false, new Callable<TjWork>() {
      @Override
      @Nullable
      public TjWork call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TjWork> _rows = __readRows(_cursor);
          // No matching row gives null; if several rows share the id, the first one the cursor
          // returns wins.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TjWork findDataById(final String id) {
    // Unlike findLiveDataById this reads once, blocking the caller, and releases the statement
    // together with the cursor.
    final RoomSQLiteQuery _statement = __byIdStatement(id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TjWork> _rows = __readRows(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the id lookup shared by both id finders; the caller owns the returned statement and must
  // release it.
  private static RoomSQLiteQuery __byIdStatement(final String id) {
    final String _sql = "SELECT * FROM work WHERE id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  // Maps every remaining cursor row to a TjWork; each column is looked up by name once and
  // getColumnIndexOrThrow throws if one is missing. The caller closes the cursor.
  private static List<TjWork> __readRows(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfPointIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "pointList");
    // Reading starts at the cursor's current position; a fresh cursor sits before the first row,
    // so moveToNext visits each row once.
    final List<TjWork> _result = new ArrayList<TjWork>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TjWork _item = new TjWork();
      _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
      _item.projectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
      _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      _item.describe = _cursor.isNull(_cursorIndexOfDescribe) ? null : _cursor.getString(_cursorIndexOfDescribe);
      _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
      // A NULL date reaches the converter as null rather than as a number.
      final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
      _item.createdDate = DateConverter.fromTimestamp(_tmp);
      final String _tmp_1 = _cursor.isNull(_cursorIndexOfPointIdList) ? null : _cursor.getString(_cursorIndexOfPointIdList);
      _item.pointIdList = StringsConvert.toList(_tmp_1);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be given to the database for this DAO.
    return Collections.emptyList();
  }
}

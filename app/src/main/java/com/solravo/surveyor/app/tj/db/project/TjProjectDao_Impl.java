/*
 * Keeps the project list in the table __projects_ through Room. save upserts a batch, clear
 * empties the table, and reads come as LiveData of all rows, LiveData of one project, or a
 * blocking lookup by id. The two reads by id build their query with __byIdStatement, and every
 * read maps rows through __readRows; the reads by id keep the first row or give null. The LiveData
 * reads re-run whenever the invalidation tracker sees __projects_ change, and they release their
 * statement only when the callable is finalized. findDataById releases its statement right after
 * reading.
 */
package com.solravo.surveyor.app.tj.db.project;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of TjProjectDao, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TjProjectDao_Impl implements TjProjectDao {
  private final RoomDatabase __db;

  // Its bind must fill the ten placeholders in the same order as the column list of the INSERT.
  private final EntityInsertionAdapter<TjProject> __insertionAdapterOfTjProject;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TjProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTjProject = new EntityInsertionAdapter<TjProject>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `__projects_` (`id`,`name`,`code`,`describe`,`createDate`,`userId`,`coordinatorName`,`coordinatorContent`,`toleranceXY`,`toleranceZ`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TjProject value) {
        // The eight text fields follow the first eight INSERT columns in order, so a new text
        // column has to be placed at the same position in both.
        final String[] _texts = {value.id, value.name, value.code, value.describe, value.createDate,
            value.userId, value.coordinatorName, value.coordinatorContent};
        // SQLite parameters count from 1, so, for example, createDate at _i = 4 binds to parameter
        // 5.
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _texts[_i]);
          }
        }
        // The tolerances are primitives, so they are always bound as numbers and never as NULL.
        stmt.bindDouble(9, value.toleranceXY);
        stmt.bindDouble(10, value.toleranceZ);
      }
    };
    // A shared statement that empties the whole table, reused by each clear call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM __projects_";
        return _query;
      }
    };
  }

  @Override
  public void save(final List<TjProject> p) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction, so a failing insert leaves none of the list stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTjProject.insert(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The finally below returns the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TjProject>> getAllLiveDataList() {
    final String _sql = "SELECT * FROM __projects_";
    // The argument count is 0 because this query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole list is reloaded each time __projects_ changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__projects_"}, false, new Callable<List<TjProject>>() {
      @Override
      @Nullable
      public List<TjProject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readRows(_cursor);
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
  public LiveData<TjProject> findLiveDataById(final String id) {
    final RoomSQLiteQuery _statement = __byIdStatement(id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"__projects_"}, false, new Callable<TjProject>() {
      @Override
      @Nullable
      public TjProject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TjProject> _rows = __readRows(_cursor);
          // When no row has the id, the LiveData emits null.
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
  public TjProject findDataById(final String id) {
    final RoomSQLiteQuery _statement = __byIdStatement(id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TjProject> _rows = __readRows(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static RoomSQLiteQuery __byIdStatement(final String id) {
    // ORDER BY name only decides which row comes first when several rows share the id; both reads
    // by id keep just that first row.
    final String _sql = "SELECT * FROM __projects_ WHERE id =?  ORDER BY name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which matches no row, so both reads give null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  private static List<TjProject> __readRows(@NonNull final Cursor _cursor) {
    // Columns are found by name, so a missing column throws instead of mapping a wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfCoordinatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinatorName");
    final int _cursorIndexOfCoordinatorContent = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinatorContent");
    final int _cursorIndexOfToleranceXY = CursorUtil.getColumnIndexOrThrow(_cursor, "toleranceXY");
    final int _cursorIndexOfToleranceZ = CursorUtil.getColumnIndexOrThrow(_cursor, "toleranceZ");
    // The list is sized to the row count, which is 0 for an empty result.
    final List<TjProject> _result = new ArrayList<TjProject>(_cursor.getCount());
    // moveToNext starts before the first row and walks every row, so an empty cursor gives an
    // empty list.
    while (_cursor.moveToNext()) {
      final TjProject _item = new TjProject();
      _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
      _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      _item.code = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
      _item.describe = _cursor.isNull(_cursorIndexOfDescribe) ? null : _cursor.getString(_cursorIndexOfDescribe);
      _item.createDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
      _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
      _item.coordinatorName = _cursor.isNull(_cursorIndexOfCoordinatorName) ? null : _cursor.getString(_cursorIndexOfCoordinatorName);
      _item.coordinatorContent = _cursor.isNull(_cursorIndexOfCoordinatorContent) ? null : _cursor.getString(_cursorIndexOfCoordinatorContent);
      // The tolerances are read without the null check that the text columns get.
      _item.toleranceXY = _cursor.getDouble(_cursorIndexOfToleranceXY);
      _item.toleranceZ = _cursor.getDouble(_cursorIndexOfToleranceZ);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is a string or a double.
    return Collections.emptyList();
  }
}

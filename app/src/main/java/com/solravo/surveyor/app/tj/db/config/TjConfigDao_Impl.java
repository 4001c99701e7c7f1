/*
 * Stores and reads id-value rows of the table __configs__ through Room, doing each write in a
 * transaction and each read either once or as LiveData. save upserts any number of configs, since
 * INSERT OR REPLACE overwrites a row that conflicts with a new one; deleteById removes rows by id.
 * findDataById reads on the calling thread, while findLiveDataById re-runs its query whenever the
 * invalidation tracker reports a change to __configs__. Both reads go through __readFirst and give
 * null when no row matches.
 */
package com.solravo.surveyor.app.tj.db.config;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of TjConfigDao, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TjConfigDao_Impl implements TjConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TjConfig> __insertionAdapterOfTjConfig;

  // One compiled delete statement is reused across calls, and each acquire has to be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TjConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTjConfig = new EntityInsertionAdapter<TjConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `__configs__` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TjConfig value) {
        // A null id or value binds SQL NULL, since bindString does not accept null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM __configs__ WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void save(final TjConfig... cs) {
    // Rejects a call made while a suspending Room transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // All configs are written in one transaction, so if an insert throws, none of the batch is
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTjConfig.insert(cs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The finally below returns the borrowed statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since id=NULL is never true in SQL, the delete then removes no
    // row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<TjConfig> findLiveDataById(final String id) {
    final String _sql = "SELECT * FROM __configs__ WHERE id =?";
    // This statement is reused for every re-run of the query and is released only in finalize,
    // once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // While the LiveData is observed, the query re-runs each time __configs__ changes; false runs
    // it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__configs__"}, false, new Callable<TjConfig>() {
      @Override
      @Nullable
      public TjConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readFirst(_cursor);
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
  public TjConfig findDataById(final String id) {
    final String _sql = "SELECT * FROM __configs__ WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readFirst(_cursor);
    } finally {
      _cursor.close();
      // Unlike in the LiveData read, the statement is released right after this single read.
      _statement.release();
    }
  }

  // Maps the first row, or returns null when the cursor is empty.
  private TjConfig __readFirst(@NonNull final Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * does not matter, and a missing column
    // throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final TjConfig _result;
    // Only the first row is mapped, and any further matches are ignored.
    if (_cursor.moveToFirst()) {
      _result = new TjConfig();
      if (_cursor.isNull(_cursorIndexOfId)) {
        _result.id = null;
      } else {
        _result.id = _cursor.getString(_cursorIndexOfId);
      }
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _result.value = null;
      } else {
        _result.value = _cursor.getString(_cursorIndexOfValue);
      }
    } else {
      _result = null;
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because both columns are stored as strings.
    return Collections.emptyList();
  }
}

/*
 * Reads and writes position rows of the `__position_` table through Room. save writes a batch
 * inside one transaction using insert-or-replace. findByProjectId and findByParentId each bind two
 * filters into a pooled query and return LiveData that re-runs whenever Room reports a change to
 * that table. Both finders map rows to TjPosition with identical column-by-column code, so a new
 * column must be added to the insert SQL, to bind and to both mapping loops.
 */
package com.solravo.surveyor.app.tj.db.position;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TjPositionDao_Impl implements TjPositionDao {
  /**
   * Shared by the insert adapter, the transaction in save and both live queries, so every read and
   * write in this class goes through this one database.
   */
  private final RoomDatabase db;

  /**
   * Holds the insert SQL and the row binder; it is created once in the constructor and reused by
   * every save call.
   */
  private final EntityInsertionAdapter<TjPosition> __insertionAdapterOfTjPosition;

  public TjPositionDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTjPosition = new EntityInsertionAdapter<TjPosition>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose key collides with a stored row replaces that row instead of
        // failing the insert; the eight placeholders follow the column list order, which bind must
        // match index for index.
        return "INSERT OR REPLACE INTO `__position_` (`id`,`part_name`,`part_describe`,`project_id`,`parent_id`,`pointSize`,`positionSize`,`userId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final TjPosition value) {
        // Each nullable string field binds SQL NULL when it is null rather than passing null to
        // bindString; placeholder 1 is id, 2 is part_name from positionName, and so on through 8,
        // which is userId.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.positionName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.positionName);
        }
        if (value.positionDescribe == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.positionDescribe);
        }
        if (value.projectId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.projectId);
        }
        if (value.parentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.parentId);
        }
        // pointSize and positionSize go through bindLong with no null branch, so these two columns
        // always receive a number.
        stmt.bindLong(6, value.pointSize);
        stmt.bindLong(7, value.positionSize);
        if (value.userId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userId);
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the list; an empty list commits nothing.
   */
  @Override
  public void save(final List<TjPosition> list) {
    // Fails fast when a suspending transaction is active, because this method opens a blocking
    // transaction of its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfTjPosition.insert(list);
      db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed on both paths; it commits only when
      // setTransactionSuccessful was reached.
      db.endTransaction();
    }
  }

  /**
   * Returns a user's positions in one project whose parent_id is -1; Room runs the query when the
   * LiveData becomes active and again after writes to `__position_`, for example after save.
   */
  @Override
  public LiveData<List<TjPosition>> findByProjectId(final String projectId, final String userId) {
    // "-1" is double-quoted, and because no column of the table has that name, SQLite reads it as
    // the string literal -1; because = never matches NULL, a null projectId or userId yields an
    // empty list.
    final String _sql = "SELECT * FROM __position_ WHERE project_id =?  AND parent_id=\"-1\" AND userId =?";
    // Takes a statement sized for two arguments from Room's pool; it keeps these bound values for
    // the life of the LiveData and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Passing the table name makes the invalidation tracker re-run call after writes to
    // `__position_`; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"__position_"}, false, new Callable<List<TjPosition>>() {
      @Override
      @Nullable
      public List<TjPosition> call() throws Exception {
        // Runs off the caller's thread each time the data is recomputed, reusing the same bound
        // statement on every run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; getColumnIndexOrThrow throws if
          // the result lacks one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "part_name");
          final int _cursorIndexOfPositionDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "part_describe");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfPointSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pointSize");
          final int _cursorIndexOfPositionSize = CursorUtil.getColumnIndexOrThrow(_cursor, "positionSize");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized by the row count, so a query that matches no rows returns an empty
          // list, never null.
          final List<TjPosition> _result = new ArrayList<TjPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TjPosition _item;
            _item = new TjPosition();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _item.positionName = null;
            } else {
              _item.positionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            if (_cursor.isNull(_cursorIndexOfPositionDescribe)) {
              _item.positionDescribe = null;
            } else {
              _item.positionDescribe = _cursor.getString(_cursorIndexOfPositionDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _item.parentId = null;
            } else {
              _item.parentId = _cursor.getString(_cursorIndexOfParentId);
            }
            // Read with no null check, which matches save always binding these two columns as
            // integers.
            _item.pointSize = _cursor.getLong(_cursorIndexOfPointSize);
            _item.positionSize = _cursor.getLong(_cursorIndexOfPositionSize);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a read
          // throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this callable, which the LiveData holds, is garbage
      // collected; until then the statement keeps its bound arguments for each re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every position of one user under the given parent id, with the same refresh and
   * mapping as findByProjectId; a null parentID or userId matches no rows.
   */
  @Override
  public LiveData<List<TjPosition>> findByParentId(final String parentID, final String userId) {
    final String _sql = "SELECT * FROM __position_ WHERE parent_id =? AND userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"__position_"}, false, new Callable<List<TjPosition>>() {
      @Override
      @Nullable
      public List<TjPosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "part_name");
          final int _cursorIndexOfPositionDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "part_describe");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfPointSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pointSize");
          final int _cursorIndexOfPositionSize = CursorUtil.getColumnIndexOrThrow(_cursor, "positionSize");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<TjPosition> _result = new ArrayList<TjPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TjPosition _item;
            _item = new TjPosition();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _item.positionName = null;
            } else {
              _item.positionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            if (_cursor.isNull(_cursorIndexOfPositionDescribe)) {
              _item.positionDescribe = null;
            } else {
              _item.positionDescribe = _cursor.getString(_cursorIndexOfPositionDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _item.parentId = null;
            } else {
              _item.parentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.pointSize = _cursor.getLong(_cursorIndexOfPointSize);
            _item.positionSize = _cursor.getLong(_cursorIndexOfPositionSize);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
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

  /**
   * Empty because every column is read and written as a string or a long, which needs no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

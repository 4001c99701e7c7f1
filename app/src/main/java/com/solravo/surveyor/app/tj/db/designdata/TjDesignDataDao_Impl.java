/*
 * Implements TjDesignDataDao against the __design_data__ table using prepared statements. An
 * insertion adapter binds all eighteen columns of a record, a deletion adapter binds only its id,
 * and each write method wraps its adapter call in a transaction on the shared database.
 * findLiveDataList returns LiveData that reruns the user-and-project query and rebuilds the record
 * list whenever the table changes. The column positions in the insert statement, its bind calls
 * and the cursor reads must stay in step with the fields of TjDesignData.
 */
package com.solravo.surveyor.app.tj.db.designdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class TjDesignDataDao_Impl implements TjDesignDataDao {
    /**
     * The database that every method here uses for its transactions and queries.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every save. Its statement is INSERT OR REPLACE, so a record with an existing id
     * overwrites the whole row.
     */
    private final EntityInsertionAdapter<TjDesignData> __insertionAdapterOfTjDesignData;

    /**
     * Reused for every delete; it binds only the id.
     */
    private final EntityDeletionOrUpdateAdapter<TjDesignData> __deletionAdapterOfTjDesignData;

    public TjDesignDataDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; the adapter takes its SQL from createQuery and calls bind once for
        // each record.
        this.__insertionAdapterOfTjDesignData = new EntityInsertionAdapter<TjDesignData>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // This column order fixes the bind indexes below: for example, index 8 is type and
                // indexes 14 to 17 are east, south, west and north.
                return "INSERT OR REPLACE INTO `__design_data__` (`id`,`remote_id`,`user_id`,`file_id`,`geo_path`,`remote_project_id`,`remote_project_name`,`type`,`road_name`,`road_project`,`road_content`,`cad_file_name`,`cad_path`,`east`,`south`,`west`,`north`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final TjDesignData value) {
                // Nullable strings bind SQL NULL instead of passing null to bindString.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.remoteId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.remoteId);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.fileId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.fileId);
                }
                if (value.geoPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.geoPath);
                }
                if (value.remoteProjectId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.remoteProjectId);
                }
                if (value.remoteProjectName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.remoteProjectName);
                }
                // Primitive fields are bound directly with no null check: type is bound as a long,
                // such as 1 for a CAD record.
                stmt.bindLong(8, value.type);
                if (value.roadName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.roadName);
                }
                if (value.roadProject == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.roadProject);
                }
                if (value.roadContent == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.roadContent);
                }
                if (value.cadName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.cadName);
                }
                if (value.cadPath == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.cadPath);
                }
                // The bounds are always written; records not built by newRoadInstance store 0.0
                // here.
                stmt.bindDouble(14, value.east);
                stmt.bindDouble(15, value.south);
                stmt.bindDouble(16, value.west);
                stmt.bindDouble(17, value.north);
                if (value.createDate == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.createDate);
                }
            }
        };
        this.__deletionAdapterOfTjDesignData = new EntityDeletionOrUpdateAdapter<TjDesignData>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Deletes match on id only, so other fields of the passed record are ignored, and
                // an id with no row deletes nothing.
                return "DELETE FROM `__design_data__` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final TjDesignData value) {
                // Binds the id of each record that handleMultiple passes in, one at a time.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
    }

    /**
     * Blocking call; it must not run on the main thread, since the database does not allow
     * main-thread queries.
     */
    @Override
    public void save(final List<TjDesignData> __tjDesignData) {
        // Guards against running this blocking write inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so a list save writes either every record or none.
        try {
            __insertionAdapterOfTjDesignData.insert(__tjDesignData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final TjDesignData __tjDesignData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the same transaction pattern as the list save, for a single record.
            __insertionAdapterOfTjDesignData.insert(__tjDesignData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<TjDesignData> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per record inside this one transaction; an empty
            // list commits with no change.
            __deletionAdapterOfTjDesignData.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Builds the statement now but runs it only while the LiveData is observed.
     */
    @Override
    public LiveData<List<TjDesignData>> findLiveDataList(final String userId,
                                                         final String projectId) {
        // Same text as DB_SQL_SELECT_BY_USERID_AND_PROJECTID, with the named parameters written as
        // ? placeholders. date is compared as text, so the order follows the createDate strings.
        final String _sql = "SELECT * FROM __design_data__ WHERE (user_id=?)  and (remote_project_id=?)  order by date asc";
        // Taken from a shared pool with room for two arguments. It goes back to the pool in
        // finalize rather than after each query, because the LiveData reruns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and user_id=NULL is never true in SQL, so the list is then
        // empty.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Placeholders are numbered from 1 in query order: 1 is user_id and 2 is
        // remote_project_id.
        _argIndex = 2;
        if (projectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectId);
        }
        // Registers on __design_data__ so that any write to that table reruns call. false means
        // the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"__design_data__"}, false, new Callable<List<TjDesignData>>() {
            @Override
            @Nullable
            public List<TjDesignData> call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, even if reading a column
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // instead of reading the wrong position.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
                    final int _cursorIndexOfGeoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_path");
                    final int _cursorIndexOfRemoteProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_project_id");
                    final int _cursorIndexOfRemoteProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_project_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "road_name");
                    final int _cursorIndexOfRoadProject = CursorUtil.getColumnIndexOrThrow(_cursor, "road_project");
                    final int _cursorIndexOfRoadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "road_content");
                    final int _cursorIndexOfCadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cad_file_name");
                    final int _cursorIndexOfCadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cad_path");
                    final int _cursorIndexOfEast = CursorUtil.getColumnIndexOrThrow(_cursor, "east");
                    final int _cursorIndexOfSouth = CursorUtil.getColumnIndexOrThrow(_cursor, "south");
                    final int _cursorIndexOfWest = CursorUtil.getColumnIndexOrThrow(_cursor, "west");
                    final int _cursorIndexOfNorth = CursorUtil.getColumnIndexOrThrow(_cursor, "north");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Sized by the row count so the list does not grow while filling; zero rows
                    // give an empty list, not null.
                    final List<TjDesignData> _result = new ArrayList<TjDesignData>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once, in
                    // query order.
                    while (_cursor.moveToNext()) {
                        final TjDesignData _item;
                        _item = new TjDesignData();
                        // String columns read NULL as null rather than as text.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                            _item.remoteId = null;
                        } else {
                            _item.remoteId = _cursor.getString(_cursorIndexOfRemoteId);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _item.userId = null;
                        } else {
                            _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileId)) {
                            _item.fileId = null;
                        } else {
                            _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                        }
                        if (_cursor.isNull(_cursorIndexOfGeoPath)) {
                            _item.geoPath = null;
                        } else {
                            _item.geoPath = _cursor.getString(_cursorIndexOfGeoPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfRemoteProjectId)) {
                            _item.remoteProjectId = null;
                        } else {
                            _item.remoteProjectId = _cursor.getString(_cursorIndexOfRemoteProjectId);
                        }
                        if (_cursor.isNull(_cursorIndexOfRemoteProjectName)) {
                            _item.remoteProjectName = null;
                        } else {
                            _item.remoteProjectName = _cursor.getString(_cursorIndexOfRemoteProjectName);
                        }
                        // type and the four bounds are primitives, so a NULL in those columns
                        // would read as 0.
                        _item.type = _cursor.getInt(_cursorIndexOfType);
                        if (_cursor.isNull(_cursorIndexOfRoadName)) {
                            _item.roadName = null;
                        } else {
                            _item.roadName = _cursor.getString(_cursorIndexOfRoadName);
                        }
                        if (_cursor.isNull(_cursorIndexOfRoadProject)) {
                            _item.roadProject = null;
                        } else {
                            _item.roadProject = _cursor.getString(_cursorIndexOfRoadProject);
                        }
                        if (_cursor.isNull(_cursorIndexOfRoadContent)) {
                            _item.roadContent = null;
                        } else {
                            _item.roadContent = _cursor.getString(_cursorIndexOfRoadContent);
                        }
                        if (_cursor.isNull(_cursorIndexOfCadName)) {
                            _item.cadName = null;
                        } else {
                            _item.cadName = _cursor.getString(_cursorIndexOfCadName);
                        }
                        if (_cursor.isNull(_cursorIndexOfCadPath)) {
                            _item.cadPath = null;
                        } else {
                            _item.cadPath = _cursor.getString(_cursorIndexOfCadPath);
                        }
                        _item.east = _cursor.getDouble(_cursorIndexOfEast);
                        _item.south = _cursor.getDouble(_cursorIndexOfSouth);
                        _item.west = _cursor.getDouble(_cursorIndexOfWest);
                        _item.north = _cursor.getDouble(_cursorIndexOfNorth);
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _item.createDate = null;
                        } else {
                            _item.createDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled statement when the callable is garbage-collected, which happens
            // once the LiveData holding it is no longer referenced.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list, because this DAO needs no type converter instances passed in.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

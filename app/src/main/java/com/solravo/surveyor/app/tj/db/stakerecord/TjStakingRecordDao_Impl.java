/*
 * Stores, deletes and reads staking records in the SQLite table __stake_records__ through Room,
 * mapping the 30 columns named in its insert to TjStakingRecord fields. Every write wraps an
 * adapter or the shared DELETE statement in its own transaction on __db. Fixed queries bind a
 * pooled RoomSQLiteQuery and copy rows field by field. Raw queries take a caller's
 * SupportSQLiteQuery and map whichever columns it selects. The LiveData results re-query when
 * __stake_records__ changes, and one method returns a PagingSource. The measured coordinates pass
 * through EncryptionDouble in both directions, so reads depend on the text that writes produced.
 */
package com.solravo.surveyor.app.tj.db.stakerecord;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TjStakingRecordDao on one RoomDatabase. Methods returning plain values or lists run
 * their SQL on the calling thread before returning. Methods returning LiveData or PagingSource
 * return at once, and their SQL runs later, when the result is observed or loaded. Apart from the
 * statement helpers built in the constructor, instances keep no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TjStakingRecordDao_Impl implements TjStakingRecordDao {
  // Database that every statement and cursor here runs against; it also supplies the transactions
  // around each write and the invalidation tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Turns a TjStakingRecord into one INSERT OR REPLACE row; save and saveAll both use it and
  // differ only in passing one record or a list.
  private final EntityInsertionAdapter<TjStakingRecord> __insertionAdapterOfTjStakingRecord;

  // Deletes by the record's id alone; used by delete(TjStakingRecord), so the other field values
  // on the passed record play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<TjStakingRecord> __deletionAdapterOfTjStakingRecord;

  // Reusable compiled DELETE by id string, used by delete(String) so a caller holding only an id
  // needs no record object.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the three statement helpers once per DAO. None compiles SQL here, because each compiles
  // its statement on first acquire, so construction does not touch the database file.
  public TjStakingRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTjStakingRecord = new EntityInsertionAdapter<TjStakingRecord>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // The thirty named columns and thirty placeholders must stay in the same order as the
        // indexes used in bind below, so adding a column means extending both. OR REPLACE makes a
        // conflicting insert delete the existing row and write the new one. Saving a record whose
        // key already exists therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `__stake_records__` (`id`,`point_name`,`point_id`,`position_id`,`work_id`,`project_id`,`point_type`,`roadName`,`designX`,`designY`,`designZ`,`measuredX`,`measuredY`,`measuredZ`,`distance`,`moveUpDown`,`moveK`,`moveD`,`remarks`,`date`,`posType`,`hr`,`stationType`,`satellite`,`hrms`,`vrms`,`diffAge`,`electricity`,`upload_status`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final TjStakingRecord entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.pointName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pointName);
        }
        if (entity.pointId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pointId);
        }
        if (entity.positionId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.positionId);
        }
        if (entity.workId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.workId);
        }
        if (entity.projectId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.projectId);
        }
        // pointType sits at index 7 as a 64-bit integer with no null check; every reader in this
        // class restores it with getInt.
        statement.bindLong(7, entity.pointType);
        if (entity.roadName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.roadName);
        }
        if (entity.designX == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.designX);
        }
        if (entity.designY == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.designY);
        }
        if (entity.designZ == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.designZ);
        }
        // The measured coordinates are not bound as numbers. EncryptionDouble.fromEncryptionDouble
        // turns each field into a String or null, and that string is what the column holds. Every
        // reader passes the stored text to EncryptionDouble.toEncryptionDouble, so a change to one
        // conversion must keep the other able to read rows already written.
        final String _tmp = EncryptionDouble.fromEncryptionDouble(entity.measuredX);
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        // Y and Z repeat the X conversion into indexes 13 and 14, each with its own temporary, so
        // a null result for one coordinate binds NULL only for that column.
        final String _tmp_1 = EncryptionDouble.fromEncryptionDouble(entity.measuredY);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = EncryptionDouble.fromEncryptionDouble(entity.measuredZ);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        if (entity.distance == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.distance);
        }
        if (entity.moveUpDown == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.moveUpDown);
        }
        if (entity.moveK == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.moveK);
        }
        if (entity.moveD == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.moveD);
        }
        if (entity.remarks == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.remarks);
        }
        // date is stored at index 20 as a 64-bit integer. findNextWithPointId and
        // findLastWithPointId later compare this column against a double, which SQLite does
        // numerically.
        statement.bindLong(20, entity.date);
        if (entity.posType == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.posType);
        }
        if (entity.hr == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.hr);
        }
        if (entity.stationType == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.stationType);
        }
        if (entity.satellite == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.satellite);
        }
        if (entity.hrms == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.hrms);
        }
        if (entity.vrms == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.vrms);
        }
        if (entity.diffAge == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.diffAge);
        }
        if (entity.electricity == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.electricity);
        }
        // uploadStatus at index 29 is the value that findListLiveData matches exactly and
        // findStatusNotEqualUploadList excludes. Saving a record again with a new status therefore
        // moves it between those two result sets.
        statement.bindLong(29, entity.uploadStatus);
        if (entity.userId == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.userId);
        }
      }
    };
    // The delete adapter's handle binds one record, runs the DELETE and returns the number of rows
    // removed, which delete(TjStakingRecord) ignores.
    this.__deletionAdapterOfTjStakingRecord = new EntityDeletionOrUpdateAdapter<TjStakingRecord>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `__stake_records__` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final TjStakingRecord entity) {
        // A record with a null id binds NULL. Because id = NULL is never true in SQL, such a
        // record deletes nothing and does not throw.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    // Same DELETE as the entity adapter, but bound by hand in delete(String). Because the
    // statement is shared, the compiled form is reused across calls whenever no other thread holds
    // it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM __stake_records__ WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one record. If the calling thread already has a transaction open, this one
  // nests inside it, and its work becomes permanent only when the outer transaction commits.
  @Override
  public void save(final TjStakingRecord recordItem) {
    // Room check, made before any work, that throws if this blocking call is made from inside a
    // coroutine-based transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds the record through the adapter above and executes it; a failure in bind or in
      // SQLite propagates out of this call.
      __insertionAdapterOfTjStakingRecord.insert(recordItem);
      // Success is marked only after insert returns, so an exception skips this line and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path; a transaction
      // left open would hold the database's write lock.
      __db.endTransaction();
    }
  }

  // Writes the whole list atomically. With three records where the second insert throws, the first
  // is rolled back too and none is stored. Records sharing a conflicting key are applied in list
  // order, so under OR REPLACE the last one in the list remains. An empty list commits an empty
  // transaction.
  @Override
  public void saveAll(final List<TjStakingRecord> recordItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(Iterable) acquires the shared statement once and rebinds it for each element, which
      // avoids a separate transaction and statement acquire per record as a loop over save would
      // need.
      __insertionAdapterOfTjStakingRecord.insert(recordItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the given record's id, in its own transaction. A record that
  // was never saved, or was already deleted, matches no row and is not reported.
  @Override
  public void delete(final TjStakingRecord tube) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete commits only if handle returns normally; an exception leaves the row in place
      // once endTransaction rolls back.
      __deletionAdapterOfTjStakingRecord.handle(tube);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id string without needing a record object. For the same id value it removes the
  // same row as delete(TjStakingRecord), since both run DELETE … WHERE id = ?.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. If another thread is
    // using the shared statement, SharedSQLiteStatement hands out a fresh one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call completes without deleting anything.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Two nested finally blocks: the inner one ends the transaction, and the outer one returns the
    // statement to its shared slot even when the delete or the transaction throws. Without the
    // release, every later call would compile a new statement.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. The count is discarded, so
        // deleting an unknown id is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns one record despite the name: the first row whose id matches, null when none matches,
  // and only the first when several do.
  @Override
  public TjStakingRecord findListById(final String id) {
    final String _sql = "SELECT * FROM __stake_records__ WHERE id=?";
    // Borrows a pooled query object with one argument slot. It must be released exactly once,
    // which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding but before the query runs; binding only fills the pooled query
    // object and does not touch the database.
    __db.assertNotSuspendingTransaction();
    // Passing false asks for no in-memory copy of the cursor, and the null cancellation signal
    // means the query cannot be cancelled partway. Room rejects queries made on the main thread
    // unless the database was built to allow them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks any of these names, so a schema missing a column fails here
      // instead of yielding a half-filled record.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
      final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
      final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
      final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
      final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
      final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
      final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
      final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
      final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
      final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
      final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
      final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
      final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
      final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
      final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final TjStakingRecord _result;
      // moveToFirst is false on an empty result, which sends control to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new TjStakingRecord();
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
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _result.pointId = null;
        } else {
          _result.pointId = _cursor.getString(_cursorIndexOfPointId);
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
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _result.projectId = null;
        } else {
          _result.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        // pointType, date and uploadStatus are read without an isNull check, unlike the string
        // columns around them.
        _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
        if (_cursor.isNull(_cursorIndexOfRoadName)) {
          _result.roadName = null;
        } else {
          _result.roadName = _cursor.getString(_cursorIndexOfRoadName);
        }
        if (_cursor.isNull(_cursorIndexOfDesignX)) {
          _result.designX = null;
        } else {
          _result.designX = _cursor.getString(_cursorIndexOfDesignX);
        }
        if (_cursor.isNull(_cursorIndexOfDesignY)) {
          _result.designY = null;
        } else {
          _result.designY = _cursor.getString(_cursorIndexOfDesignY);
        }
        if (_cursor.isNull(_cursorIndexOfDesignZ)) {
          _result.designZ = null;
        } else {
          _result.designZ = _cursor.getString(_cursorIndexOfDesignZ);
        }
        // The three measured columns are read as text, or null, and handed to
        // EncryptionDouble.toEncryptionDouble, the inverse of the conversion used when binding the
        // insert.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
        }
        _result.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
        }
        _result.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
        }
        _result.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _result.distance = null;
        } else {
          _result.distance = _cursor.getString(_cursorIndexOfDistance);
        }
        if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
          _result.moveUpDown = null;
        } else {
          _result.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
        }
        if (_cursor.isNull(_cursorIndexOfMoveK)) {
          _result.moveK = null;
        } else {
          _result.moveK = _cursor.getString(_cursorIndexOfMoveK);
        }
        if (_cursor.isNull(_cursorIndexOfMoveD)) {
          _result.moveD = null;
        } else {
          _result.moveD = _cursor.getString(_cursorIndexOfMoveD);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _result.remarks = null;
        } else {
          _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        // date is read with getLong, matching the bindLong used on insert, so the stored integer
        // comes back unchanged.
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfPosType)) {
          _result.posType = null;
        } else {
          _result.posType = _cursor.getString(_cursorIndexOfPosType);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _result.hr = null;
        } else {
          _result.hr = _cursor.getString(_cursorIndexOfHr);
        }
        if (_cursor.isNull(_cursorIndexOfStationType)) {
          _result.stationType = null;
        } else {
          _result.stationType = _cursor.getString(_cursorIndexOfStationType);
        }
        if (_cursor.isNull(_cursorIndexOfSatellite)) {
          _result.satellite = null;
        } else {
          _result.satellite = _cursor.getString(_cursorIndexOfSatellite);
        }
        if (_cursor.isNull(_cursorIndexOfHrms)) {
          _result.hrms = null;
        } else {
          _result.hrms = _cursor.getString(_cursorIndexOfHrms);
        }
        if (_cursor.isNull(_cursorIndexOfVrms)) {
          _result.vrms = null;
        } else {
          _result.vrms = _cursor.getString(_cursorIndexOfVrms);
        }
        if (_cursor.isNull(_cursorIndexOfDiffAge)) {
          _result.diffAge = null;
        } else {
          _result.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
        }
        if (_cursor.isNull(_cursorIndexOfElectricity)) {
          _result.electricity = null;
        } else {
          _result.electricity = _cursor.getString(_cursorIndexOfElectricity);
        }
        _result.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        // When no row matches, the caller receives null rather than an empty record, so callers
        // must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of one user's records for a work id with an exact upload status. The method returns
  // at once. The bound query runs when the LiveData becomes active and again after each change to
  // the table.
  @Override
  public LiveData<List<TjStakingRecord>> findListLiveData(final String workId,
      final int uploadStatus, final String userId) {
    // All three conditions must hold. With workId "w1", uploadStatus 0 and userId "u1", a row with
    // work_id "w1", upload_status 1 and user_id "u1" is left out.
    final String _sql = "SELECT * FROM __stake_records__ WHERE work_id =?  AND (upload_status=?) AND (user_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null workId or userId binds NULL. Since = NULL is never true, the LiveData then emits an
    // empty list rather than every record.
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workId);
    }
    _argIndex = 2;
    // uploadStatus is an int parameter, so the second placeholder is always bound to a number and
    // never to NULL.
    _statement.bindLong(_argIndex, uploadStatus);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createLiveData watches only __stake_records__. Each change to that table while the LiveData
    // has observers re-runs call() on a background executor. The false argument means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<List<TjStakingRecord>>() {
      @Override
      @Nullable
      public List<TjStakingRecord> call() throws Exception {
        // Every re-run executes the same bound _statement, so it is not released here; only the
        // cursor belongs to a single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
          final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
          final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
          final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
          final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
          final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
          final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
          final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
          final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
          final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
          final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
          final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // The list is pre-sized to the row count. A query matching nothing yields an empty list,
          // never null.
          final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
          // moveToNext starts from the position before the first row and visits each row once, in
          // whatever order SQLite returns them, since this query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final TjStakingRecord _item;
            // Each row gets a new record object and none is reused between rows, so callers may
            // keep or change the returned items independently.
            _item = new TjStakingRecord();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPointName)) {
              _item.pointName = null;
            } else {
              _item.pointName = _cursor.getString(_cursorIndexOfPointName);
            }
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _item.pointId = null;
            } else {
              _item.pointId = _cursor.getString(_cursorIndexOfPointId);
            }
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _item.positionId = null;
            } else {
              _item.positionId = _cursor.getString(_cursorIndexOfPositionId);
            }
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _item.roadName = null;
            } else {
              _item.roadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            if (_cursor.isNull(_cursorIndexOfDesignX)) {
              _item.designX = null;
            } else {
              _item.designX = _cursor.getString(_cursorIndexOfDesignX);
            }
            if (_cursor.isNull(_cursorIndexOfDesignY)) {
              _item.designY = null;
            } else {
              _item.designY = _cursor.getString(_cursorIndexOfDesignY);
            }
            if (_cursor.isNull(_cursorIndexOfDesignZ)) {
              _item.designZ = null;
            } else {
              _item.designZ = _cursor.getString(_cursorIndexOfDesignZ);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
            }
            _item.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
            }
            _item.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
            }
            _item.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
              _item.moveUpDown = null;
            } else {
              _item.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
            }
            if (_cursor.isNull(_cursorIndexOfMoveK)) {
              _item.moveK = null;
            } else {
              _item.moveK = _cursor.getString(_cursorIndexOfMoveK);
            }
            if (_cursor.isNull(_cursorIndexOfMoveD)) {
              _item.moveD = null;
            } else {
              _item.moveD = _cursor.getString(_cursorIndexOfMoveD);
            }
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _item.remarks = null;
            } else {
              _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _item.posType = null;
            } else {
              _item.posType = _cursor.getString(_cursorIndexOfPosType);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _item.hr = null;
            } else {
              _item.hr = _cursor.getString(_cursorIndexOfHr);
            }
            if (_cursor.isNull(_cursorIndexOfStationType)) {
              _item.stationType = null;
            } else {
              _item.stationType = _cursor.getString(_cursorIndexOfStationType);
            }
            if (_cursor.isNull(_cursorIndexOfSatellite)) {
              _item.satellite = null;
            } else {
              _item.satellite = _cursor.getString(_cursorIndexOfSatellite);
            }
            if (_cursor.isNull(_cursorIndexOfHrms)) {
              _item.hrms = null;
            } else {
              _item.hrms = _cursor.getString(_cursorIndexOfHrms);
            }
            if (_cursor.isNull(_cursorIndexOfVrms)) {
              _item.vrms = null;
            } else {
              _item.vrms = _cursor.getString(_cursorIndexOfVrms);
            }
            if (_cursor.isNull(_cursorIndexOfDiffAge)) {
              _item.diffAge = null;
            } else {
              _item.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
            }
            if (_cursor.isNull(_cursorIndexOfElectricity)) {
              _item.electricity = null;
            } else {
              _item.electricity = _cursor.getString(_cursorIndexOfElectricity);
            }
            _item.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          // Each re-run builds a fresh list, so an emission already delivered to an observer is
          // not altered by a later run.
          return _result;
        } finally {
          // Closing the cursor in finally frees its memory even if converting a row throws; the
          // statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage-collected, because the
      // LiveData may run it again at any time until then. Releasing it earlier would let another
      // query take and rebind the same object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live, date-ordered list of one user's records for a point id. It emits the whole list again
  // after any write to __stake_records__, including writes that touch other points.
  @Override
  public LiveData<List<TjStakingRecord>> findLiveDataListByPointId(final String pointId,
      final String userId) {
    // Oldest first: records dated 300, 100 and 200 come out as 100, 200, 300. Records with equal
    // dates have no defined order between them.
    final String _sql = "SELECT * FROM __stake_records__ WHERE (point_id =?)  AND (user_id =?)  ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments bind NULL here too and yield an empty list. Unlike findListLiveData, this
    // query does not filter on upload status, so uploaded and pending records both appear.
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The anonymous Callable captures the statement bound above and re-executes it on each
    // invalidation, so the pointId and userId stay fixed for this LiveData's whole life.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<List<TjStakingRecord>>() {
      @Override
      @Nullable
      public List<TjStakingRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
          final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
          final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
          final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
          final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
          final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
          final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
          final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
          final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
          final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
          final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
          final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Row mapping matches findListLiveData column for column. A change to the entity's
          // columns has to be made in each of these copies and in the lenient converter at the end
          // of the class.
          final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TjStakingRecord _item;
            _item = new TjStakingRecord();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPointName)) {
              _item.pointName = null;
            } else {
              _item.pointName = _cursor.getString(_cursorIndexOfPointName);
            }
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _item.pointId = null;
            } else {
              _item.pointId = _cursor.getString(_cursorIndexOfPointId);
            }
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _item.positionId = null;
            } else {
              _item.positionId = _cursor.getString(_cursorIndexOfPositionId);
            }
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _item.roadName = null;
            } else {
              _item.roadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            if (_cursor.isNull(_cursorIndexOfDesignX)) {
              _item.designX = null;
            } else {
              _item.designX = _cursor.getString(_cursorIndexOfDesignX);
            }
            if (_cursor.isNull(_cursorIndexOfDesignY)) {
              _item.designY = null;
            } else {
              _item.designY = _cursor.getString(_cursorIndexOfDesignY);
            }
            if (_cursor.isNull(_cursorIndexOfDesignZ)) {
              _item.designZ = null;
            } else {
              _item.designZ = _cursor.getString(_cursorIndexOfDesignZ);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
            }
            _item.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
            }
            _item.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
            }
            _item.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
              _item.moveUpDown = null;
            } else {
              _item.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
            }
            if (_cursor.isNull(_cursorIndexOfMoveK)) {
              _item.moveK = null;
            } else {
              _item.moveK = _cursor.getString(_cursorIndexOfMoveK);
            }
            if (_cursor.isNull(_cursorIndexOfMoveD)) {
              _item.moveD = null;
            } else {
              _item.moveD = _cursor.getString(_cursorIndexOfMoveD);
            }
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _item.remarks = null;
            } else {
              _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _item.posType = null;
            } else {
              _item.posType = _cursor.getString(_cursorIndexOfPosType);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _item.hr = null;
            } else {
              _item.hr = _cursor.getString(_cursorIndexOfHr);
            }
            if (_cursor.isNull(_cursorIndexOfStationType)) {
              _item.stationType = null;
            } else {
              _item.stationType = _cursor.getString(_cursorIndexOfStationType);
            }
            if (_cursor.isNull(_cursorIndexOfSatellite)) {
              _item.satellite = null;
            } else {
              _item.satellite = _cursor.getString(_cursorIndexOfSatellite);
            }
            if (_cursor.isNull(_cursorIndexOfHrms)) {
              _item.hrms = null;
            } else {
              _item.hrms = _cursor.getString(_cursorIndexOfHrms);
            }
            if (_cursor.isNull(_cursorIndexOfVrms)) {
              _item.vrms = null;
            } else {
              _item.vrms = _cursor.getString(_cursorIndexOfVrms);
            }
            if (_cursor.isNull(_cursorIndexOfDiffAge)) {
              _item.diffAge = null;
            } else {
              _item.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
            }
            if (_cursor.isNull(_cursorIndexOfElectricity)) {
              _item.electricity = null;
            } else {
              _item.electricity = _cursor.getString(_cursorIndexOfElectricity);
            }
            _item.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the sorted query stays bound for later emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in findListLiveData, since the Callable may still
        // run until it is collected.
        _statement.release();
      }
    });
  }

  // Blocking read of one user's records whose upload_status differs from status. With status 2,
  // rows at 0 and 1 are returned and rows at 2 are not. The query runs on the calling thread
  // before the method returns.
  @Override
  public List<TjStakingRecord> findStatusNotEqualUploadList(final int status, final String userId) {
    final String _sql = "SELECT * FROM __stake_records__ WHERE (upload_status !=?)  AND (user_id =?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status is bound first and userId second, matching the placeholder order in the SQL; swapping
    // them would compare upload_status with the user id.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The transaction check follows binding here as well, just before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
      final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
      final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
      final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
      final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
      final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
      final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
      final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
      final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
      final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
      final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
      final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
      final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
      final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
      final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Rows come back in SQLite's order because the query has no ORDER BY; an empty list means
      // every record of this user already has the given status.
      final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TjStakingRecord _item;
        _item = new TjStakingRecord();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _item.pointName = null;
        } else {
          _item.pointName = _cursor.getString(_cursorIndexOfPointName);
        }
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _item.pointId = null;
        } else {
          _item.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _item.positionId = null;
        } else {
          _item.positionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _item.projectId = null;
        } else {
          _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
        if (_cursor.isNull(_cursorIndexOfRoadName)) {
          _item.roadName = null;
        } else {
          _item.roadName = _cursor.getString(_cursorIndexOfRoadName);
        }
        if (_cursor.isNull(_cursorIndexOfDesignX)) {
          _item.designX = null;
        } else {
          _item.designX = _cursor.getString(_cursorIndexOfDesignX);
        }
        if (_cursor.isNull(_cursorIndexOfDesignY)) {
          _item.designY = null;
        } else {
          _item.designY = _cursor.getString(_cursorIndexOfDesignY);
        }
        if (_cursor.isNull(_cursorIndexOfDesignZ)) {
          _item.designZ = null;
        } else {
          _item.designZ = _cursor.getString(_cursorIndexOfDesignZ);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
        }
        _item.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
        }
        _item.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
        }
        _item.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item.distance = null;
        } else {
          _item.distance = _cursor.getString(_cursorIndexOfDistance);
        }
        if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
          _item.moveUpDown = null;
        } else {
          _item.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
        }
        if (_cursor.isNull(_cursorIndexOfMoveK)) {
          _item.moveK = null;
        } else {
          _item.moveK = _cursor.getString(_cursorIndexOfMoveK);
        }
        if (_cursor.isNull(_cursorIndexOfMoveD)) {
          _item.moveD = null;
        } else {
          _item.moveD = _cursor.getString(_cursorIndexOfMoveD);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.remarks = null;
        } else {
          _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfPosType)) {
          _item.posType = null;
        } else {
          _item.posType = _cursor.getString(_cursorIndexOfPosType);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _item.hr = null;
        } else {
          _item.hr = _cursor.getString(_cursorIndexOfHr);
        }
        if (_cursor.isNull(_cursorIndexOfStationType)) {
          _item.stationType = null;
        } else {
          _item.stationType = _cursor.getString(_cursorIndexOfStationType);
        }
        if (_cursor.isNull(_cursorIndexOfSatellite)) {
          _item.satellite = null;
        } else {
          _item.satellite = _cursor.getString(_cursorIndexOfSatellite);
        }
        if (_cursor.isNull(_cursorIndexOfHrms)) {
          _item.hrms = null;
        } else {
          _item.hrms = _cursor.getString(_cursorIndexOfHrms);
        }
        if (_cursor.isNull(_cursorIndexOfVrms)) {
          _item.vrms = null;
        } else {
          _item.vrms = _cursor.getString(_cursorIndexOfVrms);
        }
        if (_cursor.isNull(_cursorIndexOfDiffAge)) {
          _item.diffAge = null;
        } else {
          _item.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
        }
        if (_cursor.isNull(_cursorIndexOfElectricity)) {
          _item.electricity = null;
        } else {
          _item.electricity = _cursor.getString(_cursorIndexOfElectricity);
        }
        _item.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData methods, this one releases its pooled query as soon as the cursor is
      // closed, because the query never runs again.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches every record whose id is in ids. The IN list is built at call time because one SQL
  // placeholder cannot stand for a whole collection.
  @Override
  public List<TjStakingRecord> findListByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM __stake_records__ WHERE id IN (");
    // A null list still gets one placeholder, later bound to NULL, so the SQL stays valid and
    // matches no rows. Otherwise there is one placeholder per element, duplicates included.
    final int _inputSize = ids == null ? 1 : ids.size();
    // For three ids this appends ?,?,? and gives SELECT * FROM __stake_records__ WHERE id IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count. RoomSQLiteQuery.acquire sizes its bind
    // slots from it, so the two must agree.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For a null list this single NULL fills the only placeholder and the loop below never runs.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binds elements in list order starting at index 1. A null element binds NULL and
      // contributes no match.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        // _argIndex advances once per element, so after binding three ids it stands at 4.
        _argIndex++;
      }
    }
    // The check runs only after the whole IN list is bound and before SQLite sees the statement.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
      final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
      final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
      final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
      final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
      final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
      final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
      final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
      final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
      final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
      final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
      final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
      final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
      final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
      final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Rows come back in SQLite's order, not the order of ids, and an id repeated in the list
      // still returns its row only once.
      final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TjStakingRecord _item_1;
        _item_1 = new TjStakingRecord();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPointName)) {
          _item_1.pointName = null;
        } else {
          _item_1.pointName = _cursor.getString(_cursorIndexOfPointName);
        }
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _item_1.pointId = null;
        } else {
          _item_1.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        if (_cursor.isNull(_cursorIndexOfPositionId)) {
          _item_1.positionId = null;
        } else {
          _item_1.positionId = _cursor.getString(_cursorIndexOfPositionId);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item_1.workId = null;
        } else {
          _item_1.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _item_1.projectId = null;
        } else {
          _item_1.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item_1.pointType = _cursor.getInt(_cursorIndexOfPointType);
        if (_cursor.isNull(_cursorIndexOfRoadName)) {
          _item_1.roadName = null;
        } else {
          _item_1.roadName = _cursor.getString(_cursorIndexOfRoadName);
        }
        if (_cursor.isNull(_cursorIndexOfDesignX)) {
          _item_1.designX = null;
        } else {
          _item_1.designX = _cursor.getString(_cursorIndexOfDesignX);
        }
        if (_cursor.isNull(_cursorIndexOfDesignY)) {
          _item_1.designY = null;
        } else {
          _item_1.designY = _cursor.getString(_cursorIndexOfDesignY);
        }
        if (_cursor.isNull(_cursorIndexOfDesignZ)) {
          _item_1.designZ = null;
        } else {
          _item_1.designZ = _cursor.getString(_cursorIndexOfDesignZ);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
        }
        _item_1.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
        }
        _item_1.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
        }
        _item_1.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.distance = null;
        } else {
          _item_1.distance = _cursor.getString(_cursorIndexOfDistance);
        }
        if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
          _item_1.moveUpDown = null;
        } else {
          _item_1.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
        }
        if (_cursor.isNull(_cursorIndexOfMoveK)) {
          _item_1.moveK = null;
        } else {
          _item_1.moveK = _cursor.getString(_cursorIndexOfMoveK);
        }
        if (_cursor.isNull(_cursorIndexOfMoveD)) {
          _item_1.moveD = null;
        } else {
          _item_1.moveD = _cursor.getString(_cursorIndexOfMoveD);
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item_1.remarks = null;
        } else {
          _item_1.remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item_1.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfPosType)) {
          _item_1.posType = null;
        } else {
          _item_1.posType = _cursor.getString(_cursorIndexOfPosType);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _item_1.hr = null;
        } else {
          _item_1.hr = _cursor.getString(_cursorIndexOfHr);
        }
        if (_cursor.isNull(_cursorIndexOfStationType)) {
          _item_1.stationType = null;
        } else {
          _item_1.stationType = _cursor.getString(_cursorIndexOfStationType);
        }
        if (_cursor.isNull(_cursorIndexOfSatellite)) {
          _item_1.satellite = null;
        } else {
          _item_1.satellite = _cursor.getString(_cursorIndexOfSatellite);
        }
        if (_cursor.isNull(_cursorIndexOfHrms)) {
          _item_1.hrms = null;
        } else {
          _item_1.hrms = _cursor.getString(_cursorIndexOfHrms);
        }
        if (_cursor.isNull(_cursorIndexOfVrms)) {
          _item_1.vrms = null;
        } else {
          _item_1.vrms = _cursor.getString(_cursorIndexOfVrms);
        }
        if (_cursor.isNull(_cursorIndexOfDiffAge)) {
          _item_1.diffAge = null;
        } else {
          _item_1.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
        }
        if (_cursor.isNull(_cursorIndexOfElectricity)) {
          _item_1.electricity = null;
        } else {
          _item_1.electricity = _cursor.getString(_cursorIndexOfElectricity);
        }
        _item_1.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_1.userId = null;
        } else {
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, as with the other blocking reads, because each
      // call builds its own SQL text and query.
      _statement.release();
    }
  }

  // Emits the matching records themselves, not a number; a count is the size of the emitted list.
  // It re-queries on every change to __stake_records__.
  @Override
  public LiveData<List<TjStakingRecord>> countRecordWithPointId(final String pointId,
      final String userId) {
    // Same filters as findLiveDataListByPointId but without ORDER BY, so row order here is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM __stake_records__ WHERE (point_id =?) AND (user_id =?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable maps rows exactly as the other list queries do, so its observers receive full
    // records even when they only need the list's size.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<List<TjStakingRecord>>() {
      @Override
      @Nullable
      public List<TjStakingRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
          final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
          final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
          final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
          final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
          final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
          final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
          final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
          final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
          final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
          final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
          final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TjStakingRecord _item;
            _item = new TjStakingRecord();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfPointName)) {
              _item.pointName = null;
            } else {
              _item.pointName = _cursor.getString(_cursorIndexOfPointName);
            }
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _item.pointId = null;
            } else {
              _item.pointId = _cursor.getString(_cursorIndexOfPointId);
            }
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _item.positionId = null;
            } else {
              _item.positionId = _cursor.getString(_cursorIndexOfPositionId);
            }
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _item.roadName = null;
            } else {
              _item.roadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            if (_cursor.isNull(_cursorIndexOfDesignX)) {
              _item.designX = null;
            } else {
              _item.designX = _cursor.getString(_cursorIndexOfDesignX);
            }
            if (_cursor.isNull(_cursorIndexOfDesignY)) {
              _item.designY = null;
            } else {
              _item.designY = _cursor.getString(_cursorIndexOfDesignY);
            }
            if (_cursor.isNull(_cursorIndexOfDesignZ)) {
              _item.designZ = null;
            } else {
              _item.designZ = _cursor.getString(_cursorIndexOfDesignZ);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
            }
            _item.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
            }
            _item.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
            }
            _item.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
              _item.moveUpDown = null;
            } else {
              _item.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
            }
            if (_cursor.isNull(_cursorIndexOfMoveK)) {
              _item.moveK = null;
            } else {
              _item.moveK = _cursor.getString(_cursorIndexOfMoveK);
            }
            if (_cursor.isNull(_cursorIndexOfMoveD)) {
              _item.moveD = null;
            } else {
              _item.moveD = _cursor.getString(_cursorIndexOfMoveD);
            }
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _item.remarks = null;
            } else {
              _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _item.posType = null;
            } else {
              _item.posType = _cursor.getString(_cursorIndexOfPosType);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _item.hr = null;
            } else {
              _item.hr = _cursor.getString(_cursorIndexOfHr);
            }
            if (_cursor.isNull(_cursorIndexOfStationType)) {
              _item.stationType = null;
            } else {
              _item.stationType = _cursor.getString(_cursorIndexOfStationType);
            }
            if (_cursor.isNull(_cursorIndexOfSatellite)) {
              _item.satellite = null;
            } else {
              _item.satellite = _cursor.getString(_cursorIndexOfSatellite);
            }
            if (_cursor.isNull(_cursorIndexOfHrms)) {
              _item.hrms = null;
            } else {
              _item.hrms = _cursor.getString(_cursorIndexOfHrms);
            }
            if (_cursor.isNull(_cursorIndexOfVrms)) {
              _item.vrms = null;
            } else {
              _item.vrms = _cursor.getString(_cursorIndexOfVrms);
            }
            if (_cursor.isNull(_cursorIndexOfDiffAge)) {
              _item.diffAge = null;
            } else {
              _item.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
            }
            if (_cursor.isNull(_cursorIndexOfElectricity)) {
              _item.electricity = null;
            } else {
              _item.electricity = _cursor.getString(_cursorIndexOfElectricity);
            }
            _item.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query bound with pointId and userId remains for
          // later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live view of this point's and user's record that comes right after date. With records dated
  // 100, 200 and 300 and date 200, it emits the 300 record; with date 300 it emits null.
  @Override
  public LiveData<TjStakingRecord> findNextWithPointId(final String pointId, final double date,
      final String userId) {
    // date > ? is strict, so a record at exactly the given date is skipped. Ascending order with
    // LIMIT 1 picks the nearest later one.
    final String _sql = "SELECT * FROM __stake_records__ WHERE (point_id =?) AND (date > ?)  AND (user_id =?)  order by date asc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 2;
    // date arrives as a double while the column holds integers. SQLite compares them numerically,
    // so a date of 199.5 makes the record at 200 the next one.
    _statement.bindDouble(_argIndex, date);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Callable of a single record: the LiveData emits null whenever no later record exists, and
    // emits again if a matching record is saved afterwards.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<TjStakingRecord>() {
      @Override
      @Nullable
      public TjStakingRecord call() throws Exception {
        // Each invalidation runs the statement bound when findNextWithPointId was called; a later
        // call with another date creates a separate LiveData and query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
          final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
          final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
          final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
          final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
          final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
          final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
          final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
          final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
          final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
          final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
          final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final TjStakingRecord _result;
          // With LIMIT 1 the cursor holds at most one row, so moveToFirst alone decides between a
          // filled record and null.
          if (_cursor.moveToFirst()) {
            _result = new TjStakingRecord();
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
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _result.pointId = null;
            } else {
              _result.pointId = _cursor.getString(_cursorIndexOfPointId);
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
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _result.projectId = null;
            } else {
              _result.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _result.roadName = null;
            } else {
              _result.roadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            if (_cursor.isNull(_cursorIndexOfDesignX)) {
              _result.designX = null;
            } else {
              _result.designX = _cursor.getString(_cursorIndexOfDesignX);
            }
            if (_cursor.isNull(_cursorIndexOfDesignY)) {
              _result.designY = null;
            } else {
              _result.designY = _cursor.getString(_cursorIndexOfDesignY);
            }
            if (_cursor.isNull(_cursorIndexOfDesignZ)) {
              _result.designZ = null;
            } else {
              _result.designZ = _cursor.getString(_cursorIndexOfDesignZ);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
            }
            _result.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
            }
            _result.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
            }
            _result.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _result.distance = null;
            } else {
              _result.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
              _result.moveUpDown = null;
            } else {
              _result.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
            }
            if (_cursor.isNull(_cursorIndexOfMoveK)) {
              _result.moveK = null;
            } else {
              _result.moveK = _cursor.getString(_cursorIndexOfMoveK);
            }
            if (_cursor.isNull(_cursorIndexOfMoveD)) {
              _result.moveD = null;
            } else {
              _result.moveD = _cursor.getString(_cursorIndexOfMoveD);
            }
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _result.remarks = null;
            } else {
              _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _result.posType = null;
            } else {
              _result.posType = _cursor.getString(_cursorIndexOfPosType);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _result.hr = null;
            } else {
              _result.hr = _cursor.getString(_cursorIndexOfHr);
            }
            if (_cursor.isNull(_cursorIndexOfStationType)) {
              _result.stationType = null;
            } else {
              _result.stationType = _cursor.getString(_cursorIndexOfStationType);
            }
            if (_cursor.isNull(_cursorIndexOfSatellite)) {
              _result.satellite = null;
            } else {
              _result.satellite = _cursor.getString(_cursorIndexOfSatellite);
            }
            if (_cursor.isNull(_cursorIndexOfHrms)) {
              _result.hrms = null;
            } else {
              _result.hrms = _cursor.getString(_cursorIndexOfHrms);
            }
            if (_cursor.isNull(_cursorIndexOfVrms)) {
              _result.vrms = null;
            } else {
              _result.vrms = _cursor.getString(_cursorIndexOfVrms);
            }
            if (_cursor.isNull(_cursorIndexOfDiffAge)) {
              _result.diffAge = null;
            } else {
              _result.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
            }
            if (_cursor.isNull(_cursorIndexOfElectricity)) {
              _result.electricity = null;
            } else {
              _result.electricity = _cursor.getString(_cursorIndexOfElectricity);
            }
            _result.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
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
          // The cursor is closed whether or not a row was found; the LIMIT 1 statement stays bound
          // until the Callable is collected.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound date, pointId and userId live in this pooled object, so it is handed back only
        // once the LiveData can no longer run the query.
        _statement.release();
      }
    });
  }

  // Counterpart of findNextWithPointId. With records dated 100, 200 and 300 and date 200, it emits
  // the 100 record; with date 100 it emits null.
  @Override
  public LiveData<TjStakingRecord> findLastWithPointId(final String pointId, final double date,
      final String userId) {
    // date < ? with descending order and LIMIT 1 selects the nearest earlier record. An exact
    // match on date is excluded here as well.
    final String _sql = "SELECT * FROM __stake_records__ WHERE (point_id =?) AND (date < ?)  AND (user_id =?) order by date desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex = 2;
    // Also bound as a double. A value such as 250.0 compares against the stored integers so that
    // 200 is the latest earlier date.
    _statement.bindDouble(_argIndex, date);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Same invalidation source as the other live queries: any write to __stake_records__, even to
    // another point, makes this LiveData recompute the previous record.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<TjStakingRecord>() {
      @Override
      @Nullable
      public TjStakingRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "point_name");
          final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "point_type");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfDesignX = CursorUtil.getColumnIndexOrThrow(_cursor, "designX");
          final int _cursorIndexOfDesignY = CursorUtil.getColumnIndexOrThrow(_cursor, "designY");
          final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndexOrThrow(_cursor, "designZ");
          final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredX");
          final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredY");
          final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndexOrThrow(_cursor, "measuredZ");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndexOrThrow(_cursor, "moveUpDown");
          final int _cursorIndexOfMoveK = CursorUtil.getColumnIndexOrThrow(_cursor, "moveK");
          final int _cursorIndexOfMoveD = CursorUtil.getColumnIndexOrThrow(_cursor, "moveD");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfStationType = CursorUtil.getColumnIndexOrThrow(_cursor, "stationType");
          final int _cursorIndexOfSatellite = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite");
          final int _cursorIndexOfHrms = CursorUtil.getColumnIndexOrThrow(_cursor, "hrms");
          final int _cursorIndexOfVrms = CursorUtil.getColumnIndexOrThrow(_cursor, "vrms");
          final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndexOrThrow(_cursor, "diffAge");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final TjStakingRecord _result;
          // Because the SQL sorts descending, the first row here is the latest of the earlier
          // records, not the oldest.
          if (_cursor.moveToFirst()) {
            _result = new TjStakingRecord();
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
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _result.pointId = null;
            } else {
              _result.pointId = _cursor.getString(_cursorIndexOfPointId);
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
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _result.projectId = null;
            } else {
              _result.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _result.roadName = null;
            } else {
              _result.roadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            if (_cursor.isNull(_cursorIndexOfDesignX)) {
              _result.designX = null;
            } else {
              _result.designX = _cursor.getString(_cursorIndexOfDesignX);
            }
            if (_cursor.isNull(_cursorIndexOfDesignY)) {
              _result.designY = null;
            } else {
              _result.designY = _cursor.getString(_cursorIndexOfDesignY);
            }
            if (_cursor.isNull(_cursorIndexOfDesignZ)) {
              _result.designZ = null;
            } else {
              _result.designZ = _cursor.getString(_cursorIndexOfDesignZ);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasuredX)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasuredX);
            }
            _result.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasuredY)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasuredY);
            }
            _result.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasuredZ)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasuredZ);
            }
            _result.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _result.distance = null;
            } else {
              _result.distance = _cursor.getString(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfMoveUpDown)) {
              _result.moveUpDown = null;
            } else {
              _result.moveUpDown = _cursor.getString(_cursorIndexOfMoveUpDown);
            }
            if (_cursor.isNull(_cursorIndexOfMoveK)) {
              _result.moveK = null;
            } else {
              _result.moveK = _cursor.getString(_cursorIndexOfMoveK);
            }
            if (_cursor.isNull(_cursorIndexOfMoveD)) {
              _result.moveD = null;
            } else {
              _result.moveD = _cursor.getString(_cursorIndexOfMoveD);
            }
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _result.remarks = null;
            } else {
              _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _result.posType = null;
            } else {
              _result.posType = _cursor.getString(_cursorIndexOfPosType);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _result.hr = null;
            } else {
              _result.hr = _cursor.getString(_cursorIndexOfHr);
            }
            if (_cursor.isNull(_cursorIndexOfStationType)) {
              _result.stationType = null;
            } else {
              _result.stationType = _cursor.getString(_cursorIndexOfStationType);
            }
            if (_cursor.isNull(_cursorIndexOfSatellite)) {
              _result.satellite = null;
            } else {
              _result.satellite = _cursor.getString(_cursorIndexOfSatellite);
            }
            if (_cursor.isNull(_cursorIndexOfHrms)) {
              _result.hrms = null;
            } else {
              _result.hrms = _cursor.getString(_cursorIndexOfHrms);
            }
            if (_cursor.isNull(_cursorIndexOfVrms)) {
              _result.vrms = null;
            } else {
              _result.vrms = _cursor.getString(_cursorIndexOfVrms);
            }
            if (_cursor.isNull(_cursorIndexOfDiffAge)) {
              _result.diffAge = null;
            } else {
              _result.diffAge = _cursor.getString(_cursorIndexOfDiffAge);
            }
            if (_cursor.isNull(_cursorIndexOfElectricity)) {
              _result.electricity = null;
            } else {
              _result.electricity = _cursor.getString(_cursorIndexOfElectricity);
            }
            _result.uploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
          } else {
            // Null means no earlier record exists for this point and user; observers receive it as
            // a normal emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on collection, matching findNextWithPointId, since the query may re-run while
        // the LiveData is alive.
        _statement.release();
      }
    });
  }

  // Runs a caller-built query as LiveData and maps its rows leniently by column name. It re-runs
  // only when __stake_records__ changes, whatever other tables the supplied query reads.
  @Override
  public LiveData<List<TjStakingRecord>> rawFindLiveListData(
      final SupportSQLiteQuery supportSQLiteQuery) {
    // There is no finalize override here: the SupportSQLiteQuery belongs to the caller, so this
    // class has nothing pooled to release.
    return __db.getInvalidationTracker().createLiveData(new String[]{"__stake_records__"}, false, new Callable<List<TjStakingRecord>>() {
      @Override
      @Nullable
      public List<TjStakingRecord> call() throws Exception {
        // Every re-run executes the same supplied query object, so its bound arguments must stay
        // valid for the LiveData's lifetime.
        final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
        try {
          // An empty result emits an empty list, never null.
          final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TjStakingRecord _item;
            // Mapped through the lenient converter, so a query selecting only some columns still
            // yields records, with the missing fields left at their constructor defaults.
            _item = __entityCursorConverter_comSolravoSurveyorAppTjDbStakerecordTjStakingRecord(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Blocking form of rawFindLiveListData: runs the caller's query once on the calling thread and
  // returns all rows mapped leniently.
  @Override
  public List<TjStakingRecord> rawFindListData(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TjStakingRecord _item;
        _item = __entityCursorConverter_comSolravoSurveyorAppTjDbStakerecordTjStakingRecord(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object stays with the caller, who may run it again.
      _cursor.close();
    }
  }

  // Pages through the caller's query. LimitOffsetPagingSource adds LIMIT and OFFSET for each load,
  // counts the total rows, and invalidates itself when __stake_records__ changes so that the pager
  // reloads.
  @Override
  public PagingSource<Integer, TjStakingRecord> rawQueryPagingSource(
      final SupportSQLiteQuery supportSQLiteQuery) {
    return new LimitOffsetPagingSource<TjStakingRecord>(supportSQLiteQuery, __db, "__stake_records__") {
      @NonNull
      @Override
      protected List<TjStakingRecord> convertRows(@NonNull final Cursor cursor) {
        // The list is sized to the page's row count, which the LIMIT of each load keeps at or
        // below the requested load size.
        final List<TjStakingRecord> _result = new ArrayList<TjStakingRecord>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TjStakingRecord _item;
          _item = __entityCursorConverter_comSolravoSurveyorAppTjDbStakerecordTjStakingRecord(cursor);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists the type converter classes this DAO needs from the database. The list is empty because
  // EncryptionDouble is called directly as static methods rather than declared as a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a record for the raw and paging queries, where the selected
  // columns are not known in advance. It does not move the cursor, so callers must step it with
  // moveToNext first.
  private TjStakingRecord __entityCursorConverter_comSolravoSurveyorAppTjDbStakerecordTjStakingRecord(
      @NonNull final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select instead of throwing. A
    // projection such as SELECT id, date therefore yields records with only those two fields set.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPointName = CursorUtil.getColumnIndex(cursor, "point_name");
    final int _cursorIndexOfPointId = CursorUtil.getColumnIndex(cursor, "point_id");
    final int _cursorIndexOfPositionId = CursorUtil.getColumnIndex(cursor, "position_id");
    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndex(cursor, "work_id");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(cursor, "project_id");
    final int _cursorIndexOfPointType = CursorUtil.getColumnIndex(cursor, "point_type");
    final int _cursorIndexOfRoadName = CursorUtil.getColumnIndex(cursor, "roadName");
    final int _cursorIndexOfDesignX = CursorUtil.getColumnIndex(cursor, "designX");
    final int _cursorIndexOfDesignY = CursorUtil.getColumnIndex(cursor, "designY");
    final int _cursorIndexOfDesignZ = CursorUtil.getColumnIndex(cursor, "designZ");
    final int _cursorIndexOfMeasuredX = CursorUtil.getColumnIndex(cursor, "measuredX");
    final int _cursorIndexOfMeasuredY = CursorUtil.getColumnIndex(cursor, "measuredY");
    final int _cursorIndexOfMeasuredZ = CursorUtil.getColumnIndex(cursor, "measuredZ");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfMoveUpDown = CursorUtil.getColumnIndex(cursor, "moveUpDown");
    final int _cursorIndexOfMoveK = CursorUtil.getColumnIndex(cursor, "moveK");
    final int _cursorIndexOfMoveD = CursorUtil.getColumnIndex(cursor, "moveD");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndex(cursor, "remarks");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfPosType = CursorUtil.getColumnIndex(cursor, "posType");
    final int _cursorIndexOfHr = CursorUtil.getColumnIndex(cursor, "hr");
    final int _cursorIndexOfStationType = CursorUtil.getColumnIndex(cursor, "stationType");
    final int _cursorIndexOfSatellite = CursorUtil.getColumnIndex(cursor, "satellite");
    final int _cursorIndexOfHrms = CursorUtil.getColumnIndex(cursor, "hrms");
    final int _cursorIndexOfVrms = CursorUtil.getColumnIndex(cursor, "vrms");
    final int _cursorIndexOfDiffAge = CursorUtil.getColumnIndex(cursor, "diffAge");
    final int _cursorIndexOfElectricity = CursorUtil.getColumnIndex(cursor, "electricity");
    final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndex(cursor, "upload_status");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");

    // The record starts from the no-argument constructor, so every field whose column is absent
    // keeps the value that constructor gives it.
    final TjStakingRecord _entity;
    _entity = new TjStakingRecord();
    // Each field is assigned only when its column is present. When it is present, a SQL NULL still
    // becomes a Java null for string fields.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfPointName != -1) {
      if (cursor.isNull(_cursorIndexOfPointName)) {
        _entity.pointName = null;
      } else {
        _entity.pointName = cursor.getString(_cursorIndexOfPointName);
      }
    }
    if (_cursorIndexOfPointId != -1) {
      if (cursor.isNull(_cursorIndexOfPointId)) {
        _entity.pointId = null;
      } else {
        _entity.pointId = cursor.getString(_cursorIndexOfPointId);
      }
    }
    if (_cursorIndexOfPositionId != -1) {
      if (cursor.isNull(_cursorIndexOfPositionId)) {
        _entity.positionId = null;
      } else {
        _entity.positionId = cursor.getString(_cursorIndexOfPositionId);
      }
    }
    if (_cursorIndexOfWorkId != -1) {
      if (cursor.isNull(_cursorIndexOfWorkId)) {
        _entity.workId = null;
      } else {
        _entity.workId = cursor.getString(_cursorIndexOfWorkId);
      }
    }
    if (_cursorIndexOfProjectId != -1) {
      if (cursor.isNull(_cursorIndexOfProjectId)) {
        _entity.projectId = null;
      } else {
        _entity.projectId = cursor.getString(_cursorIndexOfProjectId);
      }
    }
    // A present point_type column is read with getInt and no null branch, as in the fixed-column
    // queries.
    if (_cursorIndexOfPointType != -1) {
      _entity.pointType = cursor.getInt(_cursorIndexOfPointType);
    }
    if (_cursorIndexOfRoadName != -1) {
      if (cursor.isNull(_cursorIndexOfRoadName)) {
        _entity.roadName = null;
      } else {
        _entity.roadName = cursor.getString(_cursorIndexOfRoadName);
      }
    }
    if (_cursorIndexOfDesignX != -1) {
      if (cursor.isNull(_cursorIndexOfDesignX)) {
        _entity.designX = null;
      } else {
        _entity.designX = cursor.getString(_cursorIndexOfDesignX);
      }
    }
    if (_cursorIndexOfDesignY != -1) {
      if (cursor.isNull(_cursorIndexOfDesignY)) {
        _entity.designY = null;
      } else {
        _entity.designY = cursor.getString(_cursorIndexOfDesignY);
      }
    }
    if (_cursorIndexOfDesignZ != -1) {
      if (cursor.isNull(_cursorIndexOfDesignZ)) {
        _entity.designZ = null;
      } else {
        _entity.designZ = cursor.getString(_cursorIndexOfDesignZ);
      }
    }
    // The measured columns take the EncryptionDouble path only when selected. A projection without
    // measuredX leaves that field untouched instead of passing null through the converter.
    if (_cursorIndexOfMeasuredX != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfMeasuredX)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfMeasuredX);
      }
      _entity.measuredX = EncryptionDouble.toEncryptionDouble(_tmp);
    }
    if (_cursorIndexOfMeasuredY != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfMeasuredY)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfMeasuredY);
      }
      _entity.measuredY = EncryptionDouble.toEncryptionDouble(_tmp_1);
    }
    if (_cursorIndexOfMeasuredZ != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfMeasuredZ)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfMeasuredZ);
      }
      _entity.measuredZ = EncryptionDouble.toEncryptionDouble(_tmp_2);
    }
    if (_cursorIndexOfDistance != -1) {
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _entity.distance = null;
      } else {
        _entity.distance = cursor.getString(_cursorIndexOfDistance);
      }
    }
    if (_cursorIndexOfMoveUpDown != -1) {
      if (cursor.isNull(_cursorIndexOfMoveUpDown)) {
        _entity.moveUpDown = null;
      } else {
        _entity.moveUpDown = cursor.getString(_cursorIndexOfMoveUpDown);
      }
    }
    if (_cursorIndexOfMoveK != -1) {
      if (cursor.isNull(_cursorIndexOfMoveK)) {
        _entity.moveK = null;
      } else {
        _entity.moveK = cursor.getString(_cursorIndexOfMoveK);
      }
    }
    if (_cursorIndexOfMoveD != -1) {
      if (cursor.isNull(_cursorIndexOfMoveD)) {
        _entity.moveD = null;
      } else {
        _entity.moveD = cursor.getString(_cursorIndexOfMoveD);
      }
    }
    if (_cursorIndexOfRemarks != -1) {
      if (cursor.isNull(_cursorIndexOfRemarks)) {
        _entity.remarks = null;
      } else {
        _entity.remarks = cursor.getString(_cursorIndexOfRemarks);
      }
    }
    // date is copied only when selected. A raw query ordering by date without selecting it still
    // returns records, but with date at its default.
    if (_cursorIndexOfDate != -1) {
      _entity.date = cursor.getLong(_cursorIndexOfDate);
    }
    if (_cursorIndexOfPosType != -1) {
      if (cursor.isNull(_cursorIndexOfPosType)) {
        _entity.posType = null;
      } else {
        _entity.posType = cursor.getString(_cursorIndexOfPosType);
      }
    }
    if (_cursorIndexOfHr != -1) {
      if (cursor.isNull(_cursorIndexOfHr)) {
        _entity.hr = null;
      } else {
        _entity.hr = cursor.getString(_cursorIndexOfHr);
      }
    }
    if (_cursorIndexOfStationType != -1) {
      if (cursor.isNull(_cursorIndexOfStationType)) {
        _entity.stationType = null;
      } else {
        _entity.stationType = cursor.getString(_cursorIndexOfStationType);
      }
    }
    if (_cursorIndexOfSatellite != -1) {
      if (cursor.isNull(_cursorIndexOfSatellite)) {
        _entity.satellite = null;
      } else {
        _entity.satellite = cursor.getString(_cursorIndexOfSatellite);
      }
    }
    if (_cursorIndexOfHrms != -1) {
      if (cursor.isNull(_cursorIndexOfHrms)) {
        _entity.hrms = null;
      } else {
        _entity.hrms = cursor.getString(_cursorIndexOfHrms);
      }
    }
    if (_cursorIndexOfVrms != -1) {
      if (cursor.isNull(_cursorIndexOfVrms)) {
        _entity.vrms = null;
      } else {
        _entity.vrms = cursor.getString(_cursorIndexOfVrms);
      }
    }
    if (_cursorIndexOfDiffAge != -1) {
      if (cursor.isNull(_cursorIndexOfDiffAge)) {
        _entity.diffAge = null;
      } else {
        _entity.diffAge = cursor.getString(_cursorIndexOfDiffAge);
      }
    }
    if (_cursorIndexOfElectricity != -1) {
      if (cursor.isNull(_cursorIndexOfElectricity)) {
        _entity.electricity = null;
      } else {
        _entity.electricity = cursor.getString(_cursorIndexOfElectricity);
      }
    }
    // upload_status follows the same rule: records from a projection that omits it keep the
    // default status, which may not match the stored row.
    if (_cursorIndexOfUploadStatus != -1) {
      _entity.uploadStatus = cursor.getInt(_cursorIndexOfUploadStatus);
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getString(_cursorIndexOfUserId);
      }
    }
    // The record is returned even when none of the expected columns were present, in which case it
    // holds only constructor defaults.
    return _entity;
  }
}

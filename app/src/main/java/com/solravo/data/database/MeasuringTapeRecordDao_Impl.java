package com.solravo.data.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class MeasuringTapeRecordDao_Impl implements MeasuringTapeRecordDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<MeasuringTapeRecord> __upsertAdapterOfMeasuringTapeRecord;

  public MeasuringTapeRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfMeasuringTapeRecord = new EntityUpsertAdapter<MeasuringTapeRecord>(new EntityInsertAdapter<MeasuringTapeRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `MeasuringTapeRecord` (`roadId`,`positionId`,`continueK`,`displayK`,`kString`,`isCycleStart`,`id`,`createDate`,`isDeleted`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapeRecord entity) {
        if (entity.getRoadId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRoadId());
        }
        if (entity.getPositionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPositionId());
        }
        statement.bindDouble(3, entity.getContinueK());
        if (entity.getDisplayK() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayK());
        }
        if (entity.getKString() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getKString());
        }
        final int _tmp = entity.isCycleStart() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getId());
        }
        final long _tmp_1 = MeasuringTapeRecord.DateMillis.INSTANCE.fromDate(entity.getCreateDate());
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        statement.bindLong(10, entity.getSyncStatus());
      }
    }, new EntityDeleteOrUpdateAdapter<MeasuringTapeRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `MeasuringTapeRecord` SET `roadId` = ?,`positionId` = ?,`continueK` = ?,`displayK` = ?,`kString` = ?,`isCycleStart` = ?,`id` = ?,`createDate` = ?,`isDeleted` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapeRecord entity) {
        if (entity.getRoadId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRoadId());
        }
        if (entity.getPositionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPositionId());
        }
        statement.bindDouble(3, entity.getContinueK());
        if (entity.getDisplayK() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayK());
        }
        if (entity.getKString() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getKString());
        }
        final int _tmp = entity.isCycleStart() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getId());
        }
        final long _tmp_1 = MeasuringTapeRecord.DateMillis.INSTANCE.fromDate(entity.getCreateDate());
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        statement.bindLong(10, entity.getSyncStatus());
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getId());
        }
      }
    });
  }

  @Override
  public void save(final MeasuringTapeRecord entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapeRecord.upsert(_connection, entity);
      return null;
    });
  }

  @Override
  public void save(final List<MeasuringTapeRecord> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapeRecord.upsert(_connection, entities);
      return null;
    });
  }

  @Override
  public MeasuringTapeRecord rawQueryData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final MeasuringTapeRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeRecordMeasuringTapeRecord(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<MeasuringTapeRecord> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<MeasuringTapeRecord> _result = new ArrayList<MeasuringTapeRecord>();
        while (_stmt.step()) {
          final MeasuringTapeRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeRecordMeasuringTapeRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<MeasuringTapeRecord>> rawQueryFlowListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"MeasuringTapeRecord"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<MeasuringTapeRecord> _result = new ArrayList<MeasuringTapeRecord>();
        while (_stmt.step()) {
          final MeasuringTapeRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeRecordMeasuringTapeRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private MeasuringTapeRecord __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeRecordMeasuringTapeRecord(
      @NonNull final SQLiteStatement statement) {
    final MeasuringTapeRecord _entity;
    final int _columnIndexOfRoadId = SQLiteStatementUtil.getColumnIndex(statement, "roadId");
    final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndex(statement, "positionId");
    final int _columnIndexOfContinueK = SQLiteStatementUtil.getColumnIndex(statement, "continueK");
    final int _columnIndexOfDisplayK = SQLiteStatementUtil.getColumnIndex(statement, "displayK");
    final int _columnIndexOfKString = SQLiteStatementUtil.getColumnIndex(statement, "kString");
    final int _columnIndexOfIsCycleStart = SQLiteStatementUtil.getColumnIndex(statement, "isCycleStart");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndex(statement, "createDate");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(statement, "syncStatus");
    final String _tmpRoadId;
    if (_columnIndexOfRoadId == -1) {
      _tmpRoadId = null;
    } else {
      if (statement.isNull(_columnIndexOfRoadId)) {
        _tmpRoadId = null;
      } else {
        _tmpRoadId = statement.getText(_columnIndexOfRoadId);
      }
    }
    final String _tmpPositionId;
    if (_columnIndexOfPositionId == -1) {
      _tmpPositionId = null;
    } else {
      if (statement.isNull(_columnIndexOfPositionId)) {
        _tmpPositionId = null;
      } else {
        _tmpPositionId = statement.getText(_columnIndexOfPositionId);
      }
    }
    final double _tmpContinueK;
    if (_columnIndexOfContinueK == -1) {
      _tmpContinueK = 0.0;
    } else {
      _tmpContinueK = statement.getDouble(_columnIndexOfContinueK);
    }
    final String _tmpDisplayK;
    if (_columnIndexOfDisplayK == -1) {
      _tmpDisplayK = null;
    } else {
      if (statement.isNull(_columnIndexOfDisplayK)) {
        _tmpDisplayK = null;
      } else {
        _tmpDisplayK = statement.getText(_columnIndexOfDisplayK);
      }
    }
    final String _tmpKString;
    if (_columnIndexOfKString == -1) {
      _tmpKString = null;
    } else {
      if (statement.isNull(_columnIndexOfKString)) {
        _tmpKString = null;
      } else {
        _tmpKString = statement.getText(_columnIndexOfKString);
      }
    }
    final boolean _tmpIsCycleStart;
    if (_columnIndexOfIsCycleStart == -1) {
      _tmpIsCycleStart = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfIsCycleStart));
      _tmpIsCycleStart = _tmp != 0;
    }
    final String _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (statement.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = statement.getText(_columnIndexOfId);
      }
    }
    final Date _tmpCreateDate;
    if (_columnIndexOfCreateDate == -1) {
      _tmpCreateDate = null;
    } else {
      final long _tmp_1;
      _tmp_1 = statement.getLong(_columnIndexOfCreateDate);
      _tmpCreateDate = MeasuringTapeRecord.DateMillis.INSTANCE.toDate(_tmp_1);
    }
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_2 != 0;
    }
    final int _tmpSyncStatus;
    if (_columnIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = (int) (statement.getLong(_columnIndexOfSyncStatus));
    }
    _entity = new MeasuringTapeRecord(_tmpRoadId,_tmpPositionId,_tmpContinueK,_tmpDisplayK,_tmpKString,_tmpIsCycleStart,_tmpId,_tmpCreateDate,_tmpIsDeleted,_tmpSyncStatus);
    return _entity;
  }
}

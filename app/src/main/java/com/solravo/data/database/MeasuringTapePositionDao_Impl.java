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
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class MeasuringTapePositionDao_Impl implements MeasuringTapePositionDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<MeasuringTapePosition> __upsertAdapterOfMeasuringTapePosition;

  public MeasuringTapePositionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfMeasuringTapePosition = new EntityUpsertAdapter<MeasuringTapePosition>(new EntityInsertAdapter<MeasuringTapePosition>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `MeasuringTapePosition` (`id`,`name`,`startContinueK`,`endContinueK`,`startDisplayK`,`endDisplayK`,`startKString`,`endKString`,`orientationFromSmall2Big`,`baseReferenceId`,`safeDistance`,`isCreator`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapePosition entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindDouble(3, entity.getStartContinueK());
        statement.bindDouble(4, entity.getEndContinueK());
        if (entity.getStartDisplayK() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getStartDisplayK());
        }
        if (entity.getEndDisplayK() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getEndDisplayK());
        }
        if (entity.getStartKString() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartKString());
        }
        if (entity.getEndKString() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndKString());
        }
        final int _tmp = entity.getOrientationFromSmall2Big() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getBaseReferenceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getBaseReferenceId());
        }
        if (entity.getSafeDistance() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSafeDistance());
        }
        final int _tmp_1 = entity.isCreator() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, entity.getSyncStatus());
      }
    }, new EntityDeleteOrUpdateAdapter<MeasuringTapePosition>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `MeasuringTapePosition` SET `id` = ?,`name` = ?,`startContinueK` = ?,`endContinueK` = ?,`startDisplayK` = ?,`endDisplayK` = ?,`startKString` = ?,`endKString` = ?,`orientationFromSmall2Big` = ?,`baseReferenceId` = ?,`safeDistance` = ?,`isCreator` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapePosition entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindDouble(3, entity.getStartContinueK());
        statement.bindDouble(4, entity.getEndContinueK());
        if (entity.getStartDisplayK() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getStartDisplayK());
        }
        if (entity.getEndDisplayK() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getEndDisplayK());
        }
        if (entity.getStartKString() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStartKString());
        }
        if (entity.getEndKString() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEndKString());
        }
        final int _tmp = entity.getOrientationFromSmall2Big() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getBaseReferenceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getBaseReferenceId());
        }
        if (entity.getSafeDistance() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSafeDistance());
        }
        final int _tmp_1 = entity.isCreator() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, entity.getSyncStatus());
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getId());
        }
      }
    });
  }

  @Override
  public void save(final MeasuringTapePosition entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapePosition.upsert(_connection, entity);
      return null;
    });
  }

  @Override
  public void save(final List<MeasuringTapePosition> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapePosition.upsert(_connection, entities);
      return null;
    });
  }

  @Override
  public MeasuringTapePosition rawQueryData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final MeasuringTapePosition _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapePositionMeasuringTapePosition(_stmt);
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
  public List<MeasuringTapePosition> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<MeasuringTapePosition> _result = new ArrayList<MeasuringTapePosition>();
        while (_stmt.step()) {
          final MeasuringTapePosition _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapePositionMeasuringTapePosition(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<MeasuringTapePosition>> rawQueryListFlowData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"MeasuringTapePosition",
        "MeasuringTapeReference"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<MeasuringTapePosition> _result = new ArrayList<MeasuringTapePosition>();
        while (_stmt.step()) {
          final MeasuringTapePosition _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapePositionMeasuringTapePosition(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<Integer> rawQueryFlowSize(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"MeasuringTapePosition"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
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

  private MeasuringTapePosition __entityStatementConverter_comSolravoDataSurveyorMeasuringtapePositionMeasuringTapePosition(
      @NonNull final SQLiteStatement statement) {
    final MeasuringTapePosition _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfStartContinueK = SQLiteStatementUtil.getColumnIndex(statement, "startContinueK");
    final int _columnIndexOfEndContinueK = SQLiteStatementUtil.getColumnIndex(statement, "endContinueK");
    final int _columnIndexOfStartDisplayK = SQLiteStatementUtil.getColumnIndex(statement, "startDisplayK");
    final int _columnIndexOfEndDisplayK = SQLiteStatementUtil.getColumnIndex(statement, "endDisplayK");
    final int _columnIndexOfStartKString = SQLiteStatementUtil.getColumnIndex(statement, "startKString");
    final int _columnIndexOfEndKString = SQLiteStatementUtil.getColumnIndex(statement, "endKString");
    final int _columnIndexOfOrientationFromSmall2Big = SQLiteStatementUtil.getColumnIndex(statement, "orientationFromSmall2Big");
    final int _columnIndexOfBaseReferenceId = SQLiteStatementUtil.getColumnIndex(statement, "baseReferenceId");
    final int _columnIndexOfSafeDistance = SQLiteStatementUtil.getColumnIndex(statement, "safeDistance");
    final int _columnIndexOfIsCreator = SQLiteStatementUtil.getColumnIndex(statement, "isCreator");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(statement, "syncStatus");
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
    final String _tmpName;
    if (_columnIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (statement.isNull(_columnIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = statement.getText(_columnIndexOfName);
      }
    }
    final double _tmpStartContinueK;
    if (_columnIndexOfStartContinueK == -1) {
      _tmpStartContinueK = 0.0;
    } else {
      _tmpStartContinueK = statement.getDouble(_columnIndexOfStartContinueK);
    }
    final double _tmpEndContinueK;
    if (_columnIndexOfEndContinueK == -1) {
      _tmpEndContinueK = 0.0;
    } else {
      _tmpEndContinueK = statement.getDouble(_columnIndexOfEndContinueK);
    }
    final String _tmpStartDisplayK;
    if (_columnIndexOfStartDisplayK == -1) {
      _tmpStartDisplayK = null;
    } else {
      if (statement.isNull(_columnIndexOfStartDisplayK)) {
        _tmpStartDisplayK = null;
      } else {
        _tmpStartDisplayK = statement.getText(_columnIndexOfStartDisplayK);
      }
    }
    final String _tmpEndDisplayK;
    if (_columnIndexOfEndDisplayK == -1) {
      _tmpEndDisplayK = null;
    } else {
      if (statement.isNull(_columnIndexOfEndDisplayK)) {
        _tmpEndDisplayK = null;
      } else {
        _tmpEndDisplayK = statement.getText(_columnIndexOfEndDisplayK);
      }
    }
    final String _tmpStartKString;
    if (_columnIndexOfStartKString == -1) {
      _tmpStartKString = null;
    } else {
      if (statement.isNull(_columnIndexOfStartKString)) {
        _tmpStartKString = null;
      } else {
        _tmpStartKString = statement.getText(_columnIndexOfStartKString);
      }
    }
    final String _tmpEndKString;
    if (_columnIndexOfEndKString == -1) {
      _tmpEndKString = null;
    } else {
      if (statement.isNull(_columnIndexOfEndKString)) {
        _tmpEndKString = null;
      } else {
        _tmpEndKString = statement.getText(_columnIndexOfEndKString);
      }
    }
    final boolean _tmpOrientationFromSmall2Big;
    if (_columnIndexOfOrientationFromSmall2Big == -1) {
      _tmpOrientationFromSmall2Big = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfOrientationFromSmall2Big));
      _tmpOrientationFromSmall2Big = _tmp != 0;
    }
    final String _tmpBaseReferenceId;
    if (_columnIndexOfBaseReferenceId == -1) {
      _tmpBaseReferenceId = null;
    } else {
      if (statement.isNull(_columnIndexOfBaseReferenceId)) {
        _tmpBaseReferenceId = null;
      } else {
        _tmpBaseReferenceId = statement.getText(_columnIndexOfBaseReferenceId);
      }
    }
    final String _tmpSafeDistance;
    if (_columnIndexOfSafeDistance == -1) {
      _tmpSafeDistance = null;
    } else {
      if (statement.isNull(_columnIndexOfSafeDistance)) {
        _tmpSafeDistance = null;
      } else {
        _tmpSafeDistance = statement.getText(_columnIndexOfSafeDistance);
      }
    }
    final boolean _tmpIsCreator;
    if (_columnIndexOfIsCreator == -1) {
      _tmpIsCreator = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfIsCreator));
      _tmpIsCreator = _tmp_1 != 0;
    }
    final int _tmpSyncStatus;
    if (_columnIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = (int) (statement.getLong(_columnIndexOfSyncStatus));
    }
    _entity = new MeasuringTapePosition(_tmpId,_tmpName,_tmpStartContinueK,_tmpEndContinueK,_tmpStartDisplayK,_tmpEndDisplayK,_tmpStartKString,_tmpEndKString,_tmpOrientationFromSmall2Big,_tmpBaseReferenceId,_tmpSafeDistance,_tmpIsCreator,_tmpSyncStatus);
    return _entity;
  }
}

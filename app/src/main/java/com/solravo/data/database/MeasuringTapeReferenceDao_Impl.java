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
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference;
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
public final class MeasuringTapeReferenceDao_Impl implements MeasuringTapeReferenceDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<MeasuringTapeReference> __upsertAdapterOfMeasuringTapeReference;

  public MeasuringTapeReferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfMeasuringTapeReference = new EntityUpsertAdapter<MeasuringTapeReference>(new EntityInsertAdapter<MeasuringTapeReference>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `MeasuringTapeReference` (`positionId`,`roadId`,`id`,`isClosed`,`hasUploaded`,`isDeleted`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapeReference entity) {
        if (entity.getPositionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPositionId());
        }
        if (entity.getRoadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoadId());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getId());
        }
        final int _tmp = entity.isClosed() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getHasUploaded() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getSyncStatus());
      }
    }, new EntityDeleteOrUpdateAdapter<MeasuringTapeReference>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `MeasuringTapeReference` SET `positionId` = ?,`roadId` = ?,`id` = ?,`isClosed` = ?,`hasUploaded` = ?,`isDeleted` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MeasuringTapeReference entity) {
        if (entity.getPositionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPositionId());
        }
        if (entity.getRoadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoadId());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getId());
        }
        final int _tmp = entity.isClosed() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getHasUploaded() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getSyncStatus());
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getId());
        }
      }
    });
  }

  @Override
  public void save(final MeasuringTapeReference entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapeReference.upsert(_connection, entity);
      return null;
    });
  }

  @Override
  public void save(final List<MeasuringTapeReference> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfMeasuringTapeReference.upsert(_connection, entities);
      return null;
    });
  }

  @Override
  public MeasuringTapeReference rawQueryData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final MeasuringTapeReference _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeReferenceMeasuringTapeReference(_stmt);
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
  public List<MeasuringTapeReference> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<MeasuringTapeReference> _result = new ArrayList<MeasuringTapeReference>();
        while (_stmt.step()) {
          final MeasuringTapeReference _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeReferenceMeasuringTapeReference(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<MeasuringTapeReference> rawQueryFlowData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"MeasuringTapeReference"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final MeasuringTapeReference _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeReferenceMeasuringTapeReference(_stmt);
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
  public Flow<Integer> rawQueryFlowSize(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"MeasuringTapeReference"}, (_connection) -> {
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

  private MeasuringTapeReference __entityStatementConverter_comSolravoDataSurveyorMeasuringtapeReferenceMeasuringTapeReference(
      @NonNull final SQLiteStatement statement) {
    final MeasuringTapeReference _entity;
    final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndex(statement, "positionId");
    final int _columnIndexOfRoadId = SQLiteStatementUtil.getColumnIndex(statement, "roadId");
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfIsClosed = SQLiteStatementUtil.getColumnIndex(statement, "isClosed");
    final int _columnIndexOfHasUploaded = SQLiteStatementUtil.getColumnIndex(statement, "hasUploaded");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(statement, "syncStatus");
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
    final boolean _tmpIsClosed;
    if (_columnIndexOfIsClosed == -1) {
      _tmpIsClosed = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfIsClosed));
      _tmpIsClosed = _tmp != 0;
    }
    final boolean _tmpHasUploaded;
    if (_columnIndexOfHasUploaded == -1) {
      _tmpHasUploaded = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfHasUploaded));
      _tmpHasUploaded = _tmp_1 != 0;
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
    _entity = new MeasuringTapeReference(_tmpPositionId,_tmpRoadId,_tmpId,_tmpIsClosed,_tmpHasUploaded,_tmpIsDeleted,_tmpSyncStatus);
    return _entity;
  }
}

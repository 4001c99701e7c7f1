package com.solravo.data.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.solravo.data.converter.CoordinateSystemConverter;
import com.solravo.data.converter.DateConverter;
import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CoordinateSystemDao_Impl implements CoordinateSystemDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<CoordinateSystemRecord> __upsertAdapterOfCoordinateSystemRecord;

  public CoordinateSystemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfCoordinateSystemRecord = new EntityUpsertAdapter<CoordinateSystemRecord>(new EntityInsertAdapter<CoordinateSystemRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `CoordinateSystem` (`id`,`coordinateSystem`,`createDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CoordinateSystemRecord entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        final String _tmp = CoordinateSystemConverter.fromCoordinateSystem(entity.coordinateSystem);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.dateToTimestamp(entity.createDate);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    }, new EntityDeleteOrUpdateAdapter<CoordinateSystemRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `CoordinateSystem` SET `id` = ?,`coordinateSystem` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CoordinateSystemRecord entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        final String _tmp = CoordinateSystemConverter.fromCoordinateSystem(entity.coordinateSystem);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.dateToTimestamp(entity.createDate);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.id);
        }
      }
    });
  }

  @Override
  public void save(final CoordinateSystemRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfCoordinateSystemRecord.upsert(_connection, record);
      return null;
    });
  }

  @Override
  public void save(final List<CoordinateSystemRecord> records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfCoordinateSystemRecord.upsert(_connection, records);
      return null;
    });
  }

  @Override
  public void deleteById(final String id) {
    final String _sql = "DELETE FROM CoordinateSystem WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CoordinateSystemRecord> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<CoordinateSystemRecord> _result = new ArrayList<CoordinateSystemRecord>();
        while (_stmt.step()) {
          final CoordinateSystemRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataCoordinateCoordinateSystemRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<CoordinateSystemRecord>> rawQueryListLiveData(
      final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return __db.getInvalidationTracker().createLiveData(new String[] {"CoordinateSystem"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<CoordinateSystemRecord> _result = new ArrayList<CoordinateSystemRecord>();
        while (_stmt.step()) {
          final CoordinateSystemRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataCoordinateCoordinateSystemRecord(_stmt);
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

  private CoordinateSystemRecord __entityStatementConverter_comSolravoDataSurveyorDesigndataCoordinateCoordinateSystemRecord(
      @NonNull final SQLiteStatement statement) {
    final CoordinateSystemRecord _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfCoordinateSystem = SQLiteStatementUtil.getColumnIndex(statement, "coordinateSystem");
    final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndex(statement, "createDate");
    _entity = new CoordinateSystemRecord();
    if (_columnIndexOfId != -1) {
      if (statement.isNull(_columnIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = statement.getText(_columnIndexOfId);
      }
    }
    if (_columnIndexOfCoordinateSystem != -1) {
      final String _tmp;
      if (statement.isNull(_columnIndexOfCoordinateSystem)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfCoordinateSystem);
      }
      _entity.coordinateSystem = CoordinateSystemConverter.toCoordinateSystem(_tmp);
    }
    if (_columnIndexOfCreateDate != -1) {
      final Long _tmp_1;
      if (statement.isNull(_columnIndexOfCreateDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getLong(_columnIndexOfCreateDate);
      }
      _entity.createDate = DateConverter.fromTimestamp(_tmp_1);
    }
    return _entity;
  }
}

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
import com.solravo.data.converter.CoordinateSystemConverter;
import com.solravo.data.converter.StringsConvert;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import java.lang.Class;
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
public final class ProjectDao_Impl implements ProjectDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<ProjectRecord> __upsertAdapterOfProjectRecord;

  public ProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfProjectRecord = new EntityUpsertAdapter<ProjectRecord>(new EntityInsertAdapter<ProjectRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Project` (`id`,`coordinateSystem`,`roadSequence`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ProjectRecord entity) {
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
        final String _tmp_1 = StringsConvert.fromList(entity.roadSequence);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
      }
    }, new EntityDeleteOrUpdateAdapter<ProjectRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Project` SET `id` = ?,`coordinateSystem` = ?,`roadSequence` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ProjectRecord entity) {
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
        final String _tmp_1 = StringsConvert.fromList(entity.roadSequence);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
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
  public void save(final ProjectRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfProjectRecord.upsert(_connection, record);
      return null;
    });
  }

  @Override
  public ProjectRecord rawQueryData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final ProjectRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorDesigndataProjectProjectRecord(_stmt);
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
  public List<ProjectRecord> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<ProjectRecord> _result = new ArrayList<ProjectRecord>();
        while (_stmt.step()) {
          final ProjectRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataProjectProjectRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ProjectRecord>> rawQueryListFlowData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"Project"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<ProjectRecord> _result = new ArrayList<ProjectRecord>();
        while (_stmt.step()) {
          final ProjectRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataProjectProjectRecord(_stmt);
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

  private ProjectRecord __entityStatementConverter_comSolravoDataSurveyorDesigndataProjectProjectRecord(
      @NonNull final SQLiteStatement statement) {
    final ProjectRecord _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfCoordinateSystem = SQLiteStatementUtil.getColumnIndex(statement, "coordinateSystem");
    final int _columnIndexOfRoadSequence = SQLiteStatementUtil.getColumnIndex(statement, "roadSequence");
    _entity = new ProjectRecord();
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
    if (_columnIndexOfRoadSequence != -1) {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfRoadSequence)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfRoadSequence);
      }
      _entity.roadSequence = StringsConvert.toList(_tmp_1);
    }
    return _entity;
  }
}

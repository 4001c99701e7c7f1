package com.solravo.data.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
import com.solravo.data.surveyor.designdata.road.RoadRecord;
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
public final class RoadDao_Impl implements RoadDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<RoadRecord> __upsertAdapterOfRoadRecord;

  public RoadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfRoadRecord = new EntityUpsertAdapter<RoadRecord>(new EntityInsertAdapter<RoadRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Road` (`id`,`projectId`,`name`,`prefix`,`horType`,`verPosition`,`verOffset`,`open`,`deleted`,`defaultSelectIndex`,`breakChainJson`,`jdHorJson`,`xyHorJson`,`verJson`,`plateSuperWidenJson`,`scsJson`,`scsJson2`,`scsMatchingJson`,`scsMatchingJson2`,`tcsJson`,`tcsJson2`,`tcsMatchingJson`,`tcsMatchingJson2`,`tcsRotateUpDownJson`,`tcsMiddleOffsetJson`,`subwayCenterUpDownJson`,`tcsFeaturePointJson`,`tunnelEmbeddedPartJson`,`subwayParametersJson`,`tbmRefPointJson`,`pierTemplateJson`,`pierTemplateJson2`,`bridgeJson`,`bridgeJson2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RoadRecord entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.projectId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.projectId);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.prefix == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.prefix);
        }
        statement.bindLong(5, entity.horType);
        statement.bindLong(6, entity.verPosition);
        statement.bindDouble(7, entity.verOffset);
        final int _tmp = entity.open ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.deleted);
        statement.bindLong(10, entity.defaultSelectIndex);
        if (entity.breakChainJson == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.breakChainJson);
        }
        if (entity.jdHorJson == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.jdHorJson);
        }
        if (entity.xyHorJson == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.xyHorJson);
        }
        if (entity.verJson == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.verJson);
        }
        if (entity.plateSuperWidenJson == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.plateSuperWidenJson);
        }
        if (entity.scsJson == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.scsJson);
        }
        if (entity.scsJson2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.scsJson2);
        }
        if (entity.scsMatchingJson == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.scsMatchingJson);
        }
        if (entity.scsMatchingJson2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.scsMatchingJson2);
        }
        if (entity.tcsJson == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.tcsJson);
        }
        if (entity.tcsJson2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.tcsJson2);
        }
        if (entity.tcsMatchingJson == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.tcsMatchingJson);
        }
        if (entity.tcsMatchingJson2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.tcsMatchingJson2);
        }
        if (entity.tcsRotateUpDownJson == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.tcsRotateUpDownJson);
        }
        if (entity.tcsMiddleOffsetJson == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.tcsMiddleOffsetJson);
        }
        if (entity.subwayCenterUpDownJson == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.subwayCenterUpDownJson);
        }
        if (entity.tcsFeaturePointJson == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.tcsFeaturePointJson);
        }
        if (entity.tunnelEmbeddedPartJson == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.tunnelEmbeddedPartJson);
        }
        if (entity.subwayParametersJson == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.subwayParametersJson);
        }
        if (entity.tbmRefPointJson == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.tbmRefPointJson);
        }
        if (entity.pierTemplateJson == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.pierTemplateJson);
        }
        if (entity.pierTemplateJson2 == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.pierTemplateJson2);
        }
        if (entity.bridgeJson == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.bridgeJson);
        }
        if (entity.bridgeJson2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.bridgeJson2);
        }
      }
    }, new EntityDeleteOrUpdateAdapter<RoadRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Road` SET `id` = ?,`projectId` = ?,`name` = ?,`prefix` = ?,`horType` = ?,`verPosition` = ?,`verOffset` = ?,`open` = ?,`deleted` = ?,`defaultSelectIndex` = ?,`breakChainJson` = ?,`jdHorJson` = ?,`xyHorJson` = ?,`verJson` = ?,`plateSuperWidenJson` = ?,`scsJson` = ?,`scsJson2` = ?,`scsMatchingJson` = ?,`scsMatchingJson2` = ?,`tcsJson` = ?,`tcsJson2` = ?,`tcsMatchingJson` = ?,`tcsMatchingJson2` = ?,`tcsRotateUpDownJson` = ?,`tcsMiddleOffsetJson` = ?,`subwayCenterUpDownJson` = ?,`tcsFeaturePointJson` = ?,`tunnelEmbeddedPartJson` = ?,`subwayParametersJson` = ?,`tbmRefPointJson` = ?,`pierTemplateJson` = ?,`pierTemplateJson2` = ?,`bridgeJson` = ?,`bridgeJson2` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final RoadRecord entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.projectId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.projectId);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.prefix == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.prefix);
        }
        statement.bindLong(5, entity.horType);
        statement.bindLong(6, entity.verPosition);
        statement.bindDouble(7, entity.verOffset);
        final int _tmp = entity.open ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.deleted);
        statement.bindLong(10, entity.defaultSelectIndex);
        if (entity.breakChainJson == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.breakChainJson);
        }
        if (entity.jdHorJson == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.jdHorJson);
        }
        if (entity.xyHorJson == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.xyHorJson);
        }
        if (entity.verJson == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.verJson);
        }
        if (entity.plateSuperWidenJson == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.plateSuperWidenJson);
        }
        if (entity.scsJson == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.scsJson);
        }
        if (entity.scsJson2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.scsJson2);
        }
        if (entity.scsMatchingJson == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.scsMatchingJson);
        }
        if (entity.scsMatchingJson2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.scsMatchingJson2);
        }
        if (entity.tcsJson == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.tcsJson);
        }
        if (entity.tcsJson2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.tcsJson2);
        }
        if (entity.tcsMatchingJson == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.tcsMatchingJson);
        }
        if (entity.tcsMatchingJson2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.tcsMatchingJson2);
        }
        if (entity.tcsRotateUpDownJson == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.tcsRotateUpDownJson);
        }
        if (entity.tcsMiddleOffsetJson == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.tcsMiddleOffsetJson);
        }
        if (entity.subwayCenterUpDownJson == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.subwayCenterUpDownJson);
        }
        if (entity.tcsFeaturePointJson == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.tcsFeaturePointJson);
        }
        if (entity.tunnelEmbeddedPartJson == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.tunnelEmbeddedPartJson);
        }
        if (entity.subwayParametersJson == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.subwayParametersJson);
        }
        if (entity.tbmRefPointJson == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.tbmRefPointJson);
        }
        if (entity.pierTemplateJson == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.pierTemplateJson);
        }
        if (entity.pierTemplateJson2 == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.pierTemplateJson2);
        }
        if (entity.bridgeJson == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.bridgeJson);
        }
        if (entity.bridgeJson2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.bridgeJson2);
        }
        if (entity.id == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.id);
        }
      }
    });
  }

  @Override
  public void save(final RoadRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfRoadRecord.upsert(_connection, record);
      return null;
    });
  }

  @Override
  public void deleteById(final String id) {
    final String _sql = "DELETE FROM Road WHERE id = ?";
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
  public RoadRecord rawQueryData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final RoadRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(_stmt);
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
  public List<RoadRecord> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<RoadRecord> _result = new ArrayList<RoadRecord>();
        while (_stmt.step()) {
          final RoadRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<RoadRecord> rawQueryLiveData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return __db.getInvalidationTracker().createLiveData(new String[] {"Road"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final RoadRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(_stmt);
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
  public Flow<RoadRecord> rawQueryFlow(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"Road"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final RoadRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(_stmt);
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
  public Flow<List<RoadRecord>> rawQueryListFlow(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"Road"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<RoadRecord> _result = new ArrayList<RoadRecord>();
        while (_stmt.step()) {
          final RoadRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(_stmt);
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

  private RoadRecord __entityStatementConverter_comSolravoDataSurveyorDesigndataRoadRoadRecord(
      @NonNull final SQLiteStatement statement) {
    final RoadRecord _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndex(statement, "projectId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfPrefix = SQLiteStatementUtil.getColumnIndex(statement, "prefix");
    final int _columnIndexOfHorType = SQLiteStatementUtil.getColumnIndex(statement, "horType");
    final int _columnIndexOfVerPosition = SQLiteStatementUtil.getColumnIndex(statement, "verPosition");
    final int _columnIndexOfVerOffset = SQLiteStatementUtil.getColumnIndex(statement, "verOffset");
    final int _columnIndexOfOpen = SQLiteStatementUtil.getColumnIndex(statement, "open");
    final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(statement, "deleted");
    final int _columnIndexOfDefaultSelectIndex = SQLiteStatementUtil.getColumnIndex(statement, "defaultSelectIndex");
    final int _columnIndexOfBreakChainJson = SQLiteStatementUtil.getColumnIndex(statement, "breakChainJson");
    final int _columnIndexOfJdHorJson = SQLiteStatementUtil.getColumnIndex(statement, "jdHorJson");
    final int _columnIndexOfXyHorJson = SQLiteStatementUtil.getColumnIndex(statement, "xyHorJson");
    final int _columnIndexOfVerJson = SQLiteStatementUtil.getColumnIndex(statement, "verJson");
    final int _columnIndexOfPlateSuperWidenJson = SQLiteStatementUtil.getColumnIndex(statement, "plateSuperWidenJson");
    final int _columnIndexOfScsJson = SQLiteStatementUtil.getColumnIndex(statement, "scsJson");
    final int _columnIndexOfScsJson2 = SQLiteStatementUtil.getColumnIndex(statement, "scsJson2");
    final int _columnIndexOfScsMatchingJson = SQLiteStatementUtil.getColumnIndex(statement, "scsMatchingJson");
    final int _columnIndexOfScsMatchingJson2 = SQLiteStatementUtil.getColumnIndex(statement, "scsMatchingJson2");
    final int _columnIndexOfTcsJson = SQLiteStatementUtil.getColumnIndex(statement, "tcsJson");
    final int _columnIndexOfTcsJson2 = SQLiteStatementUtil.getColumnIndex(statement, "tcsJson2");
    final int _columnIndexOfTcsMatchingJson = SQLiteStatementUtil.getColumnIndex(statement, "tcsMatchingJson");
    final int _columnIndexOfTcsMatchingJson2 = SQLiteStatementUtil.getColumnIndex(statement, "tcsMatchingJson2");
    final int _columnIndexOfTcsRotateUpDownJson = SQLiteStatementUtil.getColumnIndex(statement, "tcsRotateUpDownJson");
    final int _columnIndexOfTcsMiddleOffsetJson = SQLiteStatementUtil.getColumnIndex(statement, "tcsMiddleOffsetJson");
    final int _columnIndexOfSubwayCenterUpDownJson = SQLiteStatementUtil.getColumnIndex(statement, "subwayCenterUpDownJson");
    final int _columnIndexOfTcsFeaturePointJson = SQLiteStatementUtil.getColumnIndex(statement, "tcsFeaturePointJson");
    final int _columnIndexOfTunnelEmbeddedPartJson = SQLiteStatementUtil.getColumnIndex(statement, "tunnelEmbeddedPartJson");
    final int _columnIndexOfSubwayParametersJson = SQLiteStatementUtil.getColumnIndex(statement, "subwayParametersJson");
    final int _columnIndexOfTbmRefPointJson = SQLiteStatementUtil.getColumnIndex(statement, "tbmRefPointJson");
    final int _columnIndexOfPierTemplateJson = SQLiteStatementUtil.getColumnIndex(statement, "pierTemplateJson");
    final int _columnIndexOfPierTemplateJson2 = SQLiteStatementUtil.getColumnIndex(statement, "pierTemplateJson2");
    final int _columnIndexOfBridgeJson = SQLiteStatementUtil.getColumnIndex(statement, "bridgeJson");
    final int _columnIndexOfBridgeJson2 = SQLiteStatementUtil.getColumnIndex(statement, "bridgeJson2");
    _entity = new RoadRecord();
    if (_columnIndexOfId != -1) {
      if (statement.isNull(_columnIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = statement.getText(_columnIndexOfId);
      }
    }
    if (_columnIndexOfProjectId != -1) {
      if (statement.isNull(_columnIndexOfProjectId)) {
        _entity.projectId = null;
      } else {
        _entity.projectId = statement.getText(_columnIndexOfProjectId);
      }
    }
    if (_columnIndexOfName != -1) {
      if (statement.isNull(_columnIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = statement.getText(_columnIndexOfName);
      }
    }
    if (_columnIndexOfPrefix != -1) {
      if (statement.isNull(_columnIndexOfPrefix)) {
        _entity.prefix = null;
      } else {
        _entity.prefix = statement.getText(_columnIndexOfPrefix);
      }
    }
    if (_columnIndexOfHorType != -1) {
      _entity.horType = (int) (statement.getLong(_columnIndexOfHorType));
    }
    if (_columnIndexOfVerPosition != -1) {
      _entity.verPosition = (int) (statement.getLong(_columnIndexOfVerPosition));
    }
    if (_columnIndexOfVerOffset != -1) {
      _entity.verOffset = statement.getDouble(_columnIndexOfVerOffset);
    }
    if (_columnIndexOfOpen != -1) {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfOpen));
      _entity.open = _tmp != 0;
    }
    if (_columnIndexOfDeleted != -1) {
      _entity.deleted = (int) (statement.getLong(_columnIndexOfDeleted));
    }
    if (_columnIndexOfDefaultSelectIndex != -1) {
      _entity.defaultSelectIndex = (int) (statement.getLong(_columnIndexOfDefaultSelectIndex));
    }
    if (_columnIndexOfBreakChainJson != -1) {
      if (statement.isNull(_columnIndexOfBreakChainJson)) {
        _entity.breakChainJson = null;
      } else {
        _entity.breakChainJson = statement.getText(_columnIndexOfBreakChainJson);
      }
    }
    if (_columnIndexOfJdHorJson != -1) {
      if (statement.isNull(_columnIndexOfJdHorJson)) {
        _entity.jdHorJson = null;
      } else {
        _entity.jdHorJson = statement.getText(_columnIndexOfJdHorJson);
      }
    }
    if (_columnIndexOfXyHorJson != -1) {
      if (statement.isNull(_columnIndexOfXyHorJson)) {
        _entity.xyHorJson = null;
      } else {
        _entity.xyHorJson = statement.getText(_columnIndexOfXyHorJson);
      }
    }
    if (_columnIndexOfVerJson != -1) {
      if (statement.isNull(_columnIndexOfVerJson)) {
        _entity.verJson = null;
      } else {
        _entity.verJson = statement.getText(_columnIndexOfVerJson);
      }
    }
    if (_columnIndexOfPlateSuperWidenJson != -1) {
      if (statement.isNull(_columnIndexOfPlateSuperWidenJson)) {
        _entity.plateSuperWidenJson = null;
      } else {
        _entity.plateSuperWidenJson = statement.getText(_columnIndexOfPlateSuperWidenJson);
      }
    }
    if (_columnIndexOfScsJson != -1) {
      if (statement.isNull(_columnIndexOfScsJson)) {
        _entity.scsJson = null;
      } else {
        _entity.scsJson = statement.getText(_columnIndexOfScsJson);
      }
    }
    if (_columnIndexOfScsJson2 != -1) {
      if (statement.isNull(_columnIndexOfScsJson2)) {
        _entity.scsJson2 = null;
      } else {
        _entity.scsJson2 = statement.getText(_columnIndexOfScsJson2);
      }
    }
    if (_columnIndexOfScsMatchingJson != -1) {
      if (statement.isNull(_columnIndexOfScsMatchingJson)) {
        _entity.scsMatchingJson = null;
      } else {
        _entity.scsMatchingJson = statement.getText(_columnIndexOfScsMatchingJson);
      }
    }
    if (_columnIndexOfScsMatchingJson2 != -1) {
      if (statement.isNull(_columnIndexOfScsMatchingJson2)) {
        _entity.scsMatchingJson2 = null;
      } else {
        _entity.scsMatchingJson2 = statement.getText(_columnIndexOfScsMatchingJson2);
      }
    }
    if (_columnIndexOfTcsJson != -1) {
      if (statement.isNull(_columnIndexOfTcsJson)) {
        _entity.tcsJson = null;
      } else {
        _entity.tcsJson = statement.getText(_columnIndexOfTcsJson);
      }
    }
    if (_columnIndexOfTcsJson2 != -1) {
      if (statement.isNull(_columnIndexOfTcsJson2)) {
        _entity.tcsJson2 = null;
      } else {
        _entity.tcsJson2 = statement.getText(_columnIndexOfTcsJson2);
      }
    }
    if (_columnIndexOfTcsMatchingJson != -1) {
      if (statement.isNull(_columnIndexOfTcsMatchingJson)) {
        _entity.tcsMatchingJson = null;
      } else {
        _entity.tcsMatchingJson = statement.getText(_columnIndexOfTcsMatchingJson);
      }
    }
    if (_columnIndexOfTcsMatchingJson2 != -1) {
      if (statement.isNull(_columnIndexOfTcsMatchingJson2)) {
        _entity.tcsMatchingJson2 = null;
      } else {
        _entity.tcsMatchingJson2 = statement.getText(_columnIndexOfTcsMatchingJson2);
      }
    }
    if (_columnIndexOfTcsRotateUpDownJson != -1) {
      if (statement.isNull(_columnIndexOfTcsRotateUpDownJson)) {
        _entity.tcsRotateUpDownJson = null;
      } else {
        _entity.tcsRotateUpDownJson = statement.getText(_columnIndexOfTcsRotateUpDownJson);
      }
    }
    if (_columnIndexOfTcsMiddleOffsetJson != -1) {
      if (statement.isNull(_columnIndexOfTcsMiddleOffsetJson)) {
        _entity.tcsMiddleOffsetJson = null;
      } else {
        _entity.tcsMiddleOffsetJson = statement.getText(_columnIndexOfTcsMiddleOffsetJson);
      }
    }
    if (_columnIndexOfSubwayCenterUpDownJson != -1) {
      if (statement.isNull(_columnIndexOfSubwayCenterUpDownJson)) {
        _entity.subwayCenterUpDownJson = null;
      } else {
        _entity.subwayCenterUpDownJson = statement.getText(_columnIndexOfSubwayCenterUpDownJson);
      }
    }
    if (_columnIndexOfTcsFeaturePointJson != -1) {
      if (statement.isNull(_columnIndexOfTcsFeaturePointJson)) {
        _entity.tcsFeaturePointJson = null;
      } else {
        _entity.tcsFeaturePointJson = statement.getText(_columnIndexOfTcsFeaturePointJson);
      }
    }
    if (_columnIndexOfTunnelEmbeddedPartJson != -1) {
      if (statement.isNull(_columnIndexOfTunnelEmbeddedPartJson)) {
        _entity.tunnelEmbeddedPartJson = null;
      } else {
        _entity.tunnelEmbeddedPartJson = statement.getText(_columnIndexOfTunnelEmbeddedPartJson);
      }
    }
    if (_columnIndexOfSubwayParametersJson != -1) {
      if (statement.isNull(_columnIndexOfSubwayParametersJson)) {
        _entity.subwayParametersJson = null;
      } else {
        _entity.subwayParametersJson = statement.getText(_columnIndexOfSubwayParametersJson);
      }
    }
    if (_columnIndexOfTbmRefPointJson != -1) {
      if (statement.isNull(_columnIndexOfTbmRefPointJson)) {
        _entity.tbmRefPointJson = null;
      } else {
        _entity.tbmRefPointJson = statement.getText(_columnIndexOfTbmRefPointJson);
      }
    }
    if (_columnIndexOfPierTemplateJson != -1) {
      if (statement.isNull(_columnIndexOfPierTemplateJson)) {
        _entity.pierTemplateJson = null;
      } else {
        _entity.pierTemplateJson = statement.getText(_columnIndexOfPierTemplateJson);
      }
    }
    if (_columnIndexOfPierTemplateJson2 != -1) {
      if (statement.isNull(_columnIndexOfPierTemplateJson2)) {
        _entity.pierTemplateJson2 = null;
      } else {
        _entity.pierTemplateJson2 = statement.getText(_columnIndexOfPierTemplateJson2);
      }
    }
    if (_columnIndexOfBridgeJson != -1) {
      if (statement.isNull(_columnIndexOfBridgeJson)) {
        _entity.bridgeJson = null;
      } else {
        _entity.bridgeJson = statement.getText(_columnIndexOfBridgeJson);
      }
    }
    if (_columnIndexOfBridgeJson2 != -1) {
      if (statement.isNull(_columnIndexOfBridgeJson2)) {
        _entity.bridgeJson2 = null;
      } else {
        _entity.bridgeJson2 = statement.getText(_columnIndexOfBridgeJson2);
      }
    }
    return _entity;
  }
}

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
import com.solravo.data.surveyor.designdata.job.JobRecord;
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
public final class JobDao_Impl implements JobDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<JobRecord> __upsertAdapterOfJobRecord;

  public JobDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfJobRecord = new EntityUpsertAdapter<JobRecord>(new EntityInsertAdapter<JobRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Job` (`id`,`projectId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final JobRecord entity) {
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
      }
    }, new EntityDeleteOrUpdateAdapter<JobRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Job` SET `id` = ?,`projectId` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final JobRecord entity) {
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
        if (entity.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.id);
        }
      }
    });
  }

  @Override
  public void save(final JobRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfJobRecord.upsert(_connection, record);
      return null;
    });
  }

  @Override
  public List<JobRecord> rawQueryListData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<JobRecord> _result = new ArrayList<JobRecord>();
        while (_stmt.step()) {
          final JobRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataJobJobRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<JobRecord>> rawQueryListLiveData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return __db.getInvalidationTracker().createLiveData(new String[] {"Job"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<JobRecord> _result = new ArrayList<JobRecord>();
        while (_stmt.step()) {
          final JobRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataJobJobRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<JobRecord>> rawQueryListFlowData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"Job"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<JobRecord> _result = new ArrayList<JobRecord>();
        while (_stmt.step()) {
          final JobRecord _item;
          _item = __entityStatementConverter_comSolravoDataSurveyorDesigndataJobJobRecord(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<JobRecord> rawQueryFlowData(final SupportSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    return FlowUtil.createFlow(__db, false, new String[] {"Job"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final JobRecord _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_comSolravoDataSurveyorDesigndataJobJobRecord(_stmt);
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

  private JobRecord __entityStatementConverter_comSolravoDataSurveyorDesigndataJobJobRecord(
      @NonNull final SQLiteStatement statement) {
    final JobRecord _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndex(statement, "projectId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    _entity = new JobRecord();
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
    return _entity;
  }
}

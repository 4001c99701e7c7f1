package com.solravo.data.base.config;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LocalConfigDao_Impl implements LocalConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LocalConfig> __insertAdapterOfLocalConfig;

  public LocalConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocalConfig = new EntityInsertAdapter<LocalConfig>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LocalConfig` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final LocalConfig entity) {
        if (entity.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.key);
        }
        if (entity.value == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.value);
        }
      }
    };
  }

  @Override
  public void save(final LocalConfig config) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocalConfig.insert(_connection, config);
      return null;
    });
  }

  @Override
  public LocalConfig findData(final String key) {
    final String _sql = "SELECT * FROM LocalConfig WHERE `key` = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final LocalConfig _result;
        if (_stmt.step()) {
          _result = new LocalConfig();
          if (_stmt.isNull(_columnIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _stmt.getText(_columnIndexOfKey);
          }
          if (_stmt.isNull(_columnIndexOfValue)) {
            _result.value = null;
          } else {
            _result.value = _stmt.getText(_columnIndexOfValue);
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

  @Override
  public LiveData<LocalConfig> findLiveData(final String key) {
    final String _sql = "SELECT * FROM LocalConfig WHERE `key` = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"LocalConfig"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final LocalConfig _result;
        if (_stmt.step()) {
          _result = new LocalConfig();
          if (_stmt.isNull(_columnIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _stmt.getText(_columnIndexOfKey);
          }
          if (_stmt.isNull(_columnIndexOfValue)) {
            _result.value = null;
          } else {
            _result.value = _stmt.getText(_columnIndexOfValue);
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

  @Override
  public Flow<LocalConfig> findFlowData(final String key) {
    final String _sql = "SELECT * FROM LocalConfig WHERE `key` = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"LocalConfig"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final LocalConfig _result;
        if (_stmt.step()) {
          _result = new LocalConfig();
          if (_stmt.isNull(_columnIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _stmt.getText(_columnIndexOfKey);
          }
          if (_stmt.isNull(_columnIndexOfValue)) {
            _result.value = null;
          } else {
            _result.value = _stmt.getText(_columnIndexOfValue);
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
}

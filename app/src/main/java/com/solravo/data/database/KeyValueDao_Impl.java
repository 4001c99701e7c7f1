package com.solravo.data.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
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
public final class KeyValueDao_Impl implements KeyValueDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<KeyValueRecord> __upsertAdapterOfKeyValueRecord;

  public KeyValueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfKeyValueRecord = new EntityUpsertAdapter<KeyValueRecord>(new EntityInsertAdapter<KeyValueRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `KeyValue` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final KeyValueRecord entity) {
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
    }, new EntityDeleteOrUpdateAdapter<KeyValueRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `KeyValue` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final KeyValueRecord entity) {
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
        if (entity.key == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.key);
        }
      }
    });
  }

  @Override
  public void save(final KeyValueRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfKeyValueRecord.upsert(_connection, record);
      return null;
    });
  }

  @Override
  public KeyValueRecord findData(final String key) {
    final String _sql = "SELECT * FROM KeyValue WHERE `key` = ?";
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
        final KeyValueRecord _result;
        if (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          _result = new KeyValueRecord(_tmpKey,_tmpValue);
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
  public LiveData<KeyValueRecord> findLiveData(final String key) {
    final String _sql = "SELECT * FROM KeyValue WHERE `key` = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"KeyValue"}, false, (_connection) -> {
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
        final KeyValueRecord _result;
        if (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          _result = new KeyValueRecord(_tmpKey,_tmpValue);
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
  public Flow<KeyValueRecord> findFlowData(final String key) {
    final String _sql = "SELECT * FROM KeyValue WHERE `key` = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"KeyValue"}, (_connection) -> {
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
        final KeyValueRecord _result;
        if (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          _result = new KeyValueRecord(_tmpKey,_tmpValue);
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
  public void delete(final String key) {
    final String _sql = "DELETE FROM KeyValue WHERE `key` = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, key);
        }
        _stmt.step();
        return null;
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

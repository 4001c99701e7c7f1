package com.solravo.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class MeasuringTapeDatabase_Impl extends MeasuringTapeDatabase {
  private volatile MeasuringTapePositionDao _measuringTapePositionDao;

  private volatile MeasuringTapeReferenceDao _measuringTapeReferenceDao;

  private volatile MeasuringTapeRecordDao _measuringTapeRecordDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "cca470b4fa63acc4e85e2efc397c2918", "f1593769930a565072304810c9870a21") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MeasuringTapePosition` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `startContinueK` REAL NOT NULL, `endContinueK` REAL NOT NULL, `startDisplayK` TEXT, `endDisplayK` TEXT, `startKString` TEXT, `endKString` TEXT, `orientationFromSmall2Big` INTEGER NOT NULL, `baseReferenceId` TEXT, `safeDistance` TEXT, `isCreator` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MeasuringTapeReference` (`positionId` TEXT NOT NULL, `roadId` TEXT NOT NULL, `id` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `hasUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MeasuringTapeRecord` (`roadId` TEXT NOT NULL, `positionId` TEXT NOT NULL, `continueK` REAL NOT NULL, `displayK` TEXT NOT NULL, `kString` TEXT NOT NULL, `isCycleStart` INTEGER NOT NULL, `id` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cca470b4fa63acc4e85e2efc397c2918')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MeasuringTapePosition`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MeasuringTapeReference`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MeasuringTapeRecord`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsMeasuringTapePosition = new HashMap<String, TableInfo.Column>(13);
        _columnsMeasuringTapePosition.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("startContinueK", new TableInfo.Column("startContinueK", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("endContinueK", new TableInfo.Column("endContinueK", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("startDisplayK", new TableInfo.Column("startDisplayK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("endDisplayK", new TableInfo.Column("endDisplayK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("startKString", new TableInfo.Column("startKString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("endKString", new TableInfo.Column("endKString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("orientationFromSmall2Big", new TableInfo.Column("orientationFromSmall2Big", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("baseReferenceId", new TableInfo.Column("baseReferenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("safeDistance", new TableInfo.Column("safeDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("isCreator", new TableInfo.Column("isCreator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapePosition.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeasuringTapePosition = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeasuringTapePosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasuringTapePosition = new TableInfo("MeasuringTapePosition", _columnsMeasuringTapePosition, _foreignKeysMeasuringTapePosition, _indicesMeasuringTapePosition);
        final TableInfo _existingMeasuringTapePosition = TableInfo.read(connection, "MeasuringTapePosition");
        if (!_infoMeasuringTapePosition.equals(_existingMeasuringTapePosition)) {
          return new RoomOpenDelegate.ValidationResult(false, "MeasuringTapePosition(com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition).\n"
                  + " Expected:\n" + _infoMeasuringTapePosition + "\n"
                  + " Found:\n" + _existingMeasuringTapePosition);
        }
        final Map<String, TableInfo.Column> _columnsMeasuringTapeReference = new HashMap<String, TableInfo.Column>(7);
        _columnsMeasuringTapeReference.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("roadId", new TableInfo.Column("roadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("hasUploaded", new TableInfo.Column("hasUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeReference.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeasuringTapeReference = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeasuringTapeReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasuringTapeReference = new TableInfo("MeasuringTapeReference", _columnsMeasuringTapeReference, _foreignKeysMeasuringTapeReference, _indicesMeasuringTapeReference);
        final TableInfo _existingMeasuringTapeReference = TableInfo.read(connection, "MeasuringTapeReference");
        if (!_infoMeasuringTapeReference.equals(_existingMeasuringTapeReference)) {
          return new RoomOpenDelegate.ValidationResult(false, "MeasuringTapeReference(com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference).\n"
                  + " Expected:\n" + _infoMeasuringTapeReference + "\n"
                  + " Found:\n" + _existingMeasuringTapeReference);
        }
        final Map<String, TableInfo.Column> _columnsMeasuringTapeRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsMeasuringTapeRecord.put("roadId", new TableInfo.Column("roadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("continueK", new TableInfo.Column("continueK", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("displayK", new TableInfo.Column("displayK", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("kString", new TableInfo.Column("kString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("isCycleStart", new TableInfo.Column("isCycleStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuringTapeRecord.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMeasuringTapeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMeasuringTapeRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasuringTapeRecord = new TableInfo("MeasuringTapeRecord", _columnsMeasuringTapeRecord, _foreignKeysMeasuringTapeRecord, _indicesMeasuringTapeRecord);
        final TableInfo _existingMeasuringTapeRecord = TableInfo.read(connection, "MeasuringTapeRecord");
        if (!_infoMeasuringTapeRecord.equals(_existingMeasuringTapeRecord)) {
          return new RoomOpenDelegate.ValidationResult(false, "MeasuringTapeRecord(com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord).\n"
                  + " Expected:\n" + _infoMeasuringTapeRecord + "\n"
                  + " Found:\n" + _existingMeasuringTapeRecord);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MeasuringTapePosition", "MeasuringTapeReference", "MeasuringTapeRecord");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "MeasuringTapePosition", "MeasuringTapeReference", "MeasuringTapeRecord");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MeasuringTapePositionDao.class, MeasuringTapePositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasuringTapeReferenceDao.class, MeasuringTapeReferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasuringTapeRecordDao.class, MeasuringTapeRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MeasuringTapePositionDao positionDao() {
    if (_measuringTapePositionDao != null) {
      return _measuringTapePositionDao;
    } else {
      synchronized(this) {
        if(_measuringTapePositionDao == null) {
          _measuringTapePositionDao = new MeasuringTapePositionDao_Impl(this);
        }
        return _measuringTapePositionDao;
      }
    }
  }

  @Override
  public MeasuringTapeReferenceDao referenceDao() {
    if (_measuringTapeReferenceDao != null) {
      return _measuringTapeReferenceDao;
    } else {
      synchronized(this) {
        if(_measuringTapeReferenceDao == null) {
          _measuringTapeReferenceDao = new MeasuringTapeReferenceDao_Impl(this);
        }
        return _measuringTapeReferenceDao;
      }
    }
  }

  @Override
  public MeasuringTapeRecordDao recordDao() {
    if (_measuringTapeRecordDao != null) {
      return _measuringTapeRecordDao;
    } else {
      synchronized(this) {
        if(_measuringTapeRecordDao == null) {
          _measuringTapeRecordDao = new MeasuringTapeRecordDao_Impl(this);
        }
        return _measuringTapeRecordDao;
      }
    }
  }
}

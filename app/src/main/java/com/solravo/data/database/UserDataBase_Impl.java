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
public final class UserDataBase_Impl extends UserDataBase {
  private volatile KeyValueDao _keyValueDao;

  private volatile ProjectDao _projectDao;

  private volatile JobDao _jobDao;

  private volatile RoadDao _roadDao;

  private volatile CoordinateSystemDao _coordinateSystemDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "769a1509513ac3e035171cd205ac9240", "8d4db2fa94da7c21420ac1e0b6e99e6d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Project` (`id` TEXT NOT NULL, `coordinateSystem` TEXT, `roadSequence` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Job` (`id` TEXT NOT NULL, `projectId` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Road` (`id` TEXT NOT NULL, `projectId` TEXT, `name` TEXT, `prefix` TEXT, `horType` INTEGER NOT NULL, `verPosition` INTEGER NOT NULL, `verOffset` REAL NOT NULL, `open` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `defaultSelectIndex` INTEGER NOT NULL, `breakChainJson` TEXT, `jdHorJson` TEXT, `xyHorJson` TEXT, `verJson` TEXT, `plateSuperWidenJson` TEXT, `scsJson` TEXT, `scsJson2` TEXT, `scsMatchingJson` TEXT, `scsMatchingJson2` TEXT, `tcsJson` TEXT, `tcsJson2` TEXT, `tcsMatchingJson` TEXT, `tcsMatchingJson2` TEXT, `tcsRotateUpDownJson` TEXT, `tcsMiddleOffsetJson` TEXT, `subwayCenterUpDownJson` TEXT, `tcsFeaturePointJson` TEXT, `tunnelEmbeddedPartJson` TEXT, `subwayParametersJson` TEXT, `tbmRefPointJson` TEXT, `pierTemplateJson` TEXT, `pierTemplateJson2` TEXT, `bridgeJson` TEXT, `bridgeJson2` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CoordinateSystem` (`id` TEXT NOT NULL, `coordinateSystem` TEXT, `createDate` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '769a1509513ac3e035171cd205ac9240')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `KeyValue`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Project`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Job`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Road`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CoordinateSystem`");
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
        final Map<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("KeyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(connection, "KeyValue");
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          return new RoomOpenDelegate.ValidationResult(false, "KeyValue(com.solravo.data.surveyor.designdata.kv.KeyValueRecord).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        final Map<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(3);
        _columnsProject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("coordinateSystem", new TableInfo.Column("coordinateSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("roadSequence", new TableInfo.Column("roadSequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(connection, "Project");
        if (!_infoProject.equals(_existingProject)) {
          return new RoomOpenDelegate.ValidationResult(false, "Project(com.solravo.data.surveyor.designdata.project.ProjectRecord).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        final Map<String, TableInfo.Column> _columnsJob = new HashMap<String, TableInfo.Column>(3);
        _columnsJob.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJob.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysJob = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJob = new TableInfo("Job", _columnsJob, _foreignKeysJob, _indicesJob);
        final TableInfo _existingJob = TableInfo.read(connection, "Job");
        if (!_infoJob.equals(_existingJob)) {
          return new RoomOpenDelegate.ValidationResult(false, "Job(com.solravo.data.surveyor.designdata.job.JobRecord).\n"
                  + " Expected:\n" + _infoJob + "\n"
                  + " Found:\n" + _existingJob);
        }
        final Map<String, TableInfo.Column> _columnsRoad = new HashMap<String, TableInfo.Column>(34);
        _columnsRoad.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("horType", new TableInfo.Column("horType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("verPosition", new TableInfo.Column("verPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("verOffset", new TableInfo.Column("verOffset", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("defaultSelectIndex", new TableInfo.Column("defaultSelectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("breakChainJson", new TableInfo.Column("breakChainJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("jdHorJson", new TableInfo.Column("jdHorJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("xyHorJson", new TableInfo.Column("xyHorJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("verJson", new TableInfo.Column("verJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("plateSuperWidenJson", new TableInfo.Column("plateSuperWidenJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("scsJson", new TableInfo.Column("scsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("scsJson2", new TableInfo.Column("scsJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("scsMatchingJson", new TableInfo.Column("scsMatchingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("scsMatchingJson2", new TableInfo.Column("scsMatchingJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsJson", new TableInfo.Column("tcsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsJson2", new TableInfo.Column("tcsJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsMatchingJson", new TableInfo.Column("tcsMatchingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsMatchingJson2", new TableInfo.Column("tcsMatchingJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsRotateUpDownJson", new TableInfo.Column("tcsRotateUpDownJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsMiddleOffsetJson", new TableInfo.Column("tcsMiddleOffsetJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("subwayCenterUpDownJson", new TableInfo.Column("subwayCenterUpDownJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tcsFeaturePointJson", new TableInfo.Column("tcsFeaturePointJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tunnelEmbeddedPartJson", new TableInfo.Column("tunnelEmbeddedPartJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("subwayParametersJson", new TableInfo.Column("subwayParametersJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("tbmRefPointJson", new TableInfo.Column("tbmRefPointJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("pierTemplateJson", new TableInfo.Column("pierTemplateJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("pierTemplateJson2", new TableInfo.Column("pierTemplateJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("bridgeJson", new TableInfo.Column("bridgeJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoad.put("bridgeJson2", new TableInfo.Column("bridgeJson2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRoad = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRoad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoad = new TableInfo("Road", _columnsRoad, _foreignKeysRoad, _indicesRoad);
        final TableInfo _existingRoad = TableInfo.read(connection, "Road");
        if (!_infoRoad.equals(_existingRoad)) {
          return new RoomOpenDelegate.ValidationResult(false, "Road(com.solravo.data.surveyor.designdata.road.RoadRecord).\n"
                  + " Expected:\n" + _infoRoad + "\n"
                  + " Found:\n" + _existingRoad);
        }
        final Map<String, TableInfo.Column> _columnsCoordinateSystem = new HashMap<String, TableInfo.Column>(3);
        _columnsCoordinateSystem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinateSystem.put("coordinateSystem", new TableInfo.Column("coordinateSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinateSystem.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCoordinateSystem = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCoordinateSystem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoordinateSystem = new TableInfo("CoordinateSystem", _columnsCoordinateSystem, _foreignKeysCoordinateSystem, _indicesCoordinateSystem);
        final TableInfo _existingCoordinateSystem = TableInfo.read(connection, "CoordinateSystem");
        if (!_infoCoordinateSystem.equals(_existingCoordinateSystem)) {
          return new RoomOpenDelegate.ValidationResult(false, "CoordinateSystem(com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord).\n"
                  + " Expected:\n" + _infoCoordinateSystem + "\n"
                  + " Found:\n" + _existingCoordinateSystem);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyValue", "Project", "Job", "Road", "CoordinateSystem");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "KeyValue", "Project", "Job", "Road", "CoordinateSystem");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KeyValueDao.class, KeyValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobDao.class, JobDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadDao.class, RoadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoordinateSystemDao.class, CoordinateSystemDao_Impl.getRequiredConverters());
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
  public KeyValueDao keyValueDao() {
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDao_Impl(this);
        }
        return _keyValueDao;
      }
    }
  }

  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public JobDao jobDao() {
    if (_jobDao != null) {
      return _jobDao;
    } else {
      synchronized(this) {
        if(_jobDao == null) {
          _jobDao = new JobDao_Impl(this);
        }
        return _jobDao;
      }
    }
  }

  @Override
  public RoadDao roadDao() {
    if (_roadDao != null) {
      return _roadDao;
    } else {
      synchronized(this) {
        if(_roadDao == null) {
          _roadDao = new RoadDao_Impl(this);
        }
        return _roadDao;
      }
    }
  }

  @Override
  public CoordinateSystemDao coordinateSystemDao() {
    if (_coordinateSystemDao != null) {
      return _coordinateSystemDao;
    } else {
      synchronized(this) {
        if(_coordinateSystemDao == null) {
          _coordinateSystemDao = new CoordinateSystemDao_Impl(this);
        }
        return _coordinateSystemDao;
      }
    }
  }
}

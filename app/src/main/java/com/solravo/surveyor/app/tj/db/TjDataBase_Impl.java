/*
 * Implements TjDataBase on top of Room for seven tables: configs, projects, positions, points,
 * stake records, design data and work. createOpenHelper wraps a RoomOpenHelper delegate. The
 * delegate creates, drops and validates those tables, and on open it stores the connection in
 * mDatabase and starts the invalidation tracker, which watches the same seven tables. Each DAO
 * accessor builds its implementation once, caches it in a volatile field and hands it this
 * database. clearAllTables empties every table in one transaction and then checkpoints and vacuums
 * the file. The seven table names must stay identical across the create, drop, validate, tracker
 * and clear code.
 */
package com.solravo.surveyor.app.tj.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solravo.surveyor.app.tj.db.config.TjConfigDao;
import com.solravo.surveyor.app.tj.db.config.TjConfigDao_Impl;
import com.solravo.surveyor.app.tj.db.designdata.TjDesignDataDao;
import com.solravo.surveyor.app.tj.db.designdata.TjDesignDataDao_Impl;
import com.solravo.surveyor.app.tj.db.point.TjPointDao;
import com.solravo.surveyor.app.tj.db.point.TjPointDao_Impl;
import com.solravo.surveyor.app.tj.db.position.TjPositionDao;
import com.solravo.surveyor.app.tj.db.position.TjPositionDao_Impl;
import com.solravo.surveyor.app.tj.db.project.TjProjectDao;
import com.solravo.surveyor.app.tj.db.project.TjProjectDao_Impl;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecordDao;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecordDao_Impl;
import com.solravo.surveyor.app.tj.db.work.TjWorkDao;
import com.solravo.surveyor.app.tj.db.work.TjWorkDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database class. RoomDatabase calls createInvalidationTracker while it is
 * constructed and createOpenHelper while it is initialized from the builder's configuration. Only
 * after both calls will the DAOs below find a usable connection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TjDataBase_Impl extends TjDataBase {
  // Each DAO field starts null and is set at most once, inside its accessor, while holding the
  // lock on this instance. volatile ensures that a thread reading it without the lock sees either
  // null or a fully constructed DAO.
  private volatile TjConfigDao _tjConfigDao;

  private volatile TjProjectDao _tjProjectDao;

  private volatile TjPositionDao _tjPositionDao;

  private volatile TjPointDao _tjPointDao;

  private volatile TjStakingRecordDao _tjStakingRecordDao;

  private volatile TjDesignDataDao _tjDesignDataDao;

  private volatile TjWorkDao _tjWorkDao;

  // Returns the helper that opens the database file. The connection itself opens later, on first
  // use. Depending on the stored version and identity hash, RoomOpenHelper then routes the open
  // into createAllTables, the migration path, dropAllTables or onValidateSchema.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 2. Changing any table here also means raising this
    // version and the identity hash. No migrations are supplied by this class; TjDataBase's builder
    // adds the one from version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs only on a brand-new database file. IF NOT EXISTS makes a repeated run a no-op instead
      // of an error. Positions, points and work use a two-column primary key of id plus the user
      // column, so the same id may appear once per user. Configs, projects, stake records and
      // design data are keyed by id alone.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `__configs__` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        // toleranceXY and toleranceZ are NOT NULL REAL, so the entity fields behind them must be
        // primitive numbers, or inserts of a null value fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `__projects_` (`id` TEXT NOT NULL, `name` TEXT, `code` TEXT, `describe` TEXT, `createDate` TEXT, `userId` TEXT, `coordinatorName` TEXT, `coordinatorContent` TEXT, `toleranceXY` REAL NOT NULL, `toleranceZ` REAL NOT NULL, PRIMARY KEY(`id`))");
        // PRIMARY KEY(id, userId) is why onValidateSchema gives id key position 1 and userId key
        // position 2. SQLite does not add NOT NULL to text key columns by itself, so the explicit
        // NOT NULL on userId matters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `__position_` (`id` TEXT NOT NULL, `part_name` TEXT, `part_describe` TEXT, `project_id` TEXT, `parent_id` TEXT, `pointSize` INTEGER NOT NULL, `positionSize` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // Design and measured coordinates are stored here as NOT NULL REAL, while the stake-record
        // table stores the same-named coordinates as nullable TEXT. Code copying values between
        // the two tables has to convert between number and string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `__points__` (`id` TEXT NOT NULL, `point_name` TEXT, `point_code` TEXT, `point_describe` TEXT, `project_id` TEXT, `position_id` TEXT, `work_id` TEXT, `designX` REAL NOT NULL, `designY` REAL NOT NULL, `designZ` REAL NOT NULL, `measuredX` REAL NOT NULL, `measuredY` REAL NOT NULL, `measuredZ` REAL NOT NULL, `pointType` INTEGER NOT NULL, `measured` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // Thirty columns, keyed by id only. user_id is nullable and outside the key, unlike the
        // user column of positions and points. date and upload_status are the only NOT NULL
        // numeric columns apart from point_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `__stake_records__` (`id` TEXT NOT NULL, `point_name` TEXT, `point_id` TEXT, `position_id` TEXT, `work_id` TEXT, `project_id` TEXT, `point_type` INTEGER NOT NULL, `roadName` TEXT, `designX` TEXT, `designY` TEXT, `designZ` TEXT, `measuredX` TEXT, `measuredY` TEXT, `measuredZ` TEXT, `distance` TEXT, `moveUpDown` TEXT, `moveK` TEXT, `moveD` TEXT, `remarks` TEXT, `date` INTEGER NOT NULL, `posType` TEXT, `hr` TEXT, `stationType` TEXT, `satellite` TEXT, `hrms` TEXT, `vrms` TEXT, `diffAge` TEXT, `electricity` TEXT, `upload_status` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))");
        // The four bounding values east, south, west and north are NOT NULL REAL. date is TEXT
        // here, whereas stake records and work store date as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `__design_data__` (`id` TEXT NOT NULL, `remote_id` TEXT, `user_id` TEXT, `file_id` TEXT, `geo_path` TEXT, `remote_project_id` TEXT, `remote_project_name` TEXT, `type` INTEGER NOT NULL, `road_name` TEXT, `road_project` TEXT, `road_content` TEXT, `cad_file_name` TEXT, `cad_path` TEXT, `east` REAL NOT NULL, `south` REAL NOT NULL, `west` REAL NOT NULL, `north` REAL NOT NULL, `date` TEXT, PRIMARY KEY(`id`))");
        // date is a nullable INTEGER, unlike the NOT NULL date in stake records. pointList is a
        // single TEXT column, so whatever list the entity holds is written as one string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `work` (`id` TEXT NOT NULL, `name` TEXT, `describe` TEXT, `project_id` TEXT, `user_id` TEXT NOT NULL, `date` INTEGER, `pointList` TEXT, PRIMARY KEY(`id`, `user_id`))");
        // room_master_table is Room's own bookkeeping table. It is not one of the seven entity
        // tables, so none of the drop, clear or tracker code touches it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that RoomOpenHelper compares on every later open. This
        // literal must equal the first hash passed to the RoomOpenHelper constructor a few lines
        // below. INSERT OR REPLACE lets a rebuild after dropAllTables overwrite the old row rather
        // than fail on the existing id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b284f99422b7f1b999f1947af758b7e4')");
      }

      // Called when Room rebuilds the schema destructively instead of migrating it. All data in
      // the seven tables is lost, and createAllTables runs next to recreate them.
      // room_master_table is not dropped, which is why the insert there uses OR REPLACE.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `__configs__`");
        db.execSQL("DROP TABLE IF EXISTS `__projects_`");
        db.execSQL("DROP TABLE IF EXISTS `__position_`");
        db.execSQL("DROP TABLE IF EXISTS `__points__`");
        db.execSQL("DROP TABLE IF EXISTS `__stake_records__`");
        db.execSQL("DROP TABLE IF EXISTS `__design_data__`");
        db.execSQL("DROP TABLE IF EXISTS `work`");
        // mCallbacks is copied to a local so that the null check and the loop use the same list.
        // It is null when no callbacks were added to the builder, and then no one is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // The tables already exist when this runs, because RoomOpenHelper calls createAllTables
      // first. This method only tells registered callbacks that a fresh database was created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. It saves the connection before
      // registered callbacks run.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the tracker is initialized, because RoomDatabase works
        // through this field once the database is open.
        mDatabase = db;
        // Prepares change tracking on this connection before user callbacks run. Writes those
        // callbacks make are then visible to observers of the seven tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any full-text-search content-sync triggers before migrations change tables. None
      // of the seven tables here is a full-text table, as the empty shadow-table map in
      // createInvalidationTracker reflects.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no full-text sync triggers to recreate and no other step is
      // needed after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables actually on disk against the schema the entities expect, one table at a
      // time, and stops at the first mismatch. A false result makes Room fail the open with this
      // message rather than run DAOs against a wrong layout. Each Column argument list is name,
      // type affinity, notNull, primary-key position and default value.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the column count, two here. Each table below follows the same
        // pattern.
        final HashMap<String, TableInfo.Column> _columnsConfigs = new HashMap<String, TableInfo.Column>(2);
        // A primary-key position of 1 marks the first key column; 0 means the column is not part
        // of the key.
        _columnsConfigs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigs.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigs = new TableInfo("__configs__", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
        final TableInfo _existingConfigs = TableInfo.read(db, "__configs__");
        // The comparison covers the table name, every column and the foreign-key set, and the
        // index sets when both sides have them. Both sets are empty for all seven tables.
        if (!_infoConfigs.equals(_existingConfigs)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, which is the quickest way to see which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "__configs__(com.solravo.surveyor.app.tj.db.config.TjConfig).\n"
                  + " Expected:\n" + _infoConfigs + "\n"
                  + " Found:\n" + _existingConfigs);
        }
        final HashMap<String, TableInfo.Column> _columnsProjects = new HashMap<String, TableInfo.Column>(10);
        _columnsProjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("coordinatorName", new TableInfo.Column("coordinatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("coordinatorContent", new TableInfo.Column("coordinatorContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true for both tolerance columns, mirroring NOT NULL in createAllTables. If
        // only one side is changed, validation fails on the next migration.
        _columnsProjects.put("toleranceXY", new TableInfo.Column("toleranceXY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjects.put("toleranceZ", new TableInfo.Column("toleranceZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjects = new TableInfo("__projects_", _columnsProjects, _foreignKeysProjects, _indicesProjects);
        final TableInfo _existingProjects = TableInfo.read(db, "__projects_");
        if (!_infoProjects.equals(_existingProjects)) {
          return new RoomOpenHelper.ValidationResult(false, "__projects_(com.solravo.surveyor.app.tj.db.project.TjProject).\n"
                  + " Expected:\n" + _infoProjects + "\n"
                  + " Found:\n" + _existingProjects);
        }
        // Eight columns. id and userId are the only key columns, at positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsPosition = new HashMap<String, TableInfo.Column>(8);
        _columnsPosition.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("part_name", new TableInfo.Column("part_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("part_describe", new TableInfo.Column("part_describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("pointSize", new TableInfo.Column("pointSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("positionSize", new TableInfo.Column("positionSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 together with id's position 1 must reproduce PRIMARY KEY(id, userId).
        // Swapping the order in either place fails validation.
        _columnsPosition.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosition = new TableInfo("__position_", _columnsPosition, _foreignKeysPosition, _indicesPosition);
        final TableInfo _existingPosition = TableInfo.read(db, "__position_");
        if (!_infoPosition.equals(_existingPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "__position_(com.solravo.surveyor.app.tj.db.position.TjPosition).\n"
                  + " Expected:\n" + _infoPosition + "\n"
                  + " Found:\n" + _existingPosition);
        }
        // Sixteen columns, each matching one column of the __points__ statement in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPoints = new HashMap<String, TableInfo.Column>(16);
        _columnsPoints.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("point_name", new TableInfo.Column("point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("point_code", new TableInfo.Column("point_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("point_describe", new TableInfo.Column("point_describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("position_id", new TableInfo.Column("position_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("work_id", new TableInfo.Column("work_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("designX", new TableInfo.Column("designX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("designY", new TableInfo.Column("designY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("designZ", new TableInfo.Column("designZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("measuredX", new TableInfo.Column("measuredX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("measuredY", new TableInfo.Column("measuredY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("measuredZ", new TableInfo.Column("measuredZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("measured", new TableInfo.Column("measured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId closes the composite key of __points__ in the same way as in __position_.
        _columnsPoints.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoints = new TableInfo("__points__", _columnsPoints, _foreignKeysPoints, _indicesPoints);
        final TableInfo _existingPoints = TableInfo.read(db, "__points__");
        if (!_infoPoints.equals(_existingPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "__points__(com.solravo.surveyor.app.tj.db.point.TjPoint).\n"
                  + " Expected:\n" + _infoPoints + "\n"
                  + " Found:\n" + _existingPoints);
        }
        // Thirty columns, so the map is sized at 30. All coordinate and offset values are declared
        // TEXT here. Storing them as numbers would need matching changes in createAllTables, here
        // and in the entity.
        final HashMap<String, TableInfo.Column> _columnsStakeRecords = new HashMap<String, TableInfo.Column>(30);
        _columnsStakeRecords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("point_name", new TableInfo.Column("point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("point_id", new TableInfo.Column("point_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("position_id", new TableInfo.Column("position_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("work_id", new TableInfo.Column("work_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("point_type", new TableInfo.Column("point_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("roadName", new TableInfo.Column("roadName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("designX", new TableInfo.Column("designX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("designY", new TableInfo.Column("designY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("designZ", new TableInfo.Column("designZ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("measuredX", new TableInfo.Column("measuredX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("measuredY", new TableInfo.Column("measuredY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("measuredZ", new TableInfo.Column("measuredZ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("moveUpDown", new TableInfo.Column("moveUpDown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("moveK", new TableInfo.Column("moveK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("moveD", new TableInfo.Column("moveD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is the only INTEGER column besides point_type and upload_status, and like them it
        // is notNull.
        _columnsStakeRecords.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("posType", new TableInfo.Column("posType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("hr", new TableInfo.Column("hr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("stationType", new TableInfo.Column("stationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("satellite", new TableInfo.Column("satellite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("hrms", new TableInfo.Column("hrms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("vrms", new TableInfo.Column("vrms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("diffAge", new TableInfo.Column("diffAge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("electricity", new TableInfo.Column("electricity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStakeRecords.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_id has key position 0 and notNull false, matching the CREATE statement, where it is
        // neither NOT NULL nor part of the primary key.
        _columnsStakeRecords.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStakeRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStakeRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStakeRecords = new TableInfo("__stake_records__", _columnsStakeRecords, _foreignKeysStakeRecords, _indicesStakeRecords);
        final TableInfo _existingStakeRecords = TableInfo.read(db, "__stake_records__");
        if (!_infoStakeRecords.equals(_existingStakeRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "__stake_records__(com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecord).\n"
                  + " Expected:\n" + _infoStakeRecords + "\n"
                  + " Found:\n" + _existingStakeRecords);
        }
        // Eighteen columns. Only type and the four REAL bounding values are notNull.
        final HashMap<String, TableInfo.Column> _columnsDesignData = new HashMap<String, TableInfo.Column>(18);
        _columnsDesignData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("geo_path", new TableInfo.Column("geo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("remote_project_id", new TableInfo.Column("remote_project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("remote_project_name", new TableInfo.Column("remote_project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("road_name", new TableInfo.Column("road_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("road_project", new TableInfo.Column("road_project", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("road_content", new TableInfo.Column("road_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("cad_file_name", new TableInfo.Column("cad_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("cad_path", new TableInfo.Column("cad_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("east", new TableInfo.Column("east", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("south", new TableInfo.Column("south", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("west", new TableInfo.Column("west", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignData.put("north", new TableInfo.Column("north", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is TEXT and nullable here, so its values are not interchangeable with the INTEGER
        // date columns of other tables.
        _columnsDesignData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDesignData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDesignData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDesignData = new TableInfo("__design_data__", _columnsDesignData, _foreignKeysDesignData, _indicesDesignData);
        final TableInfo _existingDesignData = TableInfo.read(db, "__design_data__");
        if (!_infoDesignData.equals(_existingDesignData)) {
          return new RoomOpenHelper.ValidationResult(false, "__design_data__(com.solravo.surveyor.app.tj.db.designdata.TjDesignData).\n"
                  + " Expected:\n" + _infoDesignData + "\n"
                  + " Found:\n" + _existingDesignData);
        }
        // Seven columns, with a composite key of id and user_id.
        final HashMap<String, TableInfo.Column> _columnsWork = new HashMap<String, TableInfo.Column>(7);
        _columnsWork.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWork.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWork.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWork.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWork.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false allows a null date. The entity field must therefore be a boxed type,
        // unlike the NOT NULL date of stake records.
        _columnsWork.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWork.put("pointList", new TableInfo.Column("pointList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWork = new TableInfo("work", _columnsWork, _foreignKeysWork, _indicesWork);
        final TableInfo _existingWork = TableInfo.read(db, "work");
        if (!_infoWork.equals(_existingWork)) {
          return new RoomOpenHelper.ValidationResult(false, "work(com.solravo.surveyor.app.tj.db.work.TjWork).\n"
                  + " Expected:\n" + _infoWork + "\n"
                  + " Found:\n" + _existingWork);
        }
        // Reached only after all seven tables have matched; null is passed because there is no
        // mismatch to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b284f99422b7f1b999f1947af758b7e4", "7d882314dc3b9118eeddd65cdb1c8be9");
    // Passes the database name and the RoomOpenHelper callback to whatever factory the
    // configuration carries. The callback, not the factory, decides between creating, migrating
    // and validating.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only tables listed here notify observers when written. A new entity table added to
  // createAllTables but not to this list would change silently for LiveData and Flow queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text tables have shadow tables, and no database views map onto
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "__configs__","__projects_","__position_","__points__","__stake_records__","__design_data__","work");
  }

  // Empties the seven entity tables but keeps their structure and room_master_table, so the schema
  // version and identity hash stay intact.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below can block
    // for a long time on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning the transaction through RoomDatabase, not directly on _db, keeps the
      // invalidation tracker informed, so observers see the deletes once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `__configs__`");
      _db.execSQL("DELETE FROM `__projects_`");
      _db.execSQL("DELETE FROM `__position_`");
      _db.execSQL("DELETE FROM `__points__`");
      _db.execSQL("DELETE FROM `__stake_records__`");
      _db.execSQL("DELETE FROM `__design_data__`");
      _db.execSQL("DELETE FROM `work`");
      // Reached only when all seven deletes succeed. An exception skips it, and endTransaction
      // then rolls every delete back together.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on both success and failure. The checkpoint and
      // VACUUM run in both cases.
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file before VACUUM rebuilds
      // it. Only the side effect is wanted, so the result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already held an outer transaction,
      // ending the inner one leaves it open, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. RoomDatabase
  // reads this during initialization to pair those DAOs with the converter instances supplied to
  // the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TjConfigDao.class, TjConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjProjectDao.class, TjProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjPositionDao.class, TjPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjPointDao.class, TjPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjStakingRecordDao.class, TjStakingRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjDesignDataDao.class, TjDesignDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TjWorkDao.class, TjWorkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so Room needs no spec instances from the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so an upgrade between schema versions has to come from migrations
  // registered on the builder, or from a destructive rebuild.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first, and the
  // second null check under the lock stops two racing first calls from building two DAO instances.
  @Override
  public TjConfigDao configDao() {
    if (_tjConfigDao != null) {
      return _tjConfigDao;
    } else {
      synchronized(this) {
        if(_tjConfigDao == null) {
          _tjConfigDao = new TjConfigDao_Impl(this);
        }
        return _tjConfigDao;
      }
    }
  }

  // Same lazy pattern as configDao. The lock is this database instance, so first calls to
  // different accessors briefly wait for one another.
  @Override
  public TjProjectDao projectDao() {
    if (_tjProjectDao != null) {
      return _tjProjectDao;
    } else {
      synchronized(this) {
        if(_tjProjectDao == null) {
          _tjProjectDao = new TjProjectDao_Impl(this);
        }
        return _tjProjectDao;
      }
    }
  }

  // Creates the position DAO once and then returns the cached instance on every call.
  @Override
  public TjPositionDao positionDao() {
    if (_tjPositionDao != null) {
      return _tjPositionDao;
    } else {
      synchronized(this) {
        if(_tjPositionDao == null) {
          _tjPositionDao = new TjPositionDao_Impl(this);
        }
        return _tjPositionDao;
      }
    }
  }

  // Creates the point DAO once and then returns the cached instance on every call.
  @Override
  public TjPointDao pointDao() {
    if (_tjPointDao != null) {
      return _tjPointDao;
    } else {
      synchronized(this) {
        if(_tjPointDao == null) {
          _tjPointDao = new TjPointDao_Impl(this);
        }
        return _tjPointDao;
      }
    }
  }

  // Creates the stake-record DAO once and then returns the cached instance on every call.
  @Override
  public TjStakingRecordDao stakingRecordDao() {
    if (_tjStakingRecordDao != null) {
      return _tjStakingRecordDao;
    } else {
      synchronized(this) {
        if(_tjStakingRecordDao == null) {
          _tjStakingRecordDao = new TjStakingRecordDao_Impl(this);
        }
        return _tjStakingRecordDao;
      }
    }
  }

  // Creates the design-data DAO once and then returns the cached instance on every call.
  @Override
  public TjDesignDataDao designDataDao() {
    if (_tjDesignDataDao != null) {
      return _tjDesignDataDao;
    } else {
      synchronized(this) {
        if(_tjDesignDataDao == null) {
          _tjDesignDataDao = new TjDesignDataDao_Impl(this);
        }
        return _tjDesignDataDao;
      }
    }
  }

  // Last of the seven accessors. Every DAO receives this same database instance, so all of them
  // share one connection, one transaction state and one invalidation tracker.
  @Override
  public TjWorkDao workDao() {
    if (_tjWorkDao != null) {
      return _tjWorkDao;
    } else {
      synchronized(this) {
        if(_tjWorkDao == null) {
          _tjWorkDao = new TjWorkDao_Impl(this);
        }
        return _tjWorkDao;
      }
    }
  }
}

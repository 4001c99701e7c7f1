/*
 * Builds and hands out one shared Room database over seven entity tables, stored as tj_database.db
 * in the folder given by PathManager.appFolder(). Callers go through getInstance, which creates
 * the database on first use and returns the same object after that. Each table is reached through
 * its abstract DAO getter. Opening a version 1 file runs MIGRATION_1_2, and any other missing
 * upgrade path drops and recreates the tables, losing their rows.
 */
package com.solravo.surveyor.app.tj.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import com.solravo.path.PathManager;
import com.solravo.surveyor.app.tj.db.config.TjConfig;
import com.solravo.surveyor.app.tj.db.config.TjConfigDao;
import com.solravo.surveyor.app.tj.db.designdata.TjDesignData;
import com.solravo.surveyor.app.tj.db.designdata.TjDesignDataDao;
import com.solravo.surveyor.app.tj.db.point.TjPoint;
import com.solravo.surveyor.app.tj.db.point.TjPointDao;
import com.solravo.surveyor.app.tj.db.position.TjPosition;
import com.solravo.surveyor.app.tj.db.position.TjPositionDao;
import com.solravo.surveyor.app.tj.db.project.TjProject;
import com.solravo.surveyor.app.tj.db.project.TjProjectDao;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecord;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecordDao;
import com.solravo.surveyor.app.tj.db.work.TjWork;
import com.solravo.surveyor.app.tj.db.work.TjWorkDao;

import java.io.File;

/**
 * 数据库
 */
@Database(entities = {
        TjConfig.class,
        TjProject.class,
        TjPosition.class,
        TjPoint.class,
        TjStakingRecord.class,
        TjDesignData.class,
        TjWork.class
}, version = 2)
public abstract class TjDataBase extends RoomDatabase {
    // Joined with PathManager.appFolder() into an absolute path, so the file lives in that folder
    // rather than in the app's default database directory.
    private static final String DB_NAME = "tj_database.db";
    // Volatile so that a thread which sees a non-null value in the unlocked checks also sees the
    // fully built database.
    private static volatile TjDataBase instance = null;

    // Version 2 keys points, positions and works by id and user, so one server row synced by two
    // users stays twice. The rows are copied over; a row without a user, which no lookup by user
    // finds, is left out.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            String[] tables = {"__position_", "__points__", "work"};
            for (String table : tables) {
                // Renaming first frees each name for the recreated table; for example `__points__`
                // becomes `__points__old`.
                db.execSQL("ALTER TABLE `" + table + "` RENAME TO `" + table + "old`");
            }
            // These schemas must match what Room expects for the version 2 entities, or Room
            // rejects the migration when it validates the tables afterwards.
            db.execSQL("CREATE TABLE `__position_` (`id` TEXT NOT NULL, `part_name` TEXT, `part_describe` TEXT, `project_id` TEXT, `parent_id` TEXT, `pointSize` INTEGER NOT NULL, `positionSize` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
            db.execSQL("CREATE TABLE `__points__` (`id` TEXT NOT NULL, `point_name` TEXT, `point_code` TEXT, `point_describe` TEXT, `project_id` TEXT, `position_id` TEXT, `work_id` TEXT, `designX` REAL NOT NULL, `designY` REAL NOT NULL, `designZ` REAL NOT NULL, `measuredX` REAL NOT NULL, `measuredY` REAL NOT NULL, `measuredZ` REAL NOT NULL, `pointType` INTEGER NOT NULL, `measured` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
            db.execSQL("CREATE TABLE `work` (`id` TEXT NOT NULL, `name` TEXT, `describe` TEXT, `project_id` TEXT, `user_id` TEXT NOT NULL, `date` INTEGER, `pointList` TEXT, PRIMARY KEY(`id`, `user_id`))");
            for (String table : tables) {
                // SELECT * copies by column position, so each old table must have these columns in
                // this order. OR IGNORE also skips a second row with the same id and user.
                db.execSQL("INSERT OR IGNORE INTO `" + table + "` SELECT * FROM `" + table + "old`");
                // The old table is dropped only after its rows have been inserted into the new
                // one.
                db.execSQL("DROP TABLE `" + table + "old`");
            }
        }
    };

    public abstract TjConfigDao configDao();

    public abstract TjProjectDao projectDao();

    public abstract TjPositionDao positionDao();

    public abstract TjPointDao pointDao();

    public abstract TjStakingRecordDao stakingRecordDao();

    public abstract TjDesignDataDao designDataDao();

    public abstract TjWorkDao workDao();

    // Double-checked creation: the second check inside the lock stops a thread that waited on the
    // lock from building a second instance.
    private static void init() {
        if (instance == null) {
            synchronized (TjDataBase.class) {
                if (instance != null) {
                    return;
                }
                File appDocumentDb = new File(PathManager.appFolder(), DB_NAME);
                // No allowMainThreadQueries is set, so synchronous DAO calls must run off the main
                // thread. enableMultiInstanceInvalidation lets writes through other instances
                // opened on the same file trigger LiveData refreshes here.
                instance = Room.databaseBuilder(Utils.getApp().getApplicationContext(),
                        TjDataBase.class, appDocumentDb.getAbsolutePath())
                        .addMigrations(MIGRATION_1_2)
                        .fallbackToDestructiveMigration()
                        .enableMultiInstanceInvalidation()
                        .build();
            }
        }
    }

    // Can be called from any thread; the first call builds the database and later calls return the
    // same object.
    public static TjDataBase getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }
}

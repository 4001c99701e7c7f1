package com.solravo.surveyor.app.tj.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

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
}, version = 1)
public abstract class TjDataBase extends RoomDatabase {
    // File name under PathManager.appFolder(). Renaming it opens a new, empty database rather than
    // the existing one.
    private static final String DB_NAME = "tj_database.db";
    // Shared instance, created by init() on the first getInstance() call.
    private static volatile TjDataBase instance = null;

    public abstract TjConfigDao configDao();

    public abstract TjProjectDao projectDao();

    public abstract TjPositionDao positionDao();

    public abstract TjPointDao pointDao();

    public abstract TjStakingRecordDao stakingRecordDao();

    public abstract TjDesignDataDao designDataDao();

    public abstract TjWorkDao workDao();

    // Opens the database at an absolute path under the app folder instead of the default database
    // directory. With destructive fallback, a version change that has no migration drops every
    // table and its data. Multi-instance invalidation lets LiveData queries in other processes see
    // writes.
    private static void init() {
        if (instance == null) {
            synchronized (TjDataBase.class) {
                if (instance != null) {
                    return;
                }
                File appDocumentDb = new File(PathManager.appFolder(), DB_NAME);
                instance = Room.databaseBuilder(Utils.getApp().getApplicationContext(),
                        TjDataBase.class, appDocumentDb.getAbsolutePath())
                        .fallbackToDestructiveMigration()
                        .enableMultiInstanceInvalidation()
                        .build();
            }
        }
    }

    // All database access goes through here. The first call opens the database with the
    // application context.
    public static TjDataBase getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }
}

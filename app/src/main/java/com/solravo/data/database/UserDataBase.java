package com.solravo.data.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;
import com.solravo.data.surveyor.designdata.job.JobRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.path.PathManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One user's design data: settings, projects, jobs, roads and the coordinate-system library. Each
 * user has a file of their own, so switching users never mixes their data.
 */
@Database(entities = {KeyValueRecord.class, ProjectRecord.class, JobRecord.class, RoadRecord.class,
    CoordinateSystemRecord.class}, version = 1, exportSchema = false)
public abstract class UserDataBase extends RoomDatabase {

  private static final Map<String, UserDataBase> INSTANCES = new HashMap<>();
  private static Application application;

  public abstract KeyValueDao keyValueDao();

  public abstract ProjectDao projectDao();

  public abstract JobDao jobDao();

  public abstract RoadDao roadDao();

  public abstract CoordinateSystemDao coordinateSystemDao();

  /** The database of the given user; null stands for whoever the app works for now. */
  public static synchronized UserDataBase of(UserConfig user) {
    String userId = (user == null ? UserConfig.get() : user).id;
    if (application != Utils.getApp()) {
      application = Utils.getApp();
      INSTANCES.clear();
    }
    UserDataBase db = INSTANCES.get(userId);
    if (db == null) {
      File folder = new File(new File(PathManager.appFolder(), "users"), userId);
      folder.mkdirs();
      db = Room.databaseBuilder(application, UserDataBase.class, new File(folder, "design.db").getAbsolutePath())
          .allowMainThreadQueries()
          .build();
      INSTANCES.put(userId, db);
    }
    return db;
  }
}

package com.solravo.data.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.solravo.data.base.config.LocalConfig;
import com.solravo.data.base.config.LocalConfigDao;
import com.solravo.path.PathManager;

import java.io.File;

/**
 * The app-wide database: settings that hold whoever is logged in, such as the login itself.
 */
@Database(entities = {LocalConfig.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

  private static final String DB_NAME = "app_database.db";

  private static AppDataBase instance;
  private static Application application;

  public abstract LocalConfigDao localConfigDao();

  /** Opened on first use, under the app folder, once per application. */
  public static synchronized AppDataBase getInstance() {
    if (instance == null || application != Utils.getApp()) {
      application = Utils.getApp();
      instance = Room.databaseBuilder(application, AppDataBase.class,
              new File(PathManager.appFolder(), DB_NAME).getAbsolutePath())
          .allowMainThreadQueries()
          .build();
    }
    return instance;
  }
}

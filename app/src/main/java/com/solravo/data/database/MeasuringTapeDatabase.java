package com.solravo.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition;
import com.solravo.data.surveyor.measuringtape.record.MeasuringTapeRecord;
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference;
import com.solravo.path.PathManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One user's tunnel-advance data: positions, their links to roads and the measured records. Each
 * user has a file of their own beside their design data.
 */
@Database(entities = {MeasuringTapePosition.class, MeasuringTapeReference.class, MeasuringTapeRecord.class},
    version = 1, exportSchema = false)
public abstract class MeasuringTapeDatabase extends RoomDatabase {

  private static final Map<String, MeasuringTapeDatabase> INSTANCES = new HashMap<>();
  private static Context application;

  public abstract MeasuringTapePositionDao positionDao();

  public abstract MeasuringTapeReferenceDao referenceDao();

  public abstract MeasuringTapeRecordDao recordDao();

  /** The database of whoever the app works for now. */
  public static MeasuringTapeDatabase getInstance() {
    return of(Utils.getApp(), null);
  }

  /** The database of the given user; null stands for whoever the app works for now. */
  public MeasuringTapeDatabase checkUser(Context context, UserConfig user) {
    return of(context.getApplicationContext(), user);
  }

  private static synchronized MeasuringTapeDatabase of(Context context, UserConfig user) {
    String userId = (user == null ? UserConfig.get() : user).id;
    if (application != Utils.getApp()) {
      application = Utils.getApp();
      INSTANCES.clear();
    }
    MeasuringTapeDatabase db = INSTANCES.get(userId);
    if (db == null) {
      File folder = new File(new File(PathManager.appFolder(), "users"), userId);
      folder.mkdirs();
      db = Room.databaseBuilder(context, MeasuringTapeDatabase.class, new File(folder, "measuring_tape.db").getAbsolutePath())
          .allowMainThreadQueries()
          .build();
      INSTANCES.put(userId, db);
    }
    return db;
  }
}

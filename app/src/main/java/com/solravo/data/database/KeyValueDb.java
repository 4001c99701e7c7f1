package com.solravo.data.database;

import androidx.lifecycle.LiveData;

import com.solravo.data.Configs;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;

import kotlinx.coroutines.flow.Flow;

/**
 * A user's settings: the current project, each project's current job and road, and the like.
 */
public class KeyValueDb {

  private final KeyValueDao dao;

  private KeyValueDb(UserDataBase db) {
    this.dao = db.keyValueDao();
  }

  /** The settings of whoever the app works for now. */
  public static KeyValueDb getInstance() {
    return new KeyValueDb(UserDataBase.of(null));
  }

  /** The current user's current project id, or null. */
  public static String currentProjectId() {
    KeyValueRecord record = getInstance().findData(Configs.KEY_CURRENT_PROJECT_ID);
    return record == null ? null : record.value;
  }

  /** The settings of the given user; null stands for whoever the app works for now. */
  public KeyValueDb userSafe(UserConfig user) {
    return new KeyValueDb(UserDataBase.of(user));
  }

  public KeyValueRecord findData(String key) {
    return dao.findData(key);
  }

  public LiveData<KeyValueRecord> findLiveData(String key) {
    return dao.findLiveData(key);
  }

  /** Emits the record, or null while there is none, and again on each change. */
  public Flow<KeyValueRecord> findFlowData(String key) {
    return dao.findFlowData(key);
  }

  public void save(KeyValueRecord record) {
    dao.save(record);
  }
}

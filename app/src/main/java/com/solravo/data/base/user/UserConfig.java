package com.solravo.data.base.user;

import com.solravo.data.Configs;
import com.solravo.data.base.config.LocalConfig;
import com.solravo.data.database.AppDataBase;

/**
 * Who the app works for. Each user's projects, jobs, roads and settings are kept in a database of
 * their own; without a login the app works for the local user.
 */
public class UserConfig {

  /** Holds the logged-in user's id while KEY_IS_USER_LOGIN is "yes". */
  public static final String KEY_LOGIN_USER_ID = "login_user_id";

  public static final String LOCAL_USER_ID = "local";

  public final String id;

  public UserConfig(String id) {
    this.id = id;
  }

  /** The logged-in user, or null when nobody is logged in. */
  public static UserConfig getLoginUser() {
    if (!LocalConfig.isYes(AppDataBase.getInstance().localConfigDao().findData(Configs.KEY_IS_USER_LOGIN))) {
      return null;
    }
    LocalConfig userId = AppDataBase.getInstance().localConfigDao().findData(KEY_LOGIN_USER_ID);
    return userId == null || userId.value == null ? null : new UserConfig(userId.value);
  }

  /** The logged-in user, else the local user. */
  public static UserConfig get() {
    UserConfig user = getLoginUser();
    return user == null ? new UserConfig(LOCAL_USER_ID) : user;
  }
}

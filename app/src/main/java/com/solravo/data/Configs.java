package com.solravo.data;

/**
 * Keys of the app-wide settings kept in AppDataBase's LocalConfig table.
 */
public class Configs {

  /** "yes" while a user is logged in. */
  public static final String KEY_IS_USER_LOGIN = "is_user_login";

  /** The current project's id, kept per user in KeyValueDb. */
  public static final String KEY_CURRENT_PROJECT_ID = "current_project_id";
}

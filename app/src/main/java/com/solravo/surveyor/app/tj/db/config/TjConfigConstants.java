/*
 * Names the config table, the keys its rows are stored under, and the select-by-key query that
 * both finders in TjConfigDao share; the :id in that query binds the finder's id parameter.
 */
package com.solravo.surveyor.app.tj.db.config;

/**
 * 配置信息（登录用户名，用户ID，TOKEN等）表数据库常量
 */
public class TjConfigConstants {
    //==============================================================================================
    /**
     * 表名称
     */
    public static final String DB_NAME = "__configs__";

    //==============================================================================================
    public static final String KEY_TOKEN = "_token_";
    /**
     * Each key is the id of one row and is compared exactly, including case. Saving under a key
     * again replaces that row.
     */
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_USER_PASSWORD = "user_pwd";

    //==============================================================================================
    public static final String USER_TYPE_SURVEYOR_MANAGER = "3";

    // ==============================================================================================
    public static final String DB_SQL_SELECT_CONFIG_BY_ID = "SELECT * FROM " + DB_NAME + " WHERE id =:id";
    //==============================================================================================
}

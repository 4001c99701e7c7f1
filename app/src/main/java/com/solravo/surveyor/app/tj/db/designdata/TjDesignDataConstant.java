/*
 * Holds the design data table name, the two values stored in its type column, and the query that
 * lists one user's records for one remote project, oldest date text first.
 */
package com.solravo.surveyor.app.tj.db.designdata;

public class TjDesignDataConstant {

    /**
     * 表名称
     */
    public static final String DB_NAME = "__design_data__";

    /**
     * 设计数据类型为线路
     */
    public static final int TYPE_ROAD = 0;

    /**
     * 设计数据类型为CAD
     */
    public static final int TYPE_CAD = 1;

    //==============================================================================================
    public static final String DB_SQL_SELECT_BY_USERID_AND_PROJECTID =
            "SELECT * FROM " + DB_NAME +
                    " WHERE (user_id=:userId) " +
                    " and (remote_project_id=:projectId) " +
                    " order by date asc";
}

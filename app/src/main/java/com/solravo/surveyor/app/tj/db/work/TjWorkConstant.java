/*
 * Table name and SQL for the work table; each :name placeholder binds to the DAO parameter of that
 * name.
 */
package com.solravo.surveyor.app.tj.db.work;

public class TjWorkConstant {

    public static final String DB_NAME = "work";
    public static final String DB_SQL_SELECT_BY_PROJECT_ID_USER_ID = "SELECT * FROM " + DB_NAME + " WHERE project_id =:id " + " AND user_id =:userId";
    public static final String DB_SQL_REMOVE_BY_PROJECT_ID_USER_ID = "DELETE FROM " + DB_NAME + " WHERE project_id =:projectId " + " AND user_id =:userId";
    /**
     * Filters on id alone, so it can match the rows of several users that share one work id.
     */
    public static final String DB_SQL_SELECT_BY_ID = "SELECT * FROM " + DB_NAME + " WHERE id =:id ";
}

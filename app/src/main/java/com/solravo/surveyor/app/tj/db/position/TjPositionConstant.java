/*
 * Holds the table name and the position queries. The project query returns only rows whose
 * parent_id is "-1", which are the top-level positions. The parent query returns direct children
 * only.
 */
package com.solravo.surveyor.app.tj.db.position;

public class TjPositionConstant {

    public static final String DB_NAME = "__position_";

    public static final String DB_SQL_SELECT_PART_BY_PROJECT_ID_USER_ID = "SELECT * FROM " + DB_NAME + " WHERE project_id =:id  AND parent_id=\"-1\" AND userId =:userId";
    public static final String DB_SQL_SELECT_PART_BY_PARENT_ID_USER_ID = "SELECT * FROM " + DB_NAME + " WHERE parent_id =:id AND userId =:userId";
}

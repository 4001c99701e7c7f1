/*
 * Holds the table name and the point queries. Both queries filter by userId as well, to match the
 * key. The work-id query sorts by point_name in ascending order.
 */
package com.solravo.surveyor.app.tj.db.point;

public class TjPointConstant {

    public static final String DB_NAME = "__points__";

    public static final String DB_SQL_SELECT_POINT_BY_WORK_ID_USERID = "SELECT * FROM " + TjPointConstant.DB_NAME + " WHERE work_id =:id AND userId=:userId order by point_name asc";
    public static final String DB_SQL_SELECT_POINT_BY_ID_USERID = "SELECT * FROM " + TjPointConstant.DB_NAME + " WHERE id =:id AND userId=:userId";

}

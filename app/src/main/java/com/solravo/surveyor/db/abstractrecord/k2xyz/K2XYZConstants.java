/*
 * Deprecated name of the legacy record table and two queries over it, the road-name one returning
 * rows newest first by date.
 */
package com.solravo.surveyor.db.abstractrecord.k2xyz;

@Deprecated
public class K2XYZConstants {
    public static final String DB_NAME = "___k2xy____";
    public static final String DB_SQL_SELECT_ALL = "SELECT * FROM " + DB_NAME;
    public static final String DB_SQL_SELECT_BY_ROAD_NAME = "SELECT * FROM " + DB_NAME + " WHERE roadName =:roadName order by date desc";
}

/*
 * Defines the XYZ-to-K table name and the select-all and by-road-name SQL that its DAO uses.
 */
package com.solravo.surveyor.db.abstractrecord.xy2k;

@Deprecated
public class XYZ2KConstants {
    public static final String DB_NAME="___xy2k____";

    public static final String DB_SQL_SELECT_ALL = "SELECT * FROM "+DB_NAME;

    /**
     * The :roadName placeholder binds to a DAO parameter named roadName, so that parameter must
     * keep this name. Results come newest date first.
     */
    public static final String DB_SQL_SELECT_BY_ROAD_NAME = DB_SQL_SELECT_ALL+" WHERE roadName =:roadName order by date desc";
}

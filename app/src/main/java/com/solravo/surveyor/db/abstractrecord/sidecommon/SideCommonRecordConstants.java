/*
 * Holds the side-stake table name and the unordered select-all query that the entity and its DAO
 * share.
 */
package com.solravo.surveyor.db.abstractrecord.sidecommon;

@Deprecated
public class SideCommonRecordConstants {
    public static final String DB_NAME="___side_common____";
    public static final String DB_SQL_SELECT_ALL = "SELECT * FROM "+DB_NAME;
}

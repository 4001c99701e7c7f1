/*
 * Holds the table name and the SQL that the @Query annotations of TjProjectDao reference; these
 * are constants so annotations can use them.
 */
package com.solravo.surveyor.app.tj.db.project;

public class TjProjectConstant {
    public static final String DB_SQL_SELECT_PROJECT_ALL =
            "SELECT * FROM " + TjProjectConstant.DB_NAME;
    public static final String DB_SQL_DELETE_PROJECT_ALL =
            "DELETE FROM " + TjProjectConstant.DB_NAME;
    public static final String DB_SQL_SELECT_PROJECT_BY_ID =
            "SELECT * FROM " + TjProjectConstant.DB_NAME + " WHERE id =:id" +
                    "  ORDER BY name ASC ";
    public static final String KEY_LAST_PROJECT = "__last_project__";
    /**
     * Also used as the table name of TjProject, so the entity and these queries name the same
     * table.
     */
    public static final String DB_NAME = "__projects_";
}

package com.solravo.utils;

import java.util.Date;

/**
 * Appends WHERE and ORDER BY parts to a query text. Each append method takes whether a WHERE was
 * already written and returns whether one is written now. The query is run without bind
 * arguments, so a text is written as a quoted literal (quotes doubled) and a date as its
 * milliseconds.
 */
public class RoomFilterBuilder {

    /**
     * Keeps rows whose column contains the text; an empty or null text adds nothing.
     */
    public static boolean appendLikesFilter(boolean hasWhere, StringBuilder sb, String column, String text) {
        if (text == null || text.isEmpty()) {
            return hasWhere;
        }
        sb.append(hasWhere ? " AND " : " WHERE ").append(column)
                .append(" LIKE '%").append(text.replace("'", "''")).append("%'");
        return true;
    }

    /**
     * Keeps rows whose millisecond date column lies from start to end, both included; a null
     * bound is left open.
     */
    public static boolean appendBetweenDate(boolean hasWhere, StringBuilder sb, String column, Date start, Date end) {
        if (start != null) {
            sb.append(hasWhere ? " AND " : " WHERE ").append(column).append(" >= ").append(start.getTime());
            hasWhere = true;
        }
        if (end != null) {
            sb.append(hasWhere ? " AND " : " WHERE ").append(column).append(" <= ").append(end.getTime());
            hasWhere = true;
        }
        return hasWhere;
    }

    public static void appendDateOrder(StringBuilder sb, String column, boolean ascOrder) {
        sb.append(" ORDER BY ").append(column).append(ascOrder ? " ASC" : " DESC");
    }
}

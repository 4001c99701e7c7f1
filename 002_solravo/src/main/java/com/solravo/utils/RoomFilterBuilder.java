package com.solravo.utils;

import android.database.DatabaseUtils;

import java.util.Date;

/**
 * Appends the optional filters of a raw Room query to a "SELECT * FROM table" being built. Each
 * append* takes whether a WHERE clause is already open and returns whether one is open after it.
 * Values are written as escaped SQL literals.
 */
public class RoomFilterBuilder {

  /** Adds "column LIKE '%value%'"; an empty value adds nothing. */
  public static boolean appendLikesFilter(boolean hasWhere, StringBuilder sb, String column, String value) {
    if (StringUtil.isEmpty(value)) {
      return hasWhere;
    }
    sb.append(hasWhere ? " AND " : " WHERE ").append(column).append(" LIKE ")
        .append(DatabaseUtils.sqlEscapeString("%" + value + "%"));
    return true;
  }

  /** Keeps rows whose millisecond column lies between the two dates; a null date leaves that side open. */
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

package com.solravo.coordlib.util;

import com.solravo.coordlib.model.CoordinateSystem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A coordinate system as a parameter code, the text that is shown, copied and typed to carry a
 * system between devices: "key=value" entries joined by ';', one per field that differs from a new
 * CoordinateSystem (false, zero or unset). Grids are rows joined by '|' of values joined by ','.
 * Reading the code back gives an equal system; blanks around entries and empty entries are passed
 * over, as are keys that name no field and values that do not read.
 */
public class CoordinateSystemUtil {

  public static String exportCoordSysString(CoordinateSystem system) {
    StringBuilder sb = new StringBuilder();
    try {
      for (Field field : fields()) {
        String value = format(field.get(system));
        if (value != null) {
          sb.append(sb.length() == 0 ? "" : ";").append(field.getName()).append('=').append(value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return sb.toString();
  }

  public static CoordinateSystem importCoordSysString(String code) {
    CoordinateSystem system = new CoordinateSystem();
    for (String entry : code.split(";")) {
      int eq = entry.indexOf('=');
      if (eq < 0) {
        continue;
      }
      try {
        Field field = CoordinateSystem.class.getDeclaredField(entry.substring(0, eq).trim());
        if (Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        field.setAccessible(true);
        field.set(system, parse(field.getType(), entry.substring(eq + 1).trim()));
      } catch (NoSuchFieldException | IllegalArgumentException e) {
        // a key of no field, or a value that does not read (such as "117,5"), is passed over
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return system;
  }

  private static Field[] fields() {
    Field[] fields = CoordinateSystem.class.getDeclaredFields();
    for (Field field : fields) {
      field.setAccessible(true);
    }
    return fields;
  }

  /** The text of a value, or null for one a new system has as well. */
  private static String format(Object value) {
    if (value == null || Boolean.FALSE.equals(value)) {
      return null;
    }
    if (value instanceof Number && ((Number) value).doubleValue() == 0) {
      return null;
    }
    if (value instanceof Enum) {
      return ((Enum<?>) value).name();
    }
    if (value instanceof double[][]) {
      StringBuilder sb = new StringBuilder();
      for (double[] row : (double[][]) value) {
        sb.append(sb.length() == 0 ? "" : "|");
        for (int i = 0; i < row.length; i++) {
          sb.append(i == 0 ? "" : ",").append(row[i]);
        }
      }
      return sb.toString();
    }
    return String.valueOf(value);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object parse(Class<?> type, String text) {
    if (type == double.class) {
      return Double.parseDouble(text);
    } else if (type == int.class) {
      return Integer.parseInt(text);
    } else if (type == boolean.class) {
      return Boolean.parseBoolean(text);
    } else if (type.isEnum()) {
      return Enum.valueOf((Class<? extends Enum>) type, text);
    } else if (type == double[][].class) {
      String[] rows = text.split("\\|");
      double[][] grid = new double[rows.length][];
      for (int r = 0; r < rows.length; r++) {
        String[] cells = rows[r].isEmpty() ? new String[0] : rows[r].split(",");
        grid[r] = new double[cells.length];
        for (int c = 0; c < cells.length; c++) {
          grid[r][c] = Double.parseDouble(cells[c].trim());
        }
      }
      return grid;
    }
    return text;
  }
}

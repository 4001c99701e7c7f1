package com.solravo.coordlib.util;

import com.solravo.coordlib.model.Coordinate;

public class CoordUtil {

  /** The plane distance between two points. */
  public static double getDistance2D(Coordinate a, Coordinate b) {
    return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
  }
}

package com.solravo.coordlib.model;

/**
 * A plane point: northing-like x and easting-like y, as the road files use them, and the height z
 * of a measured point (0 when not given).
 */
public class Coordinate {

  private final double x;
  private final double y;
  private final double z;

  public Coordinate(double x, double y) {
    this(x, y, 0);
  }

  public Coordinate(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }
}

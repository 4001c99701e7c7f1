package com.solravo.coordlib.model;

/**
 * A grid coordinate: X north, Y east, Z height.
 */
public class Coordinate {
    public double x;
    public double y;
    public double z;

    public Coordinate(double x, double y) {
        this(x, y, 0);
    }

    public Coordinate(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

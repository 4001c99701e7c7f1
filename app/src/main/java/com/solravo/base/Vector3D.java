/*
 * An immutable triple of doubles, set once by the constructor and read through getX, getY and
 * getZ.
 */
package com.solravo.base;

/** A point or vector of three values. */
public class Vector3D {
    private final double x;
    private final double y;
    private final double z;

    public Vector3D(double x, double y, double z) {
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

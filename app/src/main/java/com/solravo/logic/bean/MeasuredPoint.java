package com.solravo.logic.bean;

import cn.fenralio.surveyor.model.base.BasePoint;

/**
 * A measured point (X north, Y east, Z height).
 */
public class MeasuredPoint {
    private final double x, y, z;

    public MeasuredPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    /** The point in plan. */
    public BasePoint basePoint() {
        return new BasePoint(x, y);
    }
}

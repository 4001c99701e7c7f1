package com.solravo.utils;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.coordlib.model.Coordinate;

/**
 * Plane geometry on survey points (X north, Y east).
 */
public class PointUtils {
    /** The azimuth from a to b in radians, clockwise from north, in [0, 2π). */
    public static double getDirectionRadians(BasePoint a, BasePoint b) {
        double dir = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
        return dir < 0 ? dir + 2 * Math.PI : dir;
    }

    public static double getDistance2D(BasePoint a, BasePoint b) {
        return Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    public static BasePoint toBasePoint(Coordinate c) {
        return new BasePoint(c.getX(), c.getY(), c.getZ());
    }
}

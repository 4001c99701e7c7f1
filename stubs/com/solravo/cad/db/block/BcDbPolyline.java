package com.solravo.cad.db.block;

import com.solravo.cad.ge.BcGePoint2d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CAD engine's polyline (see BcCadApi): vertices with bulges (the tangent of a
 * quarter of each segment's arc angle, positive counter-clockwise), and the enclosed area.
 */
public class BcDbPolyline {
    private final List<double[]> vertices = new ArrayList<>();
    private boolean closed;

    public void addVertexAt(int index, BcGePoint2d point, double bulge) {
        vertices.add(index, new double[]{point.x, point.y, bulge});
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** The area enclosed by the closed polyline, its arcs included. */
    public double getArea() {
        int n = vertices.size();
        double twice = 0;
        double arcs = 0;
        for (int i = 0; i < (closed ? n : n - 1); i++) {
            double[] a = vertices.get(i);
            double[] b = vertices.get((i + 1) % n);
            twice += a[0] * b[1] - b[0] * a[1];
            if (a[2] != 0) {
                double angle = 4 * Math.atan(a[2]);
                double chord = Math.hypot(b[0] - a[0], b[1] - a[1]);
                double radius = chord / (2 * Math.sin(Math.abs(angle) / 2));
                arcs += radius * radius / 2 * (angle - Math.sin(angle));
            }
        }
        return Math.abs(twice / 2 + arcs);
    }
}

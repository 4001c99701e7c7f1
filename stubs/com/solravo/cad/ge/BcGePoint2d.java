package com.solravo.cad.ge;

/** Stand-in for the CAD engine's 2D point (see BcCadApi). */
public class BcGePoint2d {
    public final double x;
    public final double y;

    public BcGePoint2d(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

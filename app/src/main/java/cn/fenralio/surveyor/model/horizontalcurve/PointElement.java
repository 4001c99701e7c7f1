package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;

/**
 * A point of the alignment: continuous chainage k, coordinates and the tangent azimuth (radians,
 * clockwise from north) there.
 */
public class PointElement extends BasePoint {
    private double k;
    private double dirAngle;

    public PointElement(double k, double x, double y, double dirAngle) {
        super(x, y);
        this.k = k;
        this.dirAngle = dirAngle;
    }

    public double getK() {
        return k;
    }

    public double getDirAngle() {
        return dirAngle;
    }
}

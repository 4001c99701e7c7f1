package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.util.CUtil;

/**
 * One element of an XY alignment: a line (both radii 0), a circular arc (equal radii) or a
 * transition spiral whose curvature runs linearly from 1/startR to 1/endR (0 stands for an
 * infinite radius). A positive radius turns right (azimuth growing), a negative one left.
 */
public class XYCurveElement {
    private PointElement startPoint;
    private PointElement endPoint;
    private double startR;
    private double endR;
    private boolean useCoordinate;

    public XYCurveElement(double beginK, double endK, double x, double y, double dirAngle,
                          double startR, double endR, boolean useCoordinate) {
        this.startR = startR;
        this.endR = endR;
        this.useCoordinate = useCoordinate;
        this.startPoint = new PointElement(beginK, x, y, dirAngle);
        this.endPoint = calXY(endK, 0, 0);
    }

    public PointElement getStartPoint() {
        return startPoint;
    }

    public PointElement getEndPoint() {
        return endPoint;
    }

    public double getStartR() {
        return startR;
    }

    public double getEndR() {
        return endR;
    }

    public boolean isUseCoordinate() {
        return useCoordinate;
    }

    double length() {
        return endPoint == null ? 0 : endPoint.getK() - startPoint.getK();
    }

    static double curvature(double r) {
        return CUtil.isEqual(r, 0) ? 0 : 1 / r;
    }

    double azimuthAt(double s, double len) {
        double c0 = curvature(startR), c1 = curvature(endR);
        return startPoint.getDirAngle() + c0 * s + (len <= 0 ? 0 : (c1 - c0) * s * s / (2 * len));
    }

    /**
     * The point at chainage k (k beyond the ends extends the element's own curvature law), moved
     * by offset along the direction tangent + angle: angle PI/2 with a positive offset is to the
     * right. The returned point carries k and the tangent azimuth at k.
     */
    public PointElement calXY(double k, double offset, double angle) {
        double len = endPoint == null ? k - startPoint.getK() : length();
        double s = k - startPoint.getK();
        double c0 = curvature(startR), c1 = curvature(endR);
        double t0 = startPoint.getDirAngle();
        double x, y;
        if (CUtil.isEqual(c0, c1)) {
            if (Math.abs(c0) < 1e-12) {
                x = startPoint.getX() + s * Math.cos(t0);
                y = startPoint.getY() + s * Math.sin(t0);
            } else {
                x = startPoint.getX() + (Math.sin(t0 + c0 * s) - Math.sin(t0)) / c0;
                y = startPoint.getY() - (Math.cos(t0 + c0 * s) - Math.cos(t0)) / c0;
            }
        } else {
            // Simpson's rule on steps of at most 1 m
            int n = 2 * Math.max(4, (int) Math.ceil(Math.abs(s) / 2));
            double h = s / n, sx = 0, sy = 0;
            for (int i = 0; i <= n; i++) {
                double w = (i == 0 || i == n) ? 1 : (i % 2 == 1 ? 4 : 2);
                double a = azimuthAt(i * h, len);
                sx += w * Math.cos(a);
                sy += w * Math.sin(a);
            }
            x = startPoint.getX() + sx * h / 3;
            y = startPoint.getY() + sy * h / 3;
        }
        double dir = azimuthAt(s, len);
        return new PointElement(k, x + offset * Math.cos(dir + angle), y + offset * Math.sin(dir + angle), dir);
    }
}

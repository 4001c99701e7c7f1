/*
 * The end point of the vertical profile has no curve, so getStartK returns the point's own
 * chainage.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalEndPoint extends VerticalElement {
    public VerticalEndPoint(double k, double h) {
        super(k, h);
    }

    public static VerticalEndPoint dynamic_cast(VerticalElement e) {
        return (VerticalEndPoint) e;
    }

    @Override
    public boolean isEndPoint() {
        return true;
    }

    public double getStartK() {
        return startK;
    }
}

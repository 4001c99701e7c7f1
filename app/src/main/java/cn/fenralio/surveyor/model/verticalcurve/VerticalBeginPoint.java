/*
 * The begin point of the vertical profile has no curve, so its start and end chainage both equal
 * its own.
 */
package cn.fenralio.surveyor.model.verticalcurve;

public class VerticalBeginPoint extends VerticalElement {
    public VerticalBeginPoint(double k, double h) {
        super(k, h);
    }

    public static VerticalBeginPoint dynamic_cast(VerticalElement e) {
        return (VerticalBeginPoint) e;
    }

    @Override
    public boolean isBeginPoint() {
        return true;
    }
}

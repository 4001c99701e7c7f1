/*
 * A grade change with no curve. getStartK and getEndK both return the point's own chainage, as the
 * VerticalElement constructor sets it.
 */
package cn.fenralio.surveyor.model.verticalcurve;

/**
 * A grade change without a vertical curve.
 */
public class VerticalFoldPoint extends VerticalElement {
    public VerticalFoldPoint(double k, double h) {
        super(k, h);
    }

    /**
     * Throws ClassCastException for any other element.
     */
    public static VerticalFoldPoint dynamic_cast(VerticalElement e) {
        return (VerticalFoldPoint) e;
    }

    @Override
    public boolean isFoldPoint() {
        return true;
    }

    public double getStartK() {
        return startK;
    }

    public double getEndK() {
        return endK;
    }
}

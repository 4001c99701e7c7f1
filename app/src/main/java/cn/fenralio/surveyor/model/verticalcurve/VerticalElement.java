package cn.fenralio.surveyor.model.verticalcurve;

/**
 * One row of the vertical profile. startK and endK bound the part of the profile the element
 * bends (its vertical curve); for points without a curve both equal the point's chainage.
 */
public abstract class VerticalElement {
    protected final SlopeChangePoint slopeChangePoint;
    protected double startK;
    protected double endK;

    VerticalElement(double k, double h) {
        this.slopeChangePoint = new SlopeChangePoint(k, h);
        this.startK = k;
        this.endK = k;
    }

    public SlopeChangePoint getSlopeChangePoint() {
        return slopeChangePoint;
    }

    public boolean isBeginPoint() {
        return false;
    }

    public boolean isFoldPoint() {
        return false;
    }

    public boolean isCircleElement() {
        return false;
    }

    public boolean isEndPoint() {
        return false;
    }

    /** Height correction from the grade line at continuous chainage k (0 outside the curve). */
    public double correction(double k) {
        return 0;
    }

    /** Works out the curve from the grades before (i1) and after (i2) the point. */
    public void calculate(double i1, double i2, boolean accurate) {
    }
}

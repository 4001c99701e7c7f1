package cn.fenralio.surveyor.model.verticalcurve;

/**
 * A grade change point rounded by a vertical circular curve of radius R. The tangent length T,
 * the external distance E and the curve's ends follow from the grades on either side: as the
 * usual parabola (T = R·|i2 − i1|/2, y = x²/2R), or, when accurate, as a true circle.
 */
public class VerticalCircleElement extends VerticalElement {
    private final double r;
    private double t;
    private double e;
    private double i1;
    private double i2;
    private boolean accurate;

    public VerticalCircleElement(double k, double h, double r) {
        super(k, h);
        this.r = Math.abs(r);
    }

    public static VerticalCircleElement dynamic_cast(VerticalElement e) {
        return (VerticalCircleElement) e;
    }

    @Override
    public boolean isCircleElement() {
        return true;
    }

    @Override
    public void calculate(double i1, double i2, boolean accurate) {
        this.i1 = i1;
        this.i2 = i2;
        this.accurate = accurate;
        double k = slopeChangePoint.getK();
        if (accurate) {
            double w = Math.abs(Math.atan(i2) - Math.atan(i1));
            t = r * Math.tan(w / 2);
            e = r / Math.cos(w / 2) - r;
            startK = k - t * Math.cos(Math.atan(i1));
            endK = k + t * Math.cos(Math.atan(i2));
        } else {
            t = r * Math.abs(i2 - i1) / 2;
            e = t * t / (2 * r);
            startK = k - t;
            endK = k + t;
        }
    }

    @Override
    public double correction(double k) {
        if (k <= startK || k >= endK) {
            return 0;
        }
        double s = i2 > i1 ? 1 : -1;
        double gk = slopeChangePoint.getK();
        if (!accurate) {
            double x = Math.min(k - startK, endK - k);
            return s * x * x / (2 * r);
        }
        // The circle touches the grade line i1 at startK; heights relative to the grade point.
        double a1 = Math.atan(i1);
        double cx = startK - s * r * Math.sin(a1), cy = i1 * (startK - gk) + s * r * Math.cos(a1);
        double h = cy - s * Math.sqrt(r * r - (k - cx) * (k - cx));
        return h - (k <= gk ? i1 : i2) * (k - gk);
    }

    public double getR() { return r; }
    public double getT() { return t; }
    public double getE() { return e; }
    public double getStartK() { return startK; }
    public double getEndK() { return endK; }
    public double i1() { return i1; }
    public double i2() { return i2; }
}

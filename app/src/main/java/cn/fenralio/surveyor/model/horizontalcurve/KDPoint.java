package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * A position given as continuous chainage k and offset d (right positive).
 */
public class KDPoint {
    private final double k;
    private final double d;

    public KDPoint(double k, double d) {
        this.k = k;
        this.d = d;
    }

    public double getK() {
        return k;
    }

    public double getD() {
        return d;
    }
}

package cn.fenralio.surveyor.model.verticalcurve;

/**
 * A grade change point of the vertical profile: continuous chainage and height.
 */
public class SlopeChangePoint {
    private final double k;
    private final double height;

    public SlopeChangePoint(double k, double height) {
        this.k = k;
        this.height = height;
    }

    public double getK() {
        return k;
    }

    public double getHeight() {
        return height;
    }
}

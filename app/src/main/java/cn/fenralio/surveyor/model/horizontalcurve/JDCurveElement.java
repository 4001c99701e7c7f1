package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * A JD with a circular curve of radius R between an entry spiral Ls1 and an exit spiral Ls2
 * (either may be 0). A spiral's parameter A satisfies A² = Ls·R.
 */
public class JDCurveElement extends JDElement {
    private final double ls1, ls2, a1, a2, r;
    private double lc;

    public JDCurveElement(String name, double x, double y, double ls1, double ls2, double a1, double a2, double r) {
        super(name, x, y);
        this.r = Math.abs(r);
        this.ls1 = ls1 > 0 || a1 <= 0 ? ls1 : a1 * a1 / this.r;
        this.ls2 = ls2 > 0 || a2 <= 0 ? ls2 : a2 * a2 / this.r;
        this.a1 = a1 > 0 ? a1 : Math.sqrt(this.ls1 * this.r);
        this.a2 = a2 > 0 ? a2 : Math.sqrt(this.ls2 * this.r);
    }

    public static JDCurveElement dynamic_cast(JDElement e) {
        return (JDCurveElement) e;
    }

    @Override
    public boolean isCurveElement() {
        return true;
    }

    /** The parts ZH-HY, HY-YH, YH-HZ as {length, start radius, end radius} for a turn alpha. */
    @Override
    public double[][] parts(double alpha) {
        double sr = Math.signum(alpha) * r;
        lc = r * Math.abs(alpha) - ls1 / 2 - ls2 / 2;
        return new double[][]{{ls1, 0, sr}, {lc, sr, sr}, {ls2, sr, 0}};
    }

    public double getLs1() { return ls1; }
    public double getLs2() { return ls2; }
    public double getA1() { return a1; }
    public double getA2() { return a2; }
    public double getR() { return r; }
    public double getLc() { return lc; }
    public int getJ() { return j; }
    public double getT1() { return t1; }
    public double getT2() { return t2; }
    public double getJDK() { return k; }
    public double getZHK() { return zhk; }
    public double getHYK() { return zhk + ls1; }
    public double getQZK() { return zhk + (ls1 + lc + ls2) / 2; }
    public double getYHK() { return zhk + ls1 + lc; }
    public double getHZK() { return hzk; }
}

package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * A JD with a compound curve: spiral Ls1, arc R1 of length Lc1, spiral Ls2 from R1 to R2, arc R2
 * and spiral Ls3. The second arc takes up whatever is left of the turn, so its length is worked
 * out from the JD's turn angle.
 */
public class JDFiveCurveElement extends JDElement {
    private final double ls1, ls2, ls3, lc1, r1, r2, a1, a3;
    private double lc2;

    public JDFiveCurveElement(String name, double x, double y, double ls1, double ls2, double ls3,
                              double lc1, double lc2, double r1, double r2, double a1, double a3) {
        super(name, x, y);
        this.ls1 = ls1;
        this.ls2 = ls2;
        this.ls3 = ls3;
        this.lc1 = lc1;
        this.lc2 = lc2;
        this.r1 = Math.abs(r1);
        this.r2 = Math.abs(r2);
        this.a1 = a1;
        this.a3 = a3;
    }

    public static JDFiveCurveElement dynamic_cast(JDElement e) {
        return (JDFiveCurveElement) e;
    }

    @Override
    public boolean isFiveCurveElement() {
        return true;
    }

    @Override
    public double[][] parts(double alpha) {
        double s = Math.signum(alpha), sr1 = s * r1, sr2 = s * r2;
        double rest = Math.abs(alpha) - ls1 / (2 * r1) - lc1 / r1 - ls2 * (1 / r1 + 1 / r2) / 2 - ls3 / (2 * r2);
        lc2 = rest * r2;
        return new double[][]{{ls1, 0, sr1}, {lc1, sr1, sr1}, {ls2, sr1, sr2}, {lc2, sr2, sr2}, {ls3, sr2, 0}};
    }

    public double getLs1() { return ls1; }
    public double getLs2() { return ls2; }
    public double getLs3() { return ls3; }
    public double getLc1() { return lc1; }
    public double getLc2() { return lc2; }
    public double getR1() { return r1; }
    public double getR2() { return r2; }
    public double getA1() { return a1; }
    public double getA3() { return a3; }
    public int getJ() { return j; }
    public double getT1() { return t1; }
    public double getT2() { return t2; }
    public double getJDK() { return k; }
    public double getZHK() { return zhk; }
    public double getHYK1() { return zhk + ls1; }
    public double getQZK1() { return zhk + ls1 + lc1 / 2; }
    public double getYHK1() { return zhk + ls1 + lc1; }
    public double getHYK2() { return zhk + ls1 + lc1 + ls2; }
    public double getHZK() { return hzk; }
}

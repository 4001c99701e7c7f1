package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;

/**
 * A curve set out from two intersection points (the incoming leg meets jd1, the outgoing leg
 * leaves jd2), used where one JD would lie too far off or the turn passes 180°. The curve is
 * spiral Ls1, arc R, spiral Ls2; T1 is measured back from jd1 and T2 on from jd2.
 */
public class XJDCurveElement extends JDElement {
    private final BasePoint jd2;
    private final double ls1, ls2, a1, a2, r, correctLc;
    private double lc;

    public XJDCurveElement(String name, double x1, double y1, double x2, double y2, double ls1, double ls2,
                           double a1, double a2, double r, double correctLc) {
        super(name, x1, y1);
        this.jd2 = new BasePoint(x2, y2);
        this.r = Math.abs(r);
        this.ls1 = ls1 > 0 || a1 <= 0 ? ls1 : a1 * a1 / this.r;
        this.ls2 = ls2 > 0 || a2 <= 0 ? ls2 : a2 * a2 / this.r;
        this.a1 = a1 > 0 ? a1 : Math.sqrt(this.ls1 * this.r);
        this.a2 = a2 > 0 ? a2 : Math.sqrt(this.ls2 * this.r);
        this.correctLc = correctLc;
    }

    public static XJDCurveElement dynamic_cast(JDElement e) {
        return (XJDCurveElement) e;
    }

    @Override
    public boolean isXJDCurveElement() {
        return true;
    }

    @Override
    public BasePoint outPoint() {
        return jd2;
    }

    @Override
    public double[][] parts(double alpha) {
        double sr = Math.signum(alpha) * r;
        lc = r * Math.abs(alpha) - ls1 / 2 - ls2 / 2;
        return new double[][]{{ls1, 0, sr}, {lc, sr, sr}, {ls2, sr, 0}};
    }

    public BasePoint getJd1() { return this; }
    public BasePoint getJd2() { return jd2; }
    public double getLs1() { return ls1; }
    public double getLs2() { return ls2; }
    public double getA1() { return a1; }
    public double getA2() { return a2; }
    public double getR() { return r; }
    public double getLc() { return lc; }
    public double getCorrectLc() { return correctLc; }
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

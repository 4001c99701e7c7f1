/*
 * Start point of a JD alignment, named QD, whose station k is given by the caller rather than
 * worked out.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDBeginPoint extends JDElement {
    public JDBeginPoint(double k, double x, double y) {
        super("QD", x, y);
        this.k = k;
    }

    public static JDBeginPoint dynamic_cast(JDElement e) {
        // Throws ClassCastException unless e is a JDBeginPoint, so check isBeginPoint first.
        return (JDBeginPoint) e;
    }

    @Override
    public boolean isBeginPoint() {
        return true;
    }

    public double getK() {
        return k;
    }
}

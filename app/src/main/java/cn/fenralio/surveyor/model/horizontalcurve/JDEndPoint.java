/*
 * The alignment's end point, always named "ZD", reporting itself as the end point and exposing its
 * inherited chainage k.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDEndPoint extends JDElement {
    public JDEndPoint(double x, double y) {
        super("ZD", x, y);
    }

    public static JDEndPoint dynamic_cast(JDElement e) {
        return (JDEndPoint) e;
    }

    @Override
    public boolean isEndPoint() {
        return true;
    }

    public double getK() {
        return k;
    }
}

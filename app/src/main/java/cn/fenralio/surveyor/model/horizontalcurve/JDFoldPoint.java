package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * A JD without a curve: the alignment turns sharply there.
 */
public class JDFoldPoint extends JDElement {
    public JDFoldPoint(String name, double x, double y) {
        super(name, x, y);
    }

    public static JDFoldPoint dynamic_cast(JDElement e) {
        return (JDFoldPoint) e;
    }

    @Override
    public boolean isFoldPoint() {
        return true;
    }

    public double getK() {
        return k;
    }
}

package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * The rows of a JD alignment: begin point, JDs and fold points, end point.
 */
public class JDElementArray extends ModelArray<JDElement> {
    public void add(JDElement e) {
        list.add(e);
    }

    public void addBeginPoint(double k, double x, double y) {
        list.add(new JDBeginPoint(k, x, y));
    }

    public void addFoldPoint(String name, double x, double y) {
        list.add(new JDFoldPoint(name, x, y));
    }
}

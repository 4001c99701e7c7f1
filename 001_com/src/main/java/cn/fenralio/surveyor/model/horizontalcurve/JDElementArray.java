package cn.fenralio.surveyor.model.horizontalcurve;

import java.util.ArrayList;

/**
 * The rows of a JD alignment: begin point, JDs and fold points, end point.
 */
public class JDElementArray {
    private final ArrayList<JDElement> list = new ArrayList<>();

    public JDElement get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
    }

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

package cn.fenralio.surveyor.model.horizontalcurve;

import java.util.ArrayList;

/**
 * The elements of an XY alignment in chainage order.
 */
public class XYCurveElementArray {
    private final ArrayList<XYCurveElement> list = new ArrayList<>();

    public XYCurveElement get(int i) {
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

    public void add(XYCurveElement e) {
        list.add(e);
    }

    public void add(int position, XYCurveElement e) {
        list.add(position, e);
    }

    public void set(int position, XYCurveElement e) {
        list.set(position, e);
    }
}

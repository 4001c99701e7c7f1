package cn.fenralio.surveyor.model.verticalcurve;

import java.util.ArrayList;

/**
 * The vertical profile: begin point, fold points and curves, end point, in chainage order.
 */
public class VerticalElementArray {
    private final ArrayList<VerticalElement> list = new ArrayList<>();

    public VerticalElement get(int i) {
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

    public void add(VerticalElement e) {
        list.add(e);
    }

    public void set(int position, VerticalElement e) {
        list.set(position, e);
    }

    public void addCircleElement(int position, double k, double h, double r) {
        list.add(position, new VerticalCircleElement(k, h, r));
    }

    public void setEndPoint(int position, double k, double h) {
        list.set(position, new VerticalEndPoint(k, h));
    }

    public void addFoldPoint(int position, double k, double h) {
        list.add(position, new VerticalFoldPoint(k, h));
    }
}

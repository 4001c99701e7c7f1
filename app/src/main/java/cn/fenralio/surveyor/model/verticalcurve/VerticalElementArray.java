/*
 * Keeps the profile's elements. add and set take ready-built elements, while the other methods
 * build circle, fold or end elements at a position.
 */
package cn.fenralio.surveyor.model.verticalcurve;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * The vertical profile: begin point, fold points and curves, end point, in chainage order.
 */
public class VerticalElementArray extends ModelArray<VerticalElement> {
    public void add(VerticalElement e) {
        list.add(e);
    }

    public void set(int position, VerticalElement e) {
        list.set(position, e);
    }

    /**
     * Inserts before the element at position and shifts later ones up. A position equal to size
     * appends.
     */
    public void addCircleElement(int position, double k, double h, double r) {
        list.add(position, new VerticalCircleElement(k, h, r));
    }

    /**
     * Replaces the element, so the list keeps its length.
     */
    public void setEndPoint(int position, double k, double h) {
        list.set(position, new VerticalEndPoint(k, h));
    }

    public void addFoldPoint(int position, double k, double h) {
        list.add(position, new VerticalFoldPoint(k, h));
    }
}

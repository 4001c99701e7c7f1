/*
 * Keeps middle-line offset points in chainage order and reads the offset at a chainage through
 * MiddleLineOffset.valueAt. Every add and set builds its point through point(), so a subclass
 * overriding it fills the same list with its own point type.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * Middle-line offset points in chainage order.
 */
public class MiddleLineOffsetArray extends ModelArray<MiddleLineOffset> {
    public void add(double beginK, double value, boolean suddenChange, int changeType) {
        list.add(point(beginK, value, suddenChange, changeType));
    }

    public void add(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.add(position, point(beginK, value, suddenChange, changeType));
    }

    public void set(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.set(position, point(beginK, value, suddenChange, changeType));
    }

    /** The kind of point this list holds. */
    protected MiddleLineOffset point(double beginK, double value, boolean suddenChange, int changeType) {
        return new MiddleLineOffset(beginK, value, suddenChange, changeType);
    }

    /**
     * Points must stay sorted by beginK, since valueAt walks them in list order. An empty list
     * gives 0, and k outside the points takes the nearest end point's value.
     */
    public double calValue(double k) {
        return MiddleLineOffset.valueAt(list, k);
    }
}

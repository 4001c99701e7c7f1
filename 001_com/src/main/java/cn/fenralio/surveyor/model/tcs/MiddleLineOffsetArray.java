package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

/**
 * Middle-line offset points in chainage order.
 */
public class MiddleLineOffsetArray {
    private final ArrayList<MiddleLineOffset> list = new ArrayList<>();

    public MiddleLineOffset get(int i) {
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

    public void add(double beginK, double value, boolean suddenChange, int changeType) {
        list.add(new MiddleLineOffset(beginK, value, suddenChange, changeType));
    }

    public void add(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.add(position, new MiddleLineOffset(beginK, value, suddenChange, changeType));
    }

    public void set(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.set(position, new MiddleLineOffset(beginK, value, suddenChange, changeType));
    }

    public double calValue(double k) {
        return MiddleLineOffset.valueAt(list, k);
    }
}

package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

/**
 * Subway centre up/down points in chainage order.
 */
public class SubwayCenterUpDownArray {
    private final ArrayList<SubwayCenterUpDown> list = new ArrayList<>();

    public SubwayCenterUpDown get(int i) {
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
        list.add(new SubwayCenterUpDown(beginK, value, suddenChange, changeType));
    }

    public void add(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.add(position, new SubwayCenterUpDown(beginK, value, suddenChange, changeType));
    }

    public void set(int position, double beginK, double value, boolean suddenChange, int changeType) {
        list.set(position, new SubwayCenterUpDown(beginK, value, suddenChange, changeType));
    }
}

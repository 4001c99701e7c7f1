package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

public class TcsFeaturePointArray {
    private final ArrayList<TcsFeaturePoint> list = new ArrayList<>();

    public TcsFeaturePoint get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    public void add(String name, double x, double y, boolean flag) {
        list.add(new TcsFeaturePoint(name, x, y, flag));
    }
}

package cn.fenralio.surveyor.model.horizontalcurve;

import java.util.ArrayList;

public class PointElementArray {
    private final ArrayList<PointElement> list = new ArrayList<>();

    public PointElement get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public void add(PointElement p) {
        list.add(p);
    }
}

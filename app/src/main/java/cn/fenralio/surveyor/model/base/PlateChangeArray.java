package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * Change points ordered by chainage. The value between two points runs linearly; before the first
 * and after the last it stays at the end value.
 */
public class PlateChangeArray extends ModelArray<PlateChange> {
    public void add(double k, double value, int type) {
        list.add(new PlateChange(k, value, type));
    }

    public void add(int position, double k, double value, int type) {
        list.add(position, new PlateChange(k, value, type));
    }

    public void set(int position, double k, double value, int type) {
        list.set(position, new PlateChange(k, value, type));
    }

    double valueAt(double k, double empty) {
        if (list.isEmpty()) {
            return empty;
        }
        if (k <= list.get(0).getK()) {
            return list.get(0).getValue();
        }
        for (int i = 1; i < list.size(); i++) {
            PlateChange a = list.get(i - 1), b = list.get(i);
            if (k <= b.getK()) {
                return a.getValue() + (b.getValue() - a.getValue()) * (k - a.getK()) / (b.getK() - a.getK());
            }
        }
        return list.get(list.size() - 1).getValue();
    }
}

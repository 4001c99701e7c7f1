package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

public class TcsMatchingArray {
    private final ArrayList<TcsMatching> list = new ArrayList<>();

    public TcsMatching get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void remove(int i) {
        list.remove(i);
    }

    public void clear() {
        list.clear();
    }

    public void add(double beginK, double endK, TCS startTcs, TCS endTcs, boolean suddenChanged, int gradualType) {
        list.add(new TcsMatching(beginK, endK, startTcs, endTcs, suddenChanged, gradualType));
    }
}

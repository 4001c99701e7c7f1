package cn.fenralio.surveyor.model.tcs;

import java.util.ArrayList;

/**
 * A library of tunnel cross-sections.
 */
public class TcsArray {
    private final ArrayList<TCS> list = new ArrayList<>();

    public TCS get(int i) {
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

    /** Adds an empty section and returns it for its elements to be added. */
    public TCS add(String id, String name, double defaultMiddleOffset) {
        TCS tcs = new TCS(id, name, defaultMiddleOffset);
        list.add(tcs);
        return tcs;
    }
}

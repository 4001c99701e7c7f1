package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * A library of tunnel cross-sections.
 */
public class TcsArray extends ModelArray<TCS> {
    /** Adds an empty section and returns it for its elements to be added. */
    public TCS add(String id, String name, double defaultMiddleOffset) {
        TCS tcs = new TCS(id, name, defaultMiddleOffset);
        list.add(tcs);
        return tcs;
    }
}

/*
 * A list of named cross-section feature points, each appended with its flag.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

public class TcsFeaturePointArray extends ModelArray<TcsFeaturePoint> {
    public void add(String name, double x, double y, boolean flag) {
        list.add(new TcsFeaturePoint(name, x, y, flag));
    }
}

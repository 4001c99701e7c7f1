/*
 * A list of alignment points, each appended at the list's end.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.util.ModelArray;

public class PointElementArray extends ModelArray<PointElement> {
    public void add(PointElement p) {
        list.add(p);
    }
}

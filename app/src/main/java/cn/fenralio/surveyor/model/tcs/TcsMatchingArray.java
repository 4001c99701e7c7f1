/*
 * A list of TcsMatching entries, each built from its chainage range, start and end TCS, and change
 * flags.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

public class TcsMatchingArray extends ModelArray<TcsMatching> {
    public void remove(int i) {
        list.remove(i);
    }

    public void add(double beginK, double endK, TCS startTcs, TCS endTcs, boolean suddenChanged, int gradualType) {
        list.add(new TcsMatching(beginK, endK, startTcs, endTcs, suddenChanged, gradualType));
    }
}

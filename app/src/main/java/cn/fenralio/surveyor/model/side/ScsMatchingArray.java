/*
 * Holds the side-slope section used over each chainage range. A single section is stored with a
 * null end section. Lookup scans in insertion order, so where ranges overlap the earlier one wins.
 */
package cn.fenralio.surveyor.model.side;

import cn.fenralio.surveyor.model.util.ModelArray;

import cn.fenralio.surveyor.model.util.CUtil;

public class ScsMatchingArray extends ModelArray<ScsMatching> {
    public void add(double beginK, double endK, SCS scs) {
        list.add(new ScsMatching(beginK, endK, scs, null));
    }

    public void add(double beginK, double endK, SCS beginScs, SCS endScs) {
        list.add(new ScsMatching(beginK, endK, beginScs, endScs));
    }

    /** The first matching whose chainage range holds k, or null. */
    public ScsMatching find(double k) {
        for (ScsMatching m : list) {
            // Both ends of the range count as inside, so a k on a boundary shared by two ranges
            // matches the earlier one.
            if (CUtil.isGreaterOrEqual(k, m.getBeginK()) && CUtil.isLessOrEqual(k, m.getEndK())) {
                return m;
            }
        }
        return null;
    }
}

package cn.fenralio.surveyor.model.side;

import cn.fenralio.surveyor.model.util.CUtil;

import java.util.ArrayList;

public class ScsMatchingArray {
    private final ArrayList<ScsMatching> list = new ArrayList<>();

    public ScsMatching get(int i) {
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

    public void add(double beginK, double endK, SCS scs) {
        list.add(new ScsMatching(beginK, endK, scs, null));
    }

    public void add(double beginK, double endK, SCS beginScs, SCS endScs) {
        list.add(new ScsMatching(beginK, endK, beginScs, endScs));
    }

    /** The first matching whose chainage range holds k, or null. */
    public ScsMatching find(double k) {
        for (ScsMatching m : list) {
            if (CUtil.isGreaterOrEqual(k, m.getBeginK()) && CUtil.isLessOrEqual(k, m.getEndK())) {
                return m;
            }
        }
        return null;
    }
}

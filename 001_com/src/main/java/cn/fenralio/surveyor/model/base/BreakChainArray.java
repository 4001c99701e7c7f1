package cn.fenralio.surveyor.model.base;

import java.util.ArrayList;

/**
 * The road's break chains in chainage order.
 */
public class BreakChainArray {
    private final ArrayList<BreakChain> list = new ArrayList<>();

    public BreakChain get(int i) {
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

    public void add(double beforeK, double afterK) {
        list.add(new BreakChain(beforeK, afterK));
    }
}

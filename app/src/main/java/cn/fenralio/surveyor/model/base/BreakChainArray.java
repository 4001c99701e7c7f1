package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * The road's break chains in chainage order.
 */
public class BreakChainArray extends ModelArray<BreakChain> {
    public void add(double beforeK, double afterK) {
        list.add(new BreakChain(beforeK, afterK));
    }
}

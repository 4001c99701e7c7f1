package cn.fenralio.surveyor.model.side;

import cn.fenralio.surveyor.model.util.ModelArray;

public class SideLineElementArray extends ModelArray<SideLineElement> {
    public void add(SideLineElement e) {
        list.add(e);
    }

    /**
     * Adds a line that starts where the last one ends (at the slope's start point for the first)
     * and runs width outward and height up (negative: down).
     */
    public void add(String name, int type, double width, double height) {
        SideLineElement last = list.isEmpty() ? null : list.get(list.size() - 1);
        double d = last == null ? 0 : last.getEndD(), h = last == null ? 0 : last.getEndH();
        list.add(new SideLineElement(name, type, d, h, d + width, h + height));
    }
}

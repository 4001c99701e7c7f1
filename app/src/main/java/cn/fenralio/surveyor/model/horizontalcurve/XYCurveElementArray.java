package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.util.ModelArray;

/**
 * The elements of an XY alignment in chainage order.
 */
public class XYCurveElementArray extends ModelArray<XYCurveElement> {
    public void add(XYCurveElement e) {
        list.add(e);
    }

    public void add(int position, XYCurveElement e) {
        list.add(position, e);
    }

    public void set(int position, XYCurveElement e) {
        list.set(position, e);
    }
}

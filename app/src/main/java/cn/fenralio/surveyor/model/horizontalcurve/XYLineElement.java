package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * A straight element from a start point along an azimuth.
 */
public class XYLineElement extends XYCurveElement {
    public XYLineElement(double beginK, double endK, double x, double y, double dirAngle) {
        super(beginK, endK, x, y, dirAngle, 0, 0, false);
    }
}

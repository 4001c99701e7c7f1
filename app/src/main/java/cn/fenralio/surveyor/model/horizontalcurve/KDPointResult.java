package cn.fenralio.surveyor.model.horizontalcurve;

/**
 * The result of RoadEditor.XY2K: no point when the foot of the point lies on no element.
 */
public class KDPointResult {
    private final KDPoint kdPoint;

    public KDPointResult(KDPoint kdPoint) {
        this.kdPoint = kdPoint;
    }

    public boolean validate() {
        return kdPoint != null;
    }

    public KDPoint kdPoint() {
        return kdPoint;
    }
}

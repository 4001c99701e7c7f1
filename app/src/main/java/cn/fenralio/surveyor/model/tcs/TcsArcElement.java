package cn.fenralio.surveyor.model.tcs;

/**
 * A circular arc from begin to end sweeping rotate radians about its centre; a positive rotate
 * runs the way atan2 angles grow ("right"), and a sweep over π is a major arc.
 */
public class TcsArcElement extends TcsElement {
    private final double rotate;
    private final double r;
    private final double centerX;
    private final double centerY;

    public TcsArcElement(double beginX, double beginY, double endX, double endY, double rotate) {
        this.beginX = beginX;
        this.beginY = beginY;
        this.endX = endX;
        this.endY = endY;
        this.rotate = rotate;
        double dx = endX - beginX, dy = endY - beginY, c = Math.hypot(dx, dy);
        this.r = c / (2 * Math.abs(Math.sin(rotate / 2)));
        // The centre lies off the chord's midpoint, left of the chord for a positive sweep under π.
        double h = c / 2 / Math.tan(rotate / 2);
        this.centerX = (beginX + endX) / 2 - dy / c * h;
        this.centerY = (beginY + endY) / 2 + dx / c * h;
    }

    /** The arc of radius r through both points, the major or minor one, turning right or left. */
    public TcsArcElement(double beginX, double beginY, double endX, double endY, double r, boolean majorArc, boolean right) {
        this(beginX, beginY, endX, endY, sweep(Math.hypot(endX - beginX, endY - beginY), r, majorArc, right));
    }

    private static double sweep(double chord, double r, boolean majorArc, boolean right) {
        double minor = 2 * Math.asin(Math.min(1, chord / (2 * r)));
        double m = majorArc ? 2 * Math.PI - minor : minor;
        return right ? m : -m;
    }

    public static TcsArcElement dynamic_cast(TcsElement e) {
        return (TcsArcElement) e;
    }

    @Override
    public boolean isArcElement() {
        return true;
    }

    public double getRotate() { return rotate; }
    public double getR() { return r; }
    public double getCenterX() { return centerX; }
    public double getCenterY() { return centerY; }
    public boolean isMajorArc() { return Math.abs(rotate) > Math.PI; }
    public boolean isRight() { return rotate > 0; }
}

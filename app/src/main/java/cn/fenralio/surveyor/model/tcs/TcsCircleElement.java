/*
 * A full circle in a tunnel cross-section's outline.
 */
package cn.fenralio.surveyor.model.tcs;

/**
 * A full circle; it begins and ends at its point of largest X.
 */
public class TcsCircleElement extends TcsElement {
    private final double centerX;
    private final double centerY;
    private final double r;

    public TcsCircleElement(double centerX, double centerY, double r) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.r = r;
        // Begin and end share the point at angle 0, so the closed element starts and ends at one
        // point. With centre (0, 5) and r 2, both are (2, 5).
        this.beginX = this.endX = centerX + r;
        this.beginY = this.endY = centerY;
    }

    public static TcsCircleElement dynamic_cast(TcsElement e) {
        return (TcsCircleElement) e;
    }

    @Override
    public boolean isCircleElement() {
        return true;
    }

    public double getCenterX() { return centerX; }
    public double getCenterY() { return centerY; }
    public double getR() { return r; }
}

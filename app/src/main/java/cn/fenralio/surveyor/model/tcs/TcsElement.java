package cn.fenralio.surveyor.model.tcs;

/**
 * One element of a tunnel cross-section: X is the horizontal distance from the centre, Y the
 * height. Angles about a point are atan2(dy, dx), as PointUtils gives them.
 */
public abstract class TcsElement {
    protected double beginX;
    protected double beginY;
    protected double endX;
    protected double endY;

    public double getBeginX() { return beginX; }
    public double getBeginY() { return beginY; }
    public double getEndX() { return endX; }
    public double getEndY() { return endY; }

    public boolean isLineElement() {
        return false;
    }

    public boolean isArcElement() {
        return false;
    }

    public boolean isCircleElement() {
        return false;
    }
}

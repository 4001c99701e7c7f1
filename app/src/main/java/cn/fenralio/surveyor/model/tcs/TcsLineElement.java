/*
 * A straight outline segment of a cross-section between two points, whose ends can still be
 * changed through setters after construction.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsLineElement extends TcsElement {
    /**
     * Leaves all four coordinates at 0 until the setters fill them in.
     */
    public TcsLineElement() {
    }

    public TcsLineElement(double beginX, double beginY, double endX, double endY) {
        this.beginX = beginX;
        this.beginY = beginY;
        this.endX = endX;
        this.endY = endY;
    }

    public static TcsLineElement dynamic_cast(TcsElement e) {
        return (TcsLineElement) e;
    }

    @Override
    public boolean isLineElement() {
        return true;
    }

    public void setBeginX(double beginX) { this.beginX = beginX; }
    public void setBeginY(double beginY) { this.beginY = beginY; }
    public void setEndX(double endX) { this.endX = endX; }
    public void setEndY(double endY) { this.endY = endY; }
}

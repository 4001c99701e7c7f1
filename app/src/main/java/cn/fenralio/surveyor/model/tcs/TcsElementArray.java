/*
 * Builds a cross-section's outline from lines, arcs and circles, appended at the end or inserted
 * at a position. Each element is built by its own constructor, so an arc's radius and centre are
 * worked out as it is added.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.util.ModelArray;

public class TcsElementArray extends ModelArray<TcsElement> {
    public void addCircleElement(double centerX, double centerY, double r) {
        list.add(new TcsCircleElement(centerX, centerY, r));
    }

    public void addLineElement(double beginX, double beginY, double endX, double endY) {
        list.add(new TcsLineElement(beginX, beginY, endX, endY));
    }

    public void addLineElement(int position, double beginX, double beginY, double endX, double endY) {
        list.add(position, new TcsLineElement(beginX, beginY, endX, endY));
    }

    public void addArcElement(double beginX, double beginY, double endX, double endY, double rotate) {
        list.add(new TcsArcElement(beginX, beginY, endX, endY, rotate));
    }

    /** The arc sweeping rotate radians, or the same angle the other way when reversed. */
    public void addArcElement(double beginX, double beginY, double endX, double endY, double rotate, boolean reversed) {
        // Reversing negates the sweep, so rotate 1.2 reversed gives -1.2: the same chord swept the
        // other way, with the centre mirrored to the chord's other side.
        list.add(new TcsArcElement(beginX, beginY, endX, endY, reversed ? -rotate : rotate));
    }

    public void addArcElement(int position, double beginX, double beginY, double endX, double endY, double rotate) {
        list.add(position, new TcsArcElement(beginX, beginY, endX, endY, rotate));
    }

    /**
     * The sweep is worked out from chord and radius. A chord longer than 2r is clamped to a half
     * circle, and the stored radius then becomes half the chord.
     */
    public void addArcElement(double beginX, double beginY, double endX, double endY, double r, boolean majorArc, boolean right) {
        list.add(new TcsArcElement(beginX, beginY, endX, endY, r, majorArc, right));
    }

    /**
     * Takes the position last and inserts an arc already built; the same object goes into the
     * list.
     */
    public void addArcElement(TcsArcElement arc, int position) {
        list.add(position, arc);
    }

    public void addLineElement(TcsLineElement line, int position) {
        list.add(position, line);
    }
}

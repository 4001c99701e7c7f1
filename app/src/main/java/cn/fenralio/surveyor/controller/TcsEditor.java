package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.tcs.TCS;

/**
 * Adds elements to a cross-section.
 */
public class TcsEditor {
    private final TCS tcs;

    public TcsEditor(TCS tcs) {
        this.tcs = tcs;
    }

    /** The arc of the given radius from (x1, y1) to (x2, y2); see TcsArcElement. */
    public void addArc(double x1, double y1, double x2, double y2, double r, boolean majorArc, boolean right) {
        tcs.getTCSElementList().addArcElement(x1, y1, x2, y2, r, majorArc, right);
    }
}

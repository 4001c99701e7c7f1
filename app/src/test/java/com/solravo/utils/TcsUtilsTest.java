/*
 * Checks TcsUtils on small hand-built sections against values worked out by hand: a gradual
 * matching blended half way, a matching rejected for unequal element counts, scan points along one
 * line, and the area right of a vertical split.
 */
package com.solravo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;
import cn.fenralio.surveyor.model.tcs.TcsMatching;

import com.solravo.logic.bean.TcsMatchingGenerateResult;

import org.junit.Test;

public class TcsUtilsTest {

    /**
     * Builds a closed section with the arc at index 0 and the floor line at index 1, the order the
     * tests read back by index.
     */
    private static TCS section(double offset, double r) {
        TCS tcs = new TCS();
        tcs.setName("S" + r);
        tcs.setDefaultMiddleOffset(offset);
        // a half circle over the floor line from (r,0) to (−r,0)
        tcs.getTCSElementList().addArcElement(r, 0, -r, 0, Math.PI);
        tcs.getTCSElementList().addLineElement(-r, 0, r, 0);
        return tcs;
    }

    @Test
    public void gradualSectionBlendsTheTwoEnds() {
        // Runs from 100 to 200, with offset 2 and radius 5 at the start and offset 4 and radius 7
        // at the end; both ends are an arc then a line, so the check passes.
        TcsMatching m = new TcsMatching(100, 200, section(2, 5), section(4, 7), false, TcsMatching.GRADUAL_BY_ARC);
        assertTrue(TcsUtils.checkMatchingLegal(m.getMatchingStartTcs(), m.getMatchingEndTcs()));
        // At 150, half way along, the expected values are midpoints: offset (2+4)/2 = 3 and radius
        // (5+7)/2 = 6, so the arc starts at x = 6 and the line at x = −6.
        TcsMatchingGenerateResult r = TcsUtils.generateGradualTcs(m, 150, false);
        assertTrue(r.getErrorMsg(), r.isValid());
        assertEquals(3, r.getTcs().getDefaultMiddleOffset(), 1e-12);
        TcsArcElement arc = TcsArcElement.dynamic_cast(r.getTcs().getTCSElementList().get(0));
        assertEquals(6, arc.getBeginX(), 1e-9);
        assertEquals(6, arc.getR(), 1e-9);
        assertEquals(0, arc.getCenterY(), 1e-9);
        TcsLineElement line = TcsLineElement.dynamic_cast(r.getTcs().getTCSElementList().get(1));
        assertEquals(-6, line.getBeginX(), 1e-9);

        TCS lineOnly = new TCS();
        lineOnly.getTCSElementList().addLineElement(0, 0, 1, 0);
        // Two elements against one fail the check, and generation reports the element-count
        // message.
        assertFalse(TcsUtils.checkMatchingLegal(section(2, 5), lineOnly));
        assertEquals("匹配参数异常，开始断面和结束断面的元素个数必须相同",
                TcsUtils.generateGradualTcs(new TcsMatching(100, 200, section(2, 5), lineOnly, false, 0), 150, false).getErrorMsg());
    }

    @Test
    public void scanPointsFoundOnTheLastPassAreKept() {
        // one 100 m line walked from x = 100: a point at x ≥ 99 first appears when the line is cut
        // into 100 pieces, on the 100th pass
        TCS tcs = new TCS();
        tcs.getTCSElementList().addLineElement(100, 0, 0, 0);
        TcsFeaturePointArray points = TcsUtils.calScanDesignPoint(tcs, 1, 99);
        assertNotNull(points);
        assertEquals(1, points.size());
        assertEquals(99, points.get(0).getX(), 1e-9);
    }

    @Test
    public void sectionAreasRightOfTheSplitLine() {
        // the half circle of radius 5 over its floor: 25π/2 whole, half of that right of x = 0
        assertEquals(12.5 * Math.PI, TcsUtils.tcsDesignArea(section(0, 5), -10), 1e-6);
        assertEquals(6.25 * Math.PI, TcsUtils.tcsDesignArea(section(0, 5), 0), 1e-6);
    }
}

/*
 * Tests of the editors that build a road's XY alignment one element at a time through IRoadEditor:
 * straights, entry and exit spirals, arcs, ovate elements, and straights and arcs fixed by end
 * coordinates. Each update returns a Result; on success the element is already in the road's list,
 * while a failure carries either an error code or, for an element that fits a gap ahead of
 * existing ones, an insert action the caller must run. errorOf checks the plain error case and
 * unwraps its code.
 */
package cn.fenralio.surveyor.road;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;

import org.junit.Test;

public class HorXyUtilsTest {

    @Test
    public void buildsAnAlignmentElementByElement() {
        Road road = new Road("r");
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        // line north 0..100, spiral in to R200 right 100..160, arc 160..260, spiral out 260..320
        assertTrue(HorXyLineUtils.update(re, false, -1, 0, 100, 0, 0, 0, 0, 0).isSuccess());
        XYCurveElement line = road.getHorList().get(0);
        // Each element starts where the previous one ends, so its start X, Y and direction are
        // read from the list rather than typed in.
        assertTrue(HorXyInUtils.update(re, false, -1, 100, 160, line.getEndPoint().getX(), line.getEndPoint().getY(),
                false, 200, 0, 0, 0).isSuccess());
        PointElement hy = road.getHorList().get(1).getEndPoint();
        assertTrue(HorXyCircleUtils.update(re, -1, false, 160, 260, hy.getDirAngle(), hy.getX(), hy.getY(), false, 200).isSuccess());
        PointElement yh = road.getHorList().get(2).getEndPoint();
        assertTrue(HorXyOutUtils.update(re, false, -1, 260, 320, yh.getX(), yh.getY(), yh.getDirAngle(), 200, false).isSuccess());
        // the alignment turns 60/400 + 100/200 + 60/400 rad to the right in all
        assertEquals(0.8, road.getHorList().get(3).getEndPoint().getDirAngle(), 1e-9);
        assertEquals(100, re.continueKInMetre2XY(100, 0, 0).getX(), 1e-9);
        // an overlapping element is refused; one that fits a gap ahead of others waits for the caller
        assertEquals(2216, errorOf(HorXyLineUtils.update(re, false, -1, 50, 150, 0, 0, 0.1)));
        road.getHorList().clear();
        HorXyLineUtils.update(re, false, -1, 100, 200, 100, 0, 0);
        // With K100..200 in place, K0..100 fits the gap ahead of it; the list keeps one element
        // until insert() runs, and the result then names position 0 as the row to refresh.
        HorXyUtilsResult.Result pending = HorXyLineUtils.update(re, false, -1, 0, 100, 0, 0, 0);
        assertFalse(pending.isSuccess());
        assertEquals(1, road.getHorList().size());
        HorXyUtilsResult.FailureState.InsertResult done = pending.failureState.insertAction.insert();
        assertEquals(0, done.shouldUpdateHorList.position);
        assertEquals(0, road.getHorList().get(0).getStartPoint().getK(), 0);
    }

    @Test
    public void coordinateElementsTakeLengthAndDirectionFromTheirPoints() {
        Road road = new Road("r");
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        HorXyLineUseCoordinatorUtils.update(re, false, -1, 0, 0, 0, 0, 100);
        assertEquals(100, road.getHorList().get(0).getEndPoint().getK(), 1e-9);
        assertEquals(Math.PI / 2, road.getHorList().get(0).getStartPoint().getDirAngle(), 1e-12);
        // quarter circle R100 to the left from (0,100) to (100,200): length 50π, ends heading north
        HorXyUtilsResult.Result r = HorXyCircleUseCoordinatorUtils.update(re, -1, false, 100, 0, 100, 100, 200, true, 100);
        assertTrue(r.isSuccess());
        XYCurveElement arc = road.getHorList().get(1);
        assertEquals(100 + 50 * Math.PI, arc.getEndPoint().getK(), 1e-9);
        assertEquals(100, arc.getEndPoint().getX(), 1e-9);
        assertEquals(200, arc.getEndPoint().getY(), 1e-9);
        assertEquals(-100, arc.getStartR(), 0);
        assertTrue(arc.isUseCoordinate());
    }

    @Test
    public void refusesBadInputWithItsMessage() {
        Road road = new Road("r");
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        HorXyUtilsResult.Result r = HorXyLineUtils.update(re, false, -1, 0, 100, 0, 0, 360, 0, 0);
        assertEquals(2231, errorOf(r));
        assertEquals("度必须在0到360之间", r.describe());
        assertEquals(2229, errorOf(HorXyCircleUtils.update(re, -1, false, 100, 100, 0, 0, 0, false, 50)));
        // No R100 arc joins (0,0) and (0,300): their 300 m chord exceeds the 200 m diameter.
        assertEquals(2225, errorOf(HorXyCircleUseCoordinatorUtils.update(re, -1, false, 0, 0, 0, 0, 300, false, 100)));
        assertEquals(2244, errorOf(HorXyOvateUtils.update(re, false, -1, 0, 100, 0, 0, 300, 300, 0, false)));
        assertEquals(2218, errorOf(HorXyInUtils.update(re, true, 0, 0, 100, 0, 0, false, 100, 0.0)));
        // None of the refused calls left an element behind.
        assertTrue(road.getHorList().isEmpty());
    }

    /**
     * A plain error has a code and no insert action; both are asserted before the code is
     * returned.
     */
    private static int errorOf(HorXyUtilsResult.Result r) {
        assertNotNull(r.failureState);
        assertNull(r.failureState.insertAction);
        return r.failureState.errorCode;
    }
}

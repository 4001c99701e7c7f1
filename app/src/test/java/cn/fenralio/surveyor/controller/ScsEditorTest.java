package cn.fenralio.surveyor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;

import org.junit.Test;

public class ScsEditorTest {
    /** Fill slope: 1:1.5 down 2 m, a 1 m platform, 1:1.5 down 2 m. */
    private static ScsEditor fill() {
        SCS scs = new SCS("T1", true, 0, 0);
        scs.getSideLineElements().add("s1", 0, 3, -2);
        scs.getSideLineElements().add("p", 1, 1, 0);
        scs.getSideLineElements().add("s2", 0, 3, -2);
        return new ScsEditor(scs);
    }

    @Test
    public void movesToTheSlopeOnEitherSide() {
        // 1.5 m out, 0.5 m down: the surface is 1 m down there, and 0.5 m down lies 0.75 m out
        ScsCalResult right = fill().calResult(-0.5, 1.5, false);
        assertEquals(-0.5, right.getUpDownMove(), 1e-9);
        assertEquals(-0.75, right.getRightLeftMove(), 1e-9);
        assertEquals(1.5 / Math.sqrt(13), right.getBackBreak(), 1e-9);
        assertTrue(right.isUpDownMoveValid() && right.isRightLeftMoveValid() && right.isBackBreakValid());
        // the same point on the left: offsets run negative, so the move towards the road is to the right
        ScsCalResult left = fill().calResult(-0.5, -1.5, true);
        assertEquals(-0.5, left.getUpDownMove(), 1e-9);
        assertEquals(0.75, left.getRightLeftMove(), 1e-9);
        // past the slope's toe and below it: no move is defined
        ScsCalResult out = fill().calResult(-5, 8, false);
        assertFalse(out.isUpDownMoveValid() || out.isRightLeftMoveValid() || out.isBackBreakValid());
        ScsCalResult feature = fill().calResult(-0.5, -1.5, -2, -3);
        assertEquals(-1.5, feature.getRightLeftMove(), 1e-9);
        assertEquals(-1.5, feature.getUpDownMove(), 1e-9);
    }

    @Test
    public void heightsFollowThePlatesAndTheProfile() {
        Road road = new Road("r");
        RoadEditor re = new RoadEditor(road);
        re.addV_BeginPoint(0, 100);
        re.addV_EndPoint(1000, 110);
        Plate lane = new Plate("lane"), shoulder = new Plate("shoulder");
        lane.getWidenChangeList().add(0, 3.75, 0);
        lane.getSuperChangeList().add(0, -0.02, 0);
        shoulder.getWidenChangeList().add(0, 0.75, 0);
        shoulder.getSuperChangeList().add(0, -0.04, 0);
        road.getRightPlateList().add(lane);
        road.getRightPlateList().add(shoulder);
        assertEquals(0.01, re.calLongitudinalSlope(500), 1e-9);
        assertEquals(105 - 0.075 - 0.01, re.calHeight(500, 4), 1e-9);
        // past the edge the shoulder's slope goes on; thickness is taken off
        assertEquals(105 - 0.075 - 0.05 - 0.3, re.calHeight(500, 5, 0.3), 1e-9);
        assertEquals(105 - 0.08 - 0.3, re.calMainPlateHeight(500, 4, 0.3), 1e-9);
        assertSame(shoulder, re.getPlate(500, 4));
        assertSame(lane, re.getMainPlate(500, 4));
        assertNull(re.getPlate(500, 4.6));
        assertEquals(105, re.calHeight(500, -3), 1e-9);
    }
}

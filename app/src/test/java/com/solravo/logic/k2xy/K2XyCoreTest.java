package com.solravo.logic.k2xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.logic.K2XyLogic;
import com.solravo.logic.TestRoads;
import com.solravo.logic.bean.MiddleStakingOffset;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveRadius;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class K2XyCoreTest {
    private final K2XyConfigs configs = new K2XyConfigs(RuntimeEnvironment.getApplication());
    private final K2XyCore core = new K2XyCore();
    private final IRoadEditor re = TestRoads.straightRoad();

    private K2XYResult cal(String includeAngle, String x, String y, String z) {
        K2XYParameters p = new K2XYParameters("200", new MiddleStakingOffset(true, "2"), "", 0,
                includeAngle, "0", x, y, z, null);
        return core.doCal(configs, p, re, false, 0, null, false, 3, 0, false, false, Color.RED);
    }

    @Test
    public void designPointAndMovesOfAMeasuredPoint() {
        // K200, 2 m right: (1200, 502) at 102 - 2% * 2 = 101.96; measured (1200.3, 502.5, 101.9)
        // is 0.3 m past it, 0.5 m further right and 0.06 m low. The column radius is not in use.
        K2XYResult r = cal("", "1200.3", "502.5", "101.9");
        assertEquals("1200.000", r.designXYAngle.x.getString());
        assertEquals("502.000", r.designXYAngle.y.getString());
        assertEquals("102.000", r.designHeight.getString());
        assertEquals("101.960", r.bottom.getString());
        assertEquals("R1", r.belongPlate.plateName);
        assertEquals("-2.000%", r.belongPlate.plateSlope.getString());
        assertEquals(FillCut.fill, r.fillCut.move);
        assertEquals(configs.upString + "0.060m", r.fillCut.value.getString());
        assertEquals(MoveK.small, r.moveK.move);
        assertEquals(configs.moveKSmaller + "0.300m", r.moveK.value.getString());
        assertEquals(MoveLeftRight.left, r.moveLeftRightD.move);
        assertEquals(configs.moveDLeftString + "0.500m", r.moveLeftRightD.value.getString());
        assertEquals(MoveRadius.invalidate, r.columnRadius.moveRadius);
        assertEquals(K2XyLogic.Result.MatchedHorElementType.Line, r.matchedHorElementType);
        // the road section, the design point and the measured point
        assertEquals(3, r.lineChartDataArrayList.size());
        // the core is free again for the next call, which sees a high point as cut
        K2XYResult high = cal("", "1200", "502", "102.01");
        assertNotNull(high);
        assertEquals(FillCut.cut, high.fillCut.move);
        assertEquals(configs.downString + "0.050m", high.fillCut.value.getString());
    }

    @Test
    public void includedAngleLimits() {
        // 360 or more is refused; 0 has no sine to stretch the offset by,
        K2XYResult r = cal("360", "", "", "");
        assertTrue(r.resetUI);
        assertEquals(configs.includedAngleMustSmallerThan360String, r.includeAngleParameter.errorString);
        K2XYResult zero = cal("0", "", "", "");
        assertTrue(zero.resetUI);
        assertNull(zero.designXYAngle);
        // nor has 180, and a lone sign is no angle
        assertNull(cal("180", "", "", "").designXYAngle);
        assertEquals(configs.inputIllegalString, cal("-", "", "", "").includeAngleParameter.errorString);
        // at 30° the 2 m typed offset stays and the design point lies 2 m along the skew line
        K2XYResult skew = cal("30", "", "", "");
        assertEquals(1200 + 2 * Math.cos(Math.PI / 6), Double.parseDouble(skew.designXYAngle.x.getString()), 1e-3);
        assertEquals(501.0, Double.parseDouble(skew.designXYAngle.y.getString()), 1e-3);
        // a 60°30′ stake, typed as ddd.mmss, reads back at that angle as K200, 2 m out
        K2XYResult dms = cal("60.3000", "", "", "");
        KDPointResult back = re.XY2K(Double.parseDouble(dms.designXYAngle.x.getString()), Double.parseDouble(dms.designXYAngle.y.getString()), "60.3000");
        assertEquals(200, back.kdPoint().getK(), 2e-3);
        assertEquals(2, back.kdPoint().getD(), 2e-3);
    }
}

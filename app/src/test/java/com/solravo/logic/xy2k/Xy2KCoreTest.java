/*
 * Checks Xy2KCore's calculation from a typed point back to the straight test road. From x, y,
 * height and a stake offset it expects the station, the offset, the design and bottom heights,
 * fill or cut, the move from the stake to the point, and the design point in k2XY. calc fills in
 * three decimals and an empty included angle. Cases that need an angle call core.calc directly.
 */
package com.solravo.logic.xy2k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.solravo.logic.TestRoads;
import com.solravo.logic.bean.MiddleStakingOffset;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.Move2PlateSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Xy2KCoreTest {
    private final Xy2KConfigs configs = new Xy2KConfigs(RuntimeEnvironment.getApplication());
    private final Xy2KCore core = new Xy2KCore();
    private final IRoadEditor re = TestRoads.straightRoad();

    /**
     * The included angle, the fifth field, is empty here, so the point is taken square to the
     * road.
     */
    private XY2KResults calc(String x, String y, String z, String stakeOffset) {
        XY2KParameters p = new XY2KParameters(x, y, z, "0", "", new MiddleStakingOffset(true, stakeOffset));
        return core.calc(configs, p, re, false, false, 3, 0, false, false, Color.RED);
    }

    @Test
    public void chainageOffsetAndFillOfAMeasuredPoint() {
        // (1200.3, 502.5) is K200.3, 2.5 m right; the design there is 102.003 - 2% * 2.5 = 101.953
        XY2KResults r = calc("1200.3", "502.5", "101.9", "2");
        assertTrue(r.success);
        assertEquals("K0+200.300", r.k.getString());
        assertEquals("2.500", r.d.getString());
        assertEquals("102.003", r.designH.getString());
        assertEquals("101.953", r.bottomH.getString());
        assertEquals(FillCut.fill, r.fillCut.fillCut);
        // 101.953 - 101.9 = 0.053. The point is below the design, so the result is fill with the
        // up label.
        assertEquals(configs.upString + "0.053m", r.fillCut.value.getString());
        // the stake 2 m right lies 0.5 m inside the point
        assertEquals(Move2PlateSide.inside, r.dist2PlateSide.move2PlateSide);
        // A point 2.5 m out against a stake 2 m out gives 2.5 - 2 = 0.5 m inside.
        assertEquals(configs.moveDInsideString + "0.500m", r.dist2PlateSide.value.getString());
        // k2XY keeps the point's x of 1200.3, lies on the stake line at y 502, and carries the
        // bottom height 101.953.
        assertEquals(1200.3, r.k2XY.getX(), 1e-9);
        assertEquals(502, r.k2XY.getY(), 1e-9);
        assertEquals(101.953, r.k2XY.getZ(), 1e-9);
        // K620, 6 m out along 60°30′ (typed ddd.mmss) on a road staked as ZK
        re.getRoad().setPrefix("ZK");
        // The point is built 6 m from (1620, 500) along 60.5°. Reading "60.30" as 60°30′ should
        // therefore give back K620 and 6 m.
        double a = Math.toRadians(60.5);
        r = core.calc(configs, new XY2KParameters(String.valueOf(1620 + 6 * Math.cos(a)), String.valueOf(500 + 6 * Math.sin(a)),
                "101.9", "0", "60.30", new MiddleStakingOffset(true, "2")), re, false, false, 3, 0, false, false, Color.RED);
        assertEquals("ZK0+620.000", r.k.getString());
        assertEquals("6.000", r.d.getString());
    }

    @Test
    public void fillCutSignAndSides() {
        // above the design is cut; a stake 1 m left of a point 1 m right spans the centre line
        XY2KResults r = calc("1100", "501", "101.5", "-1");
        // At K100 the design height is 101, and 1 m right the bottom is 101 - 2% = 100.98. The
        // point at 101.5 is 0.52 above, so the result is cut.
        assertEquals(FillCut.cut, r.fillCut.fillCut);
        assertEquals(configs.downString + "0.520m", r.fillCut.value.getString());
        assertEquals(Move2PlateSide.inside, r.dist2PlateSide.move2PlateSide);
        // A point 1 m right against a stake 1 m left gives 1 - (-1) = 2 m inside.
        assertEquals(configs.moveDInsideString + "2.000", r.dist2PlateSide.value.getString());
        // a stake beyond the point on the same side is outside
        assertEquals(Move2PlateSide.outside, calc("1100", "501", "101.5", "3").dist2PlateSide.move2PlateSide);
    }

    @Test
    public void aLoneSignAsIncludedAngleIsRefused() {
        XY2KResults r = core.calc(configs, new XY2KParameters("1100", "501", "101.5", "0", "-", new MiddleStakingOffset(true, "2")),
                re, false, false, 3, 0, false, false, Color.RED);
        // A lone "-" as the included angle is reported as illegal input. The next calc on the same
        // core still succeeds, so the refusal carries no state forward.
        assertEquals(configs.inputIllegalString, r.includeAngle.errorString);
        assertTrue(calc("1100", "501", "101.5", "2").success);
    }
}

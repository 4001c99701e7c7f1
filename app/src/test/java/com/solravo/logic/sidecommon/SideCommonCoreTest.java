package com.solravo.logic.sidecommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.fenralio.surveyor.model.side.SCS;

import com.solravo.logic.TestRoads;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lecho.hellocharts.model.PointValue;

@RunWith(RobolectricTestRunner.class)
public class SideCommonCoreTest {
    private final SideCommonConfigs configs = new SideCommonConfigs(RuntimeEnvironment.getApplication());
    private String description;
    private boolean stakingEnabled;
    private final SideCommonCore core = new SideCommonCore(new ISideCommonUI() {
        @Override
        public boolean isStakingButtonEnable() {
            return stakingEnabled;
        }

        @Override
        public int orientationType() {
            return ORIENTATION_BIG;
        }
    }, new ISideCommonUIListener() {
        @Override
        public void onStakingDescriptionTextChanged(String newText) {
            description = newText;
        }

        @Override
        public void onStakingButtonEnableChanged(boolean enable) {
            stakingEnabled = enable;
        }
    }, configs);

    /**
     * A road rising from 100 at K0 to endH at K1000 (level for 100) with 4 m plates falling 1/16
     * to edges 0.25 below the centre. Right: fill slope F1 (3 m out and 2 m down, then a 1 m
     * platform) and cut slope C1 (2 m out, 2 m up); left: fill LF.
     */
    private static IRoadEditor road(double endH) {
        IRoadEditor re = TestRoads.straightRoad(endH, 4, -0.0625);
        IRoad road = re.getRoad();
        SCS fill = new SCS("F1", true, 0, 0);
        fill.getSideLineElements().add("s1", 0, 3, -2);
        fill.getSideLineElements().add("p", 1, 1, 0);
        SCS cut = new SCS("C1", false, 0, 0);
        cut.getSideLineElements().add("s1", 0, 2, 2);
        SCS leftFill = new SCS("LF", true, 0, 0);
        leftFill.getSideLineElements().add("s1", 0, 2, -2);
        road.getRightFillMatchingList().add(0, 1000, fill);
        road.getRightCutMatchingList().add(0, 1000, cut);
        road.getLeftFillMatchingList().add(0, 1000, leftFill);
        return re;
    }

    private SideCommonResults calc(IRoadEditor re, String d, String z) {
        return core.calculate(new SideCommonParameters("200", d, "", "", z, "0", false,
                SideCommonParameters.SCS_INDEX_INVALIDATE, SideCommonParameters.SCS_INDEX_INVALIDATE,
                SideCommonParameters.SCS_TYPE_AUTO), re, true, false, 3);
    }

    @Test
    public void slopeMovesAndAPickedFeaturePoint() {
        IRoadEditor re = road(100);
        // 5.5 m right at 99.25: 1.5 m out and 0.5 m below the slope start; the fill slope lies
        // 1 m down there and 0.5 m down lies 0.75 m out
        SideCommonResults r = calc(re, "5.5", "99.25");
        assertEquals("F1", core.getScs().getName());
        assertEquals("99.750", r.roadbedEdgeHResult.getString());
        assertEquals("⇩0.500m", r.moveUpDownResult.getString());
        assertEquals("⇦0.750m", r.moveLeftRightDResult.getString());
        assertEquals(configs.overBreakString + "0.416m", r.backBreakResult.getString());
        assertNotNull(r.scsChangedStringResult);
        // touching the chart point where s1 ends (3 m out, 2 m down) picks it
        core.onValueSelectListener.onValueSelected(1, 1, new PointValue(7f, 97.75f));
        assertTrue(stakingEnabled);
        assertEquals(configs.theFeaturePointYouTouchedIsString + ":\nF1-s1-" + configs.hillSlopString + "-" + configs.endString, description);
        r = calc(re, "5.5", "99.25");
        assertNull(r.scsChangedStringResult);
        assertEquals("97.750", r.featureH.getString());
        assertEquals("⇨1.500m", r.moveLeftRightToFeatureResult.getString());
        assertEquals("⇩1.500m", r.moveUpDownToFeatureResult.getString());
        // a touch away from every feature point asks again
        core.onValueSelectListener.onValueSelected(1, 0, new PointValue(6f, 99f));
        assertEquals(configs.pleaseTouchFeaturePointForStakingString, description);
    }

    @Test
    public void aFeaturePointTouchedHighUpIsPicked() {
        // the right edge lies at 200.865 at K200, so s1 ends at 198.865, which the chart holds as
        // a float 5.5e-6 off
        calc(road(605.575), "5.5", "200");
        core.onValueSelectListener.onValueSelected(1, 1, new PointValue(7f, (float) 198.865));
        assertTrue(stakingEnabled);
        assertEquals(configs.theFeaturePointYouTouchedIsString + ":\nF1-s1-" + configs.hillSlopString + "-" + configs.endString, description);
    }

    @Test
    public void slopeMatchingBySideAndHeight() {
        IRoadEditor re = road(100);
        // above the right edge: cut; the unused fill matching is named beside it
        SideCommonResults r = calc(re, "5.5", "100.25");
        assertEquals("C1", r.matchingCutScsResult);
        assertEquals("F1", r.matchingFillScsResult);
        // left of the centre line the left matchings apply, and there is only a fill slope
        r = calc(re, "-5.5", "99.25");
        assertEquals("LF", r.matchingFillScsResult);
        assertEquals(configs.notFoundSectionString, r.matchingCutScsResult);
        assertEquals("-4.000", r.roadbedEdgeDResult.getString());
    }

    @Test
    public void aMistypedOffsetIsRefusedAndTheNextCalculationRuns() {
        IRoadEditor re = road(100);
        assertTrue(calc(re, "5.5.", "99.25").resetUI);
        assertEquals("F1", calc(re, "5.5", "99.25").matchingFillScsResult);
    }

    @Test
    public void matchingChangeDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideCommonCore.showMatchingScsChangedDialog(activity, "F1 -> F2");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        SideCommonCore.showMatchingScsChangedDialog(null, "F1 -> F2");
        assertNotNull(ShadowToast.getLatestToast());
    }
}

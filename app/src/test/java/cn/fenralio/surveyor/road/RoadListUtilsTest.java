/*
 * Tests of the list editors for a road's vertical profile, centre-line offsets, subway centre
 * up-down entries, tunnel embedded parts, superelevation and widening. Like the plan editors they
 * apply a change, refuse it with a message, or hand back an insert action for an entry that falls
 * between existing ones. Chainages typed as display text pass through the road's break chains
 * before they are stored. code turns a refusal's message back into one of four error codes.
 */
package cn.fenralio.surveyor.road;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.error.SolraVoResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;

import org.junit.Test;

public class RoadListUtilsTest {

    @Test
    public void editsTheVerticalProfile() {
        Road road = new Road("r");
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        road.getVerList().add(new cn.fenralio.surveyor.model.verticalcurve.VerticalBeginPoint(0, 100));
        assertTrue(VerEndUtils.update(re, 0, 400, 100, false).isSuccess());
        // a fold in the middle waits for the caller; a curve appended after the end is added at once
        VerFoldUtils.Result fold = VerFoldUtils.update(re, false, -1, 200, 104, false);
        assertFalse(fold.isSuccess());
        fold.insertAction.run();
        assertEquals(104, re.calVerDesignH(200), 1e-9);
        assertEquals(102, re.calVerDesignH(100), 1e-9);
        // rounding the fold with R5000 (+2% to −2%) lowers it by E = 1
        assertTrue(VerBPPUtils.update(re, false, 1, 200, 104, 5000, false).isSuccess());
        assertEquals(103, re.calVerDesignH(200), 1e-9);
        // the end point may not go back behind the curve; the message says why
        SolraVoResult r = VerEndUtils.update(re, 2, 150, 100, false);
        assertEquals("里程必须大于前一个元素的里程", r.describe());
        assertEquals("半径必须大于0", VerBPPUtils.update(re, false, 1, 200, 104, 0, false).describe());
        assertEquals("里程区间与已有元素重叠，无法插入", VerFoldUtils.update(re, false, -1, 200, 90, false).describe());
        // a point typed in ahead of K200 (0, 200, 400) must lie before it, one ahead of K400 before K400
        assertEquals("里程必须小于后一个元素的里程", VerFoldUtils.update(re, true, 1, 300, 104, false).describe());
        assertEquals("里程必须小于后一个元素的里程", VerBPPUtils.update(re, true, 2, 450, 100, 3000, false).describe());
    }

    @Test
    public void keepsOffsetUpDownAndEmbeddedPartListsInChainageOrder() {
        Road road = new Road("r");
        road.getBreakChainList().add(1000, 1100);   // short chain: display 1000..1100 does not exist
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        assertTrue(MiddleLineOffsetUtils.newInstance(re, "0", "0", false, true).isSuccess());
        assertTrue(MiddleLineOffsetUtils.newInstance(re, "1200", "2", false, true).isSuccess());
        // display 1200 lies at continuous 1100; the offset grows linearly up to it
        assertEquals(1100, road.getMiddleLineOffsetList().get(1).getBeginK(), 1e-9);
        // Between 0 at continuous 0 and 2 at continuous 1100, K550 is halfway, giving 1.
        assertEquals(1, re.calMiddleLineOffset(550), 1e-9);
        // A second entry at the same display chainage is refused, and so is moving entry 0 onto
        // it.
        assertEquals(2216, code(MiddleLineOffsetUtils.newInstance(re, "1200", "3", false, true)));
        assertEquals(2215, code(MiddleLineOffsetUtils.update(re, 0, "1200", "3", false, true)));

        assertTrue(SubwayCenterUpDownUtils.newInstance(re, "500", "0.5", true).isSuccess());
        // Entered after K500, K100 is still stored first, so stored order does not follow entry
        // order.
        assertTrue(SubwayCenterUpDownUtils.newInstance(re, "100", "0.2", true).isSuccess());
        assertEquals(100, road.getSubwayCenterUpDownList().get(0).getBeginK(), 1e-9);
        assertEquals(2214, code(SubwayCenterUpDownUtils.update(re, 1, "50", "1", false)));

        // Display 1050 lies in the stretch the short chain skips, and the fourth argument is
        // empty; 1150 with "r" is accepted.
        assertEquals(2247, code(TunnelEmbeddedPartListUtils.update(re, "pipe", "1050", "", -1, true, true, false, false)));
        assertTrue(TunnelEmbeddedPartListUtils.update(re, "pipe", "1150", "r", -1, true, true, false, false).isSuccess());
        // Editing index 0 replaces the part rather than adding one; display 1160 is stored as
        // continuous 1060, 100 less past the short chain.
        assertTrue(TunnelEmbeddedPartListUtils.update(re, "pipe2", "1160", "r", 0, false, false, true, false).isSuccess());
        assertEquals(1, road.getTunnelEmbeddedPartList().size());
        assertEquals(1060, road.getTunnelEmbeddedPartList().get(0).getK(), 1e-9);
        assertTrue(road.getTunnelEmbeddedPartList().get(0).isBelongToChuzhi());
    }

    @Test
    public void editsSuperelevationAndWideningOfTheChosenPlate() {
        IRoad road = RoadImpl.roadInstance(new Road("r"));
        road.getLeftPlateList().add(new Plate("L2"));
        road.getLeftPlateList().add(new Plate("L1"));
        road.getRightPlateList().add(new Plate("R1"));
        // tab 0 is the outermost left plate, listed last
        assertEquals("L1", SuperUtils.getPlate(road, 0).getName());
        assertTrue(SuperUtils.update(road, -1, 0, 0, 100, 2).isSuccess());
        assertTrue(SuperUtils.update(road, -1, 0, 0, 300, 6).isSuccess());
        SuperUtils.Result mid = SuperUtils.update(road, -1, 0, 0, 200, 3);
        assertNotNull(mid.insertAction);
        mid.insertAction.run();
        Plate l1 = road.getLeftPlateList().get(1);
        // Values typed as 2, 3 and 6 are stored as fractions; between 3% at K200 and 6% at K300,
        // K250 gives 4.5%, and before the first entry the 2% holds.
        assertEquals(0.045, l1.calSuper(250), 1e-12);
        assertEquals(0.02, l1.calSuper(50), 1e-12);
        assertEquals("里程区间与已有元素重叠，无法插入", SuperUtils.update(road, -1, 0, 0, 200, 1).describe());

        assertTrue(WidenUtils.update(road, -1, 2, 100, 0, 1).isSuccess());
        assertTrue(WidenUtils.update(road, -1, 2, 200, 1.5, 1).isSuccess());
        // Tab 2 edits R1; widening 0 at K100 and 1.5 at K200 gives 0.75 at K150.
        assertEquals(0.75, road.getRightPlateList().get(0).calWiden(150), 1e-12);
        // Moving entry 0 onto K200, where entry 1 sits, is refused; WidenUtils wraps its
        // SolraVoResult in result.
        assertEquals(2215, code(WidenUtils.update(road, 0, 2, 200, 1, 1).result));
    }

    /**
     * Matches the failure's message against those of codes 2214, 2215, 2216 and 2247 and returns
     * the first match, or −1 when none matches.
     */
    private static int code(SolraVoResult r) {
        assertFalse(r.isSuccess());
        for (int c : new int[]{2214, 2215, 2216, 2247}) {
            if (r.describe().equals(SolraVoResult.error(c).describe())) {
                return c;
            }
        }
        return -1;
    }
}

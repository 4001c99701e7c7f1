/*
 * Checks RoadEditor against values worked by hand: clothoid and arc geometry, a JD curve's key
 * stations and coordinates, mapping points back to chainage and offset, break-chain conversion
 * between display and continuous chainage, design heights on a vertical profile, and a
 * save-and-read round trip. jdRoad builds the shared plan alignment and confirms it computes.
 * Tests that need a profile or chains add them through the editor before querying. The asserts
 * show X running north and Y east, with direction angles turning clockwise from north.
 */
package cn.fenralio.surveyor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class RoadEditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** JD road: begin (0,0) K0, JD1 (500,0) R300 Ls60/60 turning right 60°, end point. */
    private static Road jdRoad() {
        Road road = new Road("r");
        road.setHorType(Road.ROAD_TYPE_JD);
        RoadEditor re = new RoadEditor(road);
        // The begin point is K0 at (0,0), the first leg runs 500 m along +X, so JD1 sits at K500,
        // and the end lies 500 m on along a leg turned 60° clockwise, at about (750, 433.01).
        road.getJdHorList().addBeginPoint(0, 0, 0);
        re.addJDCurveElement("JD1", 500, 0, 60, 60, 300);
        re.addJDEndPoint(500 + 500 * Math.cos(Math.PI / 3), 500 * Math.sin(Math.PI / 3));
        assertEquals(-1, re.check_Cal4JD());
        return road;
    }

    @Test
    public void arcAndSpiralMatchHandWorkedValues() {
        // quarter circle R100 to the right from (0,0) heading north ends at (100,100) heading east
        XYCurveElement arc = new XYCurveElement(0, 50 * Math.PI, 0, 0, 0, 100, 100, false);
        // Heading north and turning right puts the centre at (0,100), so a quarter turn ends R
        // along X and R along Y from the start.
        assertEquals(100, arc.getEndPoint().getX(), 1e-9);
        assertEquals(100, arc.getEndPoint().getY(), 1e-9);
        assertEquals(Math.PI / 2, arc.getEndPoint().getDirAngle(), 1e-12);
        // 5 m square to the left of the arc's start lies at (0,-5)
        PointElement left = arc.calXY(0, -5, Math.PI / 2);
        assertEquals(-5, left.getY(), 1e-9);
        // clothoid L60 to R120 (A² = 7200): x = L − L⁵/40A⁴ + L⁹/3456A⁸, y = L³/6A² − L⁷/336A⁶
        XYCurveElement spiral = new XYCurveElement(0, 60, 0, 0, 0, 0, 120, false);
        // With A² = 7200 the series give x = 60 − 0.375 + 0.001085 and y = 5 − 0.02232 + …, and
        // the end direction is L/2R = 60/240 = 0.25 rad.
        assertEquals(59.626085, spiral.getEndPoint().getX(), 1e-5);
        assertEquals(4.977723, spiral.getEndPoint().getY(), 1e-5);
        assertEquals(0.25, spiral.getEndPoint().getDirAngle(), 1e-12);
    }

    @Test
    public void jdCurveKeyStationsAndCoordinates() {
        Road road = jdRoad();
        RoadEditor re = new RoadEditor(road);
        JDCurveElement jd = JDCurveElement.dynamic_cast(road.getJdHorList().get(1));
        // p = Ls²/24R − Ls⁴/2688R³, m = Ls/2 − Ls³/240R², T = m + (R + p)·tan(α/2), L = Rα + Ls
        double p = 3600.0 / 7200 - 60.0 * 60 * 60 * 60 / (2688.0 * 300 * 300 * 300);
        double t = 30 - 216000.0 / (240 * 90000) + (300 + p) * Math.tan(Math.PI / 6);
        assertEquals(t, jd.getT1(), 1e-5);
        assertEquals(t, jd.getT2(), 1e-5);
        assertEquals(1, jd.getJ());
        // From T: ZH ≈ 296.52, HY = ZH + Ls ≈ 356.52, HZ = ZH + Rα + Ls ≈ 670.68, and JD1 itself
        // sits at the 500 m leg length.
        assertEquals(500 - t, jd.getZHK(), 1e-5);
        assertEquals(500 - t + 60, jd.getHYK(), 1e-5);
        assertEquals(500 - t + 300 * Math.PI / 3 + 60, jd.getHZK(), 1e-5);
        assertEquals(500, jd.getJDK(), 1e-5);
        // HZ lies T on from the JD along the outgoing leg, and the line after it stays on that leg
        PointElement hz = re.continueKInMetre2XY(jd.getHZK(), 0, 0);
        assertEquals(500 + t * Math.cos(Math.PI / 3), hz.getX(), 1e-4);
        assertEquals(t * Math.sin(Math.PI / 3), hz.getY(), 1e-4);
        assertEquals(Math.PI / 3, hz.getDirAngle(), 1e-9);
        // a point 3.5 m right of the curve maps back to its chainage and offset
        PointElement pt = re.continueKInMetre2XY(450, 3.5, Math.PI / 2);
        KDPointResult kd = re.XY2K(pt.getX(), pt.getY(), "90");
        assertTrue(kd.validate());
        assertEquals(450, kd.kdPoint().getK(), 1e-6);
        assertEquals(3.5, kd.kdPoint().getD(), 1e-6);
        assertFalse(re.XY2K(-100, 0, "90").validate());
        // a 60°30′ skew is given as ddd.mmss text
        pt = re.continueKInMetre2XY(430, 4, Math.toRadians(60.5));
        kd = re.XY2K(pt.getX(), pt.getY(), "60.3000");
        assertEquals(430, kd.kdPoint().getK(), 1e-6);
        assertEquals(4, kd.kdPoint().getD(), 1e-6);
    }

    @Test
    public void jdCurveTooShortForItsSpiralsIsReported() {
        Road road = new Road("r");
        RoadEditor re = new RoadEditor(road);
        road.getJdHorList().addBeginPoint(0, 0, 0);
        // The legs meet at 90°, yet two 200 m spirals into R100 each turn Ls/2R = 1 rad, 2 rad
        // together, more than the turn allows.
        re.addJDCurveElement("JD1", 500, 0, 200, 200, 100);
        re.addJDEndPoint(500, 500);
        // 1 is JD1's position in the list, where the road built by jdRoad gets −1.
        assertEquals(1, re.check_Cal4JD());
    }

    @Test
    public void breakChainsMapDisplayAndContinuousChainage() {
        Road road = new Road("r");
        road.getBreakChainList().add(1000, 980);   // long chain: 980..1000 is staked twice
        road.getBreakChainList().add(1500, 1600);  // short chain: 1500..1600 does not exist
        RoadEditor re = new RoadEditor(road);
        // 990 lies before the first chain and maps to itself; past it display 980 falls at
        // continuous 1000, so 1100 → 1120, and past the short chain 100 is taken back: 1700 → 1700
        // + 20 − 100 = 1620.
        assertEquals(990, re.displayKInMetre2ContinueKInMetre("990"), 1e-9);
        assertEquals(1120, re.displayKInMetre2ContinueKInMetre("1100"), 1e-9);
        assertEquals(1620, re.displayKInMetre2ContinueKInMetre("1700"), 1e-9);
        assertEquals("1000", re.continueKInMetre2DisplayKInMetre(1000));
        // Continuous 1000 and 1020 both show as display 1000, because 980..1000 is passed twice.
        assertEquals("1000", re.continueKInMetre2DisplayKInMetre(1020));
        assertEquals("1700", re.continueKInMetre2DisplayKInMetre(1620));
        assertEquals("K1+700.000", re.continueKInMetre2DisplayKInUser(1620));
        assertEquals("0+005.250", re.displayKInMetre2KStringInMetre("5.25", false));
    }

    @Test
    public void designHeightOnGradesAndVerticalCurve() {
        Road road = new Road("r");
        RoadEditor re = new RoadEditor(road);
        re.addV_BeginPoint(0, 100);
        re.addV_CurveElement(200, 104, 5000);   // +2% to −2%: T = 100, E = 1
        re.addV_EndPoint(400, 100);
        re.check_Cal_V(false);
        // Grades are +4/200 = +2% and −2%, so the curve spans K100..K300; K200 drops by E = T²/2R
        // = 1, K150 by 50²/10000 = 0.25, and K350 lies on the falling grade: 104 − 0.02·150 = 101.
        assertEquals(103, re.calVerDesignH(200), 1e-9);
        assertEquals(102.75, re.calVerDesignH(150), 1e-9);
        assertEquals(101, re.calVerDesignH(350), 1e-9);
        re.check_Cal_V(true);
        // a true circle: with symmetric grades the external distance R/cos(ω/2) − R lies plumb
        assertEquals(104 - (5000 / Math.cos(Math.atan(0.02)) - 5000), re.calVerDesignH(200), 1e-9);
    }

    @Test
    public void roadSurvivesSaveAndRead() throws Exception {
        Road road = jdRoad();
        RoadEditor re = new RoadEditor(road);
        re.addV_BeginPoint(0, 100);
        re.addV_CurveElement(200, 104, 5000);
        re.addV_EndPoint(400, 100);
        re.check_Cal_V(false);
        road.getBreakChainList().add(1000, 980);
        String path = new File(tmp.getRoot(), "road.json").getAbsolutePath();
        assertTrue(road.save(path));
        Road back = new Road("");
        assertTrue(back.read(path));
        RoadEditor be = new RoadEditor(back);
        assertEquals("r", back.getName());
        assertTrue(back.isUseJD());
        assertEquals(102.75, be.calVerDesignH(150), 1e-9);
        // Both editors place a point 2 m right of K450 on the arc, so equal coordinates show the
        // curve came back intact.
        PointElement a = re.continueKInMetre2XY(450, 2, Math.PI / 2), b = be.continueKInMetre2XY(450, 2, Math.PI / 2);
        assertEquals(a.getX(), b.getX(), 1e-9);
        assertEquals(a.getY(), b.getY(), 1e-9);
        // Display 1000.0 maps to its first occurrence, continuous 1000, so adding 20 gives 1020.
        assertEquals(1020, be.displayKInMetre2ContinueKInMetre("1000.0") + 20, 1e-9);
        assertFalse(back.read(new File(tmp.getRoot(), "missing.json").getAbsolutePath()));
    }
}

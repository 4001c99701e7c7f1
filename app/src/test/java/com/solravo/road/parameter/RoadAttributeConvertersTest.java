/*
 * Round-trips the road attribute text formats through their converters. Each import fills a Road
 * and returns an empty string on success, or an error message naming the failing row. Each export
 * writes the rows back with CRLF endings. The tests cover JD and XY horizontal rows, vertical,
 * break chain, tunnel embedded part, TCS feature point, slope matching, subway and TCS section
 * rows, and a saved road file that reads back to the same exports.
 */
package com.solravo.road.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class RoadAttributeConvertersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A begin point, one JD row and a two-number end point. The JD row has station 500, lengths 60
     * and 60, and radius 300.
     */
    private static final String JD = "0,0,0\r\nJD1,500,0,60,60,300\r\n750,433.0127";

    @Test
    public void importsAJdFileAndWritesItBack() {
        Road road = new Road("r");
        road.setHorType(Road.ROAD_TYPE_JD);
        // the end point's line carries no trailing newline
        assertEquals("", RoadAttributeJdHorConverter.importJdHor(JD, road));
        assertEquals(3, road.getJdHorList().size());
        JDCurveElement jd = JDCurveElement.dynamic_cast(road.getJdHorList().get(1));
        assertEquals(500, jd.getJDK(), 1e-3);
        // A = sqrt(L · R) = sqrt(60 · 300) ≈ 134.1641.
        assertEquals(Math.sqrt(60 * 300), jd.getA1(), 1e-9);
        RoadEditor re = new RoadEditor(road);
        String exported = RoadAttributeJdHorConverter.exportJdHor(re, road);
        // Export widens the JD row to eight fields by writing both A values before the radius. It
        // ends every row, the last one included, with CRLF.
        assertEquals("0,0,0\r\nJD1,500,0,60,60,134.1641,134.1641,300\r\n750,433.0127\r\n", exported);
        Road back = new Road("b");
        assertEquals("", RoadAttributeJdHorConverter.importJdHor(exported, back));
        // Re-importing the exported text gives the same curve end station to within 1e-6.
        assertEquals(jd.getHZK(), JDCurveElement.dynamic_cast(back.getJdHorList().get(1)).getHZK(), 1e-6);
        // a leading blank line still makes the first data row the begin point
        assertEquals("", RoadAttributeJdHorConverter.importJdHor("\r\n" + JD, road));
        assertTrue(road.getJdHorList().get(0).isBeginPoint());
        // Row 2 has two numbers, which is the end-point form, yet more rows follow it, so the
        // import is refused at row 2.
        assertEquals("r，平曲线参数，导入失败，原因：第2行，2个数字的终点必须在最后",
                RoadAttributeJdHorConverter.importJdHor("0,0,0\r\n10,10\r\n" + "JD1,500,0,60,60,300\r\n", road));
    }

    @Test
    public void importsTheVerticalXyAndBreakChainFiles() {
        Road road = new Road("r");
        // After the chain 1000,980, stations resume at 980 where the road is at 1000. Later
        // displayed stations therefore run 20 behind the continuous value.
        assertEquals("", RoadAttributeBreakChainConverter.importBreakChain("1000,980", road));
        assertEquals("", RoadAttributeVerConverter.importVer("0,100\n200,104,5000\n1500,77.6", road, false));
        RoadEditor re = new RoadEditor(road);
        // With grades +2% and -2% (-26.4 over 1320 m) and radius 5000, the curve's middle ordinate
        // is 5000 · 0.04² / 8 = 1, so the height at the change point is 104 - 1 = 103.
        assertEquals(103, re.calVerDesignH(200), 1e-9);
        // display 1500 lies after the long chain, at continuous 1520
        assertTrue(road.getVerList().get(2).isEndPoint());
        assertEquals(1520, road.getVerList().get(2).getSlopeChangePoint().getK(), 1e-9);
        // Export turns continuous stations back into displayed ones.
        assertEquals("0,100\r\n200,104,5000\r\n1500,77.6\r\n", RoadAttributeVerConverter.exportVer(re, road));

        assertEquals("", RoadAttributeTunnelEmbeddedPartConverter.importTunnelEmbeddedPart("pipe,1500,r,0,1,0,1", road));
        assertEquals(1520, road.getTunnelEmbeddedPartList().get(0).getK(), 1e-9);
        assertEquals("pipe,1500,r,0,1,0,1\r\n", RoadAttributeTunnelEmbeddedPartConverter.exportTunnelEmbeddedPart(re, road));
        String points = "0,A,1.5,2,0\r\n2,B,-1.5,2,1\r\n";
        // The two rows make one entry in the feature point list, and export writes both rows back
        // unchanged.
        assertEquals("", RoadAttributeTcsFeaturePointConverter.importTcsFeaturePoint(points, road));
        assertEquals(1, road.getErchenTcsFeaturePointList().size());
        assertEquals(points, RoadAttributeTcsFeaturePointConverter.exportTcsFeaturePoint(road));

        String xy = "0,100,0,0,0.0000,0,0\r\n100,160,100,0,0.0000,0,200,1\r\n";
        assertEquals("", RoadAttributeXyHorConverter.importXyHor(xy, road));
        assertEquals(0.15, road.getHorList().get(1).getEndPoint().getDirAngle(), 1e-12);
        // Export writes the angle field with six decimals and adds an eighth field, 0, to the
        // first row.
        assertEquals("0,100,0,0,0.000000,0,0,0\r\n100,160,100,0,0.000000,0,200,1\r\n", RoadAttributeXyHorConverter.exportXyHor(re, road));
        // A start radius and an end radius of opposite signs are refused.
        assertEquals("r，平曲线参数，导入失败，原因：第1行，开始半径-5与结束半径5不能一正一负",
                RoadAttributeXyHorConverter.importXyHor("0,100,0,0,0,-5,5", road));
        // Row 2's station 110 lies below the 120 that row 1 resumes at.
        assertEquals("r，断链参数，导入失败，原因：第2行，断链里程不能小于前面断链里程",
                RoadAttributeBreakChainConverter.importBreakChain("100,120\n110,130", road));
    }

    @Test
    public void aNegativeSixFieldRadiusGivesTheCurve() {
        Road road = new Road("r");
        // A negative radius in the six-field row still gives a curve of radius 300.
        assertEquals("", RoadAttributeJdHorConverter.importJdHor("0,0,0\r\nJD1,500,0,60,60,-300\r\n750,433.0127", road));
        assertEquals(300, JDCurveElement.dynamic_cast(road.getJdHorList().get(1)).getR(), 1e-9);
    }

    @Test
    public void verticalRowsAroundBlankLines() {
        Road road = new Road("r");
        // Trailing blank lines still leave the last data row as the end point, and a
        // whitespace-only row between rows is skipped.
        assertEquals("", RoadAttributeVerConverter.importVer("0,100\r\n200,104,5000\r\n1500,77.6\r\n\r\n", road, false));
        assertTrue(road.getVerList().get(2).isEndPoint());
        assertEquals("", RoadAttributeVerConverter.importVer("0,100\n \t\n1500,77.6", road, false));
    }

    @Test
    public void aBlankXyLineIsSkipped() {
        assertEquals("", RoadAttributeXyHorConverter.importXyHor("0,100,0,0,0,0,0\r\n \t\r\n", new Road("r")));
    }

    @Test
    public void aJdEndPointBeforeBlankLinesIsLast() {
        assertEquals("", RoadAttributeJdHorConverter.importJdHor(JD + "\r\n\r\n", new Road("r")));
    }

    /**
     * One side line element 3 m out, falling 2 for a fill section and rising 2 for a cut.
     */
    private static SCS scs(String name, boolean fill) {
        SCS scs = new SCS(name, fill, 0.5, 0);
        scs.getSideLineElements().add("s", 0, 3, fill ? -2 : 2);
        return scs;
    }

    @Test
    public void slopeSubwayAndSectionParametersRoundTrip() throws Exception {
        Road road = new Road("r");
        road.getBreakChainList().add(1000, 980);
        road.getFillScsList().add(scs("T1", true));
        road.getFillScsList().add(scs("T2", true));
        road.getCutScsList().add(scs("C1", false));
        RoadEditor re = new RoadEditor(road);
        // The first field picks the matching list: as the asserts show, 0 fills the left fill
        // list. A row may name one section or a start and an end section.
        String scsMatching = "0,0,500,T1\r\n0,500,1100,T1,T2\r\n3,0,200,C1\r\n";
        assertEquals("", RoadAttributeScsConverter.importScsMatching(scsMatching, road));
        // display 1100 lies after the long chain, at continuous 1120
        assertEquals(1120, road.getLeftFillMatchingList().get(1).getEndK(), 1e-9);
        // A station inside the second row's range finds the matching that changes from T1 to T2.
        assertEquals("T2", re.getLeftFillScsMatching(1110).getMatchingEndScs().getName());
        assertEquals(scsMatching, RoadAttributeScsConverter.exportScsMatching(re, road));

        String subway = "1,2,3,4,5,6,0.5\r\nCenterVerHd,0.01;\r\nFeatureOptimize,0;\r\nSubwayScanMiddleBase,2;\r\n";
        // Seven numbers, then named settings each ending in ";". The sixth number is read back as
        // the rear reference point's height.
        assertEquals("", RoadAttributeSubwayConverter.importSubwayParameters(subway, road));
        assertEquals(6, road.getTbmRearReferencePoint().getZ(), 0);
        assertEquals(2, road.getSubwayScanMiddleBase());

        String tcs = "0,A,0.5,id1\r\n0,2,-3,0,3,0\r\n0,1,3,0,0,3,3,1,0\r\n0,0,0,1,0.5\r\n"
                + "0,B,0.5,id2\r\n0,2,-3,0,3,0\r\n0,1,3,0,0,3,3,1,0\r\n0,0,0,1,0.6\r\n";
        assertEquals("", RoadAttributeTcsConverter.importTcs(tcs, road));
        // The second element of section A is an arc whose rotation reads back as π/2.
        assertEquals(Math.PI / 2, TcsArcElement.dynamic_cast(road.getKaiwaTcsList().get(0).getTCSElementList().get(1)).getRotate(), 1e-9);
        assertEquals(tcs, RoadAttributeTcsConverter.exportTcs(road));
        // A changes gradually into B from 0 to 100, B holds to 200; the last row only closes
        String tcsMatching = "0,0,A,1\r\n0,100,B,0\r\n0,200,B,0\r\n";
        assertEquals("", RoadAttributeTcsConverter.importTcsMatching(tcsMatching, road));
        // Three rows give two matchings, because the last row only closes the second one.
        assertEquals(2, road.getKaiwaMatchingList().size());
        assertEquals("B", road.getKaiwaMatchingList().get(0).getMatchingEndTcs().getName());
        assertEquals(tcsMatching, RoadAttributeTcsConverter.exportTcsMatching(re, road));

        // the road file keeps all of it
        File file = tmp.newFile("road.json");
        // Saves to a temporary file and reads it into a new road. The exports must match those
        // made before saving.
        assertTrue(road.save(file.getPath()));
        Road back = new Road("b");
        assertTrue(back.read(file.getPath()));
        RoadEditor be = new RoadEditor(back);
        assertEquals(scsMatching, RoadAttributeScsConverter.exportScsMatching(be, back));
        assertEquals(RoadAttributeSubwayConverter.exportSubwayParameters(road), RoadAttributeSubwayConverter.exportSubwayParameters(back));
        assertEquals(tcs, RoadAttributeTcsConverter.exportTcs(back));
        assertEquals(tcsMatching, RoadAttributeTcsConverter.exportTcsMatching(be, back));

        // a cut row naming a fill section
        assertEquals("r，边坡断面里程匹配参数，导入失败，原因：第2行，找不到匹配的断面",
                RoadAttributeScsConverter.importScsMatching("0,0,500,T1\n1,0,100,T1", road));
        // The refused import leaves the left fill list empty instead of keeping the rows from the
        // earlier import.
        assertTrue(road.getLeftFillMatchingList().isEmpty());
    }
}

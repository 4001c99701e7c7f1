/*
 * Checks that each road parameter section survives a file round trip. A road is filled here and
 * the section is exported to its CRLF text form. That text is written once as a UTF-8 txt and once
 * as an .xls sheet, imported into a fresh road from each file, and exported again to compare with
 * the first text. The import lambdas adapt each util to a (File, Road) shape by wrapping the road
 * with RoadImpl. Where a section depends on another, they first give the target road the same
 * break chain or slope library. Other tests check the row-numbered failure messages, that a failed
 * import leaves its section empty, and how numeric cells of a sheet made directly with POI are
 * read.
 */
package com.solravo.road.xport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.tcs.TCS;

import com.solravo.poi.excel.ExcelExportHelper;
import com.solravo.road.RoadImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each section is exported from a road built here, written as a txt file and as an .xls file,
 * imported into a new road from each, and exported again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadParameterFilesTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Every round trip reuses the name s, and Files.write truncates, so each call replaces the file
   * left by the previous section.
   */
  private File txt(String name, String text) throws IOException {
    File f = new File(tmp.getRoot(), name + ".txt");
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

  /**
   * Rows are split on CRLF and commas exactly as in txt's input. ExcelExportHelper writes name.xls
   * under the temporary root, and the returned File points at that sheet.
   */
  private File xls(String name, String text) {
    List<List<String>> rows = new ArrayList<>();
    for (String line : text.split("\r\n")) {
      rows.add(Arrays.asList(line.split(",", -1)));
    }
    new ExcelExportHelper().exportExcel(9, rows, "sheet", tmp.getRoot().getPath(), name);
    return new File(tmp.getRoot(), name + ".xls");
  }

  /** Exports the section of the built road, imports it back from txt and from .xls. */
  private void roundTrip(Road built, Function<Road, String> export, BiFunction<File, Road, String> txtImport,
      BiFunction<File, Road, String> xlsImport) throws IOException {
    String text = export.apply(built);
    // Every exported row ends in CRLF, so this proves the section is not empty. Two empty exports
    // would otherwise match and prove nothing.
    assertTrue(text, text.contains("\r\n"));
    Road fromTxt = new Road("T");
    String result = txtImport.apply(txt("s", text), fromTxt);
    // Import messages mark a refused file with 失败, so its absence means every row was accepted.
    assertTrue(result, !result.contains("失败"));
    // Equality with the first export shows the import kept every value and the row order.
    assertEquals(text, export.apply(fromTxt));
    Road fromXls = new Road("X");
    result = xlsImport.apply(xls("s", text), fromXls);
    assertTrue(result, !result.contains("失败"));
    assertEquals(text, export.apply(fromXls));
  }

  @Test
  public void roadInfoBreakChainHorizontalAndPlatesRoundTrip() throws IOException {
    Road road = new Road("A");
    road.setPrefix("DK");
    // Vertical position and offset are set away from their defaults, so the road info row carries
    // them.
    road.setVerPosition(1);
    road.setVerOffset(0.25);
    road.setId("id-7");
    roundTrip(road, RoadInfoUtil::exportRoadInfo2CloudString,
        (f, r) -> RoadInfoUtil.importRoadInfoTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> RoadInfoUtil.importRoadInfoExcel(f, RoadImpl.roadInstance(r)));

    road.getBreakChainList().add(100, 120.5);
    // Two break chains check that rows keep their order and that the second one is accepted after
    // the first.
    road.getBreakChainList().add(300, 280);
    roundTrip(road, BreakChainUtil::exportBreakChain2CloudString,
        (f, r) -> BreakChainUtil.importBreakChainTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> BreakChainUtil.importBreakChainExcel(f, RoadImpl.roadInstance(r)));

    Road hor = new Road("H");
    RoadEditor editor = new RoadEditor(hor);
    editor.addCurveElement(0, 100, 1000, 2000, 0.5, 0, 0, false);
    editor.addCurveElement(100, 180, 0, 0, 0, 0, 300, false);
    roundTrip(hor, HorUtil::exportHor2CloudString,
        (f, r) -> HorUtil.importHorTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> HorUtil.importHorExcel(f, RoadImpl.roadEditorInstance(r)));

    Road jd = new Road("J");
    jd.getBreakChainList().add(50, 40);
    jd.getJdHorList().addBeginPoint(0, 0, 0);
    new RoadEditor(jd).addJDCurveElement("JD1", 100, 100, 20, 20, 200);
    new RoadEditor(jd).addJDEndPoint(300, 100);
    // The target gets the same 50 to 40 break chain before import, because the re-export is
    // compared with jd's export, which uses that break chain.
    roundTrip(jd, JDHorUtil::exportJDHor2CloudString, (f, r) -> {
      r.getBreakChainList().add(50, 40);
      return JDHorUtil.importJDHorTxt(f, RoadImpl.roadEditorInstance(r));
    }, (f, r) -> {
      r.getBreakChainList().add(50, 40);
      return JDHorUtil.importJDHorExcel(f, RoadImpl.roadEditorInstance(r));
    });

    Plate lane = new Plate("lane");
    lane.getSuperChangeList().add(10, 0.02, 1);
    lane.getWidenChangeList().add(20, 0.5, 0);
    lane.getWidenChangeList().add(70, 1.25, 1);
    hor.getRightPlateList().add(lane);
    // A left plate with no super or widen changes checks that an empty plate is still written and
    // read back.
    hor.getLeftPlateList().add(new Plate("shoulder"));
    roundTrip(hor, PlateSuperWidenUtil::exportPlateSuperWiden2CloudString,
        (f, r) -> PlateSuperWidenUtil.importPlateSuperWidenTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> PlateSuperWidenUtil.importPlateSuperWidenExcel(f, RoadImpl.roadEditorInstance(r)));
  }

  @Test
  public void aPlateChangeOfAnotherKindIsRefused() {
    // The third field of 1,lane,2,10,2,1 is 2. The message names road A, the section, row 1 and
    // the rule that value breaks.
    assertEquals("A，板块超高加宽参数，导入失败，原因：第1行，第三个元素必须为0或1",
        PlateSuperWidenUtil.importPlateSuperWidenFromCloudString("1,lane,2,10,2,1", new Road("A")));
  }

  @Test
  public void tunnelSectionsRoundTrip() throws IOException {
    Road road = new Road("A");
    road.getMiddleLineOffsetList().add(10, 0.5, true, 1);
    // The second offset uses false and mode 3, so both flag values and a second mode go through.
    road.getMiddleLineOffsetList().add(60, -0.25, false, 3);
    roundTrip(road, MiddleOffsetUtil::exportTcsMiddleOffset2CloudString,
        (f, r) -> MiddleOffsetUtil.importTcsMiddleOffsetTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> MiddleOffsetUtil.importTcsMiddleOffsetExcel(f, RoadImpl.roadEditorInstance(r)));

    road.getSubwayCenterUpDownList().add(5, 0.1, false, 1);
    road.getSubwayCenterUpDownList().add(25, 0.3, true, 1);
    roundTrip(road, SubwayCenterUpDownUtil::exportSubwayCenterUpDown2CloudString,
        (f, r) -> SubwayCenterUpDownUtil.importSubwayCenterUpDownTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> SubwayCenterUpDownUtil.importSubwayCenterUpDownExcel(f, RoadImpl.roadEditorInstance(r)));

    road.getKaiwaTcsFeaturePointList().add("top", 0, 5.5, true);
    road.getErchenTcsFeaturePointList().add("wall", -3, 1, false);
    roundTrip(road, TcsFeaturePointUtil::exportTcsFeaturePoint2CloudString,
        (f, r) -> TcsFeaturePointUtil.importTcsFeaturePointTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> TcsFeaturePointUtil.importTcsFeaturePointExcel(f, RoadImpl.roadEditorInstance(r)));

    road.getTunnelEmbeddedPartList().add("box", 40, "left wall", true, true, false, true);
    // The second part has empty text and the opposite flags, so empty text and every flag value
    // survive.
    road.getTunnelEmbeddedPartList().add("pipe", 90, "", false, false, true, false);
    roundTrip(road, TunnelEmbeddedPartUtil::exportTunnelEmbeddedPart2CloudString,
        (f, r) -> TunnelEmbeddedPartUtil.importTunnelEmbeddedPartTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> TunnelEmbeddedPartUtil.importTunnelEmbeddedPartExcel(f, RoadImpl.roadEditorInstance(r)));
  }

  @Test
  public void slopeVerticalTunnelLibraryAndSubwaySectionsRoundTrip() throws IOException {
    Road road = new Road("A");
    road.getBreakChainList().add(100, 120.5);
    SCS fill = new SCS("F1", true, 0.5, 0);
    fill.getSideLineElements().add("slope", 0, 6, 4);
    fill.getSideLineElements().add("berm", 1, 2, 0);
    road.getFillScsList().add(fill);
    // A cut section with no elements checks that an empty section is kept in the library.
    road.getCutScsList().add(new SCS("C1", false, 0, 0.3));
    roundTrip(road, ScsUtil::exportScs2CloudString, (f, r) -> ScsUtil.importScsTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> ScsUtil.importScsExcel(f, RoadImpl.roadInstance(r)));

    road.getLeftFillMatchingList().add(50, 150, fill);
    road.getRightCutMatchingList().add(0, 300, road.getCutScsList().get(0));
    // The library is captured after both sections exist. Each target imports it and the break
    // chain first, because the matching rows refer to library sections.
    String library = ScsUtil.exportScs2CloudString(road);
    roundTrip(road, ScsMatchingUtil::exportScsMatching2CloudString, (f, r) -> {
      r.getBreakChainList().add(100, 120.5);
      ScsUtil.importScsFromCloudString(library, r);
      return ScsMatchingUtil.importScsMatchingTxt(f, RoadImpl.roadEditorInstance(r));
    }, (f, r) -> {
      r.getBreakChainList().add(100, 120.5);
      ScsUtil.importScsFromCloudString(library, r);
      return ScsMatchingUtil.importScsMatchingExcel(f, RoadImpl.roadEditorInstance(r));
    });

    RoadEditor editor = new RoadEditor(road);
    editor.addV_BeginPoint(0, 100);
    editor.addV_CurveElement(200, 104, 3000);
    editor.addV_EndPoint(500, 98);
    // The vertical imports get false as their third argument in both formats.
    roundTrip(road, VerUtil::exportVer2CloudString, (f, r) -> VerUtil.importVerTxt(f, RoadImpl.roadEditorInstance(r), false),
        (f, r) -> VerUtil.importVerExcel(f, RoadImpl.roadEditorInstance(r), false));

    TCS tcs = road.getKaiwaTcsList().add("t1", "K1", 0.5);
    tcs.getTCSElementList().addLineElement(-3, 0, -3, 2);
    tcs.getTCSElementList().addArcElement(-3, 2, 3, 2, 1.2);
    // The erchen library adds a circle element, so all three element kinds are covered.
    road.getErchenTcsList().add("t2", "E1", 0).getTCSElementList().addCircleElement(0, 2, 3.5);
    roundTrip(road, TcsUtil::exportTcs2CloudString, (f, r) -> TcsUtil.importTcsTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> TcsUtil.importTcsExcel(f, RoadImpl.roadInstance(r)));

    road.setTbmFrontReferencePoint(1, 2, 3);
    // The rear point has a fractional height and the initial rotation is nonzero, so decimals
    // survive both formats.
    road.setTbmRearReferencePoint(4, 5, 6.5);
    road.setTbmInitRotate(0.25);
    roundTrip(road, TbmRefPointUtil::exportTbmRefPoint2CloudString, (f, r) -> TbmRefPointUtil.importTbmRefPointTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> TbmRefPointUtil.importTbmRefPointExcel(f, RoadImpl.roadInstance(r)));
    road.setSubwaySegmentWidth(1.2);
    road.setSubwayFeatureOptimize(true);
    road.setSubwayScanHeightBase(2);
    // Subway parameters are checked from txt only, outside roundTrip.
    String text = SubwayParametersUtil.exportSubwayParameters2CloudString(road);
    Road fromTxt = new Road("T");
    SubwayParametersUtil.importSubwayParametersTxt(txt("s", text), RoadImpl.roadInstance(fromTxt));
    assertEquals(text, SubwayParametersUtil.exportSubwayParameters2CloudString(fromTxt));
  }

  @Test
  public void rotationPointsPiersAndBridgesRoundTrip() throws IOException {
    Road road = new Road("A");
    road.getTcsRotateUpDownList().add(Arrays.asList("100", "0.5", "-0.02"));
    road.getTcsRotateUpDownList().add(Arrays.asList("180.5", "1.25", "0"));
    roundTrip(road, TcsRotateUpDownUtil::exportTcsRotateUpDown2CloudString,
        (f, r) -> TcsRotateUpDownUtil.importTcsRotateTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> TcsRotateUpDownUtil.importTcsRotateExcel(f, RoadImpl.roadInstance(r)));

    road.getControlPointList().add(Arrays.asList("P1", "3000.123", "500.5", "12"));
    roundTrip(road, ControlPointUtil::exportControlPoint2CloudString,
        (f, r) -> ControlPointUtil.importControlPointTxt(false, f, RoadImpl.roadInstance(r), true),
        (f, r) -> ControlPointUtil.importControlPointExcel(false, f, RoadImpl.roadInstance(r), true));
    // appended, and read as name,y,x,z
    ControlPointUtil.importControlPointTxt(true, txt("p", "P2,7,8,9\n"), RoadImpl.roadInstance(road), false);
    // P1 from the round trip stays, and P2 is appended after it. A file with plain LF line ends is
    // also accepted.
    assertEquals("P1,3000.123,500.5,12\r\nP2,8,7,9\r\n", ControlPointUtil.exportControlPoint2CloudString(road));

    road.getPierTemplateList().add(Arrays.asList("T1", "A", "1.5", "-2"));
    // Two rows share template T1, so one template can hold several rows.
    road.getPierTemplateList().add(Arrays.asList("T1", "B", "1.5", "2"));
    roundTrip(road, PierTemplateUtil::exportPierTemplate2CloudString,
        (f, r) -> PierTemplateUtil.importPierTemplateTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> PierTemplateUtil.importPierTemplateExcel(f, RoadImpl.roadInstance(r)));

    road.getBreakChainList().add(100, 120.5);
    road.getBridgeList().add(Arrays.asList("P0", "150", "T1", "90"));
    String text = BridgeUtil.exportBridge2CloudString(road);
    // Bridge chainage 150 is written as 170.5, that is 150 + (120.5 - 100), after the 100 to 120.5
    // break chain.
    assertEquals("P0,170.5,T1,90\r\n", text);
    // Each target gets the same break chain, so 170.5 in the file maps back to 150 and re-exports
    // as 170.5.
    roundTrip(road, BridgeUtil::exportBridge2CloudString, (f, r) -> {
      r.getBreakChainList().add(100, 120.5);
      return BridgeUtil.importBridgeTxt(f, RoadImpl.roadEditorInstance(r));
    }, (f, r) -> {
      r.getBreakChainList().add(100, 120.5);
      return BridgeUtil.importBridgeExcel(f, RoadImpl.roadEditorInstance(r));
    });

    File json = new File(tmp.getRoot(), "road.json");
    // Saving to road.json and reading it back keeps bridges and control points, as the two exports
    // show.
    assertTrue(road.save(json.getPath()));
    Road read = new Road("R");
    assertTrue(read.read(json.getPath()));
    assertEquals(text, BridgeUtil.exportBridge2CloudString(read));
    assertEquals(ControlPointUtil.exportControlPoint2CloudString(road), ControlPointUtil.exportControlPoint2CloudString(read));
  }

  @Test
  public void badRowEmptiesTheSectionAndNamesTheLine() throws IOException {
    Road road = new Road("A");
    String result = BreakChainUtil.importBreakChainTxt(txt("b", "100,120\n\n110,130\n"), RoadImpl.roadInstance(road));
    assertTrue(result, result.endsWith("导入失败，原因：第3行，断链里程不能小于前面断链里程"));
    // The failure empties the section, even though the first row alone was valid.
    assertEquals(0, road.getBreakChainList().size());
    result = MiddleOffsetUtil.importTcsMiddleOffsetExcel(xls("m", "10,1,0,1\r\n20,x,0,1"), RoadImpl.roadEditorInstance(road));
    assertTrue(result, result.endsWith("第2行，发现非数字字符串"));
    assertEquals(0, road.getMiddleLineOffsetList().size());
    result = TunnelEmbeddedPartUtil.importTunnelEmbeddedPartTxt(txt("t", "a,10,b,0\n"), RoadImpl.roadEditorInstance(road));
    // Four fields are refused; only five, six or seven are accepted.
    assertTrue(result, result.endsWith("第1行，元素个数必须为5、6或7"));
    road.getFillScsList().add(new SCS("F", true, 0, 0));
    result = ScsUtil.importScsTxt(txt("c", "slope,0,0,0,1,1\n"), RoadImpl.roadInstance(road));
    assertTrue(result, result.endsWith("第1行，断面元素之前没有断面"));
    // The fill library held one section before this import, and none after it. A failed import
    // leaves the section empty rather than keeping the old entries.
    assertEquals(0, road.getFillScsList().size());
  }
  @Test
  public void tunnelMatchingRowBelowThePreviousChainageFails() throws IOException {
    Road road = new Road("A");
    road.getKaiwaTcsList().add("t1", "K1", 0);
    // The second row starts at 50, below the 100 where the first row ends.
    String result = TcsMatchingUtil.importTcsMatchingTxt(txt("m", "0,100,K1,0\n0,50,K1,0\n"), RoadImpl.roadEditorInstance(road));
    assertTrue(result, result.endsWith("第2行，匹配里程50不能小于上一段结束里程"));
    assertEquals(0, road.getKaiwaMatchingList().size());
    // The same rule applies to xls. The road's matching list is still empty from the txt attempt.
    result = TcsMatchingUtil.importTcsMatchingExcel(xls("m", "0,100,K1,0\r\n0,50,K1,0"), RoadImpl.roadEditorInstance(road));
    assertTrue(result, result.endsWith("第2行，匹配里程50不能小于上一段结束里程"));
    assertEquals(0, road.getKaiwaMatchingList().size());
  }

  @Test
  public void numberCellsOfAHandMadeSheetReadAsPlainNumbers() throws IOException {
    File f = new File(tmp.getRoot(), "n.xls");
    // The sheet is built directly with POI. Row index 1 is left out, and row 2 mixes a numeric
    // cell with the text cell 210.
    try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream os = new FileOutputStream(f)) {
      Sheet sheet = book.createSheet();
      sheet.createRow(0).createCell(0).setCellValue(100);
      sheet.getRow(0).createCell(1).setCellValue(120.5);
      sheet.createRow(2).createCell(0).setCellValue(200);
      sheet.getRow(2).createCell(1).setCellValue("210");
      book.write(os);
    }
    Road road = new Road("A");
    String result = BreakChainUtil.importBreakChainExcel(f, RoadImpl.roadInstance(road));
    assertTrue(result, result.endsWith("导入成功"));
    // The numeric cell 100 comes back as 100 rather than 100.0. The missing row is skipped and the
    // text cell 210 is read as a number.
    assertEquals("100,120.5\r\n200,210\r\n", BreakChainUtil.exportBreakChain2CloudString(road));
  }
}

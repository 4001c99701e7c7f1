/*
 * Builds one road that carries every parameter section, then checks three paths for it. The first
 * exports each section to its own txt or xls file and imports the whole folder through
 * RoadAllUtil.importRoadArgs. The second turns the road into the single string of UtilsOfRoad and
 * back. The third forces a re-import over a JD road that is already open. The folder test also
 * reads the import report that RoadAllUtil collects in its static IMPORT_RESULT buffer.
 */
package com.solravo.road.xport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.tcs.TCS;

import com.solravo.poi.excel.ExcelExportHelper;
import com.solravo.road.UtilsOfRoad;
import com.solravo.road.parameter.RoadAttributeJdHorConverter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A whole road: to a folder of parameter files and back through importRoadArgs, and to the cloud
 * string and back.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadAllUtilTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** A road with every section; RoadDb and share-code tests store it too. */
  public static Road build(String name) {
    Road road = new Road(name);
    road.setPrefix("DK");
    road.setId("id-7");
    // One break chain, 100 to 120.5, so chainage conversion takes part in every section that
    // depends on it.
    road.getBreakChainList().add(100, 120.5);
    RoadEditor editor = new RoadEditor(road);
    editor.addCurveElement(0, 100, 1000, 2000, 0.5, 0, 0, false);
    editor.addCurveElement(100, 180, 0, 0, 0, 0, 300, false);
    editor.addV_BeginPoint(0, 100);
    editor.addV_CurveElement(200, 104, 3000);
    editor.addV_EndPoint(500, 98);
    Plate lane = new Plate("lane");
    lane.getWidenChangeList().add(20, 0.5, 0);
    lane.getSuperChangeList().add(20, -0.02, 0);
    road.getRightPlateList().add(lane);
    road.getMiddleLineOffsetList().add(10, 0.5, true, 1);
    road.getSubwayCenterUpDownList().add(5, 0.1, false, 1);
    road.getKaiwaTcsFeaturePointList().add("top", 0, 5.5, true);
    road.getTunnelEmbeddedPartList().add("box", 40, "left wall", true, true, false, true);
    SCS fill = new SCS("F1", true, 0.5, 0);
    fill.getSideLineElements().add("slope", 0, 6, 4);
    road.getFillScsList().add(fill);
    // The matching gets the same SCS object that was put in the fill library, so the matching
    // refers to a library entry.
    road.getLeftFillMatchingList().add(50, 150, fill);
    // Both tunnel sections get the same line and arc below, so they differ only in name, code and
    // the third value.
    TCS[] tcs = {road.getKaiwaTcsList().add("t1", "K1", 0.5), road.getKaiwaTcsList().add("t2", "K2", 0)};
    for (TCS t : tcs) {
      t.getTCSElementList().addLineElement(-3, 0, -3, 2);
      t.getTCSElementList().addArcElement(-3, 2, 3, 2, 1.2);
    }
    road.getKaiwaMatchingList().add(0, 100, tcs[0], tcs[1], false, 1);
    road.setTbmFrontReferencePoint(1, 2, 3);
    road.getTcsRotateUpDownList().add(Arrays.asList("100", "0.5", "-0.02"));
    road.getControlPointList().add(Arrays.asList("P1", "3000.123", "500.5", "12"));
    road.getPierTemplateList().add(Arrays.asList("T1", "A", "1.5", "-2"));
    road.getBridgeList().add(Arrays.asList("P0", "150", "T1", "90"));
    return road;
  }

  /**
   * Writes the text as name.txt in UTF-8, or, when excel is set, as a sheet through
   * ExcelExportHelper with one row per line. The split limit of -1 keeps trailing empty cells:
   * "a,," gives three cells instead of one.
   */
  private static void write(File folder, String name, String text, boolean excel) throws IOException {
    if (!excel) {
      Files.write(new File(folder, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
      return;
    }
    List<List<String>> rows = new ArrayList<>();
    // String.split without a limit drops the trailing empty string, so text that ends in CRLF adds
    // no blank last row.
    for (String line : text.split("\r\n")) {
      rows.add(Arrays.asList(line.split(",", -1)));
    }
    new ExcelExportHelper().exportExcel(9, rows, "sheet", folder.getPath(), name);
  }

  @Test
  public void importRoadArgsTurnsAFolderOfFilesIntoARoad() throws IOException {
    Road built = build("Road1");
    File project = tmp.newFolder("proj");
    File folder = new File(project, "Road(1)");
    assertTrue(folder.mkdir());
    // The sections are spread over txt and xls files, so the folder import reads both formats in
    // one pass.
    write(folder, "线路参数", RoadInfoUtil.exportRoadInfo2CloudString(built), false);
    write(folder, "断链参数", BreakChainUtil.exportBreakChain2CloudString(built), true);
    write(folder, "平曲线参数", HorUtil.exportHor2CloudString(built), true);
    write(folder, "竖曲线参数", VerUtil.exportVer2CloudString(built), false);
    write(folder, "板块超高加宽参数", PlateSuperWidenUtil.exportPlateSuperWiden2CloudString(built), false);
    write(folder, "边坡断面库", ScsUtil.exportScs2CloudString(built), true);
    write(folder, "边坡断面里程匹配参数", ScsMatchingUtil.exportScsMatching2CloudString(built), false);
    write(folder, "隧道断面库", TcsUtil.exportTcs2CloudString(built), false);
    write(folder, "隧道断面里程匹配参数", TcsMatchingUtil.exportTcsMatching2CloudString(built), true);
    write(folder, "隧中偏移参数", MiddleOffsetUtil.exportTcsMiddleOffset2CloudString(built), false);
    write(folder, "隧中升降参数", SubwayCenterUpDownUtil.exportSubwayCenterUpDown2CloudString(built), false);
    write(folder, "隧道特征点", TcsFeaturePointUtil.exportTcsFeaturePoint2CloudString(built), false);
    write(folder, "隧道预留预埋", TunnelEmbeddedPartUtil.exportTunnelEmbeddedPart2CloudString(built), false);
    write(folder, "隧道断面旋转抬降", TcsRotateUpDownUtil.exportTcsRotateUpDown2CloudString(built), true);
    write(folder, "点数据", ControlPointUtil.exportControlPoint2CloudString(built), false);
    write(folder, "盾构机特征点", TbmRefPointUtil.exportTbmRefPoint2CloudString(built), false);
    write(folder, "墩台模板库", PierTemplateUtil.exportPierTemplate2CloudString(built), false);
    write(folder, "桥梁布置参数", BridgeUtil.exportBridge2CloudString(built) + "P1,x,T1,90\r\n", false);
    built.getBridgeList().clear();

    // IMPORT_RESULT is static and keeps growing, so it is emptied before the import whose report
    // is counted.
    RoadAllUtil.IMPORT_RESULT.setLength(0);
    Road road = new Road("Road(1)");
    // The road and folder start as Road(1). The road info file renames the road to Road1, the old
    // folder no longer exists afterwards, and the second import reads project/Road1.
    RoadAllUtil.importRoadArgs(folder, road, true);
    String result = RoadAllUtil.IMPORT_RESULT.toString();
    // 19 lines: the 18 files written above, plus the subway parameter file, which is never written
    // and is reported as missing.
    assertEquals(result, 19, result.split("\n").length);
    assertTrue(result, result.contains("Road1/桥梁布置参数.txt，导入失败，原因：第2行，发现非数字字符串\n"));
    assertTrue(result, result.contains("Road1/地铁常用参数.xls/txt不存在\n"));
    assertEquals("Road1", road.getName());
    assertFalse(folder.exists());

    // road.json, written by the import, is what a plain import of the folder reads
    Road read = new Road("Road1");
    RoadAllUtil.importRoadArgs(new File(project, "Road1"), read, false);
    assertEquals(UtilsOfRoad.convert2String(built), UtilsOfRoad.convert2String(read));
  }

  @Test
  public void aWholeRoadGoesToOneStringAndBack() {
    Road built = build("R");
    String text = UtilsOfRoad.convert2String(built);
    // Besides the round trip, malformed JSON gives null and a null road gives an empty string.
    assertEquals(text, UtilsOfRoad.convert2String(UtilsOfRoad.convert2Road(text, false)));
    assertNull(UtilsOfRoad.convert2Road("{bad", false));
    assertEquals("", UtilsOfRoad.convert2String(null));
  }

  @Test
  public void aForcedReImportMovesAnOpenJdRoadOntoTheNewAlignment() throws IOException {
    // open: a JD line north from (0, 0); the files turn it east
    Road road = new Road("J");
    road.setHorType(Road.ROAD_TYPE_JD);
    // Begin point 0,0,0 and end 1000,0, so chainage 200 lies at X 200, Y 0.
    RoadAttributeJdHorConverter.importJdHor("0,0,0\r\n1000,0\r\n", road);
    assertEquals(200, new RoadEditor(road).continueKInMetre2XY(200, 0, 0).getX(), 1e-9);
    File folder = tmp.newFolder("p", "J");
    write(folder, "线路参数", "K,0,0,0\r\n", false);
    write(folder, "平曲线参数", "0,0,0\r\n0,1000\r\n", false);
    // With the force flag set to true, the new horizontal file replaces the open alignment. The
    // same chainage 200 then lies at X 0, Y 200.
    RoadAllUtil.importRoadArgs(folder, road, true);
    PointElement p = new RoadEditor(road).continueKInMetre2XY(200, 0, 0);
    assertEquals(0, p.getX(), 1e-9);
    assertEquals(200, p.getY(), 1e-9);
  }

  @Test
  public void roadFoldersAndBackupNames() throws IOException {
    // A plain folder counts as a road folder. A folder whose name ends in _cache does not, and
    // neither does a regular file.
    assertTrue(RoadAllUtil.isRoadFolder(tmp.newFolder("R1")));
    assertFalse(RoadAllUtil.isRoadFolder(tmp.newFolder("R1_cache")));
    assertFalse(RoadAllUtil.isRoadFolder(tmp.newFile("R2")));
    // The backup name is a small JSON object with road and project keys, in that order.
    assertEquals("{\"road\":\"r\",\"project\":\"p\"}", RoadAllUtil.roadBackupName("r", "p"));
  }
}

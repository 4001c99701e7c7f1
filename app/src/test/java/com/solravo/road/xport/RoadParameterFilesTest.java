package com.solravo.road.xport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;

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

  private File txt(String name, String text) throws IOException {
    File f = new File(tmp.getRoot(), name + ".txt");
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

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
    assertTrue(text, text.contains("\r\n"));
    Road fromTxt = new Road("T");
    String result = txtImport.apply(txt("s", text), fromTxt);
    assertTrue(result, !result.contains("失败"));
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
    road.setVerPosition(1);
    road.setVerOffset(0.25);
    road.setId("id-7");
    roundTrip(road, RoadInfoUtil::exportRoadInfo2CloudString,
        (f, r) -> RoadInfoUtil.importRoadInfoTxt(f, RoadImpl.roadInstance(r)),
        (f, r) -> RoadInfoUtil.importRoadInfoExcel(f, RoadImpl.roadInstance(r)));

    road.getBreakChainList().add(100, 120.5);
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
    hor.getLeftPlateList().add(new Plate("shoulder"));
    roundTrip(hor, PlateSuperWidenUtil::exportPlateSuperWiden2CloudString,
        (f, r) -> PlateSuperWidenUtil.importPlateSuperWidenTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> PlateSuperWidenUtil.importPlateSuperWidenExcel(f, RoadImpl.roadEditorInstance(r)));
  }

  @Test
  public void tunnelSectionsRoundTrip() throws IOException {
    Road road = new Road("A");
    road.getMiddleLineOffsetList().add(10, 0.5, true, 1);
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
    road.getTunnelEmbeddedPartList().add("pipe", 90, "", false, false, true, false);
    roundTrip(road, TunnelEmbeddedPartUtil::exportTunnelEmbeddedPart2CloudString,
        (f, r) -> TunnelEmbeddedPartUtil.importTunnelEmbeddedPartTxt(f, RoadImpl.roadEditorInstance(r)),
        (f, r) -> TunnelEmbeddedPartUtil.importTunnelEmbeddedPartExcel(f, RoadImpl.roadEditorInstance(r)));
  }

  @Test
  public void badRowEmptiesTheSectionAndNamesTheLine() throws IOException {
    Road road = new Road("A");
    String result = BreakChainUtil.importBreakChainTxt(txt("b", "100,120\n\n110,130\n"), RoadImpl.roadInstance(road));
    assertTrue(result, result.endsWith("导入失败，原因：第3行，断链里程不能小于前面断链里程"));
    assertEquals(0, road.getBreakChainList().size());
    result = MiddleOffsetUtil.importTcsMiddleOffsetExcel(xls("m", "10,1,0,1\r\n20,x,0,1"), RoadImpl.roadEditorInstance(road));
    assertTrue(result, result.endsWith("第2行，发现非数字字符串"));
    assertEquals(0, road.getMiddleLineOffsetList().size());
    result = TunnelEmbeddedPartUtil.importTunnelEmbeddedPartTxt(txt("t", "a,10,b,0\n"), RoadImpl.roadEditorInstance(road));
    assertTrue(result, result.endsWith("第1行，元素个数必须为5、6或7"));
  }
  @Test
  public void numberCellsOfAHandMadeSheetReadAsPlainNumbers() throws IOException {
    File f = new File(tmp.getRoot(), "n.xls");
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
    assertEquals("100,120.5\r\n200,210\r\n", BreakChainUtil.exportBreakChain2CloudString(road));
  }
}

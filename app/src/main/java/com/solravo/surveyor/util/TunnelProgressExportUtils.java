/*
 * Fills a single-sheet HSSF workbook, writes it to a new file and reports the outcome through the
 * callback. The title cell is merged across every header column, and each part of the bean takes
 * the next row from row 2 on, its values in HEADERS order.
 */
package com.solravo.surveyor.util;

import android.content.Context;

import com.solravo.path.PathManager;
import com.solravo.surveyor.bean.TunnelProgressBean;
import com.solravo.surveyor.bean.TunnelProgressPartBean;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the tunnel progress report of a road as an .xls sheet in the app's ExportedFiles folder:
 * a title row with the road and date, a header row, then one row per position.
 */
public class TunnelProgressExportUtils {

  /**
   * Called once per export, on the thread that ran export, after the workbook and stream are
   * closed.
   */
  public interface Callback {
    /** file is the written sheet's path when success, error the reason otherwise. */
    void onResult(boolean success, String error, String file);
  }

  /**
   * Column titles; each part row must supply its thirteen values in this same order.
   */
  static final String[] HEADERS = {"部位", "当前里程", "昨日里程", "今日进尺(m)", "月初里程", "本月进尺(m)",
      "开挖里程", "累计进尺(m)", "本年进尺(m)", "步距(m)", "安全步距(m)", "超出步距(m)", "备注"};

  public static void export(Context context, TunnelProgressBean data, Callback callback) {
    File folder = new File(PathManager.appFolder(), "ExportedFiles");
    folder.mkdirs();
    // The current milliseconds in the name keep repeated exports of one road from overwriting each
    // other.
    File file = new File(folder, data.getRoadName() + "_" + System.currentTimeMillis() + ".xls");
    try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
      Sheet sheet = workbook.createSheet();
      sheet.createRow(0).createCell(0).setCellValue(data.getRoadName() + " " + data.getDateWithWeek());
      // Merges columns 0 to HEADERS.length - 1, i.e. 0 to 12, so the title spans the whole table.
      sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, HEADERS.length - 1));
      Row header = sheet.createRow(1);
      for (int i = 0; i < HEADERS.length; i++) {
        header.createCell(i).setCellValue(HEADERS[i]);
      }
      int r = 2;
      for (TunnelProgressPartBean part : data.getParts()) {
        String[] values = {part.getName(), part.getMileage(), part.getYesterdayMileage(), part.getTodayProgress(),
            part.getMonthMileage(), part.getMonthProgress(), part.getKaiWaMileage(), part.getWholeProgress(),
            part.getYearProgress(), part.getDistance(), part.getSafeDistance(), part.getMoreDistance(), part.getRemarks()};
        Row row = sheet.createRow(r++);
        for (int i = 0; i < values.length; i++) {
          row.createCell(i).setCellValue(values[i]);
        }
      }
      workbook.write(out);
    } catch (IOException e) {
      callback.onResult(false, e.getMessage(), null);
      return;
    }
    callback.onResult(true, null, file.getAbsolutePath());
  }
}

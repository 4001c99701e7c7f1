package com.solravo.poi.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes rows of cell texts to an Excel (.xls) file.
 */
public class ExcelExportHelper {

    /**
     * Writes the first columnCount cells of each row, as text, to one sheet of
     * folderPath/fileName.xls, from the sheet's first row on. Returns false when the file cannot
     * be written.
     */
    public boolean exportExcel(int columnCount, List<List<String>> data, String sheetName, String folderPath, String fileName) {
        File folder = new File(folderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (HSSFWorkbook workbook = new HSSFWorkbook();
             OutputStream os = new FileOutputStream(new File(folder, fileName + ".xls"))) {
            Sheet sheet = workbook.createSheet(sheetName);
            for (int r = 0; r < data.size(); r++) {
                Row row = sheet.createRow(r);
                List<String> cells = data.get(r);
                for (int c = 0; c < columnCount && c < cells.size(); c++) {
                    row.createCell(c).setCellValue(cells.get(c));
                }
            }
            workbook.write(os);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

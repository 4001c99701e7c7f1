package com.solravo.poi.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an Excel (.xls) sheet into rows of cell texts.
 */
public class ExcelReadHelper {

    /**
     * Reads every row of the given sheet (1 = the first), from the sheet's first row on. A missing
     * row gives an empty list, so each row keeps its position in the sheet. Numbers are written
     * without a trailing ".0".
     */
    public static List<List<String>> excelRead(File file, int sheetNum) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        try (InputStream is = new FileInputStream(file); HSSFWorkbook workbook = new HSSFWorkbook(is)) {
            Sheet sheet = workbook.getSheetAt(sheetNum - 1);
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                List<String> cells = new ArrayList<>();
                Row row = sheet.getRow(r);
                if (row != null) {
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        cells.add(cellText(row.getCell(c)));
                    }
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    private static String cellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellTypeEnum() == CellType.FORMULA ? cell.getCachedFormulaResultTypeEnum() : cell.getCellTypeEnum();
        switch (type) {
            case NUMERIC:
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case STRING:
                return cell.getStringCellValue().trim();
            default:
                return "";
        }
    }

    /**
     * True when every cell of the row is blank.
     */
    public static boolean isRowEmpty(List<String> row) {
        for (String cell : row) {
            if (cell != null && !cell.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}

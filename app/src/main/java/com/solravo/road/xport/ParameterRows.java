package com.solravo.road.xport;

import com.solravo.poi.excel.ExcelReadHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of a parameter text, txt file (UTF-8) or .xls file, for the section utils written
 * after the others. Text lines are trimmed of spaces, tabs and full-width spaces and split on the
 * ASCII or the full-width comma, keeping trailing empty fields. Blank rows stay in the list as
 * empty rows, so a row's index + 1 is its line number.
 */
class ParameterRows {

    static List<List<String>> ofText(String content) {
        List<List<String>> rows = new ArrayList<>();
        for (String text : (content == null ? "" : content).split("\r\n|\r|\n", -2)) {
            text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
            rows.add(text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("[,，]", -2)));
        }
        return rows;
    }

    static List<List<String>> ofTxt(File f) throws IOException {
        return ofText(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    static List<List<String>> ofExcel(File f) throws IOException {
        return ExcelReadHelper.excelRead(f, 1);
    }

    static boolean isBlank(List<String> row) {
        return row.isEmpty() || ExcelReadHelper.isRowEmpty(row);
    }

    /**
     * Reads the file (.xls when excel is true, else txt) and hands its rows to the importer, which
     * returns "" or the reason of the failure. Gives the file path followed by the outcome.
     */
    static String importFile(File f, boolean excel, IImporter importer) {
        String reason;
        try {
            List<List<String>> rows = excel ? ofExcel(f) : ofTxt(f);
            reason = excel && rows.isEmpty() ? "导入excel为空" : importer.importRows(rows);
        } catch (IOException e) {
            reason = "文件无法读取";
        }
        return f.getAbsolutePath() + ("".equals(reason) ? "，导入成功" : "，导入失败，原因：" + reason);
    }

    /** The rows as text: fields joined by commas, each row ended by CRLF. */
    static String toText(List<List<String>> rows) {
        StringBuilder text = new StringBuilder();
        for (List<String> row : rows) {
            text.append(String.join(",", row)).append("\r\n");
        }
        return text.toString();
    }

    /**
     * Appends the non-blank rows, trimmed, to list. Each must have size fields, numbers in the
     * numeric columns. Gives "" or the reason of the first bad row, after taking the rows this
     * call added out of the list again.
     */
    static String copyRows(List<List<String>> rows, List<List<String>> list, int size, int... numeric) {
        int start = list.size();
        int line = 0;
        try {
            for (List<String> row : rows) {
                line++;
                if (isBlank(row)) {
                    continue;
                }
                if (row.size() != size) {
                    list.subList(start, list.size()).clear();
                    return "第" + line + "行，元素个数必须为" + size;
                }
                List<String> fields = new ArrayList<>();
                for (String field : row) {
                    fields.add(field.trim());
                }
                for (int column : numeric) {
                    Double.parseDouble(fields.get(column));
                }
                list.add(fields);
            }
        } catch (NumberFormatException e) {
            list.subList(start, list.size()).clear();
            return "第" + line + "行，发现非数字字符串";
        }
        return "";
    }

    interface IImporter {
        String importRows(List<List<String>> rows);
    }
}

/*
 * Moves a road's fill and cut side-slope section libraries between the road and comma text. Export
 * writes each section's header row followed by its line rows, fill sections before cut. Import
 * reads them back in the same order, telling a header from a line by its field count, 4 or 6, and
 * attaching each line to the latest header.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.SideLineElement;

import com.solravo.road.IRoad;
import com.solravo.road.RoadImpl;
import com.solravo.utils.Util;

import java.io.File;
import java.util.List;

/**
 * Side-slope section libraries. A row "kind,name,start offset D,start offset H" (kind 0 = fill,
 * 1 = cut) starts a section; the rows "name,type,begin D,begin H,end D,end H" after it are its
 * lines.
 */
public class ScsUtil {

    public static String exportScs2CloudString(Road road) {
        StringBuilder exportString = new StringBuilder();
        for (int kind = 0; kind < 2; kind++) {
            for (SCS scs : kind == 0 ? road.getFillScsList() : road.getCutScsList()) {
                // The leading kind, 0 for fill and 1 for cut, decides which library the section
                // returns to on import.
                exportString.append(kind).append(",").append(name(scs.getName())).append(",")
                        .append(f(scs.getSideBeginDOffset())).append(",").append(f(scs.getSideBeginHOffset())).append("\r\n");
                for (int i = 0; i < scs.getSideLineElements().size(); i++) {
                    SideLineElement e = scs.getSideLineElements().get(i);
                    exportString.append(name(e.getName())).append(",").append(e.getType()).append(",")
                            .append(f(e.getBeginD())).append(",").append(f(e.getBeginH())).append(",")
                            .append(f(e.getEndD())).append(",").append(f(e.getEndH())).append("\r\n");
                }
            }
        }
        return exportString.toString();
    }

    /**
     * Commas, full-width commas and line breaks in a name become '-', so the name cannot add
     * fields or rows to the text.
     */
    private static String name(String name) {
        return name.replaceAll("[,，\r\n]", "-");
    }

    private static String f(double v) {
        return Util.formatDouble2StringDotAuto(v);
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importScsFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，边坡断面库，导入失败，原因：" + reason;
    }

    public static String importScsTxt(File f, IRoad road) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, road));
    }

    public static String importScsExcel(File f, IRoad road) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, road));
    }

    /**
     * Any failure empties both libraries.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        road.getFillScsList().clear();
        road.getCutScsList().clear();
        SCS scs = null;
        int line = 0;
        String reason = "";
        try {
            for (List<String> row : rows) {
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                // A four-field row is always a header. The line rows written by export have six
                // fields, so the two never collide.
                if (row.size() == 4) {
                    int kind = Integer.parseInt(row.get(0));
                    if (kind != 0 && kind != 1) {
                        reason = "第" + line + "行，第一个元素必须为0或1";
                        break;
                    }
                    // The new section takes the six-field rows that follow, until the next header.
                    scs = new SCS(row.get(1), kind == 0, Double.parseDouble(row.get(2)), Double.parseDouble(row.get(3)));
                    (kind == 0 ? road.getFillScsList() : road.getCutScsList()).add(scs);
                } else if (row.size() != 6) {
                    reason = "第" + line + "行，元素个数必须为4或6";
                    break;
                } else if (scs == null) {
                    reason = "第" + line + "行，断面元素之前没有断面";
                    break;
                } else {
                    // The type is read as an integer, so e.g. "1.0" there ends in the non-number
                    // message.
                    scs.getSideLineElements().add(new SideLineElement(row.get(0), Integer.parseInt(row.get(1)), Double.parseDouble(row.get(2)),
                            Double.parseDouble(row.get(3)), Double.parseDouble(row.get(4)), Double.parseDouble(row.get(5))));
                }
            }
        } catch (NumberFormatException e) {
            reason = "第" + line + "行，发现非数字字符串";
        }
        // Every failure path sets a reason and leaves the loop, so the sections added before the
        // bad row are removed from both libraries.
        if (!"".equals(reason)) {
            road.getFillScsList().clear();
            road.getCutScsList().clear();
        }
        return reason;
    }
}

/*
 * Carries a list of chainage points between the road and comma text; each point has a value, a
 * sudden-change flag and a change type. The road's middle-line offsets use the package-level
 * exportRows and importRows, and so do the subway centre's rises and falls, all with the same row
 * layout. Chainages are stored continuous and written as display K.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffset;
import cn.fenralio.surveyor.model.tcs.MiddleLineOffsetArray;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.utils.Util;

import java.io.File;
import java.util.List;

/**
 * Tunnel (subway) middle-line offsets: begin K, offset, sudden change (0 = yes, 1 = no) and
 * change type (1 = linear), one point a row, in rising chainage.
 */
public class MiddleOffsetUtil {

    public static String exportTcsMiddleOffset2CloudString(Road road) {
        return exportRows(road, road.getMiddleLineOffsetList());
    }

    /** The rows of a list of middle-line-offset-like points (also the subway centre's rises and falls). */
    static String exportRows(Road road, MiddleLineOffsetArray list) {
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        StringBuilder exportString = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            MiddleLineOffset mlo = list.get(i);
            // A sudden change is written as "0", matching the import, where only 0 reads back as
            // sudden.
            exportString.append(re.continueKInMetre2DisplayKInMetre(mlo.getBeginK())).append(",")
                    .append(Util.formatDouble2StringDotAuto(mlo.getValue())).append(",")
                    .append(mlo.isSuddenChange() ? "0" : "1").append(",").append(mlo.getChangeType()).append("\r\n");
        }
        return exportString.toString();
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importTcsMiddleOffsetFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadEditorInstance(road), road.getMiddleLineOffsetList());
        return "".equals(reason) ? "" : road.getName() + "，隧中偏移参数，导入失败，原因：" + reason;
    }

    public static String importTcsMiddleOffsetTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, re, re.getRoad().getMiddleLineOffsetList()));
    }

    public static String importTcsMiddleOffsetExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, re, re.getRoad().getMiddleLineOffsetList()));
    }

    /**
     * Any failure empties the list.
     */
    static String importRows(List<List<String>> rows, IRoadEditor re, MiddleLineOffsetArray list) {
        // Cleared before reading, so each early return's clear leaves the list empty rather than
        // holding part of the import.
        list.clear();
        int line = 0;
        try {
            for (List<String> row : rows) {
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                if (row.size() != 4) {
                    list.clear();
                    return "第" + line + "行，元素个数必须为4";
                }
                double k = re.displayKInMetre2ContinueKInMetre(row.get(0));
                // Each point must lie beyond the last one kept. For example, 120 after 120 or
                // after 150 fails, and 120.5 after 120 passes. The first row has nothing to
                // compare with.
                if (!list.isEmpty() && CUtil.isLessOrEqual(k, list.get(list.size() - 1).getBeginK())) {
                    list.clear();
                    return "第" + line + "行，里程必须大于上一行的里程";
                }
                // Any integer other than 0 in the third field, e.g. 1 or 2, gives no sudden
                // change; the fourth field is stored as given.
                list.add(k, Double.parseDouble(row.get(1)), Integer.parseInt(row.get(2)) == 0, Integer.parseInt(row.get(3)));
            }
        } catch (NumberFormatException e) {
            list.clear();
            // The line named is the one whose parse failed, since line was counted before it.
            return "第" + line + "行，发现非数字字符串";
        }
        return "";
    }
}

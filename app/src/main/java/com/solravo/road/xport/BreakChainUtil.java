/*
 * Moves a road's break chains between strings or text and spreadsheet files and the road. The
 * string methods delegate to RoadAttributeBreakChainConverter. The two file methods have
 * ParameterRows.importFile read the file into rows of fields and pass those rows to importRows,
 * which rebuilds the list.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.parameter.RoadAttributeBreakChainConverter;

import java.io.File;
import java.util.List;

/**
 * Break chains: one "chainage before,chainage after" row each, in metres.
 */
public class BreakChainUtil {

    public static String exportBreakChain2CloudString(Road road) {
        return RoadAttributeBreakChainConverter.exportBreakChain(road);
    }

    public static String importBreakChainFromCloudString(String content, Road road) {
        return RoadAttributeBreakChainConverter.importBreakChain(content, road);
    }

    public static String importBreakChainTxt(File f, IRoad road) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, road));
    }

    /**
     * Differs from the text path only in the flag passed to ParameterRows.importFile, which is
     * true here.
     */
    public static String importBreakChainExcel(File f, IRoad road) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, road));
    }

    /**
     * The rules of RoadAttributeBreakChainConverter.importBreakChain: two fields, before and after
     * differ, and each row lies wholly beyond the one before it. Any failure empties the list.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        // The list is emptied first, so a file with only blank rows leaves the road without break
        // chains.
        road.getBreakChainList().clear();
        int line = 0;
        try {
            for (List<String> row : rows) {
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                if (row.size() != 2) {
                    road.getBreakChainList().clear();
                    return "第" + line + "行，元素个数必须为2";
                }
                double before = Double.parseDouble(row.get(0));
                double after = Double.parseDouble(row.get(1));
                // Exact equality only; chainages that differ by any amount pass.
                if (before == after) {
                    road.getBreakChainList().clear();
                    return "第" + line + "行，断链前里程不能等于断链后里程";
                }
                if (!road.getBreakChainList().isEmpty()) {
                    BreakChain bc = road.getBreakChainList().get(road.getBreakChainList().size() - 1);
                    // The new row's smaller chainage must exceed the larger chainage of the
                    // previous row: after (100, 120), the row (110, 130) fails because 120 >= 110,
                    // while (125, 123) passes.
                    if (CUtil.isGreaterOrEqual(Math.max(bc.getBeforeK(), bc.getAfterK()), Math.min(before, after))) {
                        road.getBreakChainList().clear();
                        return "第" + line + "行，断链里程不能小于前面断链里程";
                    }
                }
                road.getBreakChainList().add(before, after);
            }
        } catch (NumberFormatException e) {
            road.getBreakChainList().clear();
            return "第" + line + "行，发现非数字字符串";
        }
        return "";
    }
}

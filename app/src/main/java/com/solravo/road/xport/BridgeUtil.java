/*
 * Moves a road's bridge pier rows between the road, where the second field is a continuous
 * chainage, and comma text, where it is a display chainage. Export copies each row and rewrites
 * only that field. Every import reads rows through ParameterRows, checks them with copyRows, and
 * converts that field back before the rows stay in the road.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridge layout: one "pier,K,template,angle" row a pier, K as display chainage. The road keeps
 * the continuous K.
 */
public class BridgeUtil {

    public static String exportBridge2CloudString(Road road) {
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        List<List<String>> rows = new ArrayList<>();
        for (List<String> row : road.getBridgeList()) {
            // The row is copied so the road's own row keeps its continuous K while the text gets
            // the display K.
            List<String> copy = new ArrayList<>(row);
            copy.set(1, re.continueKInMetre2DisplayKInMetre(Double.parseDouble(row.get(1))));
            rows.add(copy);
        }
        return ParameterRows.toText(rows);
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importBridgeFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadEditorInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，桥梁布置参数，导入失败，原因：" + reason;
    }

    public static String importBridgeTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, re));
    }

    public static String importBridgeExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, re));
    }

    /**
     * Any failure empties the list.
     */
    private static String importRows(List<List<String>> rows, IRoadEditor re) {
        List<List<String>> list = re.getRoad().getBridgeList();
        // Cleared first, so copyRows taking out this call's rows on failure leaves the list empty.
        // On success, only the new rows are converted below.
        list.clear();
        String reason = ParameterRows.copyRows(rows, list, 4, 1, 3);
        for (List<String> row : list) {
            // Column 1 has already passed copyRows' numeric check here. After a failure the list
            // is empty and this loop does nothing.
            row.set(1, Util.formatDouble2StringDotAuto(re.displayKInMetre2ContinueKInMetre(row.get(1))));
        }
        return reason;
    }
}

package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.RoadImpl;

import java.io.File;
import java.util.List;

/**
 * Rotation and up-down of the tunnel cross-sections: one "K,angle,up-down" row a point.
 */
public class TcsRotateUpDownUtil {

    public static String exportTcsRotateUpDown2CloudString(Road road) {
        return ParameterRows.toText(road.getTcsRotateUpDownList());
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importTcsRotateFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，隧道断面旋转抬降，导入失败，原因：" + reason;
    }

    public static String importTcsRotateTxt(File f, IRoad road) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, road));
    }

    public static String importTcsRotateExcel(File f, IRoad road) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, road));
    }

    /**
     * Three numbers a row. Any failure empties the list.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        road.getTcsRotateUpDownList().clear();
        return ParameterRows.copyRows(rows, road.getTcsRotateUpDownList(), 3, 0, 1, 2);
    }
}

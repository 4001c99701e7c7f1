package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.RoadImpl;

import java.io.File;
import java.util.List;

/**
 * Control points of the road: one "name,x,y,z" row a point (x north, y east). The road keeps
 * them in that order.
 */
public class ControlPointUtil {

    public static String exportControlPoint2CloudString(Road road) {
        return ParameterRows.toText(road.getControlPointList());
    }

    /**
     * Replaces the points; returns "" on success, else a message naming the road and the line.
     */
    public static String importControlPointFromCloudString(String content, Road road) {
        String reason = importRows(false, ParameterRows.ofText(content), RoadImpl.roadInstance(road), true);
        return "".equals(reason) ? "" : road.getName() + "，控制点，导入失败，原因：" + reason;
    }

    /**
     * append keeps the road's points and adds these after them; xFirst false reads the rows as
     * "name,y,x,z".
     */
    public static String importControlPointTxt(boolean append, File f, IRoad road, boolean xFirst) {
        return ParameterRows.importFile(f, false, rows -> importRows(append, rows, road, xFirst));
    }

    public static String importControlPointExcel(boolean append, File f, IRoad road, boolean xFirst) {
        return ParameterRows.importFile(f, true, rows -> importRows(append, rows, road, xFirst));
    }

    /**
     * A failure takes out the rows of this import.
     */
    private static String importRows(boolean append, List<List<String>> rows, IRoad road, boolean xFirst) {
        List<List<String>> list = road.getControlPointList();
        if (!append) {
            list.clear();
        }
        int start = list.size();
        String reason = ParameterRows.copyRows(rows, list, 4, 1, 2, 3);
        if (!xFirst) {
            for (List<String> row : list.subList(start, list.size())) {
                row.set(1, row.set(2, row.get(1)));
            }
        }
        return reason;
    }
}

/*
 * Writes and reads the road's tunnel boring machine front and rear reference points and its
 * initial rotation as one comma row. Export always writes all seven values. Import accepts six or
 * seven and sets them through the road's setters.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.RoadImpl;
import com.solravo.utils.Util;

import java.io.File;
import java.util.List;

/**
 * The tunnel boring machine's reference points: a row "front x,y,z,rear x,y,z[,initial
 * rotation]", the rotation 0 when left out, as in the subway parameters.
 */
public class TbmRefPointUtil {

    public static String exportTbmRefPoint2CloudString(Road road) {
        BasePoint front = road.getTbmFrontReferencePoint(), rear = road.getTbmRearReferencePoint();
        double[] values = {front.getX(), front.getY(), front.getZ(), rear.getX(), rear.getY(), rear.getZ(), road.getTbmInitRotate()};
        StringBuilder exportString = new StringBuilder();
        for (double v : values) {
            // A comma goes before each value but the first, giving seven fields and no trailing
            // comma.
            exportString.append(exportString.length() == 0 ? "" : ",").append(Util.formatDouble2StringDotAuto(v));
        }
        return exportString.append("\r\n").toString();
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importTbmRefPointFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，盾构机特征点，导入失败，原因：" + reason;
    }

    public static String importTbmRefPointTxt(File f, IRoad road) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, road));
    }

    public static String importTbmRefPointExcel(File f, IRoad road) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, road));
    }

    /**
     * Each good row sets the points; a bad row sets nothing.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        int line = 0;
        try {
            for (List<String> row : rows) {
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                if (row.size() != 6 && row.size() != 7) {
                    return "第" + line + "行，元素个数必须为6或7";
                }
                // Java zeroes the array, so a six-field row leaves v[6] at 0 and sets the rotation
                // to 0.
                double[] v = new double[7];
                // Every field is parsed before any setter runs, so a row with a bad number changes
                // nothing.
                for (int i = 0; i < row.size(); i++) {
                    v[i] = Double.parseDouble(row.get(i));
                }
                // No list is cleared first: each good row overwrites the values, so with several
                // good rows the last one wins. A failing row after them leaves theirs in place.
                road.setTbmFrontReferencePoint(v[0], v[1], v[2]);
                road.setTbmRearReferencePoint(v[3], v[4], v[5]);
                road.setTbmInitRotate(v[6]);
            }
        } catch (NumberFormatException e) {
            return "第" + line + "行，发现非数字字符串";
        }
        return "";
    }
}

/*
 * Converts a road's excavation, first support and second lining feature point lists, indexed 0 to
 * 2 by the type field, to and from five-field text rows of type, name, X, Y and flag.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePoint;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

/**
 * 隧道特征点参数：一行一个特征点，格式：类型（0开挖/1初支/2二衬）,名称,X,Y,标志（0 为是）
 */
@Keep
public class RoadAttributeTcsFeaturePointConverter {
    /**
     * Replaces the road's three feature point lists with the rows in content. Rows of another type
     * are skipped. Returns an empty string on success; any failure clears the lists and returns a
     * message naming the line.
     */
    public static String importTcsFeaturePoint(String content, Road road) {
        // The lists are emptied before anything is read, so empty content leaves the road with no
        // feature points.
        TcsFeaturePointArray[] lists = {road.getKaiwaTcsFeaturePointList(), road.getChuzhiTcsFeaturePointList(), road.getErchenTcsFeaturePointList()};
        for (TcsFeaturePointArray list : lists) {
            list.clear();
        }
        if (StringUtil.isEmpty(content)) {
            return "";
        }
        int line = 0;
        try {
            for (String text : content.split("\r\n|\r|\n", -2)) {
                ++line;
                if (text.trim().isEmpty()) {
                    continue;
                }
                // Leading and trailing spaces, tabs and ideographic spaces are trimmed; ASCII and
                // full-width commas both separate fields, and the -2 limit keeps empty fields, so
                // a trailing comma counts.
                String[] arr = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "").split("[,，]", -2);
                if (arr.length != 5) {
                    for (TcsFeaturePointArray list : lists) {
                        list.clear();
                    }
                    return road.getName() + "，隧道特征点参数，导入失败，原因：第" + line + "行，元素个数必须为5";
                }
                int type = Integer.parseInt(arr[0]);
                // An out-of-range type skips the row, but that type must still parse as an
                // integer; the row's other fields are then never parsed.
                if (type >= 0 && type < 3) {
                    // The flag is true only when its field is 0; for example "1,A1,2.5,-0.8,0"
                    // adds a flagged point A1 to the first support list.
                    lists[type].add(arr[1], Double.parseDouble(arr[2]), Double.parseDouble(arr[3]), Integer.parseInt(arr[4]) == 0);
                }
            }
        } catch (NumberFormatException ex) {
            for (TcsFeaturePointArray list : lists) {
                list.clear();
            }
            return road.getName() + "，隧道特征点参数，导入失败，原因：第" + line + "行，发现非数字字符串";
        }
        return "";
    }

    /**
     * Writes the layout importTcsFeaturePoint reads: excavation, then first support, then second
     * lining points, one CRLF-ended row each.
     */
    public static String exportTcsFeaturePoint(Road road) {
        TcsFeaturePointArray[] lists = {road.getKaiwaTcsFeaturePointList(), road.getChuzhiTcsFeaturePointList(), road.getErchenTcsFeaturePointList()};
        StringBuilder exportString = new StringBuilder();
        for (int type = 0; type < lists.length; type++) {
            for (int i = 0; i < lists[type].size(); i++) {
                TcsFeaturePoint p = lists[type].get(i);
                // Commas, full-width commas and line breaks in a name become "-", so the row keeps
                // five fields when read back; the flag is written as 0 for true.
                exportString.append(type).append(",").append(p.getName().replaceAll("[,，\r\n]", "-")).append(",")
                        .append(Util.formatDouble2StringDotAuto(p.getX())).append(",")
                        .append(Util.formatDouble2StringDotAuto(p.getY())).append(",")
                        .append(p.isFlag() ? "0" : "1").append("\r\n");
            }
        }
        return exportString.toString();
    }
}

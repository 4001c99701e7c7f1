/*
 * Reads and writes a road's subway parameters as text rows. Import splits the content into lines
 * and sends each non-blank line down one of three paths. A row ending in a semicolon is a
 * key,value pair handed to setValue. A six- or seven-field row sets the TBM front and rear
 * reference points and the initial rotation, and a two-field row sets the centre vertical and
 * ruler deviations. Export writes the seven-field TBM row and then every key row, so its output
 * takes the first two paths when read back.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

/**
 * 地铁常用参数：盾构前参考点X,Y,Z,后参考点X,Y,Z[,初始旋转角]；中心竖向偏差,中心尺偏差；或“名称,值;”形式的键值行
 */
@Keep
public class RoadAttributeSubwayConverter {
    /**
     * Sets the road's subway parameters from the rows in content, as the text file import does:
     * each row is applied as it is read, unknown keys are skipped. Returns an empty string on
     * success, else a message naming the first bad line (the rows before it stay applied).
     */
    public static String importSubwayParameters(String content, Road road) {
        // Empty content returns success without touching any road value.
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
                // Strips leading and trailing spaces, tabs and ideographic spaces, but not other
                // whitespace, before the semicolon test and the split.
                text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // Only the trailing semicolon marks a key row; without it "CenterVerHd,1.5" takes
                // the two-field path and fails when the key is parsed as a number.
                if (text.endsWith(";")) {
                    // The trailing semicolon yields an empty last field, so a key row such as
                    // "CenterVerHd,1.5;" splits into three parts: key, value and empty.
                    String[] arr = text.split("[,，;]", -2);
                    if (arr.length != 3) {
                        return road.getName() + "，地铁常用参数，导入失败，原因：第" + line + "行，" + text;
                    }
                    setValue(road, arr[0], arr[1]);
                    continue;
                }
                String[] arr = text.split("[,，]", -2);
                if (arr.length == 7 || arr.length == 6) {
                    road.setTbmFrontReferencePoint(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                    road.setTbmRearReferencePoint(Double.parseDouble(arr[3]), Double.parseDouble(arr[4]), Double.parseDouble(arr[5]));
                    // A six-field row has no rotation field and resets the initial rotation to 0.
                    road.setTbmInitRotate(arr.length == 7 ? Double.parseDouble(arr[6]) : 0);
                } else if (arr.length == 2) {
                    road.setSubwayCenterVerHd(Double.parseDouble(arr[0]));
                    road.setSubwayCenterRulerHd(Double.parseDouble(arr[1]));
                } else {
                    return road.getName() + "，地铁常用参数，导入失败，原因：第" + line + "行，元素个数必须为7,6或2。" + text;
                }
            }
        } catch (NumberFormatException ex) {
            return road.getName() + "，地铁常用参数，导入失败，原因：第" + line + "行，发现非数字字符串";
        }
        return "";
    }

    /**
     * Unknown keys fall to default and are ignored; keys match exactly, with no trimming or case
     * folding.
     */
    private static void setValue(Road road, String key, String value) {
        switch (key) {
            case "CenterVerHd": road.setSubwayCenterVerHd(StringUtil.parse2Double(value)); break;
            case "CenterRulerHd": road.setSubwayCenterRulerHd(StringUtil.parse2Double(value)); break;
            case "MileageThreshold": road.setSubwayMileageThreshold(StringUtil.parse2Double(value)); break;
            case "SegmentWidth": road.setSubwaySegmentWidth(StringUtil.parse2Double(value)); break;
            case "SegmentInnerDiameter": road.setSubwaySegmentInnerDiameter(StringUtil.parse2Double(value)); break;
            case "SegmentThickness": road.setSubwaySegmentThickness(StringUtil.parse2Double(value)); break;
            // Only a value that parse2Int reads as 1 turns the feature on; export writes 1 or 0.
            case "FeatureOptimize": road.setSubwayFeatureOptimize(StringUtil.parse2Int(value, 1) == 1); break;
            case "FeatureOptimizeThreshold": road.setSubwayFeatureOptimizeThreshold(StringUtil.parse2Double(value)); break;
            case "SubwayScanMiddleBase": road.setSubwayScanMiddleBase(StringUtil.parse2Int(value)); break;
            case "SubwayScanHeightBase": road.setSubwayScanHeightBase(StringUtil.parse2Int(value)); break;
            default: break;
        }
    }

    private static String f(double v) {
        return Util.formatDouble2StringDotAuto(v);
    }

    /** Writes the layout importSubwayParameters reads: the TBM row, then one key row per value. */
    public static String exportSubwayParameters(Road road) {
        // The TBM row always carries seven fields, the rotation included, and each key row ends in
        // ";" so import routes it to setValue.
        BasePoint front = road.getTbmFrontReferencePoint(), rear = road.getTbmRearReferencePoint();
        return f(front.getX()) + "," + f(front.getY()) + "," + f(front.getZ()) + "," + f(rear.getX()) + "," + f(rear.getY()) + ","
                + f(rear.getZ()) + "," + f(road.getTbmInitRotate()) + "\r\n"
                + "CenterVerHd," + f(road.getSubwayCenterVerHd()) + ";\r\n"
                + "CenterRulerHd," + f(road.getSubwayCenterRulerHd()) + ";\r\n"
                + "MileageThreshold," + f(road.getSubwayMileageThreshold()) + ";\r\n"
                + "SegmentWidth," + f(road.getSubwaySegmentWidth()) + ";\r\n"
                + "SegmentInnerDiameter," + f(road.getSubwaySegmentInnerDiameter()) + ";\r\n"
                + "SegmentThickness," + f(road.getSubwaySegmentThickness()) + ";\r\n"
                + "FeatureOptimize," + (road.isSubwayFeatureOptimize() ? 1 : 0) + ";\r\n"
                + "FeatureOptimizeThreshold," + f(road.getSubwayFeatureOptimizeThreshold()) + ";\r\n"
                + "SubwayScanMiddleBase," + road.getSubwayScanMiddleBase() + ";\r\n"
                + "SubwayScanHeightBase," + road.getSubwayScanHeightBase() + ";\r\n";
    }
}

/*
 * Converts a road's horizontal alignment between comma-separated text, one element per line, and
 * the Road's horizontal list. A RoadEditor on the same Road converts stations and adds the
 * elements. importXyHor replaces the list from text, checking each line on its own. It returns an
 * empty string on success, or a message naming the failing line with the list cleared. exportXyHor
 * writes each element in the eight-column order importXyHor reads.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

/**
 * 导入导出 线型
 *
 * */
@Keep
public class RoadAttributeXyHorConverter {
    /**
     * Columns are start station, end station, start X, start Y, start direction as
     * degrees-minutes-seconds text, start radius, end radius and an optional flag. Lines are not
     * checked against one another, and no editor recalculation runs afterwards.
     */
    public static String importXyHor(String text, Road entity) {
        String ret = "";
        RoadEditor roadEditor = new RoadEditor(entity);

        // Clearing comes before the empty-text check, so blank text still wipes existing elements.
        entity.getHorList().clear();

        if (StringUtil.isEmpty(text))
            return ret;

        int lineNum = 0;
        try {
            // The negative limit keeps trailing empty strings, which the blank-line checks below
            // then skip.
            String[] lines = text.split("\r\n|\r|\n", -2);
            for (String line : lines) {
                lineNum++;

                if (StringUtil.isEmpty(line))
                    continue;

                //去除首尾制表符,空格，全角空格
                line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                if (StringUtil.isEmpty(line))
                    continue;
                //[英文逗号|中文逗号]分隔
                String[] cloumns = line.split("[,，]", -2);
                if (cloumns.length != 7 && cloumns.length != 8) {
                    entity.getHorList().clear();//清空线形数据
                    ret = entity.getName() + "，平曲线参数，导入失败，原因：第" + lineNum + "行，元素个数必须为7或8";
                    break;
                }
                // The converted start station must be strictly less than the end station, so
                // "100,100,..." is rejected just like a reversed pair.
                if (CUtil.isGreaterOrEqual(
                        roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                        roadEditor.displayKInMetre2ContinueKInMetre(cloumns[1])
                )) {
                    entity.getHorList().clear();//清空线形数据
                    ret = entity.getName() + "，平曲线参数，导入失败，原因：第" + lineNum + "行，开始里程" + cloumns[0] + "不能大于结束里程" + cloumns[1];
                    break;
                }


                // A negative product means opposite signs. For example, 500 and -800 give -400000
                // and fail, while 0 and 300 give 0 and pass, so a zero radius is accepted with
                // either sign.
                if (Double.parseDouble(cloumns[5]) * Double.parseDouble(cloumns[6]) < 0) {
                    entity.getHorList().clear();//清空线形数据
                    ret = entity.getName() + "，平曲线参数，导入失败，原因：第" + lineNum + "行，开始半径" + cloumns[5] + "与结束半径" + cloumns[6] + "不能一正一负";
                    break;
                }
                // Seven columns leave the flag false.
                if (cloumns.length == 7) {
                    roadEditor.addCurveElement(
                            roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                            roadEditor.displayKInMetre2ContinueKInMetre(cloumns[1]),
                            Double.parseDouble(cloumns[2]),
                            Double.parseDouble(cloumns[3]),
                            Util.dmsStringToRadian(cloumns[4]),
                            Double.parseDouble(cloumns[5]),
                            Double.parseDouble(cloumns[6]),
                            false
                    );
                } else if (cloumns.length == 8) {
                    // The eighth column is parsed as an integer, and only 1 sets the flag. "2"
                    // gives false, while "1.0" throws and is reported through the catch below.
                    roadEditor.addCurveElement(
                            roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                            roadEditor.displayKInMetre2ContinueKInMetre(cloumns[1]),
                            Double.parseDouble(cloumns[2]),
                            Double.parseDouble(cloumns[3]),
                            Util.dmsStringToRadian(cloumns[4]),
                            Double.parseDouble(cloumns[5]),
                            Double.parseDouble(cloumns[6]),
                            (Integer.parseInt(cloumns[7]) == 1)
                    );
                }
            }

            if ("".equals(ret)) {

            }
        } catch (NumberFormatException e) {
            entity.getHorList().clear();//清空线形数据
            ret = entity.getName() + "，平曲线参数，导入失败，原因：第" + lineNum + "行，发现非数字字符串";
        }

        return ret;
    }

    /**
     * Every element produces one CRLF-terminated line. The direction is converted from radians
     * back to text, and the flag is written as "1" or "0", so every exported line has eight
     * columns.
     */
    public static String exportXyHor(RoadEditor roadEditor, Road entity) {
        StringBuilder ret = new StringBuilder();

        for (int i = 0; i < entity.getHorList().size(); ++i) {
            XYCurveElement element = entity.getHorList().get(i);
            ret.append(
                    roadEditor.continueKInMetre2DisplayKInMetre(element.getStartPoint().getK())).append(",").append(
                    roadEditor.continueKInMetre2DisplayKInMetre(element.getEndPoint().getK())).append(",").append(
                    Util.formatDouble2StringDotAuto(element.getStartPoint().getX())).append(",").append(
                    Util.formatDouble2StringDotAuto(element.getStartPoint().getY())).append(",").append(
                    Util.radianToDmsDoubleString(element.getStartPoint().getDirAngle(), 2, true)).append(",").append(
                    Util.formatDouble2StringDotAuto(element.getStartR())).append(",").append(
                    Util.formatDouble2StringDotAuto(element.getEndR())).append(",").append(
                    (element.isUseCoordinate()) ? "1" : "0").append("\r\n");
        }

        return ret.toString();
    }

}

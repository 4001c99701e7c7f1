/*
 * Converts a road's vertical curve data between comma-separated text and the Road's vertical
 * element list, with every change made through a RoadEditor built on that same Road. importVer
 * rebuilds the list one line at a time. The first non-blank line becomes the begin point, and
 * later lines become fold points or curve elements. A two-column line followed only by blank lines
 * becomes the end point. It returns an empty string on success or a message naming the failing
 * line, and on any failure the list is empty before check_Cal_V runs. exportVer writes the list
 * back in the same layout, one CRLF-terminated line per element.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;
import cn.fenralio.surveyor.model.verticalcurve.VerticalBeginPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalEndPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalFoldPoint;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

/**
 * 竖曲线参数
 *
 * */
@Keep
public class RoadAttributeVerConverter {
    /**
     * isVerAccurate is only passed on to check_Cal_V. For blank text the method returns before
     * that call.
     */
    public static String importVer(String text, Road entity, boolean isVerAccurate){
        String ret = "";
        RoadEditor roadEditor = new RoadEditor(entity);

        // Clearing comes before the empty-text check, so importing blank text still wipes the
        // existing data.
        entity.getVerList().clear();

        if (StringUtil.isEmpty(text))
            return ret;

        int lineNum = 0;
        try {
            // The negative limit keeps trailing empty strings, so text ending in a newline has a
            // final empty entry.
            String []lines = text.split("\r\n|\r|\n", -2);
            for (String line : lines) {
                // lineNum counts every physical line, blanks included, so messages match the file.
                // After the increment it also indexes the next entry in lines, which isRestBlank
                // relies on.
                lineNum++;

                if(StringUtil.isEmpty(line))
                    continue;

                //去除首尾制表符,空格，全角空格
                line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)","");
                if(StringUtil.isEmpty(line))
                    continue;

                //[英文逗号|中文逗号]分隔
                String []cloumns = line.split("[,，]", -2);
                // An empty list means this is the first data line, which must be exactly station
                // and height. No clear is needed on failure because the list is already empty.
                if(entity.getVerList().isEmpty()) {
                    if (cloumns.length != 2) {
                        ret = entity.getName() + "，竖曲线参数，导入失败，原因：第" + lineNum + "行，开始点元素个数必须为2";
                        break;
                    }
                } else {
                    if (cloumns.length != 2 && cloumns.length != 3) {
                        entity.getVerList().clear();//清空线形数据
                        ret = entity.getName() + "，竖曲线参数，导入失败，原因：第" + lineNum + "行，元素个数必须为2或3";
                        break;
                    }
                }
                // Stations must strictly increase against the previous element's slope change
                // point, so an equal station is rejected too: a previous point at 120 followed by
                // a line at 120 fails.
                if(!entity.getVerList().isEmpty() &&
                        CUtil.isLessOrEqual(
                                roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                                entity.getVerList().get(entity.getVerList().size() - 1).getSlopeChangePoint().getK()
                        ))
                {
                    entity.getVerList().clear();//清空线形数据
                    ret = entity.getName() + "，竖曲线参数，导入失败，原因：第" + lineNum + "行，里程不能小于上个元素的里程";
                    break;
                }

                if (entity.getVerList().isEmpty()){
                    roadEditor.addV_BeginPoint(roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                            Double.parseDouble(cloumns[1]));
                }else {

                    if (cloumns.length == 2){
                        // For lines "0,100", "50,102,300", "100,101", "" the third line checks
                        // lines[3], which is blank, so it becomes the end point. The trailing
                        // empty entry from the split is harmless.
                        if(isRestBlank(lines, lineNum)){
                            roadEditor.addV_EndPoint(roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                                    Double.parseDouble(cloumns[1]));
                        }else
                            roadEditor.addV_FoldPoint(roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                                    Double.parseDouble(cloumns[1]));
                    }else if (cloumns.length == 3){
                        // A zero radius makes a fold point, so "K,H" and "K,H,0" are equivalent
                        // mid-list. A nonzero radius is stored as its absolute value, so -3000 and
                        // 3000 give the same curve element.
                        if (CUtil.isEqual(Double.parseDouble(cloumns[2]), 0))
                            roadEditor.addV_FoldPoint(roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                                    Double.parseDouble(cloumns[1]));
                        else
                            roadEditor.addV_CurveElement(roadEditor.displayKInMetre2ContinueKInMetre(cloumns[0]),
                                    Double.parseDouble(cloumns[1]),
                                    Math.abs(Double.parseDouble(cloumns[2])));
                    }
                }
            }

            if ("".equals(ret)){

            }
        }catch (NumberFormatException e){
            entity.getVerList().clear();//清空线形数据
            ret = entity.getName() + "，竖曲线参数，导入失败，原因：文件格式配置错误，第" + lineNum + "行，发现非数字字符串";
        }

        // Runs after both success and failure. After a failure the list is already empty.
        roadEditor.check_Cal_V(isVerAccurate);

        return ret;
    }
    /**
     * Begin and end points are written as "K,H", fold points as "K,H,0" and curve elements as
     * "K,H,R". The explicit 0 keeps a final fold point from being read back as an end point.
     * Elements matching no branch are not written.
     */
    public static String exportVer(RoadEditor roadEditor, Road entity){
        StringBuilder ret = new StringBuilder();

        for(int i = 0; i < entity.getVerList().size(); ++i){
            VerticalElement element = entity.getVerList().get(i);

            if(element.isBeginPoint()){
                VerticalBeginPoint point = VerticalBeginPoint.dynamic_cast(element);
                ret.append(
                        roadEditor.continueKInMetre2DisplayKInMetre(point.getSlopeChangePoint().getK())).append(",").append(
                        Util.formatDouble2StringDotAuto(point.getSlopeChangePoint().getHeight())).append("\r\n");
            }
            else if(element.isEndPoint()) {
                VerticalEndPoint point = VerticalEndPoint.dynamic_cast(element);
                ret.append(
                        roadEditor.continueKInMetre2DisplayKInMetre(point.getSlopeChangePoint().getK())).append(",").append(
                        Util.formatDouble2StringDotAuto(point.getSlopeChangePoint().getHeight())).append("\r\n");
            } else if(element.isFoldPoint()) {
                VerticalFoldPoint point = VerticalFoldPoint.dynamic_cast(element);
                ret.append(
                        roadEditor.continueKInMetre2DisplayKInMetre(point.getSlopeChangePoint().getK())).append(",").append(
                        Util.formatDouble2StringDotAuto(point.getSlopeChangePoint().getHeight())).append(",").append(
                        "0").append("\r\n");
            } else if(element.isCircleElement()) {
                VerticalCircleElement point = VerticalCircleElement.dynamic_cast(element);
                ret.append(
                        roadEditor.continueKInMetre2DisplayKInMetre(point.getSlopeChangePoint().getK())).append(",").append(
                        Util.formatDouble2StringDotAuto(point.getSlopeChangePoint().getHeight())).append(",").append(
                        Util.formatDouble2StringDotAuto(point.getR())).append("\r\n");
            }
        }

        return ret.toString();
    }

    /**
     * from is the 1-based number of the current line, so the scan starts at the line after it. It
     * uses the same trim as importVer and returns true when from is at or past the end of lines.
     */
    static boolean isRestBlank(String[] lines, int from){
        for (int i = from; i < lines.length; i++) {
            if (!StringUtil.isEmpty(lines[i].replaceAll("(^[ \t　]*)|([ \t　]*$)","")))
                return false;
        }
        return true;
    }
}

/*
 * Reads and writes a road's break chain list as text, with one "before,after" mileage pair per
 * line. importBreakChain replaces the list and returns an empty string on success, or a message
 * naming the failing line; on any failure it leaves the list empty. exportBreakChain writes the
 * pairs in the same comma and CRLF layout, so its output can be read back.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

@Keep
public class RoadAttributeBreakChainConverter {
    public static String importBreakChain(String content, Road road) {
        road.getBreakChainList().clear();

        String result = "";
        if (StringUtil.isEmpty(content)) {
            return result;
        }

        int line = 0;
        try {
            // Splits on CRLF, CR or LF with a negative limit, so trailing empty lines are kept;
            // line counts blank lines too, so each message gives the line's position in the text.
            String[] contentArray = content.split("\r\n|\r|\n", -2);
            for (String rawLine : contentArray) {
                String text = rawLine;
                ++line;
                if (!text.trim().isEmpty()) {
                    // 去除首尾的空白字符：全角半角空格，制表符等；
                    text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");

                    // Accepts an ASCII or a full-width comma, and each line must hold exactly two
                    // fields.
                    String[] arr = text.split("[,，]", -2);
                    if (arr.length != 2) {
                        road.getBreakChainList().clear();
                        result = road.getName() + "，断链参数，导入失败，原因：第" + line + "行，元素个数必须为1或2";
                        return result;
                    }

                    // 一步步增加，每一次的bc对象都要保证有效；无效就删除；
                    if (Double.parseDouble(arr[0]) == Double.parseDouble(arr[1])) {
                        road.getBreakChainList().clear();
                        result = road.getName() + "，断链参数，导入失败，原因：第" + line + "行，断链前里程不能等于断链后里程，";
                        return result;
                    }

                    if (!road.getBreakChainList().isEmpty()) {
                        BreakChain bc = road.getBreakChainList().get(road.getBreakChainList().size() - 1);
                        // Pairs must rise strictly: after 100,120 a pair 115,130 is rejected
                        // because 120 is not below 115, while 125,130 is added.
                        if (CUtil.isGreaterOrEqual(Math.max(bc.getBeforeK(), bc.getAfterK()), Math.min(Double.parseDouble(arr[0]), Double.parseDouble(arr[1])))) { // 等于也不合法
                            road.getBreakChainList().clear();
                            result = road.getName() + "，断链参数，导入失败，原因：第" + line + "行，断链里程不能小于前面断链里程";
                            return result;
                        }
                    }
                    road.getBreakChainList().add(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]));
                }
            }
        }  catch (NumberFormatException ex) {
            // line still holds the number of the line whose field failed to parse.
            road.getBreakChainList().clear();
            result = road.getName() + "，断链参数，导入失败，原因：第" + line + "行，发现非数字字符串";
        }
        return result;
    }

    public static String exportBreakChain(Road road) {
        StringBuilder exportString = new StringBuilder();
        for (int i = 0; i < road.getBreakChainList().size(); ++i) {
            BreakChain bc = road.getBreakChainList().get(i);
            exportString.append(Util.formatDouble2StringDotAuto(bc.getBeforeK())).append(",").
                    append(Util.formatDouble2StringDotAuto(bc.getAfterK())).append("\r\n");
        }
        return exportString.toString();
    }
}

/*
 * Converts a road's tunnel embedded parts to and from seven-field text rows: name, display
 * chainage, remarks and four flags that are true when 0, namely remind, excavation, first support
 * and second lining. Chainages are stored as continuous chainage and converted through a
 * RoadEditor on both paths.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPart;

import com.solravo.utils.StringUtil;

/**
 * 隧道预留预埋参数：一行一个预埋件，格式：名称,显示里程,备注,提醒,开挖,初支,二衬（标志 0 为是）
 */
@Keep
public class RoadAttributeTunnelEmbeddedPartConverter {
    /**
     * Replaces the road's embedded parts with the rows in content. Returns an empty string on
     * success; any failure clears the list and returns a message naming the line.
     */
    public static String importTunnelEmbeddedPart(String content, Road road) {
        // Built on this road so that each row's display chainage is converted to continuous
        // chainage.
        RoadEditor roadEditor = new RoadEditor(road);
        road.getTunnelEmbeddedPartList().clear();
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
                String[] arr = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "").split("[,，]", -2);
                if (arr.length != 7) {
                    road.getTunnelEmbeddedPartList().clear();
                    return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + line + "行，元素个数必须为7";
                }
                // A field read as 0 means the part belongs to that layer; for example flags 1,0,1
                // put it in first support only.
                boolean kw = Integer.parseInt(arr[4]) == 0, cz = Integer.parseInt(arr[5]) == 0, ec = Integer.parseInt(arr[6]) == 0;
                // A part must belong to at least one layer, so flags 1,1,1 fail the whole import.
                if (!kw && !cz && !ec) {
                    road.getTunnelEmbeddedPartList().clear();
                    return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + line + "行，必须至少属于开挖初支二衬中的一种";
                }
                // The remind flag is parsed only here, after the membership check.
                road.getTunnelEmbeddedPartList().add(arr[0], roadEditor.displayKInMetre2ContinueKInMetre(arr[1]), arr[2],
                        Integer.parseInt(arr[3]) == 0, kw, cz, ec);
            }
        } catch (NumberFormatException ex) {
            road.getTunnelEmbeddedPartList().clear();
            return road.getName() + "，隧道预留预埋参数，导入失败，原因：第" + line + "行，发现非数字字符串";
        }
        return "";
    }

    /**
     * Writes the layout importTunnelEmbeddedPart reads, one CRLF-ended row per part.
     */
    public static String exportTunnelEmbeddedPart(RoadEditor roadEditor, Road road) {
        StringBuilder exportString = new StringBuilder();
        // The caller supplies the editor that converts stored chainages back to display chainage.
        for (int i = 0; i < road.getTunnelEmbeddedPartList().size(); ++i) {
            TunnelEmbeddedPart tep = road.getTunnelEmbeddedPartList().get(i);
            // Commas, full-width commas and line breaks in the name and remarks become "-", so
            // each row keeps seven fields when read back.
            exportString.append(tep.getName().replaceAll("[,，\r\n]", "-")).append(",")
                    .append(roadEditor.continueKInMetre2DisplayKInMetre(tep.getK())).append(",")
                    .append(tep.getRemarks().replaceAll("[,，\r\n]", "-")).append(",")
                    .append(tep.isRemind() ? "0" : "1").append(",")
                    .append(tep.isBelongToKaiwa() ? "0" : "1").append(",")
                    .append(tep.isBelongToChuzhi() ? "0" : "1").append(",")
                    .append(tep.isBelongToErchen() ? "0" : "1").append("\r\n");
        }
        return exportString.toString();
    }
}

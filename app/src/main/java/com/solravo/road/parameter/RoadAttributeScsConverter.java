package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.side.ScsMatchingArray;

import com.solravo.utils.StringUtil;

import java.util.List;

/**
 * 边坡断面里程匹配参数：一行一段，格式：类型（0左路堤/1左路堑/2右路堤/3右路堑）,开始里程,结束里程,断面名称[,渐变结束断面名称]
 */
@Keep
public class RoadAttributeScsConverter {
    private static ScsMatchingArray[] lists(Road road) {
        return new ScsMatchingArray[]{road.getLeftFillMatchingList(), road.getLeftCutMatchingList(), road.getRightFillMatchingList(), road.getRightCutMatchingList()};
    }

    private static String fail(Road road, int line, String reason) {
        for (ScsMatchingArray list : lists(road)) {
            list.clear();
        }
        return road.getName() + "，边坡断面里程匹配参数，导入失败，原因：第" + line + "行，" + reason;
    }

    /** The first section of the library with the trimmed name, or null. */
    private static SCS find(List<SCS> library, String name) {
        for (SCS scs : library) {
            if (scs.getName().trim().equals(name.trim())) {
                return scs;
            }
        }
        return null;
    }

    /**
     * Replaces the road's four side-slope matching lists with the rows in content; fill rows name
     * sections of the fill library, cut rows of the cut library. A row may not start before the
     * previous row of its kind ends, and a gradual row's two sections must have as many lines and
     * none taken from a drawing. Returns an empty string on success; any failure clears the lists
     * and returns a message naming the line.
     */
    public static String importScsMatching(String content, Road road) {
        ScsMatchingArray[] lists = lists(road);
        for (ScsMatchingArray list : lists) {
            list.clear();
        }
        if (StringUtil.isEmpty(content)) {
            return "";
        }
        RoadEditor re = new RoadEditor(road);
        int line = 0;
        try {
            for (String text : content.split("\r\n|\r|\n", -2)) {
                ++line;
                if (text.trim().isEmpty()) {
                    continue;
                }
                String[] arr = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "").split("[,，]", -2);
                if (arr.length != 4 && arr.length != 5) {
                    return fail(road, line, "元素个数必须为4或5");
                }
                int type = Integer.parseInt(arr[0]);
                if (type < 0 || type > 3) {
                    continue;
                }
                double beginK = re.displayKInMetre2ContinueKInMetre(arr[1]);
                double endK = re.displayKInMetre2ContinueKInMetre(arr[2]);
                ScsMatchingArray list = lists[type];
                if (!list.isEmpty() && beginK - list.get(list.size() - 1).getEndK() < -1e-5) {
                    return fail(road, line, "开始里程不能小于上一匹配的结束里程");
                }
                List<SCS> library = type % 2 == 0 ? road.getFillScsList() : road.getCutScsList();
                SCS s1 = find(library, arr[3]);
                SCS s2 = arr.length == 5 ? find(library, arr[4]) : null;
                if (s1 == null || (arr.length == 5 && s2 == null)) {
                    return fail(road, line, "找不到匹配的断面");
                }
                if (s2 == null) {
                    list.add(beginK, endK, s1);
                    continue;
                }
                if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                    return fail(road, line, "渐变段前后断面元素个数不同，应该相同");
                }
                for (SCS s : new SCS[]{s1, s2}) {
                    for (int i = 0; i < s.getSideLineElements().size(); i++) {
                        if (s.getSideLineElements().get(i).getType() == 5) {
                            return fail(road, line, "渐变段前后断面不能含有dxf导入的元素");
                        }
                    }
                }
                list.add(beginK, endK, s1, s2);
            }
        } catch (NumberFormatException ex) {
            return fail(road, line, "发现非数字字符串");
        }
        return "";
    }

    /** Writes the layout importScsMatching reads, chainages as display chainage, one CRLF-ended row each. */
    public static String exportScsMatching(RoadEditor re, Road road) {
        ScsMatchingArray[] lists = lists(road);
        StringBuilder exportString = new StringBuilder();
        for (int type = 0; type < lists.length; type++) {
            for (int i = 0; i < lists[type].size(); i++) {
                ScsMatching m = lists[type].get(i);
                exportString.append(type).append(",")
                        .append(re.continueKInMetre2DisplayKInMetre(m.getBeginK())).append(",")
                        .append(re.continueKInMetre2DisplayKInMetre(m.getEndK())).append(",")
                        .append(m.getMatchingBeginScs().getName());
                if (m.getMatchingEndScs() != null) {
                    exportString.append(",").append(m.getMatchingEndScs().getName());
                }
                exportString.append("\r\n");
            }
        }
        return exportString.toString();
    }
}

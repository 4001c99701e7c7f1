/*
 * Converts a road's three tunnel section libraries and its three chainage matching lists to and
 * from text rows; index 0, 1 and 2 of each array stands for the row's type field. importTcs
 * rebuilds the libraries and keeps the latest section row so the element rows after it are added
 * to it. importTcsMatching looks sections up by name in the library of the same type, so the
 * sections must already be in the road. Matching rows hold only begin chainages: each row closes
 * the previous open matching of its type, and the last open one is dropped at the end.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsArray;
import cn.fenralio.surveyor.model.tcs.TcsCircleElement;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsElementArray;
import cn.fenralio.surveyor.model.tcs.TcsMatching;
import cn.fenralio.surveyor.model.tcs.TcsMatchingArray;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

import java.util.UUID;

/**
 * 隧道断面库参数，类型 0开挖/1初支/2二衬：断面行“类型,名称,中线偏移[,id]”，其后为该断面的元素行：
 * 圆“类型,0,圆心X,圆心Y,半径”；圆弧“类型,1,起点X,起点Y,终点X,终点Y,转角(度分秒)”或
 * “类型,1,起点X,起点Y,终点X,终点Y,半径,优弧(0为是),右转(0为是)”；直线“类型,2,起点X,起点Y,终点X,终点Y”。
 * 断面里程匹配参数：一行一个匹配，“类型,开始里程,断面名称,突变(0为是)”，每段到下一行的里程为止。
 */
@Keep
public class RoadAttributeTcsConverter {
    private static TcsArray[] libraries(Road road) {
        return new TcsArray[]{road.getKaiwaTcsList(), road.getChuzhiTcsList(), road.getErchenTcsList()};
    }

    private static TcsMatchingArray[] matchings(Road road) {
        return new TcsMatchingArray[]{road.getKaiwaMatchingList(), road.getChuzhiMatchingList(), road.getErchenMatchingList()};
    }

    /**
     * The -2 limit keeps trailing empty strings, which callers skip as blank lines; empty content
     * gives no rows, so the lists are still cleared.
     */
    private static String[] rows(String content) {
        return StringUtil.isEmpty(content) ? new String[0] : content.split("\r\n|\r|\n", -2);
    }

    private static String[] fields(String text) {
        return text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "").split("[,，]", -2);
    }

    /**
     * Shared failure path for importTcs: it clears all three libraries, including sections added
     * before the bad line.
     */
    private static String failTcs(Road road, int line, String reason) {
        for (TcsArray list : libraries(road)) {
            list.clear();
        }
        return road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，" + reason;
    }

    /**
     * Replaces the road's three section libraries with the rows in content; element rows belong to
     * the section row above them, and rows of another length are skipped. Returns an empty string
     * on success; any failure clears the libraries and returns a message naming the line.
     */
    public static String importTcs(String content, Road road) {
        TcsArray[] lists = libraries(road);
        for (TcsArray list : lists) {
            list.clear();
        }
        TCS tcs = null;
        int line = 0;
        try {
            for (String text : rows(content)) {
                ++line;
                if (text.trim().isEmpty()) {
                    continue;
                }
                String[] a = fields(text);
                // The type is parsed before the field count is checked, so every non-blank row,
                // element rows included, must start with an integer from 0 to 2.
                int type = Integer.parseInt(a[0]);
                if (type < 0 || type > 2) {
                    return failTcs(road, line, "第一个元素必须为0、1或2");
                }
                if (a.length == 3 || a.length == 4) {
                    // Only an explicit id is checked, and only against sections of the same type;
                    // a generated UUID is not compared.
                    for (int i = 0; a.length == 4 && i < lists[type].size(); i++) {
                        if (lists[type].get(i).getId().equals(a[3])) {
                            return failTcs(road, line, "存在重复id的断面");
                        }
                    }
                    tcs = lists[type].add(a.length == 4 ? a[3] : UUID.randomUUID().toString(), a[1], Double.parseDouble(a[2]));
                    continue;
                }
                // Rows of one, two or more than nine fields are skipped without error.
                if (a.length < 5 || a.length > 9) {
                    continue;
                }
                int kind = Integer.parseInt(a[1]);
                // The field count fixes the element kind: 5 fields must be a circle (0), 6 a line
                // (2), and 7 to 9 an arc (1). For example "0,2,1,1,3,3" is a line from (1,1) to
                // (3,3).
                if (kind != (a.length == 5 ? 0 : a.length == 6 ? 2 : 1)) {
                    return failTcs(road, line, "第二个元素必须为" + (a.length == 5 ? 0 : a.length == 6 ? 2 : 1));
                }
                // Element rows read before any section row are dropped, after their kind has been
                // checked.
                if (tcs == null) {
                    continue;
                }
                TcsElementArray e = tcs.getTCSElementList();
                double[] v = new double[a.length];
                // Only fields 2 to 5 are parsed here, into the same indexes of v; arc fields past
                // 5 are read in the branches below.
                for (int i = 2; i < a.length && i < 6; i++) {
                    v[i] = Double.parseDouble(a[i]);
                }
                if (a.length == 5) {
                    e.addCircleElement(v[2], v[3], v[4]);
                } else if (a.length == 6) {
                    e.addLineElement(v[2], v[3], v[4], v[5]);
                } else if (a.length == 9) {
                    // Nine fields give an arc by radius; the major-arc and right-turn flags are
                    // true when their field is 0.
                    e.addArcElement(v[2], v[3], v[4], v[5], Double.parseDouble(a[6]), Integer.parseInt(a[7]) == 0, Integer.parseInt(a[8]) == 0);
                } else {
                    // Any other arc row reads field 6 as a degrees-minutes-seconds turning angle,
                    // converted by Util.dmsStringToRadian.
                    e.addArcElement(v[2], v[3], v[4], v[5], Util.dmsStringToRadian(a[6], false));
                }
            }
        } catch (NumberFormatException ex) {
            return failTcs(road, line, "发现非数字字符串");
        }
        return "";
    }

    private static String f(double v) {
        return Util.formatDouble2StringDotAuto(v);
    }

    /** Writes the layout importTcs reads: each section row with its id, then its elements (arcs by radius). */
    public static String exportTcs(Road road) {
        TcsArray[] lists = libraries(road);
        StringBuilder out = new StringBuilder();
        for (int type = 0; type < lists.length; type++) {
            for (int i = 0; i < lists[type].size(); i++) {
                TCS tcs = lists[type].get(i);
                // Every section row is written with its id, so a reimport keeps the ids and runs
                // the duplicate check on them.
                out.append(type).append(",").append(tcs.getName()).append(",").append(f(tcs.getDefaultMiddleOffset()))
                        .append(",").append(tcs.getId()).append("\r\n");
                for (int j = 0; j < tcs.getTCSElementList().size(); j++) {
                    TcsElement e = tcs.getTCSElementList().get(j);
                    out.append(type).append(",");
                    if (e.isCircleElement()) {
                        TcsCircleElement c = TcsCircleElement.dynamic_cast(e);
                        out.append("0,").append(f(c.getCenterX())).append(",").append(f(c.getCenterY())).append(",").append(f(c.getR()));
                    } else {
                        out.append(e.isArcElement() ? "1," : "2,").append(f(e.getBeginX())).append(",").append(f(e.getBeginY()))
                                .append(",").append(f(e.getEndX())).append(",").append(f(e.getEndY()));
                        if (e.isArcElement()) {
                            TcsArcElement arc = TcsArcElement.dynamic_cast(e);
                            // Flags are written as 0 for true, matching the ==0 tests in
                            // importTcs, so arcs come back through the nine-field branch.
                            out.append(",").append(f(arc.getR())).append(",").append(arc.isMajorArc() ? 0 : 1).append(",").append(arc.isRight() ? 0 : 1);
                        }
                    }
                    out.append("\r\n");
                }
            }
        }
        return out.toString();
    }

    /** Whether a section can change gradually into another: the same number of elements, of the same kinds. */
    private static boolean gradualLegal(TCS a, TCS b) {
        TcsElementArray x = a.getTCSElementList(), y = b.getTCSElementList();
        if (x.size() != y.size()) {
            return false;
        }
        for (int i = 0; i < x.size(); i++) {
            // Elements are compared position by position, so [line, arc] against [arc, line] fails
            // at index 0; two circles pass because neither flag is set for either.
            if (x.get(i).isLineElement() != y.get(i).isLineElement() || x.get(i).isArcElement() != y.get(i).isArcElement()) {
                return false;
            }
        }
        return true;
    }

    private static String failMatching(Road road, int line, String reason) {
        for (TcsMatchingArray list : matchings(road)) {
            list.clear();
        }
        return road.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + line + "行，" + reason;
    }

    /**
     * Replaces the road's three matching lists with the rows in content. Each row ends the
     * previous row of its type at its chainage (and, for a gradual one, is its end section); the
     * last row of each type only closes the one before it. Returns an empty string on success;
     * any failure clears the lists and returns a message naming the line.
     */
    public static String importTcsMatching(String content, Road road) {
        TcsMatchingArray[] lists = matchings(road);
        TcsArray[] libraries = libraries(road);
        for (TcsMatchingArray list : lists) {
            list.clear();
        }
        RoadEditor re = new RoadEditor(road);
        int line = 0;
        try {
            for (String text : rows(content)) {
                ++line;
                if (text.trim().isEmpty()) {
                    continue;
                }
                String[] a = fields(text);
                // Six-field rows pass this check but are skipped just below, as are types outside
                // 0 to 2.
                if (a.length != 4 && a.length != 6) {
                    return failMatching(road, line, "元素个数必须为4或6");
                }
                int type = Integer.parseInt(a[0]);
                if (type < 0 || type > 2 || a.length != 4) {
                    continue;
                }
                double k = re.displayKInMetre2ContinueKInMetre(a[1]);
                TcsMatchingArray list = lists[type];
                TcsMatching last = list.isEmpty() ? null : list.get(list.size() - 1);
                // The open previous matching has no end yet, so the row is checked against its
                // begin, with 1e-6 slack; an equal chainage is allowed.
                if (last != null && k < last.getBeginK() - 1e-6) {
                    return failMatching(road, line, "匹配里程" + a[1] + "不能小于上一段结束里程");
                }
                TCS tcs = null;
                for (int i = 0; i < libraries[type].size() && tcs == null; i++) {
                    if (libraries[type].get(i).getName().trim().equals(a[2].trim())) {
                        tcs = libraries[type].get(i);
                    }
                }
                if (tcs == null) {
                    return failMatching(road, line, "找不到匹配的断面：" + a[2]);
                }
                // This row closes the previous matching of its type: that matching's end becomes
                // k, and a gradual one also takes this row's section as its end section, which
                // must pass gradualLegal.
                if (last != null) {
                    last.setEndK(k);
                    if (!last.isSuddenChanged()) {
                        if (!gradualLegal(last.getMatchingStartTcs(), tcs)) {
                            return failMatching(road, line, "渐变断面的开始断面和结束断面的元素数量和类型必须保持一致：" + a[2]);
                        }
                        last.setMatchingEndTcs(tcs);
                    }
                }
                // Added open, with a NaN end and no end section; a field 3 equal to 0 marks a
                // sudden change.
                list.add(k, Double.NaN, tcs, null, Integer.parseInt(a[3]) == 0, TcsMatching.GRADUAL_BY_ARC);
            }
        } catch (NumberFormatException ex) {
            return failMatching(road, line, "发现非数字字符串");
        }
        for (TcsMatchingArray list : lists) {
            // The last row of each type only closed the matching before it, so its own open entry
            // is removed. For example, a row at 100 with section A and flag 1, then a row at 250
            // with section B, leave one gradual matching from 100 to 250, A to B.
            if (!list.isEmpty() && Double.isNaN(list.get(list.size() - 1).getEndK())) {
                list.remove(list.size() - 1);
            }
        }
        return "";
    }

    /**
     * Writes the layout importTcsMatching reads: a row per matching at its begin chainage (display
     * chainage), then a row closing the last one of each type at its end chainage.
     */
    public static String exportTcsMatching(RoadEditor re, Road road) {
        TcsMatchingArray[] lists = matchings(road);
        StringBuilder out = new StringBuilder();
        for (int type = 0; type < lists.length; type++) {
            for (int i = 0; i < lists[type].size(); i++) {
                TcsMatching m = lists[type].get(i);
                out.append(type).append(",").append(re.continueKInMetre2DisplayKInMetre(m.getBeginK())).append(",")
                        .append(m.getMatchingStartTcs().getName()).append(",").append(m.isSuddenChanged() ? 0 : 1).append("\r\n");
                // Only the last matching gets an explicit end row; each earlier one gets its end
                // chainage, and if gradual its end section, back from the next row on import.
                if (i == lists[type].size() - 1) {
                    // The closing row names the end section of a gradual matching, or the start
                    // section when the matching is sudden or has no end section; its flag of 0 has
                    // no effect because import drops that entry.
                    TCS end = m.isSuddenChanged() || m.getMatchingEndTcs() == null ? m.getMatchingStartTcs() : m.getMatchingEndTcs();
                    out.append(type).append(",").append(re.continueKInMetre2DisplayKInMetre(m.getEndK())).append(",")
                            .append(end.getName()).append(",0\r\n");
                }
            }
        }
        return out.toString();
    }
}

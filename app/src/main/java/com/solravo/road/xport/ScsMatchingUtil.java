/*
 * Moves a road's slope-section mileage matchings in and out. The cloud-string methods pass the
 * work to RoadAttributeScsConverter, and one overload first checks the version. The two file
 * imports, one for UTF-8 text and one for Excel, fill the road's four matching lists: left fill,
 * left cut, right fill and right cut. Each file import clears the lists, then checks every row's
 * field count, its start against the previous end of the same type, and its section names. Any
 * failure clears all four lists again and stops. The file imports return a message naming the file
 * and either success or the failing row and reason.
 */
package com.solravo.road.xport;

import android.util.Log;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeScsConverter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 边坡断面里程匹配的导入导出
 */
public class ScsMatchingUtil {
    /**
     * This is compared through Integer.parseInt, so it must stay a plain integer string. Cloud
     * data tagged with a higher version below 1000 is refused by the three-argument import.
     */
    public static final String version = "2";

    /**
     * The road is wrapped in a new RoadEditor because the converter takes both the editor and the
     * road.
     */
    public static String exportScsMatching2CloudString(Road road) {
        // A new editor is built on each call and held only in this local, so nothing from it
        // outlives the export.
        RoadEditor roadEditor = new RoadEditor(road);
        // The string comes straight from the converter, and no version is added to it here. The
        // three-argument import can only check a version that is passed to it separately.
        return RoadAttributeScsConverter.exportScsMatching(roadEditor, road);
    }

    /**
     * 边坡断面里程匹配的导入，先检查参数版本
     */
    public static String importScsMatchingFromCloudString(String scsMatching, Road road, String scsMatchingVersion) {
        // Both parseInt calls sit inside the try. A null scsMatchingVersion also throws
        // NumberFormatException from Integer.parseInt, so the check is skipped in that case too.
        // The constant version always parses.
        try {
            // Versions of 1000 or more skip this check. Below 1000, only a version newer than this
            // build's is refused. With version "2", "3" is refused, "1" and "2" pass, and "1500"
            // passes unchecked.
            if (Integer.parseInt(scsMatchingVersion) < 1000 && Integer.parseInt(version) < Integer.parseInt(scsMatchingVersion)) {
                // 参数版本高于当前软件支持的版本（只比较1000以下的版本号）
                return road.getName() + "，边坡断面里程匹配参数，导入失败，原因：当前软件参数版本较低，请升级软件";
            }
        } catch (NumberFormatException e) {
        }
        // A version string that is not an integer lands in the empty catch above, so the import
        // goes ahead with no version check at all.
        return importScsMatchingFromCloudString(scsMatching, road);
    }

    /**
     * 从云端字符串导入边坡断面里程匹配
     */
    public static String importScsMatchingFromCloudString(String scsMatching, Road road) {
        // This path has no version check. Cloud data that carries a version goes through the
        // three-argument overload instead.
        return RoadAttributeScsConverter.importScsMatching(scsMatching,road);
    }

    /**
     * 从txt文件导入边坡匹配参数
     */
    public static String importScsMatchingTxt(File file, IRoadEditor re) {
        // 边坡匹配的导入
        IRoad road = re.getRoad();
        // 清空全部边坡
        road.getLeftFillMatchingList().clear();
        // All four lists are cleared before the file is even opened, so a missing file also leaves
        // the road with no matchings. The IOException branch clears them again.
        road.getLeftCutMatchingList().clear();
        road.getRightFillMatchingList().clear();
        road.getRightCutMatchingList().clear();

        // This stays empty unless an error message is written. An empty value after the loop means
        // every line was accepted.
        String re_str = "";
        // Each stream starts as null so the finally block can tell which ones were opened. If the
        // FileInputStream constructor throws, all three stay null and nothing is closed.
        FileInputStream fileInputStream = null;
        BufferedInputStream bis = null;
        BufferedReader buff = null;
        // Declared outside the try so the NumberFormatException handler can still say which line
        // was being read.
        int line = 0;
        // The try covers opening, reading and parsing. A FileNotFoundException from the
        // constructor is an IOException, so a missing file ends in the 文件无法读取 branch, not the
        // number branch.
        try {
            fileInputStream = new FileInputStream(file);
            bis = new BufferedInputStream(fileInputStream);
            // Bytes are decoded as UTF-8 whatever the platform default is. Section names saved in
            // another encoding decode to different characters and then match no section, which is
            // reported as 找不到匹配的断面.
            buff = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            // readLine strips the line terminator, whether it is \n, \r or \r\n, so the fields
            // never carry a trailing carriage return.
            String str = null;
            // 依次按行读取
            while ((str = buff.readLine()) != null) {
                // The counter advances before the blank-line skip, so messages report the physical
                // line number in the file, blank lines included.
                line++;
                // 去除空行
                if ("".equals(str.trim())) {
                    // String.trim removes only characters up to U+0020, so a line of nothing but
                    // full-width spaces is not skipped here. The regex below then reduces it to an
                    // empty string. That splits into one field and fails the count check.
                    continue;
                }
                // 先去除前后空格
                str = str.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // The negative limit keeps trailing empty fields, so "0,a,b,c," splits into five
                // fields with an empty fifth one. The field count is checked on this raw split.
                // Both ASCII and full-width commas separate fields.
                String[] arr = str.split(",|，", -2);
                // Worked case: "0,K1,K2,A" gives 4 fields and "0,K1,K2,A,B" gives 5.
                // "0,K1,K2,A,B," gives 6 and is rejected, because the trailing empty field is
                // kept. Spaces around fields survive the split, so "0 ,K1,K2,A" leaves "0 " as the
                // type field and fails parseInt.
                if (arr.length != 4 && arr.length != 5) {
                    // 不导入任何一个边坡参数，除非都是对的
                    road.getLeftFillMatchingList().clear();
                    road.getLeftCutMatchingList().clear();
                    road.getRightFillMatchingList().clear();
                    road.getRightCutMatchingList().clear();
                    // Every failure clears all four lists, including entries added by earlier
                    // valid lines. The road then has no matchings at all, not a partial set and
                    // not the set it had before the import.
                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为4或5";
                    // The break leaves the read loop with re_str already set. The success message
                    // is therefore not written, and the remaining lines are never read.
                    break;
                }
                // 开始里程不能小于同类上一匹配的结束里程
                if (Integer.parseInt(arr[0]) == 0 && !road.getLeftFillMatchingList().isEmpty()) {
                    // 匹配左路堤
                    int size = road.getLeftFillMatchingList().size();
                    // The display mileage is converted to continuous metres before comparing, so
                    // rows are ordered by converted value, not by the text as written.
                    double startK = re.displayKInMetre2ContinueKInMetre(arr[1]);
                    // The 1e-5 m tolerance absorbs floating-point rounding. With a previous end of
                    // 100.0, a start of 99.999995 passes and a start of 99.9999 fails.
                    if (startK - road.getLeftFillMatchingList().get(size - 1).getEndK() < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr[1] + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Same rule for left cut (type 1), checked only against the left cut list.
                if (Integer.parseInt(arr[0]) == 1 && !road.getLeftCutMatchingList().isEmpty()) {
                    // 匹配左路堑
                    int size = road.getLeftCutMatchingList().size();
                    // A row's start text is converted here and converted again when the matching
                    // is added. Both calls get the same text.
                    double startK = re.displayKInMetre2ContinueKInMetre(arr[1]);
                    // Only the last entry of the left cut list is read. The new start is compared
                    // with the end of the left cut matching added most recently, not with any
                    // earlier one.
                    double endK = road.getLeftCutMatchingList().get(size - 1).getEndK();
                    // Worked example: if the previous left cut ended at 250.0 m, a start
                    // converting to 249.0 gives -1.0 and is refused. A start of exactly 250.0
                    // gives 0 and is accepted, so ranges of one type may share a boundary.
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr[1] + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Same rule for right fill (type 2), checked only against the right fill list.
                if (Integer.parseInt(arr[0]) == 2 && !road.getRightFillMatchingList().isEmpty()) {
                    // 匹配右路堤
                    int size = road.getRightFillMatchingList().size();
                    // Rows of different types may be interleaved in the file. After rows of type
                    // 0, 2 and 0, the second type 0 row is compared only with the first type 0
                    // row, and the type 2 row plays no part.
                    double startK = re.displayKInMetre2ContinueKInMetre(arr[1]);
                    double endK = road.getRightFillMatchingList().get(size - 1).getEndK();
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr[1] + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Same rule for right cut (type 3), checked only against the right cut list.
                if (Integer.parseInt(arr[0]) == 3 && !road.getRightCutMatchingList().isEmpty()) {
                    // 匹配右路堑
                    int size = road.getRightCutMatchingList().size();
                    // This check and the three above all run before the add branch below. A row
                    // reaches its section lookup only after its start has passed the check for its
                    // own type.
                    double startK = re.displayKInMetre2ContinueKInMetre(arr[1]);
                    double endK = road.getRightCutMatchingList().get(size - 1).getEndK();
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr[1] + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Type codes are 0 left fill, 1 left cut, 2 right fill and 3 right cut. Fill types
                // look names up in getFillScsList and cut types in getCutScsList, so a cut section
                // named on a fill row is reported as not found. Any other integer matches no
                // branch, and that row is skipped without a message.
                if (Integer.parseInt(arr[0]) == 0) {
                    // 匹配左路堤
                    boolean success = false, success2 = false;
                    // s1 and s2 are used only for five-field rows. There they collect the start
                    // and end sections, and nothing is added until both have been checked.
                    SCS s1 = null, s2 = null;
                    // Four fields name one section for the whole range. Five fields name a start
                    // section and an end section for a transition.
                    if (arr.length == 4) {
                        // The search stops at the first section whose trimmed name matches, so
                        // with duplicate names the earliest one is used.
                        for (int i = 0; i < road.getFillScsList().size(); i++) {
                            // Both sides are trimmed, so a field " A " matches a section named "A
                            // ". Apart from that the comparison is exact and case-sensitive.
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                // Both ends go through the same mileage conversion used by the
                                // continuity check above.
                                road.getLeftFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), road.getFillScsList().get(i));
                                // For a four-field row the matching is added inside the search
                                // itself, so finding the section and adding it happen in one step.
                                success = true;
                                break;
                            }
                        }
                        // A four-field row has no second section, so this flag is set to let the
                        // check below pass.
                        success2 = true;
                    } else {
                        // There is no break here, because both names are searched in one pass.
                        // With duplicate names, the last match wins for each of the two.
                        for (int i = 0; i < road.getFillScsList().size(); i++) {
                            // arr[3] and arr[4] are searched independently in the same pass. Both
                            // may name the same section, in which case s1 and s2 are the same
                            // object and the element counts match trivially.
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                s1 = road.getFillScsList().get(i);
                                success = true;
                            }
                            // For a five-field row such as "0,K1,K2,A," the fifth field is empty.
                            // The search then looks for a section whose trimmed name is empty and
                            // reports not found unless one exists.
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[4].trim())) {
                                s2 = road.getFillScsList().get(i);
                                success2 = true;
                            }
                        }
                        // If either name is missing, this block is skipped. The not-found check
                        // below then reports the row.
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                // The break after this message leaves the outer read loop, not a
                                // section search, so no further lines are read.
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                // Both scans write the same flag. The scan of s2 still runs after
                                // s1 has already set it, and the outcome is the same either way.
                                for (int i = 0; i < s1.getSideLineElements().size(); i++) {
                                    // Any single type 5 element in either section is enough to
                                    // reject the row.
                                    if (s1.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        // This break leaves only the element scan of s1. It does
                                        // not leave the read loop.
                                        break;
                                    }
                                }
                                for (int i = 0; i < s2.getSideLineElements().size(); i++) {
                                    if (s2.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // A transition is added only after both the element-count check
                                // and the type 5 check pass.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getLeftFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    // This break is not inside an element scan, so, unlike the one
                                    // in the scans above, it leaves the read loop.
                                    break;
                                }
                            }
                        }
                    }
                    // This is reached for both four-field and five-field rows. For four fields,
                    // success is set only when a section was actually added.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        // A five-field row reaches this block only when at least one name was not
                        // found. A count mismatch or a type 5 rejection never gets here, because
                        // its break has already left the loop.
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr[0]) == 1) {
                    // 匹配左路堑
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // Left cut rows repeat the left fill steps one for one. They search
                    // getCutScsList and add to the left cut list, so a fill section named here is
                    // reported as not found.
                    if (arr.length == 4) {
                        for (int i = 0; i < road.getCutScsList().size(); i++) {
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                // This is the only branch that logs. Each four-field left cut row
                                // whose section is found writes its raw start and end text under
                                // the tag leftCut1, just before the matching is added.
                                Log.i("leftCut1", arr[1] + "," + arr[2]);
                                road.getLeftCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), road.getCutScsList().get(i));
                                success = true;
                                break;
                            }
                        }
                        // As in the fill branch, success2 is forced to true. For a four-field row,
                        // only success decides whether the row is reported as not found.
                        success2 = true;
                    } else {
                        for (int i = 0; i < road.getCutScsList().size(); i++) {
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                s1 = road.getCutScsList().get(i);
                                success = true;
                            }
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[4].trim())) {
                                s2 = road.getCutScsList().get(i);
                                success2 = true;
                            }
                        }
                        // Both cut sections must be found before either transition check runs.
                        // Otherwise the row falls through to the not-found report below.
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int i = 0; i < s1.getSideLineElements().size(); i++) {
                                    if (s1.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int i = 0; i < s2.getSideLineElements().size(); i++) {
                                    if (s2.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // The left cut transition is added only when neither cut section
                                // holds a type 5 element and the counts matched.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getLeftCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // All four types use the same not-found message. Only the reported line number
                    // tells the rows apart.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr[0]) == 2) {
                    // 匹配右路堤
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // Right fill rows search the same getFillScsList as left fill rows, so one
                    // fill section can be matched on both sides of the road.
                    if (arr.length == 4) {
                        for (int i = 0; i < road.getFillScsList().size(); i++) {
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                road.getRightFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), road.getFillScsList().get(i));
                                success = true;
                                break;
                            }
                        }
                        success2 = true;
                    } else {
                        for (int i = 0; i < road.getFillScsList().size(); i++) {
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                s1 = road.getFillScsList().get(i);
                                success = true;
                            }
                            if (road.getFillScsList().get(i).getName().trim().equals(arr[4].trim())) {
                                s2 = road.getFillScsList().get(i);
                                success2 = true;
                            }
                        }
                        // The element-count and type 5 checks for right fill are identical to
                        // those for left fill. Only the list that gets the transition differs.
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int i = 0; i < s1.getSideLineElements().size(); i++) {
                                    if (s1.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int i = 0; i < s2.getSideLineElements().size(); i++) {
                                    if (s2.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // A right fill transition goes only into the right fill list. The
                                // other three lists change only through the clears on failure.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getRightFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // A failure here clears all four lists, including any left-side matchings
                    // added by earlier rows, not just the right fill list.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr[0]) == 3) {
                    // 匹配右路堑
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // Right cut rows share getCutScsList with left cut, just as right fill shares
                    // the fill list with left fill.
                    if (arr.length == 4) {
                        for (int i = 0; i < road.getCutScsList().size(); i++) {
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                road.getRightCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), road.getCutScsList().get(i));
                                success = true;
                                break;
                            }
                        }
                        success2 = true;
                    } else {
                        for (int i = 0; i < road.getCutScsList().size(); i++) {
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[3].trim())) {
                                s1 = road.getCutScsList().get(i);
                                success = true;
                            }
                            if (road.getCutScsList().get(i).getName().trim().equals(arr[4].trim())) {
                                s2 = road.getCutScsList().get(i);
                                success2 = true;
                            }
                        }
                        // Both named cut sections must be found before the transition checks run
                        // for a right cut row.
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int i = 0; i < s1.getSideLineElements().size(); i++) {
                                    if (s1.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int i = 0; i < s2.getSideLineElements().size(); i++) {
                                    if (s2.getSideLineElements().get(i).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getRightCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr[1]), re.displayKInMetre2ContinueKInMetre(arr[2]), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // After the right cut branch nothing else runs for the row. A type code
                    // outside 0 to 3 reaches none of the four branches, and the loop moves on to
                    // the next line.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                }
            }
            // Only a run that set no error message counts as success. A file with only blank lines
            // also reports success, with all four lists emptied.
            if ("".equals(re_str)) {
                // The success message gives only the absolute path. It does not say how many
                // matchings were added or of which types.
                re_str = file.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException nfe) {
            // 不导入任何一个边坡参数，除非都是对的
            road.getLeftFillMatchingList().clear();
            road.getLeftCutMatchingList().clear();
            road.getRightFillMatchingList().clear();
            road.getRightCutMatchingList().clear();
            // A type code that is not an integer throws at Integer.parseInt. At that point line
            // still holds the line being read, so the message points at it.
            re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (IOException e) {
            // The stack trace is printed only in this branch. The NumberFormatException branch
            // above reports through the returned message alone.
            e.printStackTrace();
            // 不导入任何一个边坡参数，除非都是对的
            road.getLeftFillMatchingList().clear();
            road.getLeftCutMatchingList().clear();
            road.getRightFillMatchingList().clear();
            road.getRightCutMatchingList().clear();
            // A read error partway through the file also lands here, possibly after some matchings
            // were added. The clears above remove them, so the road keeps none.
            re_str = file.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // others from being closed. The reader wraps the buffered stream, which wraps the file
            // stream.
            if (fileInputStream != null) {
                // The streams are closed in the order they were opened, with the innermost first.
                // Under the Closeable contract, closing an already closed stream has no effect, so
                // closing the reader last, after the streams it wraps, still completes.
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (buff != null) {
                try {
                    buff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Every path that reaches this return has set a non-empty message, either a failure reason
        // or the success text.
        return re_str;
    }

    /**
     * 从Excel导入边坡匹配参数
     */
    public static String importScsMatchingExcel(File file, IRoadEditor re) {
        // 边坡匹配的导入
        IRoad road = re.getRoad();
        // 清空全部边坡
        road.getLeftFillMatchingList().clear();
        // As in the text import, the existing matchings are discarded before any row is read. Any
        // later failure therefore leaves all four lists empty.
        road.getLeftCutMatchingList().clear();
        road.getRightFillMatchingList().clear();
        road.getRightCutMatchingList().clear();

        // As in the text import, an empty re_str after the loop is the signal of success.
        String re_str = "";
        // line stays 0 until the first row is reached.
        int line = 0;
        try {
            // The sheet is read in one call into a list of rows, each row a list of cell strings.
            // The second argument is passed on unchanged. Any exception thrown by the read lands
            // in the catch-all at the end, which gives the 文件无法读取 message.
            List<List<String>> strList = ExcelReadHelper.excelRead(file, 1);
            // A null or empty result ends the import here. The four lists have already been
            // cleared at this point.
            if (strList == null || strList.isEmpty()) {
                re_str = file.getAbsolutePath() + "，导入失败，原因：导入excel为空";
                // This return is inside the try, and the method has no finally. Nothing opened
                // directly in this method needs closing.
                return re_str;
            }
            //逐行读取，剔除空行
            for (int i = 0; i < strList.size(); i++) {
                // The cells are used as ExcelReadHelper returned them, with no trimming or
                // splitting. Only section names are trimmed later, so a type cell such as " 0"
                // fails parseInt.
                List<String> arr = strList.get(i);
                // line is the index in the returned row list plus one. It is set before the
                // blank-row skip, so blank rows still count toward the numbers in messages.
                line = i + 1;
                //判断该行数据是否全部为空，如果是则跳过
                if (arr.isEmpty() || ExcelReadHelper.isRowEmpty(arr)) {
                    // A row is skipped when it has no cells or when isRowEmpty reports it as
                    // blank. Skipped rows still advance line.
                    continue;
                }
                // From here on the rules are the same as in the text import: four or five cells,
                // the continuity check against the last matching of the same type, the section
                // lookup by trimmed name, and the transition checks.
                if (arr.size() != 4 && arr.size() != 5) {
                    // 不导入任何一个边坡参数，除非都是对的
                    road.getLeftFillMatchingList().clear();
                    road.getLeftCutMatchingList().clear();
                    road.getRightFillMatchingList().clear();
                    road.getRightCutMatchingList().clear();
                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为4或5";
                    // As in the text import, this break ends the row loop, and later rows are left
                    // unread.
                    break;
                }
                // 开始里程不能小于同类上一匹配的结束里程
                if (Integer.parseInt(arr.get(0)) == 0 && !road.getLeftFillMatchingList().isEmpty()) {
                    // 匹配左路堤
                    int size = road.getLeftFillMatchingList().size();
                    // The start cell goes through the same editor conversion as the text field, so
                    // both file formats accept the same mileage notation.
                    double startK = re.displayKInMetre2ContinueKInMetre(arr.get(1));
                    // This uses the same 1e-5 m tolerance as the text import: a start may fall
                    // short of the previous end by no more than that.
                    if (startK - road.getLeftFillMatchingList().get(size - 1).getEndK() < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr.get(1) + "不能小于上一匹配里程";
                        break;
                    }
                }
                // The left cut start is compared only with the last left cut matching. The Excel
                // continuity checks mirror the text checks one for one.
                if (Integer.parseInt(arr.get(0)) == 1 && !road.getLeftCutMatchingList().isEmpty()) {
                    // 匹配左路堑
                    int size = road.getLeftCutMatchingList().size();
                    double startK = re.displayKInMetre2ContinueKInMetre(arr.get(1));
                    double endK = road.getLeftCutMatchingList().get(size - 1).getEndK();
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr.get(1) + "不能小于上一匹配里程";
                        break;
                    }
                }
                if (Integer.parseInt(arr.get(0)) == 2 && !road.getRightFillMatchingList().isEmpty()) {
                    // 匹配右路堤
                    int size = road.getRightFillMatchingList().size();
                    double startK = re.displayKInMetre2ContinueKInMetre(arr.get(1));
                    double endK = road.getRightFillMatchingList().get(size - 1).getEndK();
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr.get(1) + "不能小于上一匹配里程";
                        break;
                    }
                }
                // All four continuity checks run before the add branch. A failure in any of them
                // stops the import before the row's section is looked up.
                if (Integer.parseInt(arr.get(0)) == 3 && !road.getRightCutMatchingList().isEmpty()) {
                    // 匹配右路堑
                    int size = road.getRightCutMatchingList().size();
                    double startK = re.displayKInMetre2ContinueKInMetre(arr.get(1));
                    double endK = road.getRightCutMatchingList().get(size - 1).getEndK();
                    if (startK - endK < -1e-5) {
                        // 出现开始里程小于上一匹配的结束里程，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，匹配里程" + arr.get(1) + "不能小于上一匹配里程";
                        break;
                    }
                }
                // The inner loops use j because i is already the row index of the outer loop.
                if (Integer.parseInt(arr.get(0)) == 0) {
                    // 匹配左路堤
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    if (arr.size() == 4) {
                        // The first match wins for four-cell rows. For five-cell rows the search
                        // below has no break, so the last match wins for each name.
                        for (int j = 0; j < road.getFillScsList().size(); j++) {
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                // A four-cell row is added in the same step that finds its
                                // section, with both mileage cells converted by the editor.
                                road.getLeftFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), road.getFillScsList().get(j));
                                success = true;
                                break;
                            }
                        }
                        // A four-cell row has no end section, so this flag is set to let the
                        // not-found check pass.
                        success2 = true;
                    } else {
                        // The search has no break, so the loop always visits every fill section,
                        // even after both names have been found.
                        for (int j = 0; j < road.getFillScsList().size(); j++) {
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                s1 = road.getFillScsList().get(j);
                                success = true;
                            }
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(4).trim())) {
                                s2 = road.getFillScsList().get(j);
                                success2 = true;
                            }
                        }
                        // If either name was not found, the row falls through to the not-found
                        // check, which reports it and clears all lists.
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                // This break leaves the row loop, so no later rows are imported
                                // after a count mismatch.
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                // j is declared afresh for each element scan. It does not disturb
                                // i, the row index of the outer loop.
                                for (int j = 0; j < s1.getSideLineElements().size(); j++) {
                                    if (s1.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int j = 0; j < s2.getSideLineElements().size(); j++) {
                                    if (s2.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // A transition is added only when neither section holds a type 5
                                // element.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getLeftFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // A five-cell row reaches this block only when a name was missing. The
                    // transition checks above end the loop on their own failures.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr.get(0)) == 1) {
                    // 匹配左路堑
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // The Excel left cut branch mirrors left fill but searches getCutScsList.
                    // Unlike the text import, it writes no log line.
                    if (arr.size() == 4) {
                        for (int j = 0; j < road.getCutScsList().size(); j++) {
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                road.getLeftCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), road.getCutScsList().get(j));
                                success = true;
                                break;
                            }
                        }
                        success2 = true;
                    } else {
                        for (int j = 0; j < road.getCutScsList().size(); j++) {
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                s1 = road.getCutScsList().get(j);
                                success = true;
                            }
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(4).trim())) {
                                s2 = road.getCutScsList().get(j);
                                success2 = true;
                            }
                        }
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int j = 0; j < s1.getSideLineElements().size(); j++) {
                                    if (s1.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int j = 0; j < s2.getSideLineElements().size(); j++) {
                                    if (s2.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // The left cut transition is added only after both cut sections
                                // passed the count and type 5 checks.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getLeftCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // The failure here clears every list, not just the left cut list, so earlier
                    // rows of any type are discarded.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr.get(0)) == 2) {
                    // 匹配右路堤
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // Right fill cells are looked up in the shared fill section list, the same one
                    // the left fill branch uses.
                    if (arr.size() == 4) {
                        for (int j = 0; j < road.getFillScsList().size(); j++) {
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                road.getRightFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), road.getFillScsList().get(j));
                                success = true;
                                break;
                            }
                        }
                        success2 = true;
                    } else {
                        for (int j = 0; j < road.getFillScsList().size(); j++) {
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                s1 = road.getFillScsList().get(j);
                                success = true;
                            }
                            if (road.getFillScsList().get(j).getName().trim().equals(arr.get(4).trim())) {
                                s2 = road.getFillScsList().get(j);
                                success2 = true;
                            }
                        }
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int j = 0; j < s1.getSideLineElements().size(); j++) {
                                    if (s1.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int j = 0; j < s2.getSideLineElements().size(); j++) {
                                    if (s2.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // The right fill transition is added only when neither fill
                                // section holds a type 5 element.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getRightFillMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                } else if (Integer.parseInt(arr.get(0)) == 3) {
                    // 匹配右路堑
                    boolean success = false, success2 = false;
                    SCS s1 = null, s2 = null;
                    // Right cut rows search the cut section list shared with left cut.
                    if (arr.size() == 4) {
                        for (int j = 0; j < road.getCutScsList().size(); j++) {
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                road.getRightCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), road.getCutScsList().get(j));
                                success = true;
                                break;
                            }
                        }
                        success2 = true;
                    } else {
                        for (int j = 0; j < road.getCutScsList().size(); j++) {
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(3).trim())) {
                                s1 = road.getCutScsList().get(j);
                                success = true;
                            }
                            if (road.getCutScsList().get(j).getName().trim().equals(arr.get(4).trim())) {
                                s2 = road.getCutScsList().get(j);
                                success2 = true;
                            }
                        }
                        if (s1 != null && s2 != null) {
                            // 检查元素个数是否相等
                            if (s1.getSideLineElements().size() != s2.getSideLineElements().size()) {
                                // 不导入任何一个边坡参数，除非都是对的
                                road.getLeftFillMatchingList().clear();
                                road.getLeftCutMatchingList().clear();
                                road.getRightFillMatchingList().clear();
                                road.getRightCutMatchingList().clear();
                                re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            } else {
                                // 前后断面都不能含有dxf导入的元素（类型5）
                                boolean zhiyouDXF = false;
                                for (int j = 0; j < s1.getSideLineElements().size(); j++) {
                                    if (s1.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                for (int j = 0; j < s2.getSideLineElements().size(); j++) {
                                    if (s2.getSideLineElements().get(j).getType() == 5) {
                                        zhiyouDXF = true;
                                        break;
                                    }
                                }
                                // The right cut transition goes into the right cut list only after
                                // both checks pass.
                                if (!zhiyouDXF) {
                                    // 无dxf匹配
                                    road.getRightCutMatchingList().add(re.displayKInMetre2ContinueKInMetre(arr.get(1)), re.displayKInMetre2ContinueKInMetre(arr.get(2)), s1, s2);
                                } else {
                                    // 不导入任何一个边坡，除非都能正常导入
                                    road.getLeftFillMatchingList().clear();
                                    road.getLeftCutMatchingList().clear();
                                    road.getRightFillMatchingList().clear();
                                    road.getRightCutMatchingList().clear();
                                    re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                    break;
                                }
                            }
                        }
                    }
                    // After this branch the row is done. A type code outside 0 to 3 matches no
                    // branch, and the row is passed over without a message.
                    if (!success || !success2) {
                        // 出现断面不匹配，报错
                        // 不导入任何一个边坡参数，除非都是对的
                        road.getLeftFillMatchingList().clear();
                        road.getLeftCutMatchingList().clear();
                        road.getRightFillMatchingList().clear();
                        road.getRightCutMatchingList().clear();
                        re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，找不到匹配的断面";
                        break;
                    }
                }
            }
            // Success is reported only when no row set an error message. A sheet with only blank
            // rows also reports success, with all four lists emptied.
            if ("".equals(re_str)) {
                // As in the text import, the message gives no count of imported rows.
                re_str = file.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException nfe) {
            // 不导入任何一个边坡参数，除非都是对的
            road.getLeftFillMatchingList().clear();
            road.getLeftCutMatchingList().clear();
            road.getRightFillMatchingList().clear();
            road.getRightCutMatchingList().clear();
            // The reported row is the one whose type cell failed to parse as an integer, counted
            // as described above.
            re_str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (Exception ex) {
            // This catch takes any other exception, whether from excelRead or from the row
            // handling. It prints the stack trace and reports the file as unreadable.
            ex.printStackTrace();
            // 不导入任何一个边坡参数，除非都是对的
            road.getLeftFillMatchingList().clear();
            road.getLeftCutMatchingList().clear();
            road.getRightFillMatchingList().clear();
            road.getRightCutMatchingList().clear();
            re_str = file.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        }
        // Every path that reaches this return carries a non-empty message. The early return for an
        // empty sheet leaves the method before it.
        return re_str;
    }
}

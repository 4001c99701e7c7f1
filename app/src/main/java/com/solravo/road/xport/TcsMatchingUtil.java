/*
 * Moves a road's three section matching lists between the road and the outside world. Cloud
 * strings go through RoadAttributeTcsConverter, while text files and Excel sheets are parsed here
 * row by row. Both file imports first empty all three lists. For each row they then find the named
 * section in the section list of the row's type, close the open entry of that type at the row's
 * chainage, and append a new entry whose end is NaN. A bad row empties all three lists again,
 * stops reading and returns a message naming the road and the row, while success returns the file
 * path. After the last row, the still-open last entry of each list is dropped, so the final row of
 * a type only marks where the previous segment of that type ends.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsMatching;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeTcsConverter;
import com.solravo.utils.TcsUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Imports and exports the section-to-chainage matching lists of a road, from text files, Excel
 * sheets and cloud strings. In both file formats, field 0 picks the list ("0", "1" or "2"), field
 * 1 is the displayed chainage, field 2 is a section name and field 3 is an integer flag.
 */
public class TcsMatchingUtil {

    /**
     * 匹配参数版本号
     */
    public static final String version = "2";

    /**
     * 导出匹配参数为字符串，上传云端
     * @param road 需要导出匹配参数的隧道
     * @return 匹配参数字符串
     */
    public static String exportTcsMatching2CloudString(Road road){
        // The converter takes both an editor and the road, so a new RoadEditor is built around the
        // same road.
        return RoadAttributeTcsConverter.exportTcsMatching(new RoadEditor(road), road);
    }

    /**
     * 导入云端的断面匹配参数，先检查参数版本
     * @param matching1 云端提取的匹配字符串
     * @param road 需要导入匹配参数的隧道
     * @param tcsMatchingVersion 匹配参数版本号
     * @return 导入结果
     */
    @SuppressWarnings("Duplicates")
    public static String importTcsMatchingFromCloudString(String matching1, Road road, String tcsMatchingVersion) {
        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so a missing version also reaches the catch below and is imported directly.
        try {
            // Versions of 1000 or more skip the comparison and are imported directly, as are
            // values that fail to parse. With version "2", an input of "3" is rejected, while "2",
            // "1" and "1000" are imported.
            if (Integer.parseInt(tcsMatchingVersion) < 1000) {
                // The versions are compared as integers, not as strings, so an incoming "02"
                // parses to 2 and is accepted against this class's "2".
                if (Integer.parseInt(tcsMatchingVersion) > Integer.parseInt(version)) {
                    return road.getName()+"，隧道断面里程匹配参数，导入失败，原因：当前软件参数版本较低，请升级软件";
                }
            }

        }catch (NumberFormatException e){
            // 版本号无法解析时直接导入
        }

        // A rejected version returns before this call, so the road's matching lists are left
        // untouched.
        return importTcsMatchingFromCloudString(matching1, road);
    }

    /**
     * 导入云端的断面匹配参数
     * @param matching1 云端提取的匹配字符串
     * @param road 需要导入匹配参数的隧道
     * @return 导入结果
     */
    public static String importTcsMatchingFromCloudString(String matching1, Road road) {
        // No version check happens on this path. Parsing the string and filling the road's lists
        // are left to RoadAttributeTcsConverter.importTcsMatching, and its return text is passed
        // back unchanged.
        return RoadAttributeTcsConverter.importTcsMatching(matching1, road);
    }

    /**
     * 导入断面与测量的匹配txt
     *
     * @param file 匹配txt文件
     * @param roadEditor 隧道
     * @return 导入txt结果
     */
    public static String importTcsMatchingTxt(File file, IRoadEditor roadEditor) {
        // Sections are looked up and entries are added on the road held by the editor. The editor
        // itself converts each displayed chainage into the metre value that is compared and
        // stored.
        IRoad road = roadEditor.getRoad();
        // The import replaces rather than appends: all three lists are emptied first, even when
        // the file later turns out to be invalid.
        road.getKaiwaMatchingList().clear();
        road.getChuzhiMatchingList().clear();
        road.getErchenMatchingList().clear();

        // An empty result means no failure so far. The read loop goes on only while it stays
        // empty, so the first failure message set is the one returned.
        String result = "";
        // The three streams are kept in separate variables so the finally block can close
        // whichever of them was opened before an exception.
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        BufferedReader buff = null;
        // Counts every physical line read, blank ones included, and is also the number reported in
        // the NumberFormatException message.
        int line = 0;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            // The file is decoded as UTF-8, and section names read from it are compared in that
            // decoded form.
            buff = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            String lineText = null;
            // A row that sets a message and ends with neither continue nor break still finishes
            // its pass. The empty-result test here then stops the loop before the next line is
            // read.
            while ("".equals(result) && (lineText = buff.readLine()) != null) {
                // The counter is raised before the blank-line skip, so messages report the
                // physical line number in the file.
                ++line;
                // trim() does not remove the full-width space, so a line holding only that
                // character is not skipped here. It becomes empty after the replace below, splits
                // into one empty field and then fails the element count.
                if ("".equals(lineText.trim())) {
                    continue;
                }
                // Strips leading and trailing spaces, tabs and full-width spaces. trim() alone
                // does not remove the full-width space.
                lineText = lineText.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // Splits on either an ASCII or a full-width comma. The negative limit keeps
                // trailing empty fields, so "0,100,A," counts as 4 elements rather than 3.
                String[] arr = lineText.split(",|，", -2);
                if (arr.length < 1) {
                    continue;
                }
                // A 6-element row passes this check, but only 4-element rows create an entry
                // below.
                if (arr.length!=4 && arr.length!=6){
                    // A bad count undoes rows already added from earlier lines, so a bad line
                    // anywhere leaves all three lists empty. For example, "0,100,A" has 3 fields
                    // and fails here. The continue lets the loop condition see the message and
                    // stop.
                    road.getKaiwaMatchingList().clear();
                    road.getChuzhiMatchingList().clear();
                    road.getErchenMatchingList().clear();
                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，元素个数必须为4或6";
                    continue;
                }

                //跟上一组数据的里程判断，必须大于等于
                switch (arr[0]) {
                    // The first row of each type has no earlier segment to compare with, so it
                    // passes unchecked.
                    case "0":
                        // Each type is checked only against its own list, so a type 1 row at 50
                        // after a type 0 row at 100 passes. With a last type 0 entry that begins
                        // at 100, a type 0 row at 90 is rejected.
                        if (!road.getKaiwaMatchingList().isEmpty()) {
                            int size = road.getKaiwaMatchingList().size();
                            // The same chainage conversion is used again when the entry is stored
                            // below, so the comparison and the stored value agree.
                            if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(arr[1]), road.getKaiwaMatchingList().get(size - 1).getBeginK())) {
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+arr[1]+"不能小于上一段结束里程";
                            }
                        }
                        break;
                    // Same check as type 0, against the begin chainage of the last type 1 entry.
                    case "1":
                        if (!road.getChuzhiMatchingList().isEmpty()) {
                            int size = road.getChuzhiMatchingList().size();
                            if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(arr[1]), road.getChuzhiMatchingList().get(size - 1).getBeginK())) {
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+arr[1]+"不能小于上一段结束里程";
                            }
                        }
                        break;
                    // Same check again, against the begin chainage of the last type 2 entry.
                    case "2":
                        if (!road.getErchenMatchingList().isEmpty()) {
                            int size = road.getErchenMatchingList().size();
                            if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(arr[1]), road.getErchenMatchingList().get(size - 1).getBeginK())) {
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+arr[1]+"不能小于上一段结束里程";
                            }
                        }
                        break;
                }
                // Leaves the loop at once after a chainage failure, so the second switch never
                // adds the rejected row.
                if (!"".equals(result)) break;
                // Stays null when no section of the row's type has the given name, and that case
                // is reported as a failure below.
                TCS begin_tcs = null;
                TCS end_tcs = null;
                // A type field other than "0", "1" or "2" matches no case in either switch. Such a
                // row adds nothing and raises no error.
                switch (arr[0]) {
                    case "0":
                        // A 6-field row skips this whole case. It adds no entry, sets no message
                        // and leaves the previous segment of its type open.
                        if (arr.length==4){
                            // Names are compared after trimming both sides. If several sections
                            // share a name, the first one in the list is used.
                            for (int i = 0; i < road.getKaiwaTcsList().size(); i++) {
                                if (road.getKaiwaTcsList().get(i).getName().trim().equals(arr[2].trim())) {
                                    begin_tcs = road.getKaiwaTcsList().get(i);
                                    break;
                                }
                            }
                            // A found section becomes a new entry that starts at this chainage,
                            // with a NaN end, its own section as start and no end section yet. Its
                            // fifth argument is true only when field 3 parses to 0, so "0" gives
                            // true and "1" gives false.
                            if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                double k = roadEditor.displayKInMetre2ContinueKInMetre(arr[1]);
                                // The first entry of a type has no predecessor, so it is added
                                // without the end and compatibility steps.
                                if (!road.getKaiwaMatchingList().isEmpty()) {
                                    // Only the latest entry of a list is ever open. Each earlier
                                    // entry already took its end from the row that followed it.
                                    TcsMatching last_matching = road.getKaiwaMatchingList().get(road.getKaiwaMatchingList().size() - 1);
                                    // The previous segment's end is set before the compatibility
                                    // check, so a rejected row has already moved it. The lists are
                                    // cleared right after in that case.
                                    last_matching.setEndK(k);
                                    // Only a previous segment that is not a sudden change takes an
                                    // end section. That end section is this row's section, and
                                    // TcsUtils.checkMatchingLegal must accept it against the
                                    // segment's start section.
                                    if (!last_matching.isSuddenChanged()) {
                                        // Here begin_tcs serves as the end section of the previous
                                        // entry and, in the add below, as the start section of the
                                        // new one.
                                        boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                        if (!legal) {
                                            road.getKaiwaMatchingList().clear();
                                            road.getChuzhiMatchingList().clear();
                                            road.getErchenMatchingList().clear();
                                            result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+arr[2];
                                            // This row is not added, and all three lists are
                                            // already empty at this point.
                                            continue;
                                        }
                                        // The same TCS instance is shared: it becomes the previous
                                        // entry's end section and the new entry's start section.
                                        last_matching.setMatchingEndTcs(begin_tcs);
                                    }
                                }

                                /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                road.getKaiwaMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(arr[3]) == 0, TcsMatching.GRADUAL_BY_ARC);
                            }else{
                                // An unknown section name ends the import. There is no continue
                                // here, so after this row finishes its pass the loop condition
                                // stops the reading.
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+arr[2];
                            }
                        }
                        break;
                    // Type 1 repeats the type 0 steps with the Chuzhi section and matching lists.
                    // A failure still empties all three lists.
                    case "1":
                        if (arr.length==4) {
                            for (int i = 0; i < road.getChuzhiTcsList().size(); i++) {
                                if (road.getChuzhiTcsList().get(i).getName().trim().equals(arr[2].trim())) {
                                    begin_tcs = road.getChuzhiTcsList().get(i);
                                    break;
                                }
                            }
                            if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                double k = roadEditor.displayKInMetre2ContinueKInMetre(arr[1]);
                                if (!road.getChuzhiMatchingList().isEmpty()) {
                                    TcsMatching last_matching = road.getChuzhiMatchingList().get(road.getChuzhiMatchingList().size() - 1);
                                    // The open type 1 entry is closed at this row's chainage
                                    // before its start section is checked.
                                    last_matching.setEndK(k);
                                    if (!last_matching.isSuddenChanged()) {
                                        // Compatibility is decided only by
                                        // TcsUtils.checkMatchingLegal, against the start section
                                        // of the open type 1 entry.
                                        boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                        if (!legal) {
                                            road.getKaiwaMatchingList().clear();
                                            road.getChuzhiMatchingList().clear();
                                            road.getErchenMatchingList().clear();
                                            result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+arr[2];
                                            continue;
                                        }
                                        last_matching.setMatchingEndTcs(begin_tcs);
                                    }
                                }

                                /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                road.getChuzhiMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(arr[3]) == 0, TcsMatching.GRADUAL_BY_ARC);
                            }else{
                                // A missing type 1 section clears every list, not just the type 1
                                // list.
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+arr[2];
                            }
                        }
                        break;
                    // Type 2 repeats the same steps with the Erchen section and matching lists.
                    case "2":
                        if (arr.length==4) {
                            for (int i = 0; i < road.getErchenTcsList().size(); i++) {
                                if (road.getErchenTcsList().get(i).getName().trim().equals(arr[2].trim())) {
                                    begin_tcs = road.getErchenTcsList().get(i);
                                    break;
                                }
                            }
                            if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                double k = roadEditor.displayKInMetre2ContinueKInMetre(arr[1]);
                                if (!road.getErchenMatchingList().isEmpty()) {
                                    TcsMatching last_matching = road.getErchenMatchingList().get(road.getErchenMatchingList().size() - 1);
                                    // The open type 2 entry takes this row's chainage as its end,
                                    // whether or not the check below passes.
                                    last_matching.setEndK(k);
                                    if (!last_matching.isSuddenChanged()) {
                                        boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                        if (!legal) {
                                            road.getKaiwaMatchingList().clear();
                                            road.getChuzhiMatchingList().clear();
                                            road.getErchenMatchingList().clear();
                                            result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+arr[2];
                                            continue;
                                        }
                                        last_matching.setMatchingEndTcs(begin_tcs);
                                    }
                                }

                                /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                road.getErchenMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(arr[3]) == 0, TcsMatching.GRADUAL_BY_ARC);
                            }else{
                                // A missing type 2 section also clears all three lists.
                                road.getKaiwaMatchingList().clear();
                                road.getChuzhiMatchingList().clear();
                                road.getErchenMatchingList().clear();
                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+arr[2];
                            }
                        }
                        break;
                }
            }

            /*
              去掉结束里程为NaN的最后一组匹配
             */
            if (!road.getKaiwaMatchingList().isEmpty() && Double.isNaN(road.getKaiwaMatchingList().get(road.getKaiwaMatchingList().size() - 1).getEndK())) {
                road.getKaiwaMatchingList().remove(road.getKaiwaMatchingList().size() - 1);
            }
            if (!road.getChuzhiMatchingList().isEmpty() && Double.isNaN(road.getChuzhiMatchingList().get(road.getChuzhiMatchingList().size() - 1).getEndK())) {
                road.getChuzhiMatchingList().remove(road.getChuzhiMatchingList().size() - 1);
            }
            if (!road.getErchenMatchingList().isEmpty() && Double.isNaN(road.getErchenMatchingList().get(road.getErchenMatchingList().size() - 1).getEndK())) {
                road.getErchenMatchingList().remove(road.getErchenMatchingList().size() - 1);
            }

            // A failure message set during the loop survives to here, so any result other than the
            // success text means the import failed.
            if ("".equals(result)) {
                // Success reports the file's absolute path, while row-level failures in the loop
                // name the road instead.
                result = file.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException ex2) {
            // A non-numeric field ends the whole import here with all three lists empty. The
            // message reports the last counted line.
            road.getKaiwaMatchingList().clear();
            road.getChuzhiMatchingList().clear();
            road.getErchenMatchingList().clear();
            result = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (IOException ex) {
            // On a read failure the trace is printed, all three lists are emptied and a failure
            // message is returned.
            ex.printStackTrace();
            road.getKaiwaMatchingList().clear();
            road.getChuzhiMatchingList().clear();
            road.getErchenMatchingList().clear();
            result = file.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        } finally {
            // Each stream is closed inside its own try, so a failure to close one is printed and
            // the rest are still closed. None of this changes the returned result.
            if (fis != null) {
                try {
                    fis.close();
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
        // The returned text is the only sign of success or failure. By now the road's lists are
        // either filled or empty.
        return result;
    }

    /**
     * 导入excel
     *
     * @param path 匹配excel文件
     * @param roadEditor 隧道
     * @return 导入excel结果
     */
    public static String importTcsMatchingExcel(File path, IRoadEditor roadEditor) {
        // The lists are emptied before the workbook is read, so an empty or unreadable workbook
        // also leaves the road with no matchings.
        IRoad road = roadEditor.getRoad();
        road.getKaiwaMatchingList().clear();
        road.getChuzhiMatchingList().clear();
        road.getErchenMatchingList().clear();

        // As in the text import, an empty result means no failure so far.
        String result = "";
        int line = 0;
        try {
            //excel操作数据
            List<List<String>> excel = ExcelReadHelper.excelRead(path, 1);
            // A null or empty result from ExcelReadHelper.excelRead returns a failure at once. The
            // lists were already emptied above, and the tail trimming below is never reached.
            if (excel != null && !excel.isEmpty()) {
                //遍历数据
                for (List<String> innerList : excel) {
                    // Failure is checked both here and after the chainage switch. A message set by
                    // the section switch therefore stops the loop before the next row is counted.
                    if (!"".equals(result)) break;
                    ++line;
                    // Every row is counted, including empty ones, so messages match the sheet's
                    // row numbers.
                    if (innerList.isEmpty() || ExcelReadHelper.isRowEmpty(innerList)) {
                        continue;
                    }
                    // Unlike the text import, any row size other than 4 stops the import at once
                    // and returns after clearing. 6-cell rows are not accepted here.
                    if (innerList.size()!=4){
                        road.getKaiwaMatchingList().clear();
                        road.getChuzhiMatchingList().clear();
                        road.getErchenMatchingList().clear();
                        // This returns directly instead of breaking, so the tail trimming and the
                        // success text below are skipped. The lists are empty either way.
                        return road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，元素个数必须为4";
                    }

                    //跟上一组数据的里程判断，必须大于等于
                    switch (innerList.get(0)) {
                        // The type cell must read exactly "0", "1" or "2". Any other text matches
                        // no case in either switch, and the row adds nothing and raises no error.
                        case "0":
                            if (!road.getKaiwaMatchingList().isEmpty()) {
                                int size = road.getKaiwaMatchingList().size();
                                // The row's chainage must not fall below the begin chainage of the
                                // last entry of this type. With a last begin of 200, a row at 150
                                // fails.
                                if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1)), road.getKaiwaMatchingList().get(size - 1).getBeginK())) {
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+innerList.get(1)+"不能小于上一段结束里程";
                                }
                            }
                            break;
                        // Same check, against the last type 1 entry only.
                        case "1":
                            if (!road.getChuzhiMatchingList().isEmpty()) {
                                int size = road.getChuzhiMatchingList().size();
                                if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1)), road.getChuzhiMatchingList().get(size - 1).getBeginK())) {
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+innerList.get(1)+"不能小于上一段结束里程";
                                }
                            }
                            break;
                        // Same check, against the last type 2 entry only.
                        case "2":
                            if (!road.getErchenMatchingList().isEmpty()) {
                                int size = road.getErchenMatchingList().size();
                                if (CUtil.isLess(roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1)), road.getErchenMatchingList().get(size - 1).getBeginK())) {
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，匹配里程"+innerList.get(1)+"不能小于上一段结束里程";
                                }
                            }
                            break;
                    }
                    if (!"".equals(result)) break;
                    // Filled by a name search in the section list of the row's type. Null means no
                    // section has that trimmed name.
                    TCS begin_tcs = null;
                    TCS end_tcs = null;
                    // This follows the same per-type rules as the text import. It fills in the
                    // previous segment's end, checks the start section of a gradual segment, then
                    // appends an open entry with a NaN end.
                    switch (innerList.get(0)) {
                        case "0":
                            if (innerList.size()==4){
                                // The first section whose trimmed name equals the trimmed cell is
                                // taken, so spaces around a name in the sheet do not prevent a
                                // match.
                                for (int i = 0; i < road.getKaiwaTcsList().size(); i++) {
                                    if (road.getKaiwaTcsList().get(i).getName().trim().equals(innerList.get(2).trim())) {
                                        begin_tcs = road.getKaiwaTcsList().get(i);
                                        break;
                                    }
                                }
                                // A found section becomes a new open entry at this chainage. Its
                                // fifth argument is true only when the fourth cell parses to 0.
                                if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                    double k = roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1));
                                    if (!road.getKaiwaMatchingList().isEmpty()) {
                                        TcsMatching last_matching = road.getKaiwaMatchingList().get(road.getKaiwaMatchingList().size() - 1);
                                        last_matching.setEndK(k);
                                        // An entry whose isSuddenChanged() is true keeps its end
                                        // section unset and skips the compatibility check.
                                        if (!last_matching.isSuddenChanged()) {
                                            boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                            if (!legal) {
                                                road.getKaiwaMatchingList().clear();
                                                road.getChuzhiMatchingList().clear();
                                                road.getErchenMatchingList().clear();
                                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+innerList.get(2);
                                                // This row is not added, and all three lists are
                                                // already empty at this point.
                                                continue;
                                            }
                                            // The same TCS instance becomes the previous entry's
                                            // end section and the new entry's start section.
                                            last_matching.setMatchingEndTcs(begin_tcs);
                                        }
                                    }

                                    /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                    road.getKaiwaMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(innerList.get(3)) == 0, TcsMatching.GRADUAL_BY_ARC);
                                }else{
                                    // A missing section sets the message without a continue. The
                                    // break at the top of the next iteration then ends the loop,
                                    // or the loop ends by itself if no rows remain.
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+innerList.get(2);
                                }
                            }
                            break;
                        // Type 1 rows follow the same steps with the Chuzhi section and matching
                        // lists.
                        case "1":
                            if (innerList.size()==4) {
                                for (int i = 0; i < road.getChuzhiTcsList().size(); i++) {
                                    if (road.getChuzhiTcsList().get(i).getName().trim().equals(innerList.get(2).trim())) {
                                        begin_tcs = road.getChuzhiTcsList().get(i);
                                        break;
                                    }
                                }
                                if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                    double k = roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1));
                                    if (!road.getChuzhiMatchingList().isEmpty()) {
                                        TcsMatching last_matching = road.getChuzhiMatchingList().get(road.getChuzhiMatchingList().size() - 1);
                                        // The open type 1 entry takes this row's chainage as its
                                        // end before its start section is checked.
                                        last_matching.setEndK(k);
                                        if (!last_matching.isSuddenChanged()) {
                                            boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                            if (!legal) {
                                                road.getKaiwaMatchingList().clear();
                                                road.getChuzhiMatchingList().clear();
                                                road.getErchenMatchingList().clear();
                                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+innerList.get(2);
                                                continue;
                                            }
                                            last_matching.setMatchingEndTcs(begin_tcs);
                                        }
                                    }

                                    /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                    road.getChuzhiMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(innerList.get(3)) == 0, TcsMatching.GRADUAL_BY_ARC);
                                }else{
                                    // A missing type 1 section clears every list, not just the
                                    // type 1 list.
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+innerList.get(2);
                                }
                            }
                            break;
                        // Type 2 rows follow the same steps with the Erchen section and matching
                        // lists.
                        case "2":
                            if (innerList.size()==4) {
                                for (int i = 0; i < road.getErchenTcsList().size(); i++) {
                                    if (road.getErchenTcsList().get(i).getName().trim().equals(innerList.get(2).trim())) {
                                        begin_tcs = road.getErchenTcsList().get(i);
                                        break;
                                    }
                                }
                                if (begin_tcs!=null) {
                                /*
                                  上一段匹配的结束里程取本行里程；上一段为渐变时，检查其开始断面与本行断面是否兼容
                                 */
                                    double k = roadEditor.displayKInMetre2ContinueKInMetre(innerList.get(1));
                                    if (!road.getErchenMatchingList().isEmpty()) {
                                        TcsMatching last_matching = road.getErchenMatchingList().get(road.getErchenMatchingList().size() - 1);
                                        // The open type 2 entry takes this row's chainage as its
                                        // end before the check.
                                        last_matching.setEndK(k);
                                        if (!last_matching.isSuddenChanged()) {
                                            boolean legal = TcsUtils.checkMatchingLegal(last_matching.getMatchingStartTcs(), begin_tcs);
                                            if (!legal) {
                                                road.getKaiwaMatchingList().clear();
                                                road.getChuzhiMatchingList().clear();
                                                road.getErchenMatchingList().clear();
                                                result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，渐变断面的开始断面和结束断面的元素数量和类型必须保持一致："+innerList.get(2);
                                                continue;
                                            }
                                            last_matching.setMatchingEndTcs(begin_tcs);
                                        }
                                    }

                                    /*
                                  将里程和断面参数保存到隧道的匹配list中
                                 */
                                    road.getErchenMatchingList().add(k, Double.NaN, begin_tcs, null, Integer.parseInt(innerList.get(3)) == 0, TcsMatching.GRADUAL_BY_ARC);
                                }else{
                                    // A missing type 2 section also clears all three lists.
                                    road.getKaiwaMatchingList().clear();
                                    road.getChuzhiMatchingList().clear();
                                    road.getErchenMatchingList().clear();
                                    result = road.getName()+"，隧道断面里程匹配参数，导入失败，原因：第"+line+"行，找不到匹配的断面："+innerList.get(2);
                                }
                            }
                            break;
                    }
                }
            }else{
                return path.getAbsolutePath() + "，导入失败，原因：导入excel为空";
            }

            /*
              去掉结束里程为NaN的最后一组匹配
             */
            if (!road.getKaiwaMatchingList().isEmpty() && Double.isNaN(road.getKaiwaMatchingList().get(road.getKaiwaMatchingList().size() - 1).getEndK())) {
                road.getKaiwaMatchingList().remove(road.getKaiwaMatchingList().size() - 1);
            }
            if (!road.getChuzhiMatchingList().isEmpty() && Double.isNaN(road.getChuzhiMatchingList().get(road.getChuzhiMatchingList().size() - 1).getEndK())) {
                road.getChuzhiMatchingList().remove(road.getChuzhiMatchingList().size() - 1);
            }
            if (!road.getErchenMatchingList().isEmpty() && Double.isNaN(road.getErchenMatchingList().get(road.getErchenMatchingList().size() - 1).getEndK())) {
                road.getErchenMatchingList().remove(road.getErchenMatchingList().size() - 1);
            }
            // A message set in the loop is kept as it is. Only a run with no failure reports the
            // workbook path with the success note.
            if ("".equals(result)) {
                result = path.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException ex2) {
            // A non-integer field 3 ends the whole import here with all three lists empty.
            road.getKaiwaMatchingList().clear();
            road.getChuzhiMatchingList().clear();
            road.getErchenMatchingList().clear();
            result = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (Exception ex) {
            // Any other exception is printed, all three lists are emptied and a failure message is
            // returned.
            ex.printStackTrace();
            road.getKaiwaMatchingList().clear();
            road.getChuzhiMatchingList().clear();
            road.getErchenMatchingList().clear();
            result = path.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        }
        // Row errors name the road, while an empty workbook, an unreadable workbook or a
        // non-numeric cell is reported with the file path.
        return result;
    }
}

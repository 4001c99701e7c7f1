/*
 * Imports and exports a road's cross-section lists as text. Cloud strings are handed to
 * RoadAttributeTcsConverter, while comma-separated text files and Excel sheets are parsed here row
 * by row. Both file importers first empty the road's Kaiwa, Chuzhi and Erchen lists. A 3- or
 * 4-field row then starts a new section in the list picked by its first field, and rows of 5 to 9
 * fields add circle, arc or line elements to the most recent section. A rejected row, a number
 * format error or a read error empties all three lists again, and each outcome comes back as a
 * message string. After its parse loop, the Excel importer tries a same-named .txt file through
 * importTcsTxt whenever the lists end up empty.
 */
package com.solravo.road.xport;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TCS;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.parameter.RoadAttributeTcsConverter;
import com.solravo.surveyorBase.R;
import com.solravo.utils.AppUtil;
import com.solravo.utils.IdUtils;
import com.solravo.utils.Util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Static helpers only, with no instance state; the two file importers work directly on the three
 * section lists of the IRoad passed in.
 */
public class TcsUtil {
    /**
     * Compared with the sender's version by Integer.parseInt on every call of the three-argument
     * cloud import. If it were ever not a plain decimal integer, that method would land in its
     * catch branch and import without any check.
     */
    public static final String version = "2";

    /**
     * Turns the road's sections into one string by delegating entirely to
     * RoadAttributeTcsConverter; importTcsFromCloudString is the matching import.
     */
    public static String exportTcs2CloudString(Road road){
        return RoadAttributeTcsConverter.exportTcs(road);
    }

    /**
     * Gates a cloud import on the sender's version. A version of 1000 or more is imported without
     * comparison, and a version above this build's is refused with a failure message naming the
     * road. Anything else is imported, and that includes a string that is not an integer. With
     * version "2" here, "1" and "2" import, "3" is refused, and "1500" and "abc" import.
     */
    public static String importTcsFromCloudString(String str, Road road, String version){
        try {
           int tYouAppVer =  Integer.parseInt(version);
           int tVer = Integer.parseInt(TcsUtil.version);
           // The 1000 test runs first, so a large version such as "1500" never reaches the refusal
           // branch below.
           if (tYouAppVer >= 1000)
           {
               return importTcsFromCloudString(str,road);
           }
           // Only a strictly greater version is refused; an equal version imports.
           if(tVer < tYouAppVer)
           {
               return road.getName() + "，隧道断面库，导入失败，原因：当前软件参数版本较低，请升级软件";
           }
           else
           {
               return importTcsFromCloudString(str,road);
           }
        }
        catch (NumberFormatException e)
        {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text,
            // so a missing or malformed version never blocks the import.
            return  importTcsFromCloudString(str,road);
        }
    }
    /**
     * Import with no version check; whatever message the converter produces is returned unchanged.
     */
    public static String importTcsFromCloudString(String str, Road road){
        return RoadAttributeTcsConverter.importTcs(str,road);
    }

    /**
     * Reads a UTF-8 text file in which each non-blank line is split on ASCII or full-width commas,
     * and the field count picks its meaning. Three or four fields start a section, five is a
     * circle, seven, eight and nine are arc variants, and six is a line; other counts are skipped
     * without error. Returns the failure message of the first rejected line, or the path plus the
     * success string.
     */
    public static String importTcsTxt(File file, IRoad road) {
        // Emptying the lists first makes the file replace the road's sections rather than extend
        // them; it also means any failure leaves the road with no sections at all.
        road.getKaiwaTcsList().clear();
        road.getChuzhiTcsList().clear();
        road.getErchenTcsList().clear();
        // Stays empty until some check fails; the test after the loop relies on this to tell
        // success from failure.
        String str = "";
        FileInputStream in = null;
        BufferedInputStream bin = null;
        BufferedReader buff = null;
        // Section that element rows attach to. Each header row replaces it, and it stays null
        // until the first header, so element rows before any header are validated but then
        // dropped.
        TCS tcs = null;
        // Physical line number, raised before the blank-line test so blank lines still count; the
        // failure messages quote it, including the one in the NumberFormatException handler.
        int line = 0;
        try {
            in = new FileInputStream(file);
            bin = new BufferedInputStream(in);
            buff = new BufferedReader(new InputStreamReader(bin, StandardCharsets.UTF_8));

            String temp = null;
            // The label lets the duplicate-id checks, which sit inside inner for loops, leave the
            // whole read. The plain break statements elsewhere are not inside a for loop, so they
            // already end this while loop.
            readLoop:
            while ((temp = buff.readLine()) != null) {
                line++;
                // String.trim removes only characters up to U+0020. A line of only ideographic
                // spaces (U+3000) therefore gets past this test, becomes empty below and splits
                // into one empty field, which matches no field count and is ignored.
                if ("".equals(temp.trim())) {
                    continue;
                }
                // Strips spaces, tabs and U+3000 from the two ends of the whole line only; spaces
                // around single fields remain. Integer.parseInt rejects such spaces while
                // Double.parseDouble ignores them, so "0 ,A,1.5" fails but "0,A, 1.5" parses.
                temp = temp.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
                // A negative limit keeps trailing empty fields, so trailing commas change the
                // field count. "0,A,1.5" is a 3-field header, but "0,A,1.5,," has 5 fields, is
                // read as a circle and throws when "A" is parsed as an integer.
                String[] array = temp.split(",|，", -2);
                if (array.length == 3 || array.length == 4) {
                    // Header row: type, name, offset and an optional id. A non-integer type throws
                    // NumberFormatException into the catch handler instead of reaching the type
                    // message below.
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        // In a Chinese locale the message carries the road name, line number and
                        // reason; otherwise it is the file path plus the generic import_failed
                        // resource string, with no line number.
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        // Types 0, 1 and 2 select the Kaiwa, Chuzhi and Erchen lists. The offset
                        // is parsed before any id check, so a bad offset is reported as a
                        // non-numeric error even on a row that would also be a duplicate.
                        int tcsType = Integer.parseInt(array[0]);
                        String tcsName = array[1];
                        double offset = Double.parseDouble(array[2]);
                        if (tcsType == 0) {
                            // An explicit id only has to be unique within the chosen list, so the
                            // same id may appear once in each of the three lists. The scan is
                            // linear, so each header costs a pass over the sections already in its
                            // list.
                            if (array.length == 4) {
                                for (int i = 0; i < road.getKaiwaTcsList().size(); i++) {
                                    if (road.getKaiwaTcsList().get(i).getId().equals(array[3])) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        // The labeled break is needed here: a plain break would
                                        // only stop the id scan, and the section would then be
                                        // added to the list that was just cleared.
                                        break readLoop;
                                    }
                                }
                                // add returns the new section, which becomes the target for the
                                // element rows that follow.
                                tcs = road.getKaiwaTcsList().add(array[3], tcsName, offset);
                            } else {
                                // Without a fourth field a fresh UUID is used, so id-less headers
                                // never enter the duplicate check.
                                tcs = road.getKaiwaTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        } else if (tcsType == 1) {
                            if (array.length == 4) {
                                for (int i = 0; i < road.getChuzhiTcsList().size(); i++) {
                                    // Same duplicate rule as type 0, checked against the Chuzhi
                                    // list only.
                                    if (road.getChuzhiTcsList().get(i).getId().equals(array[3])) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        break readLoop;
                                    }
                                }
                                tcs = road.getChuzhiTcsList().add(array[3], tcsName, offset);
                            } else {
                                tcs = road.getChuzhiTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        } else if (tcsType == 2) {
                            if (array.length == 4) {
                                for (int i = 0; i < road.getErchenTcsList().size(); i++) {
                                    // Same duplicate rule again, checked against the Erchen list
                                    // only.
                                    if (road.getErchenTcsList().get(i).getId().equals(array[3])) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        break readLoop;
                                    }
                                }
                                tcs = road.getErchenTcsList().add(array[3], tcsName, offset);
                            } else {
                                tcs = road.getErchenTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        }
                    }
                }
                //圆
                if (array.length == 5) {
                    // Circle row with 5 fields. The first field is checked against 0 to 2 but
                    // selects no list: the element joins whatever section the last header created,
                    // even one of another type. Each field-count test needs a different length, so
                    // at most one of these blocks runs per line.
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        // A circle's second field must be exactly 0, or the whole import fails.
                        if (Integer.parseInt(array[1]) != 0) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，圆第二个元素必须为0";
                            } else {
                                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // The three numbers after the two codes go to addCircleElement in file
                            // order.
                            tcs.getTCSElementList().addCircleElement(
                                    Double.parseDouble(array[2]),
                                    Double.parseDouble(array[3]),
                                    Double.parseDouble(array[4]));
                        }
                    }
                }
                //圆弧
                if (array.length == 7) {
                    // Arc row with 7 fields: the second field must be 1, four doubles follow, and
                    // the seventh field is an angle string.
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array[1]) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，圆弧第二个元素必须为1";
                            } else {
                                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // Util.dmsStringToRadian turns the seventh field into radians before
                            // the arc is added.
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array[2]),
                                    Double.parseDouble(array[3]),
                                    Double.parseDouble(array[4]),
                                    Double.parseDouble(array[5]),
                                    Util.dmsStringToRadian(array[6], false)
                            );
                        }
                    }
                }
                // Arc row with 9 fields, again with a second field of 1, calling a different
                // addArcElement overload.
                if (array.length == 9) {
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array[1]) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为1";
                            } else {
                                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // Here array[6] is a plain double rather than an angle string.
                            // array[7] and array[8] become booleans that are true only when the
                            // field equals 0, so "1" and "5" both give false, and a non-integer
                            // throws.
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array[2]),
                                    Double.parseDouble(array[3]),
                                    Double.parseDouble(array[4]),
                                    Double.parseDouble(array[5]),
                                    Double.parseDouble(array[6]),
                                    Integer.parseInt(array[7]) == 0,
                                    Integer.parseInt(array[8]) == 0
                            );
                        }
                    }
                }
                // Arc row with 8 fields: like the 7-field form, with the angle string in array[6],
                // but it calls the overload that takes an extra boolean, passed as false.
                if (array.length == 8) {
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array[1]) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为1";
                            } else {
                                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array[2]),
                                    Double.parseDouble(array[3]),
                                    Double.parseDouble(array[4]),
                                    Double.parseDouble(array[5]),
                                    Util.dmsStringToRadian(array[6], false),
                                    false
                            );
                        }
                    }
                }
                //线段
                if (array.length == 6) {
                    // Line row with 6 fields: the second field must be 2, and the four numbers go
                    // to addLineElement.
                    if (Integer.parseInt(array[0]) != 0 && Integer.parseInt(array[0]) != 1
                            && Integer.parseInt(array[0]) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array[1]) != 2) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为2";
                            } else {
                                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else {
                            if (tcs != null) {
                                tcs.getTCSElementList().addLineElement(
                                        Double.parseDouble(array[2]),
                                        Double.parseDouble(array[3]),
                                        Double.parseDouble(array[4]),
                                        Double.parseDouble(array[5]));
                            }
                        }
                    }
                }
            }
            // Reached after the loop ends normally or through a break. Only an untouched str means
            // no line was rejected, so an empty or all-blank file also reports success with no
            // sections.
            if ("".equals(str)) {
                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
            }
        } catch (NumberFormatException e) {
            // Integer.parseInt and Double.parseDouble failures arrive here, and line still holds
            // the line being parsed, so the message points at it. Runtime exceptions of other
            // kinds are not caught by this method and propagate with the lists partly filled.
            road.getKaiwaTcsList().clear();
            road.getChuzhiTcsList().clear();
            road.getErchenTcsList().clear();
            if (AppUtil.isZhCN()) {
                str = file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
            } else {
                str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (IOException e) {
            // Read errors print the trace, clear the lists and return a failure message.
            e.printStackTrace();
            road.getKaiwaTcsList().clear();
            road.getChuzhiTcsList().clear();
            road.getErchenTcsList().clear();
            str = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        } finally{
            // Each stream is closed in its own try, so one failing close does not stop the others
            // from being attempted.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bin != null) {
                try {
                    bin.close();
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
        // Never null and never empty: it is either a failure message or the success message set
        // after the loop.
        return str;
    }

    /**
     * Uses the same row grammar as importTcsTxt, but rows come from ExcelReadHelper.excelRead as
     * lists of cell strings, so field counts are cell counts rather than comma splits. Non-Chinese
     * failure messages name the road instead of the file. If all three lists are empty after
     * parsing and a same-named .txt file exists, that file is imported instead and its message is
     * returned.
     */
    public static String importTcsExcel(File path, IRoad road) {
        road.getKaiwaTcsList().clear();
        road.getChuzhiTcsList().clear();
        road.getErchenTcsList().clear();
        String str = "";
        TCS tcs = null;
        int line = 0;
        try {
            // The second argument is passed to ExcelReadHelper unchanged. A null or empty result
            // returns at once, which skips the .txt fallback at the end even though the lists were
            // already cleared above.
            List<List<String>> result = ExcelReadHelper.excelRead(path, 1);
            if (result == null || result.isEmpty()) {
                if (AppUtil.isZhCN()) {
                    return path.getAbsolutePath() + "，导入失败，原因：导入excel为空";
                } else {
                    return path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                }
            }
            // Serves the duplicate-id exits from inside the inner for loops, like readLoop in
            // importTcsTxt.
            rowLoop:
            for (List<String> array : result) {
                // Raised before the empty-row test, so line is the 1-based position within result,
                // counting empty rows.
                line++;
                // Rows that ExcelReadHelper.isRowEmpty reports as empty are skipped, like blank
                // lines in the text format.
                if (array.isEmpty() || ExcelReadHelper.isRowEmpty(array)) {
                    continue;
                }
                // Cells reach the parsers with no trimming here, so a type cell of " 0" fails
                // Integer.parseInt and goes to the non-numeric handler.
                if (array.size() == 3 || array.size() == 4) {
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        // As in the text importer, types 0, 1 and 2 select the Kaiwa, Chuzhi and
                        // Erchen lists, and the offset is parsed before any id check.
                        int tcsType = Integer.parseInt(array.get(0));
                        String tcsName = array.get(1);
                        double offset = Double.parseDouble(array.get(2));
                        if (tcsType == 0) {
                            // Ids are compared only within the list chosen by the type cell; a row
                            // without a fourth cell gets a fresh UUID.
                            if (array.size() == 4) {
                                for (int i = 0; i < road.getKaiwaTcsList().size(); i++) {
                                    if (road.getKaiwaTcsList().get(i).getId().equals(array.get(3))) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        // Without the label only the id scan would stop, and the
                                        // section would still be added to the just-cleared list.
                                        break rowLoop;
                                    }
                                }
                                tcs = road.getKaiwaTcsList().add(array.get(3), tcsName, offset);
                            } else {
                                tcs = road.getKaiwaTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        } else if (tcsType == 1) {
                            if (array.size() == 4) {
                                for (int i = 0; i < road.getChuzhiTcsList().size(); i++) {
                                    if (road.getChuzhiTcsList().get(i).getId().equals(array.get(3))) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        break rowLoop;
                                    }
                                }
                                tcs = road.getChuzhiTcsList().add(array.get(3), tcsName, offset);
                            } else {
                                tcs = road.getChuzhiTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        } else if (tcsType == 2) {
                            if (array.size() == 4) {
                                for (int i = 0; i < road.getErchenTcsList().size(); i++) {
                                    if (road.getErchenTcsList().get(i).getId().equals(array.get(3))) {
                                        road.getKaiwaTcsList().clear();
                                        road.getChuzhiTcsList().clear();
                                        road.getErchenTcsList().clear();
                                        if (AppUtil.isZhCN()) {
                                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，存在重复id的断面";
                                        } else {
                                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                                        }
                                        break rowLoop;
                                    }
                                }
                                tcs = road.getErchenTcsList().add(array.get(3), tcsName, offset);
                            } else {
                                tcs = road.getErchenTcsList().add(IdUtils.getUUID(), tcsName, offset);
                            }
                        }
                    }
                }
                //圆
                if (array.size() == 5) {
                    // The element rows mirror importTcsTxt: 5 cells make a circle, 7, 8 and 9
                    // cells make arcs, and 6 cells make a line. Each is added to the last header's
                    // section, and rows are dropped while tcs is still null.
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array.get(1)) != 0) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，圆第二个元素必须为0";
                            } else {
                                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            tcs.getTCSElementList().addCircleElement(
                                    Double.parseDouble(array.get(2)),
                                    Double.parseDouble(array.get(3)),
                                    Double.parseDouble(array.get(4)));
                        }
                    }
                }
                //圆弧
                if (array.size() == 7) {
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array.get(1)) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，圆弧第二个元素必须为1";
                            } else {
                                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // The seventh cell is an angle string, converted to radians by
                            // Util.dmsStringToRadian.
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array.get(2)),
                                    Double.parseDouble(array.get(3)),
                                    Double.parseDouble(array.get(4)),
                                    Double.parseDouble(array.get(5)),
                                    Util.dmsStringToRadian(array.get(6), false)
                            );
                        }
                    }
                }
                if (array.size() == 9) {
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array.get(1)) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为1";
                            } else {
                                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // The last two cells become booleans that are true only for the value
                            // 0.
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array.get(2)),
                                    Double.parseDouble(array.get(3)),
                                    Double.parseDouble(array.get(4)),
                                    Double.parseDouble(array.get(5)),
                                    Double.parseDouble(array.get(6)),
                                    Integer.parseInt(array.get(7)) == 0,
                                    Integer.parseInt(array.get(8)) == 0
                            );
                        }
                    }
                }
                if (array.size() == 8) {
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array.get(1)) != 1) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为1";
                            } else {
                                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else if (tcs != null) {
                            // The 8-cell form takes the angle string in its seventh cell and
                            // passes false as the extra boolean.
                            tcs.getTCSElementList().addArcElement(
                                    Double.parseDouble(array.get(2)),
                                    Double.parseDouble(array.get(3)),
                                    Double.parseDouble(array.get(4)),
                                    Double.parseDouble(array.get(5)),
                                    Util.dmsStringToRadian(array.get(6), false),
                                    false
                            );
                        }
                    }
                }
                //线段
                if (array.size() == 6) {
                    if (Integer.parseInt(array.get(0)) != 0 && Integer.parseInt(array.get(0)) != 1
                            && Integer.parseInt(array.get(0)) != 2) {
                        road.getKaiwaTcsList().clear();
                        road.getChuzhiTcsList().clear();
                        road.getErchenTcsList().clear();
                        if (AppUtil.isZhCN()) {
                            str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第一个元素必须为0、1或2";
                        } else {
                            str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (Integer.parseInt(array.get(1)) != 2) {
                            road.getKaiwaTcsList().clear();
                            road.getChuzhiTcsList().clear();
                            road.getErchenTcsList().clear();
                            if (AppUtil.isZhCN()) {
                                str = road.getName() + "，隧道断面库，导入失败，原因：第" + line + "行，第二个元素必须为2";
                            } else {
                                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                            }
                            break;
                        } else {
                            if (tcs != null) {
                                tcs.getTCSElementList().addLineElement(
                                        Double.parseDouble(array.get(2)),
                                        Double.parseDouble(array.get(3)),
                                        Double.parseDouble(array.get(4)),
                                        Double.parseDouble(array.get(5)));
                            }
                        }
                    }
                }
            }
            // An empty str means no row was rejected. The success text is set even if no section
            // was created, and the fallback below may still replace it.
            if ("".equals(str)) {
                str = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
            }
        } catch (NumberFormatException e) {
            // The Chinese message uses the file path and the counted row, while the other locale
            // uses the road name.
            road.getKaiwaTcsList().clear();
            road.getChuzhiTcsList().clear();
            road.getErchenTcsList().clear();
            if (AppUtil.isZhCN()) {
                str = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
            } else {
                str = road.getName() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (Exception e) {
            // Any other error is printed, the lists are cleared and str becomes a failure message.
            // The fallback below still runs.
            e.printStackTrace();
            road.getKaiwaTcsList().clear();
            road.getChuzhiTcsList().clear();
            road.getErchenTcsList().clear();
            // Unlike importTcsTxt, this handler catches every Exception, so failures from
            // ExcelReadHelper or Util.dmsStringToRadian also clear the lists.
            str = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }
        // Every failure path that reaches this point has cleared the three lists. A parse that
        // created no header rows also leaves them empty, so both cases try the text file.
        if (road.getKaiwaTcsList().isEmpty() && road.getChuzhiTcsList().isEmpty() && road.getErchenTcsList().isEmpty()) {
            // A trailing ".xls" or ".xlsx" in the path becomes ".txt"; for example,
            // "/data/road.xls" gives "/data/road.txt".
            File file = new File(path.getAbsolutePath().replaceAll("\\.xlsx?$", ".txt"));
            // importTcsTxt clears the lists itself and returns its own message. Once the text file
            // exists, the Excel outcome, success or failure, is replaced by the text import's
            // result.
            if (file.exists()) {
                str = importTcsTxt(file, road);
            }
        }
        return str;
    }
}

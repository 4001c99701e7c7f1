/*
 * Moves a road's tunnel feature point parameters between the app and outside sources. Cloud
 * strings go through RoadAttributeTcsFeaturePointConverter, while txt and Excel files are parsed
 * here row by row. The version-checked cloud import calls the plain two-argument import once the
 * source version passes its check. Both file imports take the road from the editor and clear its
 * three feature point lists (kaiwa, chuzhi, erchen) before reading, then clear them again on any
 * failure, so a failed import leaves all three empty rather than partly filled. Each method
 * reports its outcome as a message string instead of throwing.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeTcsFeaturePointConverter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 【隧道特征点导入导出工具】<br>
 */
public class TcsFeaturePointUtil {
    /**
     * 当前软件支持的隧道特征点参数版本号
     */
    public static final String version = "3";

    /**
     * 【导出到云端】<br>
     * @param rt : 导出路线
     * @return 导出后的隧道特征点参数字符串
     */
    public static String exportTcsFeaturePoint2CloudString(Road rt) {
        // The cloud string format belongs entirely to the converter; this method adds nothing of
        // its own.
        return RoadAttributeTcsFeaturePointConverter.exportTcsFeaturePoint(rt);
    }

    /**
     * 【导入云端信息】<br>
     * 参考 {@link #importTcsFeaturePointFromCloudString(String, Road)}
     * @param tcsStr : 云端同步到本地时获取的信息
     * @param rt : 导入路线
     * @param version : 导入来源版本号
     * @return 导入提示信息
     */
    public static String importTcsFeaturePointFromCloudString(String tcsStr, Road rt, String version) {
        // Both parses sit inside the try, so an unparseable version on either side falls to the
        // catch. Example with the current version "3": source "2" or "3" imports, "1000" imports
        // regardless, "4" fails with the upgrade message, and "abc" imports through the catch.
        try {
            // 来源版本号不小于1000，或不高于当前版本时直接导入
            if (Integer.parseInt(version) >= 1000 || Integer.parseInt(TcsFeaturePointUtil.version) >= Integer.parseInt(version)) {
                return importTcsFeaturePointFromCloudString(tcsStr, rt);
            }
        } catch (NumberFormatException e) {
            // 版本号无法解析时直接导入
            return importTcsFeaturePointFromCloudString(tcsStr, rt);
        }
        // Reached only when the source version parses, is below 1000, and is greater than the
        // current version; the road is left untouched.
        return rt.getName() + "，隧道特征点参数，导入失败，原因：当前软件参数版本较低，请升级软件";
    }

    /**
     * 【导入云端信息】<br>
     * @param tcsStr : 云端同步到本地时获取的信息
     * @param rt : 导入路线
     * @return 导入提示信息
     */
    public static String importTcsFeaturePointFromCloudString(String tcsStr, Road rt) {
        // No version check happens on this path; the message returned is whatever the converter
        // produces.
        return RoadAttributeTcsFeaturePointConverter.importTcsFeaturePoint(tcsStr, rt);
    }
    /**
     * 【导入txt】<br>
     * 每行3或4个元素时，同时导入开挖/初支/二衬三个列表<br>
     * 每行5个元素时，第1个元素为类型：0/1/2表示是开挖/初支/二衬<br>
     *
     * @param file : 批量导入特征点txt文本
     * @param re : 作用对象
     * @return : 导入状态："xxx，导入成功"/"xxx，导入失败，原因：xxx"
     */
    public static String importTcsFeaturePointTxt(final File file, final IRoadEditor re) {
        IRoad road = re.getRoad();

        // Clearing before reading makes the import replace any existing points rather than append
        // to them.
        road.getKaiwaTcsFeaturePointList().clear();
        road.getChuzhiTcsFeaturePointList().clear();
        road.getErchenTcsFeaturePointList().clear();

        // result is never assigned before the check after the loop, so a loop that finishes
        // normally always produces the success message.
        String result = "";
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        BufferedReader buff = null;
        // line is incremented before blank lines are skipped, so error messages give the physical
        // line number in the file, blank lines included.
        int line = 0;
        String rawLine = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            // The file is always decoded as UTF-8, whatever encoding it was saved in.
            buff = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            while ((rawLine = buff.readLine()) != null) {
                line++;
                if ("".equals(rawLine.trim())) {
                    continue;
                }

                /**
                 * 去掉行首尾的空格、制表符和全角空格
                 */
                rawLine = rawLine.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", "");
                // Splits on an ASCII or a full-width comma. The negative limit keeps trailing
                // empty fields, so "a,1,2," yields four elements whose last one is empty and then
                // fails Integer.parseInt as a non-number.
                String[] arr = rawLine.split(",|，", -2);
                // Any other field count aborts the whole import, not only the offending line.
                if (arr.length == 3 || arr.length == 4 || arr.length == 5) {
                    if (arr.length == 3) {
                        // Only the three-field form has this check: a negative third value skips
                        // the row silently.
                        if (Double.parseDouble(arr[2]) < 0)
                            continue;

                        // 直接导入到三个列表
                        road.getKaiwaTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), true);
                        road.getChuzhiTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), true);
                        road.getErchenTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), true);

                    } else if (arr.length == 4) {
                        // The fourth field is compared with 0, so "0" passes true and any other
                        // integer passes false, identically to all three lists.
                        road.getKaiwaTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Integer.parseInt(arr[3]) == 0);
                        road.getChuzhiTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Integer.parseInt(arr[3]) == 0);
                        road.getErchenTcsFeaturePointList().add(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Integer.parseInt(arr[3]) == 0);

                    } else if (arr.length == 5) {
                        // The first field selects one list: 0 kaiwa, 1 chuzhi, 2 erchen. Any other
                        // integer matches no case, so that row is dropped without an error.
                        switch (Integer.parseInt(arr[0])) {
                            case 0:
                                road.getKaiwaTcsFeaturePointList().add(arr[1], Double.parseDouble(arr[2]), Double.parseDouble(arr[3]), Integer.parseInt(arr[4]) == 0);
                                break;
                            case 1:
                                road.getChuzhiTcsFeaturePointList().add(arr[1], Double.parseDouble(arr[2]), Double.parseDouble(arr[3]), Integer.parseInt(arr[4]) == 0);
                                break;
                            case 2:
                                road.getErchenTcsFeaturePointList().add(arr[1], Double.parseDouble(arr[2]), Double.parseDouble(arr[3]), Integer.parseInt(arr[4]) == 0);
                                break;
                        }
                    }
                } else {
                    // Removes points added by earlier rows so the failed import leaves no partial
                    // data.
                    road.getKaiwaTcsFeaturePointList().clear();
                    road.getChuzhiTcsFeaturePointList().clear();
                    road.getErchenTcsFeaturePointList().clear();
                    return file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为3或4或5";
                }
            }
            if ("".equals(result)) {
                result = file.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException e) {
            // Any Double.parseDouble or Integer.parseInt above can land here, including a
            // non-numeric type field; line still holds the row being parsed.
            road.getKaiwaTcsFeaturePointList().clear();
            road.getChuzhiTcsFeaturePointList().clear();
            road.getErchenTcsFeaturePointList().clear();
            return file.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (IOException e) {
            e.printStackTrace();
            // Read errors are reported as an unreadable file after the lists are cleared,
            // discarding rows already read.
            road.getKaiwaTcsFeaturePointList().clear();
            road.getChuzhiTcsFeaturePointList().clear();
            road.getErchenTcsFeaturePointList().clear();
            return file.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        } finally {
            // Each stream is closed in its own try, so a failing close does not stop the remaining
            // closes from being attempted.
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
        // Holds the success message here, since every failure path has already returned.
        return result;
    }
    /**
     * 【导入excel】<br>
     * 每行4或5个元素，含义同txt文本<br>
     * @param path : 被导入的excel
     * @param re : 作用对象
     * @return : 导入状态："xxx，导入成功"/"xxx，导入失败，原因：xxx"
     */
    public static String importTcsFeaturePointExcel(File path, IRoadEditor re) {
        IRoad road = re.getRoad();

        // As in the txt import, any existing points are replaced, not appended to.
        road.getKaiwaTcsFeaturePointList().clear();
        road.getChuzhiTcsFeaturePointList().clear();
        road.getErchenTcsFeaturePointList().clear();

        String result = "";
        int line = 0;
        try {
            // Each inner list is one row of cell strings. Only four- or five-cell rows are
            // accepted, so the three-field txt form has no Excel equivalent.
            List<List<String>> importResult = ExcelReadHelper.excelRead(path, 1);
            // The lists were already cleared above, so a null or empty read leaves the road with
            // no feature points.
            if (importResult == null || importResult.isEmpty())
                return path.getAbsolutePath() + "，导入失败，原因：导入excel为空";

            for (int i = 0; i < importResult.size(); i++) {
                List<String> row = importResult.get(i);
                // line is the 1-based position within the list returned by excelRead, and that is
                // the number the error messages report.
                line = i + 1;
                // 空行直接跳过
                if (row.isEmpty() || ExcelReadHelper.isRowEmpty(row))
                    continue;

                if (row.size() == 4 || row.size() == 5) {
                    if (row.size() == 4) {
                        // As in the txt form, a fourth cell of "0" passes true and any other
                        // integer passes false to all three lists.
                        road.getKaiwaTcsFeaturePointList().add(row.get(0), Double.parseDouble(row.get(1)), Double.parseDouble(row.get(2)), Integer.parseInt(row.get(3)) == 0);
                        road.getChuzhiTcsFeaturePointList().add(row.get(0), Double.parseDouble(row.get(1)), Double.parseDouble(row.get(2)), Integer.parseInt(row.get(3)) == 0);
                        road.getErchenTcsFeaturePointList().add(row.get(0), Double.parseDouble(row.get(1)), Double.parseDouble(row.get(2)), Integer.parseInt(row.get(3)) == 0);

                    } else if (row.size() == 5) {
                        // Same dispatch as the txt form: 0, 1 and 2 select kaiwa, chuzhi and
                        // erchen, and any other type value drops the row silently.
                        switch (Integer.parseInt(row.get(0))) {
                            case 0:
                                road.getKaiwaTcsFeaturePointList().add(row.get(1), Double.parseDouble(row.get(2)), Double.parseDouble(row.get(3)), (Integer.parseInt(row.get(4))) == 0);
                                break;
                            case 1:
                                road.getChuzhiTcsFeaturePointList().add(row.get(1), Double.parseDouble(row.get(2)), Double.parseDouble(row.get(3)), (Integer.parseInt(row.get(4))) == 0);
                                break;
                            case 2:
                                road.getErchenTcsFeaturePointList().add(row.get(1), Double.parseDouble(row.get(2)), Double.parseDouble(row.get(3)), (Integer.parseInt(row.get(4))) == 0);
                                break;
                        }
                    }
                } else {
                    road.getKaiwaTcsFeaturePointList().clear();
                    road.getChuzhiTcsFeaturePointList().clear();
                    road.getErchenTcsFeaturePointList().clear();
                    return path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为4或5";
                }
            }
            if ("".equals(result)) {
                result = path.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException e) {
            // Also reached when the type cell itself is not an integer.
            road.getKaiwaTcsFeaturePointList().clear();
            road.getChuzhiTcsFeaturePointList().clear();
            road.getErchenTcsFeaturePointList().clear();
            return path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，发现非数字字符串";
        } catch (Exception e) {
            // Catches every other failure, including exceptions from ExcelReadHelper, and reports
            // it as an unreadable file. It must stay after the NumberFormatException catch,
            // because Java rejects a more specific catch placed after a general one.
            e.printStackTrace();
            road.getKaiwaTcsFeaturePointList().clear();
            road.getChuzhiTcsFeaturePointList().clear();
            road.getErchenTcsFeaturePointList().clear();
            return path.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        }
        // Only reached after every row was accepted or skipped, so this is always the success
        // message.
        return result;
    }
}

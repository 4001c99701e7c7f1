/*
 * Imports and exports a road's subway survey parameters. Cloud strings are handed to
 * RoadAttributeSubwayConverter, with a version gate in front of the import. Text and Excel files
 * are parsed row by row, and each valid row is written straight into the target road through its
 * setters. Every import returns a user-facing message: a success message with the file path, a
 * Chinese failure reason with the row number when the locale is zh-CN, and otherwise the generic
 * import_failed string. Rows applied before a failing row are not rolled back.
 */
package com.solravo.road.xport;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.parameter.RoadAttributeSubwayConverter;
import com.solravo.surveyorBase.R;
import com.solravo.utils.AppUtil;
import com.solravo.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 地铁常用参数的导入导出工具类，云端字符串的转换交由 RoadAttributeSubwayConverter 处理。
 */
public class SubwayParametersUtil {
    // 软件中地铁常用参数的版本号
    public final static String version = "3";

    /**
     * Export has no logic of its own; the converter builds the whole cloud string from the road.
     */
    public static String exportSubwayParameters2CloudString(Road currentRoad) {
        return RoadAttributeSubwayConverter.exportSubwayParameters(currentRoad);
    }

    /**
     * 从云端字符串导入地铁常用参数，参数版本高于软件版本时拒绝导入
     *
     * @param content 参数内容
     * @param region  目标道路
     * @param version 参数版本号
     * @return 导入提示信息
     */
    public static String importSubwayParametersFromCloudString(String content, Road region, String version) {
        try {
            // The parameter named version shadows the static field, so the field must be
            // qualified. Example: incoming "4" gives 4 < 1000 and 3 < 4, so the import is
            // rejected. Incoming "1200" skips the gate because it is not below 1000. A non-numeric
            // version throws NumberFormatException, which is swallowed, so the import still
            // proceeds.
            if (Integer.parseInt(version) < 1000 && Integer.parseInt(SubwayParametersUtil.version) < Integer.parseInt(version)) {
                return region.getName() + "，地铁常用参数，导入失败，原因：当前软件参数版本较低，请升级软件";
            }
        } catch (NumberFormatException e) {
        }
        // Reached when the version is accepted or unparseable; the converter produces the result
        // message.
        return importSubwayParametersFromCloudString(content, region);
    }

    /**
     * 从云端字符串导入地铁常用参数
     *
     * @param content 参数内容
     * @param region  目标道路
     * @return 导入提示信息
     */
    public static String importSubwayParametersFromCloudString(String content, Road region) {
        // The converter both applies the parameters to region and produces the message returned to
        // the caller.
        return RoadAttributeSubwayConverter.importSubwayParameters(content, region);
    }

    /**
     * 从txt文件导入地铁常用参数，遇到格式错误的行即停止导入。
     *
     * @param file         txt文件
     * @param selectedRoad 目标道路
     * @return 导入提示信息
     */
    public static String importSubwayParametersTxt(File file, IRoad selectedRoad) {
        // An empty msg means no row has failed yet. The success message is only filled in after
        // the loop if it is still empty.
        String msg = "";
        FileInputStream is = null;
        BufferedInputStream bis = null;
        BufferedReader br = null;

        // Counts every physical line, blank ones included, so the numbers in failure messages
        // match the file. The NumberFormatException handler also reads it to report the row that
        // failed.
        int lineNo = 0;

        try {
            is = new FileInputStream(file);
            bis = new BufferedInputStream(is);

            br = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            String line = null;
            while ((line = br.readLine()) != null) {
                lineNo++;
                // Blank lines are skipped only after being counted.
                if ("".equals(line.trim())) {
                    continue;
                }
                // Also strips the full-width space U+3000, which String.trim does not remove.
                line = line.replaceAll("(^[ \t\u3000]*)|([ \t\u3000]*$)", ""); // 去掉左右两端空格、制表符、全角空格

                // 以分号结尾的行为“名称,值;”形式的键值对
                if (line.endsWith(";")) {
                    // Splits on ASCII comma, full-width comma or semicolon. Example:
                    // "SegmentWidth,1.2;" becomes ["SegmentWidth","1.2",""], length 3. With the
                    // default limit the trailing empty field would be dropped, leaving length 2,
                    // and the line would be rejected.
                    String[] arr = line.split("[,，;]", -2); // 这里必须要-2，否则末尾的空字符会被修裁
                    if (arr.length != 3) {
                        if (AppUtil.isZhCN()) {
                            msg = file.getAbsolutePath() + "，导入失败，原因：第" + lineNo + "行，" + line;
                        } else {
                            msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        // Keys that match no case are silently ignored and the loop moves on to
                        // the next line.
                        switch (arr[0]) {
                            case "CenterVerHd":
                                selectedRoad.setSubwayCenterVerHd(StringUtil.parse2Double(arr[1]));
                                break;
                            case "CenterRulerHd":
                                selectedRoad.setSubwayCenterRulerHd(StringUtil.parse2Double(arr[1]));
                                break;
                            case "MileageThreshold":
                                selectedRoad.setSubwayMileageThreshold(StringUtil.parse2Double(arr[1]));
                                break;
                            case "SegmentWidth":
                                selectedRoad.setSubwaySegmentWidth(StringUtil.parse2Double(arr[1]));
                                break;
                            case "SegmentInnerDiameter":
                                selectedRoad.setSubwaySegmentInnerDiameter(StringUtil.parse2Double(arr[1]));
                                break;
                            case "SegmentThickness":
                                selectedRoad.setSubwaySegmentThickness(StringUtil.parse2Double(arr[1]));
                                break;
                            case "FeatureOptimize":
                                // The feature is turned on only when the parsed value equals 1.
                                selectedRoad.setSubwayFeatureOptimize(StringUtil.parse2Int(arr[1], 1) == 1);
                                break;
                            case "FeatureOptimizeThreshold":
                                selectedRoad.setSubwayFeatureOptimizeThreshold(StringUtil.parse2Double(arr[1]));
                                break;
                            case "SubwayScanMiddleBase":
                                selectedRoad.setSubwayScanMiddleBase(StringUtil.parse2Int(arr[1]));
                                break;
                            case "SubwayScanHeightBase":
                                selectedRoad.setSubwayScanHeightBase(StringUtil.parse2Int(arr[1]));
                                break;

                        }
                    }
                } else {
                    // Lines without a trailing semicolon are positional. Seven fields are the
                    // front point x,y,z, the rear point x,y,z and the initial rotation. Six fields
                    // are the same two points with the rotation forced to 0, e.g. "1,2,3,4,5,6".
                    // Two fields are the center VerHd and RulerHd.
                    String[] arr = line.split(",|，", -2);

                    if (arr.length != 7 && arr.length != 6 && arr.length != 2) {
                        if (AppUtil.isZhCN()) {
                            msg = file.getAbsolutePath() + "，导入失败，原因：第" + lineNo + "行，元素个数必须为7,6或2。" + line;
                        } else {
                            msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }
                        break;
                    } else {
                        if (arr.length == 7) {
                            // Double.parseDouble throws on a non-numeric field and jumps to the
                            // handler below. If that happens in arr[3..6], the front point set
                            // just above is already applied.
                            selectedRoad.setTbmFrontReferencePoint(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                            selectedRoad.setTbmRearReferencePoint(Double.parseDouble(arr[3]), Double.parseDouble(arr[4]), Double.parseDouble(arr[5]));
                            selectedRoad.setTbmInitRotate(Double.parseDouble(arr[6]));

                        } else if (arr.length == 6) {
                            selectedRoad.setTbmFrontReferencePoint(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                            selectedRoad.setTbmRearReferencePoint(Double.parseDouble(arr[3]), Double.parseDouble(arr[4]), Double.parseDouble(arr[5]));
                            selectedRoad.setTbmInitRotate(0);

                        } else {
                            selectedRoad.setSubwayCenterVerHd(Double.parseDouble(arr[0]));
                            selectedRoad.setSubwayCenterRulerHd(Double.parseDouble(arr[1]));
                        }
                    }
                }
            }

            // No break was taken, so every non-blank line was accepted.
            if ("".equals(msg)) {
                msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
            }


        } catch (NumberFormatException e) {
            // lineNo still holds the line being parsed when the exception was thrown.
            if (AppUtil.isZhCN()) {
                msg = file.getAbsolutePath() + "，导入失败，原因：第" + lineNo + "行，发现非数字字符串";
            } else {
                msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (IOException e) {
            // A read failure is reported to the caller as a failed import.
            e.printStackTrace();
            // Any rows applied before the read error stay applied, even though a failure is
            // reported.
            msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // others.
            if (is != null) {
                try {
                    is.close();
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
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return msg;
    }

    /**
     * Excel counterpart of the positional text rows: each row must have 7, 6 or 2 cells, with the
     * same meaning as in the text import. Key-value rows are not supported here. The first failing
     * row stops the import.
     */
    public static String importSubwayParametersExcel(File file, IRoad selectedRoad) {
        String msg = "";

        // Set before parsing each row so the NumberFormatException handler can report which row
        // failed.
        int currentLine = 0;
        try {
            List<List<String>> sheet = ExcelReadHelper.excelRead(file, 1);
            // A null or empty result is reported as an empty workbook, not as a read error.
            if (sheet != null && !sheet.isEmpty()) {
                for (int i = 0; i < sheet.size(); i++) {
                    List<String> list = sheet.get(i);
                    // A one-based index into the list returned by excelRead, used only in
                    // messages.
                    currentLine = i + 1;

                    // Empty rows are skipped without any size check, so they never trigger the
                    // cell-count error.
                    if (list.isEmpty() || ExcelReadHelper.isRowEmpty(list)) {
                        continue;
                    }

                    // The cell count is checked before any parsing, so a malformed row changes
                    // nothing on the road.
                    if (list.size() != 7 && list.size() != 6 && list.size() != 2) {
                        if (AppUtil.isZhCN()) {
                            msg = file.getAbsolutePath() + "，导入失败，原因：第" + currentLine + "行，元素个数必须为7,6或2";
                        } else {
                            msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        }

                        break;
                    } else {
                        if (list.size() == 7) {
                            selectedRoad.setTbmFrontReferencePoint(Double.parseDouble(list.get(0)), Double.parseDouble(list.get(1)), Double.parseDouble(list.get(2)));
                            selectedRoad.setTbmRearReferencePoint(Double.parseDouble(list.get(3)), Double.parseDouble(list.get(4)), Double.parseDouble(list.get(5)));
                            selectedRoad.setTbmInitRotate(Double.parseDouble(list.get(6)));
                        } else if (list.size() == 6) {
                            selectedRoad.setTbmFrontReferencePoint(Double.parseDouble(list.get(0)), Double.parseDouble(list.get(1)), Double.parseDouble(list.get(2)));
                            selectedRoad.setTbmRearReferencePoint(Double.parseDouble(list.get(3)), Double.parseDouble(list.get(4)), Double.parseDouble(list.get(5)));
                            // A six-cell row resets any earlier rotation to 0 instead of keeping
                            // it.
                            selectedRoad.setTbmInitRotate(0);
                        } else {
                            selectedRoad.setSubwayCenterVerHd(Double.parseDouble(list.get(0)));
                            selectedRoad.setSubwayCenterRulerHd(Double.parseDouble(list.get(1)));
                        }
                    }
                }

                // Reached only when the loop finished without a break.
                if ("".equals(msg)) {
                    msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
                }

            } else {
                if (AppUtil.isZhCN()) {
                    msg = file.getAbsolutePath() + "，导入失败，原因：导入excel为空";
                } else {
                    msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                }
            }
        } catch (NumberFormatException e) {
            if (AppUtil.isZhCN()) {
                // Earlier rows and any setters already called on this row remain applied.
                msg = file.getAbsolutePath() + "，导入失败，原因：第" + currentLine + "行，发现非数字字符串";
            } else {
                msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (Exception e) {
            // Any other failure, including one raised inside ExcelReadHelper, gets the generic
            // failure message without a row number.
            e.printStackTrace();
            msg = file.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }

        return msg;
    }
}

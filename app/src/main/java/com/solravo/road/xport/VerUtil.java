/*
 * Loads a road's vertical profile elements from a cloud string, a comma-separated text file or two
 * Excel layouts, and exports them to a cloud string. Each file importer clears the road's list and
 * reads rows in order. The first kept row becomes the begin point, and later rows become fold
 * points or curve elements through the editor. Mileage must rise strictly from row to row, and any
 * failure clears the list again. A trailing fold point is then turned into the end point,
 * check_Cal_V runs unless an Excel sheet was empty, and a status message is returned.
 */
package com.solravo.road.xport;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeVerConverter;
import com.solravo.surveyorBase.R;
import com.solravo.utils.AppUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class VerUtil {
    /**
     * Parameter version of this software, compared against the incoming version in
     * importVerFromCloudString.
     */
    public static final String version = "2";

    /**
     * Wraps the road in a fresh RoadEditor and lets RoadAttributeVerConverter build the string.
     */
    public static String exportVer2CloudString(Road road) {
        return RoadAttributeVerConverter.exportVer(new RoadEditor(road), road);
    }


    /**
     * Gates the import on the sender's parameter version, then delegates to the overload without
     * the version.
     */
    public static String importVerFromCloudString(String content, Road road, String ver, boolean isVerAccurate) {
        try {
            // Only numeric versions below 1000 are compared: "3" fails because 2 < 3, "1500"
            // passes, and a non-numeric value such as "abc" throws, is swallowed, and the import
            // goes ahead.
            if (Integer.parseInt(ver) < 1000 && Integer.parseInt(version) < Integer.parseInt(ver))
                return road.getName() + "，竖曲线参数，导入失败，原因：当前软件参数版本较低，请升级软件";
        } catch (NumberFormatException ignored) {
        }
        return importVerFromCloudString(content, road, isVerAccurate);
    }

    /**
     * Imports with no version check at all.
     */
    public static String importVerFromCloudString(String content, Road road, boolean isVerAccurate) {
        return RoadAttributeVerConverter.importVer(content, road, isVerAccurate);
    }

    /**
     * Each non-blank line holds a display mileage, a height and an optional third value, separated
     * by an ASCII or full-width comma; errors are returned as the message, never thrown.
     */
    public static String importVerTxt(File f, IRoadEditor re, boolean isVerAccurate) {
        IRoad road = re.getRoad();
        road.getVerList().clear();
        String s = "";
        FileInputStream fis = null;
        BufferedInputStream is = null;
        BufferedReader buff = null;
        // Counts every physical line, blank ones included, so messages name the file's real line
        // number.
        int line = 0;
        try {
            fis = new FileInputStream(f);
            is = new BufferedInputStream(fis);
            buff = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String lineTxt = null;
            while ((lineTxt = buff.readLine()) != null) {
                line++;
                if ("".equals(lineTxt.trim()))
                    continue;
                // strip leading/trailing spaces, tabs and full-width spaces
                lineTxt = lineTxt.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // The negative limit keeps trailing empty fields, so "100,5," yields three fields
                // and the empty third one later throws NumberFormatException instead of being
                // dropped.
                String[] arr = lineTxt.split("[,，]", -2);
                // The list is still empty here, so nothing needs clearing before the break.
                if (road.getVerList().isEmpty() && arr.length != 2) {
                    if (AppUtil.isZhCN())
                        s = f.getAbsolutePath() + "，导入失败，原因：第" + line + "行，开始点元素个数必须为2";
                    else s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                } else if (arr.length == 2 || arr.length == 3) {
                    // Rejects equal mileage as well as smaller: with the previous element at K
                    // 100, a row at 100 fails.
                    if (!road.getVerList().isEmpty() && re.displayKInMetre2ContinueKInMetre(arr[0]) <= road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK()) {
                        road.getVerList().clear();
                        if (AppUtil.isZhCN())
                            s = f.getAbsolutePath() + "，导入失败，原因：第" + line + "行，里程不能小于上个元素的里程";
                        else s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        break;
                    }


                    if (road.getVerList().isEmpty()) {
                        // The first accepted row is always the begin point; its mileage is
                        // converted from display form to continuous metres.
                        re.addV_BeginPoint(re.displayKInMetre2ContinueKInMetre(arr[0]), Double.parseDouble(arr[1]));
                    } else {
                        if (arr.length == 2) {
                            re.addV_FoldPoint(re.displayKInMetre2ContinueKInMetre(arr[0]), Double.parseDouble(arr[1]));
                        } else if (arr.length == 3) {
                            // A third value of zero means no curve, giving a fold point; otherwise
                            // its absolute value is used, so -300 and 300 both give 300.
                            if (Double.parseDouble(arr[2]) == 0) {
                                re.addV_FoldPoint(re.displayKInMetre2ContinueKInMetre(arr[0]), Double.parseDouble(arr[1]));
                            } else
                                re.addV_CurveElement(re.displayKInMetre2ContinueKInMetre(arr[0]), Double.parseDouble(arr[1]), Math.abs(Double.parseDouble(arr[2])));
                        }
                    }
                } else {
                    // After the begin point, a row with 1 or more than 3 fields aborts the import.
                    road.getVerList().clear();
                    if (AppUtil.isZhCN())
                        s = f.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为2或3";
                    else s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                }
            }

            // Runs after success and after a break; every failure path leaves the list empty, so
            // only a successful import with at least two elements reaches this conversion.
            int size = road.getVerList().size();
            if (size > 1 && road.getVerList().get(size - 1).isFoldPoint()) {
                VerticalElement last = road.getVerList().get(size - 1);
                // Replaces the last fold point with an end point at the same mileage and height,
                // so the profile is closed.
                road.getVerList().setEndPoint(size - 1, last.getSlopeChangePoint().getK(), last.getSlopeChangePoint().getHeight());
            }

            // An empty message means no failure was recorded.
            if ("".equals(s)) {
                s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
            }
        } catch (NumberFormatException e) {
            // line still holds the line being parsed when a field is not numeric, so the message
            // points to it.
            road.getVerList().clear();
            if (AppUtil.isZhCN())
                s = f.getAbsolutePath() + "，导入失败，原因：文件格式配置错误，第" + line + "行，发现非数字字符串";
            else s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        } catch (IOException e) {
            // A read failure discards everything read so far.
            e.printStackTrace();
            road.getVerList().clear();
            s = f.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        } finally {
            // Each stream is closed in its own try so that one failing close does not skip the
            // rest.
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (buff != null)
                try {
                    buff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // Runs on both success and failure, the latter with the cleared list.
        re.check_Cal_V(isVerAccurate);

        return s;
    }


    /**
     * Same rules as the text importer, applied to the rows ExcelReadHelper returns, with each cell
     * taken as one field.
     */
    public static String importVerExcel(File path, IRoadEditor re, boolean isVerAccurate) {
        IRoad road = re.getRoad();
        road.getVerList().clear();

        String s = "";
        int line = 0;
        List<List<String>> endList;
        try {
            endList = ExcelReadHelper.excelRead(path, 1);
            // Returns at once without calling check_Cal_V, leaving the list cleared.
            if (endList == null || endList.isEmpty()) {
                if (AppUtil.isZhCN())
                    return path.getAbsolutePath() + "，导入失败，原因：导入excel为空";
                else return path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }

            for (int i = 0; i < endList.size(); i++) {
                List<String> arr = endList.get(i);
                line = i + 1;

                // Empty rows are skipped but still advance the reported row number.
                if (arr.isEmpty() || ExcelReadHelper.isRowEmpty(arr))
                    continue;

                if (road.getVerList().isEmpty() && arr.size() != 2) {
                    if (AppUtil.isZhCN())
                        s = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，开始点元素个数必须为2";
                    else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                }

                if (arr.size() == 2 || arr.size() == 3) {
                    // Same strictly increasing mileage rule as the text importer.
                    if (!road.getVerList().isEmpty() && re.displayKInMetre2ContinueKInMetre(arr.get(0)) <= road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK()) {
                        road.getVerList().clear();
                        if (AppUtil.isZhCN())
                            s = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，里程不能小于上个元素的里程";
                        else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                        break;
                    }

                    if (road.getVerList().isEmpty()) {
                        re.addV_BeginPoint(re.displayKInMetre2ContinueKInMetre(arr.get(0)), Double.parseDouble(arr.get(1)));
                    } else {
                        if (arr.size() == 2) {
                            re.addV_FoldPoint(re.displayKInMetre2ContinueKInMetre(arr.get(0)), Double.parseDouble(arr.get(1)));
                        } else if (arr.size() == 3) {
                            // Zero in the third cell gives a fold point; a nonzero value is made
                            // positive for the curve element.
                            if (Double.parseDouble(arr.get(2)) == 0) {
                                re.addV_FoldPoint(re.displayKInMetre2ContinueKInMetre(arr.get(0)), Double.parseDouble(arr.get(1)));
                            } else {
                                re.addV_CurveElement(re.displayKInMetre2ContinueKInMetre(arr.get(0)), Double.parseDouble(arr.get(1)), Math.abs(Double.parseDouble(arr.get(2))));
                            }
                        }
                    }
                } else {
                    road.getVerList().clear();
                    if (AppUtil.isZhCN())
                        s = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，元素个数必须为2或3";
                    else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                }
            }

            // Only reached with elements when no failure cleared the list; a lone begin point is
            // left as it is.
            int size = road.getVerList().size();
            if (size > 1 && road.getVerList().get(size - 1).isFoldPoint()) {
                VerticalElement last = road.getVerList().get(size - 1);
                road.getVerList().setEndPoint(size - 1, last.getSlopeChangePoint().getK(), last.getSlopeChangePoint().getHeight());
            }

            if ("".equals(s))
                s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
        } catch (NumberFormatException e) {
            road.getVerList().clear();
            if (AppUtil.isZhCN())
                s = path.getAbsolutePath() + "，导入失败，原因：文件格式配置错误，第" + line + "行，发现非数字字符串";
            else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }catch (Exception e){
            e.printStackTrace();
            road.getVerList().clear();
            s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }

        re.check_Cal_V(isVerAccurate);

        return s;
    }


    /**
     * Reads a layout where cell 0 is not used, cell 1 is the mileage, cell 2 the height and an
     * optional cell 3 the curve value.
     */
    public static String importVerRoadStarExcel(File path, IRoadEditor re, boolean isVerAccurate) {
        IRoad road = re.getRoad();
        road.getVerList().clear();

        String s = "";
        int line = 0;
        List<List<String>> endList;
        try {
            endList = ExcelReadHelper.excelRead(path, 1);
            if (endList == null || endList.isEmpty()) {
                if (AppUtil.isZhCN())
                    return path.getAbsolutePath() + "，导入失败，原因：导入excel为空";
                else return path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }

            for (int i = 1; i < endList.size(); i++) {
                List<String> arr = endList.get(i);
                line = i;

                // Rows with fewer than two cells are skipped silently instead of being rejected.
                if (arr.isEmpty() || ExcelReadHelper.isRowEmpty(arr) || arr.size() < 2)
                    continue;

                // The first non-skipped row becomes the begin point, and it must have exactly
                // three cells.
                if (road.getVerList().isEmpty() && arr.size() != 3) {
                    road.getVerList().clear();
                    if (AppUtil.isZhCN())
                        s = path + "，导入失败，原因：第" + line + "行，开始点元素个数必须为3";
                    else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                }

                // Asterisks are removed from the mileage cell before conversion, here and in every
                // add call below.
                if (!road.getVerList().isEmpty() && re.displayKInMetre2ContinueKInMetre(arr.get(1).replace("*", "")) <= road.getVerList().get(road.getVerList().size() - 1).getSlopeChangePoint().getK()) {
                    road.getVerList().clear();
                    if (AppUtil.isZhCN())
                        s = path.getAbsolutePath() + "，导入失败，原因：第" + line + "行，里程不能小于上个元素的里程";
                    else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    break;
                }

                if (road.getVerList().isEmpty()) {
                    re.addV_BeginPoint(re.displayKInMetre2ContinueKInMetre(arr.get(1).replace("*", "")), Double.parseDouble(arr.get(2)));
                } else {
                    // After the begin point, 3 cells add a fold point and 4 add a curve element;
                    // any other size adds nothing but still passes the mileage check.
                    if (arr.size() == 3) {
                        re.addV_FoldPoint(re.displayKInMetre2ContinueKInMetre(arr.get(1).replace("*", "")), Double.parseDouble(arr.get(2)));
                    } else if (arr.size() == 4) {
                        // The fourth cell is passed as read: no absolute value is taken and zero
                        // is not turned into a fold point.
                        re.addV_CurveElement(re.displayKInMetre2ContinueKInMetre(arr.get(1).replace("*", "")), Double.parseDouble(arr.get(2)), Double.parseDouble(arr.get(3)));
                    }
                }
            }

            // Same end-point closing as the other importers.
            int size = road.getVerList().size();
            if (size > 1 && road.getVerList().get(size - 1).isFoldPoint()) {
                VerticalElement last = road.getVerList().get(size - 1);
                road.getVerList().setEndPoint(size - 1, last.getSlopeChangePoint().getK(), last.getSlopeChangePoint().getHeight());
            }

            if ("".equals(s))
                s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
        } catch (NumberFormatException e) {
            road.getVerList().clear();
            if (AppUtil.isZhCN())
                s = path.getAbsolutePath() + "，导入失败，原因：文件格式配置错误，第" + line + "行，发现非数字字符串";
            else s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }catch (Exception e){
            e.printStackTrace();
            road.getVerList().clear();
            s = path.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }

        // Validates and recalculates the profile, on the cleared list when the import failed.
        re.check_Cal_V(isVerAccurate);

        return s;
    }
}

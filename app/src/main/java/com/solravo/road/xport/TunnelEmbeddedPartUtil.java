/*
 * Moves a road's tunnel embedded-part list in and out of three forms: a cloud string handled by
 * RoadAttributeTunnelEmbeddedPartConverter, a comma-separated UTF-8 text file, and an Excel sheet.
 * Each text or Excel import clears the road's list first and then adds one part per non-blank row.
 * On a rejected row or a parse error it clears the list again, so a failed import leaves the list
 * empty rather than partly filled. Imports report their outcome as a returned message string
 * instead of throwing. The Excel export writes seven columns in the same order that the
 * seven-field import reads, with "0" for true and "1" for false.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TunnelEmbeddedPart;

import com.solravo.poi.excel.ExcelExportHelper;
import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeTunnelEmbeddedPartConverter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TunnelEmbeddedPartUtil {
    /**
     * Parameter version of this build, compared with the version attached to an incoming cloud
     * string.
     */
    public static final String version = "2";

    public static String exportTunnelEmbeddedPart2CloudString(Road road) {
        return RoadAttributeTunnelEmbeddedPartConverter.exportTunnelEmbeddedPart(new RoadEditor(road), road);
    }

    public static String importTunnelEmbeddedPartFromCloudString(String tunnelEmbeddedInfo, Road road, String tunnelEmbeddedInfoVersion) {
        try {
            // Only versions below 1000 that exceed this build's version are rejected. For example,
            // "3" against "2" fails, while "2" or "1000" passes. A non-numeric version throws
            // NumberFormatException, which is swallowed, so the import then runs without any
            // version check.
            if (Integer.parseInt(tunnelEmbeddedInfoVersion) < 1000 && Integer.parseInt(version) < Integer.parseInt(tunnelEmbeddedInfoVersion)) {
                return road.getName() + "，隧道预留预埋参数，导入失败，原因：当前软件参数版本较低，请升级软件";
            }
        } catch (NumberFormatException e) {
        }
        return importTunnelEmbeddedPartFromCloudString(tunnelEmbeddedInfo, road);
    }

    public static String importTunnelEmbeddedPartFromCloudString(String tunnelEmbeddedInfo, Road road) {
        return RoadAttributeTunnelEmbeddedPartConverter.importTunnelEmbeddedPart(tunnelEmbeddedInfo, road);
    }

    /**
     * 从txt导入隧道预留预埋信息,逗号分隔,文件编码格式：utf-8
     */
    public static String importTunnelEmbeddedPartTxt(File f, IRoadEditor re) {
        IRoad road = re.getRoad();
        // Clearing first means the list holds only this file's rows, and the failure paths below
        // can simply clear again.
        road.getTunnelEmbeddedPartList().clear();
        String ret = "";
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        BufferedReader br = null;
        int lineCount = 0;
        try {
            fis = new FileInputStream(f);
            bis = new BufferedInputStream(fis);
            br = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            String line = null;
            while ((line = br.readLine()) != null) {
                // Blank lines are counted too, so the line number in error messages matches the
                // physical line in the file.
                lineCount++;
                if ("".equals(line.trim())) {
                    continue;
                }
                //替换行首行尾空格
                line = line.replaceAll("(^[ 　\t]*)|([ 　\t]*$)", "");
                // Splits on either an ASCII or a full-width comma. The negative limit keeps
                // trailing empty fields, so "a,b,c,d," gives 5 elements and is not rejected for
                // being short.
                String[] elements = line.split(",|，", -2);
                // Rows of 5, 6 or 7 fields are accepted.
                if (elements.length != 5 && elements.length != 6 && elements.length != 7) {
                    road.getTunnelEmbeddedPartList().clear();
                    ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，元素个数必须为5、6或7";
                    break;
                }
                if (elements.length == 7) {
                    // In the stage flags, "0" means the part belongs to that stage and any other
                    // integer means it does not. A non-integer throws NumberFormatException, which
                    // is reported below with lineCount.
                    boolean isBelongToKaiwa = Integer.parseInt(elements[4]) == 0;
                    boolean isBelongToChuzhi = Integer.parseInt(elements[5]) == 0;
                    boolean isBelongToErchen = Integer.parseInt(elements[6]) == 0;
                    if (isBelongToKaiwa || isBelongToChuzhi || isBelongToErchen) {
                        // Field 1 is converted from display K to continuous K. Field 3 equal to
                        // "0" sets the remind flag.
                        road.getTunnelEmbeddedPartList().add(elements[0], re.displayKInMetre2ContinueKInMetre(elements[1]), elements[2], Integer.parseInt(elements[3]) == 0, isBelongToKaiwa, isBelongToChuzhi, isBelongToErchen);
                    } else {
                        road.getTunnelEmbeddedPartList().clear();
                        ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，必须至少属于开挖初支二衬中的一种";
                        break;
                    }
                } else if (elements.length == 5) {
                    // A five-field row is name, K, height difference, offset and remark, folded
                    // into one remarks string. For example, "A,K,0.5,1.2,pipe" gives
                    // "pipe-高差:0.5-隧中偏距:1.2". Remind and all three stage flags are set to true.
                    road.getTunnelEmbeddedPartList().add(elements[0], re.displayKInMetre2ContinueKInMetre(elements[1]), elements[4] + "-高差:" + elements[2] + "-隧中偏距:" + elements[3], true, true, true, true);
                } else {
                    // A six-field row has the same layout as the five-field row, plus a sixth
                    // field where "0" turns remind on. All stages are still set to true.
                    road.getTunnelEmbeddedPartList().add(elements[0], re.displayKInMetre2ContinueKInMetre(elements[1]), elements[4] + "-高差:" + elements[2] + "-隧中偏距:" + elements[3], Integer.parseInt(elements[5]) == 0, true, true, true);
                }
            }
            // ret is still empty only if no row was rejected, so reaching the end of the file
            // means success.
            if ("".equals(ret)) {
                ret = f.getAbsolutePath() + "，导入成功";
            }
        } catch (NumberFormatException nfe) {
            // Parsing failed partway through the file, so parts added from earlier lines are
            // discarded.
            road.getTunnelEmbeddedPartList().clear();
            ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
        } catch (IOException e1) {
            e1.printStackTrace();
            road.getTunnelEmbeddedPartList().clear();
            ret = f.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        } finally {
            // Each stream is closed in its own try, so one failing close does not skip the others.
            // Close failures are only printed.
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
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static void exportTunnelEmbeddedPartExcel(IRoadEditor re, String folderPath, String serialNum) {
        IRoad road = re.getRoad();
        List<List<String>> exportData = new ArrayList<>();
        for (int i = 0; i < road.getTunnelEmbeddedPartList().size(); i++) {
            TunnelEmbeddedPart tep = road.getTunnelEmbeddedPartList().get(i);
            List<String> oneCapPart = new ArrayList<>();
            oneCapPart.add(tep.getName());
            oneCapPart.add(re.continueKInMetre2DisplayKInMetre(tep.getK()));
            oneCapPart.add(tep.getRemarks());
            // This uses the same inverted encoding the import expects, so an exported sheet can be
            // read back through the seven-column path.
            oneCapPart.add(tep.isRemind() ? "0" : "1");
            oneCapPart.add(tep.isBelongToKaiwa() ? "0" : "1");
            oneCapPart.add(tep.isBelongToChuzhi() ? "0" : "1");
            oneCapPart.add(tep.isBelongToErchen() ? "0" : "1");
            exportData.add(oneCapPart);
        }
        ExcelExportHelper excelExportHelper = new ExcelExportHelper();
        // The 7 matches the width of each row built above.
        excelExportHelper.exportExcel(7, exportData, "sheet", folderPath, serialNum);
    }

    public static String importTunnelEmbeddedPartExcel(File f, IRoadEditor re) {
        IRoad road = re.getRoad();
        road.getTunnelEmbeddedPartList().clear();
        String ret = "";
        int lineCount = 0;
        try {
            List<List<String>> excel = ExcelReadHelper.excelRead(f, 1);
            if (excel != null && !excel.isEmpty()) {
                for (int line = 0; line < excel.size(); line++) {
                    List<String> row = excel.get(line);
                    // lineCount is the 1-based position in the list returned by the reader and is
                    // used in error messages.
                    lineCount = line + 1;
                    if (row.isEmpty()) {
                        continue;
                    }
                    if (ExcelReadHelper.isRowEmpty(row)) {
                        continue;
                    }
                    // Unlike the text import, a five-column row is rejected here.
                    if (row.size() != 6 && row.size() != 7) {
                        road.getTunnelEmbeddedPartList().clear();
                        ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，元素个数必须为6或7";
                        break;
                    }
                    if (row.size() == 7) {
                        boolean isBelongToKaiwa = Integer.parseInt(row.get(4)) == 0;
                        boolean isBelongToChuzhi = Integer.parseInt(row.get(5)) == 0;
                        boolean isBelongToErchen = Integer.parseInt(row.get(6)) == 0;
                        if (isBelongToKaiwa || isBelongToChuzhi || isBelongToErchen) {
                            road.getTunnelEmbeddedPartList().add(row.get(0), re.displayKInMetre2ContinueKInMetre(row.get(1)), row.get(2), Integer.parseInt(row.get(3)) == 0, isBelongToKaiwa, isBelongToChuzhi, isBelongToErchen);
                        } else {
                            road.getTunnelEmbeddedPartList().clear();
                            ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，必须至少属于开挖初支二衬中的一种";
                            break;
                        }
                    } else {
                        // A six-column row folds columns 2 to 4 into the remarks, as with
                        // six-field text rows, and sets all three stages to true.
                        road.getTunnelEmbeddedPartList().add(row.get(0), re.displayKInMetre2ContinueKInMetre(row.get(1)), row.get(4) + "-高差:" + row.get(2) + "-隧中偏距:" + row.get(3), Integer.parseInt(row.get(5)) == 0, true, true, true);
                    }
                }
                if ("".equals(ret)) {
                    ret = f.getAbsolutePath() + "，导入成功";
                }
            } else {
                // A null or empty read result leaves the list already cleared and reports an empty
                // workbook.
                ret = f.getAbsolutePath() + "，导入失败，原因：导入excel为空";
            }
        } catch (NumberFormatException nfe) {
            road.getTunnelEmbeddedPartList().clear();
            ret = f.getAbsolutePath() + "，导入失败，原因：第" + lineCount + "行，发现非数字字符串";
        } catch (Exception e1) {
            e1.printStackTrace();
            road.getTunnelEmbeddedPartList().clear();
            ret = f.getAbsolutePath() + "，导入失败，原因：文件无法读取";
        }
        return ret;
    }
}

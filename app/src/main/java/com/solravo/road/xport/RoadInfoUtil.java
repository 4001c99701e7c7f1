/*
 * Converts a road's line parameters to and from a comma-separated line of prefix, horizontal type,
 * vertical position, vertical offset and an optional id. The export builds one such line, and
 * three importers read the same layout from an in-memory string, a UTF-8 text file or an Excel
 * sheet, calling the road's setters for each valid row. The importers return a text result: an
 * empty string, or the file path with a success message, when every row parsed, otherwise the road
 * name or file path with a localized failure reason. A separate helper strips punctuation from a
 * string.
 */
package com.solravo.road.xport;

import com.blankj.utilcode.util.StringUtils;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.poi.excel.ExcelReadHelper;
import com.solravo.road.IRoad;
import com.solravo.surveyorBase.R;
import com.solravo.utils.AppUtil;
import com.solravo.utils.Util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoadInfoUtil {

    /**
     * Parameter format version of this build; importRoadInfoFromCloudString(content, road, ver)
     * rejects data carrying a higher version below 1000.
     */
    public static final String version = "2";
    public RoadInfoUtil() {
    }

    /**
     * 将道路信息导出为导入字符串
     *
     * @param road 道路
     * @return java.lang.String
     */
    public static String exportRoadInfo2CloudString(Road road) {
        StringBuilder exportString = new StringBuilder();
        // Commas, full-width commas, CR and LF in the prefix become "-", so the prefix cannot add
        // fields or lines and the importers still see 4 or 5 fields.
        exportString.append(road.getPrefix().replaceAll("[,，\r\n]", "-")).append(",").append(road.isUseJD() ? "0" : "1").append(",")
                .append(road.getVerPosition()).append(",").append(Util.formatDouble2StringDotAuto(road.getVerOffset()));
        // The id is appended only when non-null and non-empty, giving 4 fields without it and 5
        // with it.
        if (road.getId() != null && !road.getId().isEmpty()) {
            exportString.append(",").append(road.getId());
        }
        exportString.append("\r\n");
        return exportString.toString();
    }

    public static String importRoadInfoFromCloudString(String content, Road road, String ver) {
        try {
            // Example: ver "3" parses to 3, which is below 1000, and 2 < 3, so the upgrade message
            // is returned without importing; ver "1000" skips the comparison.
            int verNum = Integer.parseInt(ver);
            // 只有小于1000的版本号才与当前参数版本比较
            if (verNum < 1000) {
                int versionNum = Integer.parseInt(version);
                if (versionNum < verNum) {
                    return road.getName() + "，线路参数，导入失败，原因：当前软件参数版本较低，请升级软件";
                }
            }
        }catch (NumberFormatException r){
           // 版本号无法解析时直接导入
        }
        // Non-numeric versions, versions of 1000 or more and versions not above 2 all reach the
        // plain import.
        return importRoadInfoFromCloudString(content, road);
    }

    /**
     * 导入线路参数
     */
    public static String importRoadInfoFromCloudString(String content, Road road) {
        int line = 0;
        String result = "";
        try {
            // Splits on CRLF, CR or LF; the negative limit keeps trailing empty strings, which the
            // blank-line check then skips.
            String[] contentArray = content.split("\r\n|\r|\n", -2);
            for (int i = 0; i < contentArray.length; i++) {
                String text = contentArray[i];
                // Counted before the blank check, so the reported line number matches the 1-based
                // position in the content.
                line++;
                if ("".equals(text.trim())) {
                    continue;
                }
                // Removes leading and trailing spaces, tabs and ideographic spaces; spaces next to
                // separators stay, so a field like " 0" makes Integer.parseInt throw.
                text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // Both ASCII and full-width commas separate fields; a trailing comma yields an
                // empty fifth field, which is stored as the id.
                String[] arr = text.split(",|，",-2);
                // Each valid line runs the setters again, so with several valid lines the values
                // set last are what remain.
                if (arr.length == 4 || arr.length==5) {
                    road.setPrefix(arr[0]);
                    road.setHorType(Integer.parseInt(arr[1]));
                    road.setVerPosition(Integer.parseInt(arr[2]));
                    road.setVerOffset(Double.parseDouble(arr[3]));
                    if (arr.length == 5) {
                        road.setId(arr[4]);
                    }
                } else {
                    if (AppUtil.isZhCN()) {
                        result = road.getName() +"，线路参数，导入失败，原因：第"+line+"行，元素个数必须为4/5";
                    }else {
                        result = road.getName() + "," + StringUtils.getString(R.string.import_failed);
                    }
                    break;
                }
            }
            // An empty result means success, so empty or all-blank content also returns "" without
            // calling any setter.
            if ("".equals(result)) {
                return result;
            }
        } catch (NumberFormatException r) {
            if (AppUtil.isZhCN()) {
                result = road.getName() +"，线路参数，导入失败，原因：第"+line+"行，发现非数字字符串";
            }else {
                result = road.getName() + "," + StringUtils.getString(R.string.import_failed);
            }
        }
        return result;
    }

    /**
     * 从文本文件导入线路参数
     */
    public static String importRoadInfoTxt(File filePath, IRoad road) {
        String result = "";    //  导入结果：文件路径 + 导入结果
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        BufferedReader buff = null;
        int line = 0;
        try {
            fis = new FileInputStream(filePath);
            bis = new BufferedInputStream(fis);
            buff = new BufferedReader(new InputStreamReader(bis, StandardCharsets.UTF_8));
            String text = null;
            // Lines are decoded as UTF-8; the row layout and checks match the string importer.
            while ((text = buff.readLine()) != null) {
                line++;
                if ("".equals(text.trim())) {
                    continue;
                }
                text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                String[] arr = text.split(",|，",-2);
                if (arr.length == 4|| arr.length==5) {
                    road.setPrefix(arr[0]);
                    road.setHorType(Integer.parseInt(arr[1]));
                    road.setVerPosition(Integer.parseInt(arr[2]));
                    road.setVerOffset(Double.parseDouble(arr[3]));
                    if (arr.length == 5) {
                        road.setId(arr[4]);
                    }
                } else {
                    if (AppUtil.isZhCN()) {
                        result = filePath.getAbsolutePath() +"，导入失败，原因：第"+line+"行，元素个数必须为4/5";
                    }else {
                        result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    }
                    break;
                }
            }
            // A file with no non-blank lines also reaches this success message.
            if ("".equals(result)) {
                result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
            }
        } catch (NumberFormatException r) {
            if (AppUtil.isZhCN()) {
                result = filePath.getAbsolutePath() +"，导入失败，原因：第"+line+"行，发现非数字字符串";
            }else {
                result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the others
            // be closed.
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
        return result;
    }

    /**
     * 从Excel文件导入线路参数
     */
    public static String importRoadInfoExcel(File filePath, IRoad road) {
        String result = "";    //  导入结果：文件路径 + 导入结果
        int line = 0;
        try {
            List<List<String>> importResult = ExcelReadHelper.excelRead(filePath, 1);
            if (importResult == null || importResult.isEmpty()) {
                // A null or empty sheet result is reported as a failure rather than a success.
                return AppUtil.isZhCN()? (filePath.getAbsolutePath() +"，导入失败，原因：导入excel为空"):(filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed));
            }
            for (int i = 0; i < importResult.size(); i++) {
                List<String> text = importResult.get(i);
                // The number is the 1-based index in the list returned by excelRead, used in the
                // error messages.
                line = i+1;
                // Rows that are empty or judged empty by ExcelReadHelper.isRowEmpty are skipped
                // without being counted as errors.
                if (text.isEmpty()||ExcelReadHelper.isRowEmpty(text)) {
                    continue;
                }
                // Cells are used as returned, without the whitespace trimming the text importers
                // apply.
                if (text.size() == 4|| text.size()==5) {
                    road.setPrefix(text.get(0));
                    road.setHorType(Integer.parseInt(text.get(1)));
                    road.setVerPosition(Integer.parseInt(text.get(2)));
                    road.setVerOffset(Double.parseDouble(text.get(3)));
                    if (text.size() == 5) {
                        road.setId(text.get(4));
                    }
                } else {
                    if (AppUtil.isZhCN()) {
                        result = filePath.getAbsolutePath() +"，导入失败，原因：第"+line+"行，元素个数必须为4/5";
                    }else {
                        result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
                    }
                    break;
                }
            }
            if ("".equals(result)) {
                result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_success);
                return result;
            }
        } catch (NumberFormatException r) {
            if (AppUtil.isZhCN()) {
                result = filePath.getAbsolutePath() +"，导入失败，原因：第"+line+"行，发现非数字字符串";
            }else {
                result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = filePath.getAbsolutePath() + "," + StringUtils.getString(R.string.import_failed);
        }
        return result;
    }

    public static String filterSpecialCharacter(String str) {
        // The class holds ASCII punctuation plus full-width forms; letters, digits, spaces, "-"
        // and "_" are kept.
        String regEx = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Example: "K1+200（左）" becomes "K1200左"; the result is then trimmed at both ends.
        return m.replaceAll("").trim();
    }
}

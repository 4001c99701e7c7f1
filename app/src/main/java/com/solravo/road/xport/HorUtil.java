/*
 * Reads and writes a road's horizontal curve elements given by coordinates. Cloud text goes
 * through RoadAttributeXyHorConverter in both directions. Txt and .xls files are split into rows
 * by ParameterRows and checked here row by row, and each good element is handed to the editor's
 * addCurveElement.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeXyHorConverter;
import com.solravo.utils.Util;

import java.io.File;
import java.util.List;

/**
 * Horizontal curve elements by coordinates: start K, end K, X, Y, start direction (dms), start
 * radius, end radius and an optional use-coordinate flag (1 = yes), one element a row.
 */
public class HorUtil {

    public static String exportHor2CloudString(Road road) {
        return RoadAttributeXyHorConverter.exportXyHor(new RoadEditor(road), road);
    }

    public static String importHorFromCloudString(String content, Road road) {
        return RoadAttributeXyHorConverter.importXyHor(content, road);
    }

    public static String importHorTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, re));
    }

    public static String importHorExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, re));
    }

    /**
     * The rules of RoadAttributeXyHorConverter.importXyHor. Any failure empties the list.
     */
    private static String importRows(List<List<String>> rows, IRoadEditor re) {
        // The editor appends to this list, so it starts empty. Each early return clears it again
        // to drop the elements already added.
        re.getRoad().getHorList().clear();
        int line = 0;
        try {
            for (List<String> row : rows) {
                // Counted before the blank check, so the number in a message is the row's line in
                // the file.
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                if (row.size() != 7 && row.size() != 8) {
                    re.getRoad().getHorList().clear();
                    return "第" + line + "行，元素个数必须为7或8";
                }
                double beginK = re.displayKInMetre2ContinueKInMetre(row.get(0));
                double endK = re.displayKInMetre2ContinueKInMetre(row.get(1));
                // Equal chainages are rejected too, e.g. 100 and 100.
                if (CUtil.isGreaterOrEqual(beginK, endK)) {
                    re.getRoad().getHorList().clear();
                    return "第" + line + "行，开始里程" + row.get(0) + "不能大于结束里程" + row.get(1);
                }
                double startR = Double.parseDouble(row.get(5));
                double endR = Double.parseDouble(row.get(6));
                // Only opposite signs are rejected: a zero radius gives a product of 0 and passes,
                // e.g. 0 and 500.
                if (startR * endR < 0) {
                    re.getRoad().getHorList().clear();
                    return "第" + line + "行，开始半径" + row.get(5) + "与结束半径" + row.get(6) + "不能一正一负";
                }
                // The use-coordinate flag is true only for an eighth field that parses as the
                // integer 1; a seven-field row gives false.
                re.addCurveElement(beginK, endK, Double.parseDouble(row.get(2)), Double.parseDouble(row.get(3)),
                        Util.dmsStringToRadian(row.get(4)), startR, endR, row.size() == 8 && Integer.parseInt(row.get(7)) == 1);
            }
        } catch (NumberFormatException e) {
            // Raised by the Double and Integer parses of the row, so e.g. "1.0" in the flag field
            // also ends here.
            re.getRoad().getHorList().clear();
            return "第" + line + "行，发现非数字字符串";
        }
        return "";
    }
}

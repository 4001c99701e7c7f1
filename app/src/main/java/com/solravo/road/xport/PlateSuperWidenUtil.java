/*
 * Moves a road's left and right plates, with their superelevation and widening change points,
 * between the road and comma text. Export writes each plate's head row, then its superelevation
 * rows, then its widening rows, left side before right. Import rebuilds both plate lists from
 * scratch: it creates a plate the first time its side and name appear and attaches each change row
 * to it. Superelevation is kept as a fraction in the road and written as a percent.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.PlateChange;
import cn.fenralio.surveyor.model.base.PlateChangeArray;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.utils.Util;

import java.io.File;
import java.util.List;

/**
 * Plates with their superelevation and widening. A row "side,name" (side 0 = left, 1 = right)
 * adds a plate to that side; a row "side,name,kind,K,value,type" adds to that plate a
 * superelevation (kind 0, slope in percent) or widening (kind 1, metres) change point, in rising
 * chainage.
 */
public class PlateSuperWidenUtil {

    public static String exportPlateSuperWiden2CloudString(Road road) {
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        StringBuilder exportString = new StringBuilder();
        for (int side = 0; side < 2; side++) {
            for (Plate plate : side == 0 ? road.getLeftPlateList() : road.getRightPlateList()) {
                // Commas, full-width commas and line breaks in the name become '-', so the name
                // stays one field of one row when read back.
                String head = side + "," + plate.getName().replaceAll("[,，\r\n]", "-");
                exportString.append(head).append("\r\n");
                for (int kind = 0; kind < 2; kind++) {
                    PlateChangeArray changes = kind == 0 ? plate.getSuperChangeList() : plate.getWidenChangeList();
                    for (int i = 0; i < changes.size(); i++) {
                        PlateChange pc = changes.get(i);
                        // Superelevation goes out times 100, e.g. 0.02 as 2; widening is written
                        // as stored.
                        exportString.append(head).append(",").append(kind).append(",")
                                .append(re.continueKInMetre2DisplayKInMetre(pc.getK())).append(",")
                                .append(Util.formatDouble2StringDotAuto(kind == 0 ? pc.getValue() * 100 : pc.getValue())).append(",")
                                .append(pc.getType()).append("\r\n");
                    }
                }
            }
        }
        return exportString.toString();
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importPlateSuperWidenFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadEditorInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，板块超高加宽参数，导入失败，原因：" + reason;
    }

    public static String importPlateSuperWidenTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, re));
    }

    public static String importPlateSuperWidenExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, re));
    }

    /**
     * Any failure leaves both sides without plates.
     */
    private static String importRows(List<List<String>> rows, IRoadEditor re) {
        List<Plate> left = re.getRoad().getLeftPlateList();
        List<Plate> right = re.getRoad().getRightPlateList();
        left.clear();
        right.clear();
        int line = 0;
        String reason = "";
        try {
            for (List<String> row : rows) {
                line++;
                if (ParameterRows.isBlank(row)) {
                    continue;
                }
                // Parsed before the size check, so a first field that is not an integer gives the
                // non-number message rather than the count one.
                int side = Integer.parseInt(row.get(0));
                if ((row.size() != 2 && row.size() != 6) || (side != 0 && side != 1)) {
                    reason = "第" + line + "行，元素个数必须为2或6，第一个元素必须为0或1";
                    break;
                }
                List<Plate> plates = side == 0 ? left : right;
                Plate plate = null;
                // Matches by exact name within one side only; the same name on the other side is
                // another plate.
                for (Plate p : plates) {
                    if (p.getName().equals(row.get(1))) {
                        plate = p;
                    }
                }
                // A change row for a name not seen before creates the plate too, so a head row is
                // not required.
                if (plate == null) {
                    plate = new Plate(row.get(1));
                    plates.add(plate);
                }
                if (row.size() == 2) {
                    continue;
                }
                int kind = Integer.parseInt(row.get(2));
                if (kind != 0 && kind != 1) {
                    reason = "第" + line + "行，第三个元素必须为0或1";
                    break;
                }
                PlateChangeArray changes = kind == 0 ? plate.getSuperChangeList() : plate.getWidenChangeList();
                double k = re.displayKInMetre2ContinueKInMetre(row.get(3));
                // Order is kept per plate and per kind. A widening point need not follow the
                // plate's superelevation points, e.g. widening at 50 after superelevation at 200
                // passes.
                if (!changes.isEmpty() && CUtil.isLessOrEqual(k, changes.get(changes.size() - 1).getK())) {
                    reason = "第" + line + "行，里程必须大于上一个变化点的里程";
                    break;
                }
                double value = Double.parseDouble(row.get(4));
                // Slope is read in percent and stored as a fraction, e.g. "2" as 0.02.
                changes.add(k, kind == 0 ? value / 100 : value, Integer.parseInt(row.get(5)));
            }
        } catch (NumberFormatException e) {
            reason = "第" + line + "行，发现非数字字符串";
        }
        // Each failure path breaks out with a reason, so the plates built before the bad row are
        // dropped here.
        if (!"".equals(reason)) {
            left.clear();
            right.clear();
        }
        return reason;
    }
}

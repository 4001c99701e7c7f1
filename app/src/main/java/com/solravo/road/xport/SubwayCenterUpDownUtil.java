package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;

import java.io.File;

/**
 * Tunnel (subway) centre rises and falls: begin K, height change, sudden change (0 = yes, 1 = no) and
 * change type (1 = linear), one point a row, in rising chainage.
 */
public class SubwayCenterUpDownUtil {

    public static String exportSubwayCenterUpDown2CloudString(Road road) {
        return MiddleOffsetUtil.exportRows(road, road.getSubwayCenterUpDownList());
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importSubwayCenterUpDownFromCloudString(String content, Road road) {
        String reason = MiddleOffsetUtil.importRows(ParameterRows.ofText(content), RoadImpl.roadEditorInstance(road), road.getSubwayCenterUpDownList());
        return "".equals(reason) ? "" : road.getName() + "，隧中升降参数，导入失败，原因：" + reason;
    }

    public static String importSubwayCenterUpDownTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> MiddleOffsetUtil.importRows(rows, re, re.getRoad().getSubwayCenterUpDownList()));
    }

    public static String importSubwayCenterUpDownExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> MiddleOffsetUtil.importRows(rows, re, re.getRoad().getSubwayCenterUpDownList()));
    }
}

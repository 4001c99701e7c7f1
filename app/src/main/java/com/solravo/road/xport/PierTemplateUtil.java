package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.RoadImpl;

import java.io.File;
import java.util.List;

/**
 * Pier and abutment templates: one "template,point,offset along,offset right" row a point, the
 * rows of a template sharing its name.
 */
public class PierTemplateUtil {

    public static String exportPierTemplate2CloudString(Road road) {
        return ParameterRows.toText(road.getPierTemplateList());
    }

    /**
     * Returns "" on success, else a message naming the road and the line.
     */
    public static String importPierTemplateFromCloudString(String content, Road road) {
        String reason = importRows(ParameterRows.ofText(content), RoadImpl.roadInstance(road));
        return "".equals(reason) ? "" : road.getName() + "，墩台模板，导入失败，原因：" + reason;
    }

    public static String importPierTemplateTxt(File f, IRoad road) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, road));
    }

    public static String importPierTemplateExcel(File f, IRoad road) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, road));
    }

    /**
     * Any failure empties the list.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        road.getPierTemplateList().clear();
        return ParameterRows.copyRows(rows, road.getPierTemplateList(), 4, 2, 3);
    }
}

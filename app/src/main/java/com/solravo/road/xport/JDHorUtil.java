package com.solravo.road.xport;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.parameter.RoadAttributeJdHorConverter;

import java.io.File;
import java.util.List;

/**
 * Horizontal curve by intersection points (JD), in the rows RoadAttributeJdHorConverter reads.
 */
public class JDHorUtil {

    public static String exportJDHor2CloudString(Road road) {
        return RoadAttributeJdHorConverter.exportJdHor(new RoadEditor(road), road);
    }

    public static String importJDHorFromCloudString(String content, Road road) {
        return RoadAttributeJdHorConverter.importJdHor(content, road);
    }

    public static String importJDHorTxt(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, false, rows -> importRows(rows, re.getRoad()));
    }

    public static String importJDHorExcel(File f, IRoadEditor re) {
        return ParameterRows.importFile(f, true, rows -> importRows(rows, re.getRoad()));
    }

    /**
     * The rows go through the converter on a road holding the same break chains, and the elements
     * it builds replace the road's; the XY elements worked out from the old ones are dropped, to
     * be worked out again from the new. On failure the converter leaves none.
     */
    private static String importRows(List<List<String>> rows, IRoad road) {
        Road parsed = new Road(road.getName());
        for (int i = 0; i < road.getBreakChainList().size(); i++) {
            BreakChain bc = road.getBreakChainList().get(i);
            parsed.getBreakChainList().add(bc.getBeforeK(), bc.getAfterK());
        }
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            content.append(i == 0 ? "" : "\r\n").append(String.join(",", rows.get(i)));
        }
        String result = RoadAttributeJdHorConverter.importJdHor(content.toString(), parsed);
        road.getJdHorList().clear();
        road.getJdXyList().clear();
        for (int i = 0; i < parsed.getJdHorList().size(); i++) {
            road.getJdHorList().add(parsed.getJdHorList().get(i));
        }
        // The converter's message starts with the road and section names; only the reason is kept.
        int reason = result.indexOf("原因：");
        return reason < 0 ? result : result.substring(reason + 3);
    }
}

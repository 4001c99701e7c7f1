package com.solravo.chart;

import java.util.List;

import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.view.LineChartView;

/**
 * Shows several chart data sets in one chart view.
 */
public class ChartViewUtils {
    /** Draws the lines of every data set, in order, as one chart (see ChartUtil.setLineChartData). */
    public static void mChartViewSetLineChartDatas(LineChartView view, List<LineChartData> datas, boolean fitViewport, boolean keepViewport) {
        LineChartData all = new LineChartData();
        for (LineChartData data : datas) {
            if (data != null) {
                all.getLines().addAll(data.getLines());
            }
        }
        ChartUtil.setLineChartData(view, all, fitViewport, keepViewport);
    }
}

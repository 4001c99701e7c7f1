package com.solravo.chart;

import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;
import lecho.hellocharts.model.ValueShape;
import lecho.hellocharts.model.Viewport;
import lecho.hellocharts.view.LineChartView;

/**
 * Small builders of chart data.
 */
public class ChartUtil {
    /** One labelled point (x, y) with no line. */
    public static LineChartData getOnePointData(double x, double y, String label, int color, ValueShape shape) {
        Line line = new Line()
                .setHasLines(false)
                .setHasPoints(true)
                .setHasLabels(true)
                .setShape(shape)
                .setColor(color);
        line.getValues().add(new PointValue((float) x, (float) y).setLabel(label));
        LineChartData data = new LineChartData();
        data.getLines().add(line);
        return data;
    }

    /**
     * Shows data (null clears the chart). With fitViewport the view's viewport is fitted to the
     * data; keepViewport keeps the current viewport instead.
     */
    public static void setLineChartData(LineChartView view, LineChartData data, boolean fitViewport, boolean keepViewport) {
        if (view == null) {
            return;
        }
        Viewport current = new Viewport(view.getCurrentViewport());
        view.setViewportCalculationEnabled(fitViewport);
        view.setLineChartData(data);
        if (keepViewport) {
            view.setCurrentViewport(current);
        }
    }
}

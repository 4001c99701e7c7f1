package lecho.hellocharts.renderer;

import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;
import lecho.hellocharts.model.Viewport;
import lecho.hellocharts.view.LineChartView;

/**
 * Stand-in for the patched hellocharts library (no registry serves it): works out the area that
 * holds every point of the chart's data.
 */
public class LineChartRenderer {
    private final LineChartView chart;

    public LineChartRenderer(LineChartView chart) {
        this.chart = chart;
    }

    /** Sets the chart's maximum viewport to the points' bounds, widened about their centre by scale. */
    public void calculateMaxViewport(float scale) {
        LineChartData data = chart.getLineChartData();
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue v : line.getValues()) {
                left = Math.min(left, v.getX());
                right = Math.max(right, v.getX());
                bottom = Math.min(bottom, v.getY());
                top = Math.max(top, v.getY());
            }
        }
        if (left > right) {
            return;
        }
        float halfW = Math.max((right - left) * scale / 2, 0.5f);
        float halfH = Math.max((top - bottom) * scale / 2, 0.5f);
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        chart.setMaximumViewport(new Viewport(cx - halfW, cy + halfH, cx + halfW, cy - halfH));
    }

    public void calculateMaxViewport() {
        calculateMaxViewport(1f);
    }
}

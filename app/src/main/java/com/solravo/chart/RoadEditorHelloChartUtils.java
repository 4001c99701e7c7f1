package com.solravo.chart;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.side.SCS;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

import java.util.List;

import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;

/**
 * Cross sections of a road at a station, drawn as offset (x, left negative) against height (y).
 */
public class RoadEditorHelloChartUtils {

    private interface Height {
        double at(double d);
    }

    /** The surface from the left edge to the right edge through each plate edge. */
    public static LineChartData getCrossSectionChartData(IRoadEditor re, double k, int color) {
        return getCrossSectionChartData(re, k, 0, color);
    }

    /** The surface lowered by thickness. */
    public static LineChartData getCrossSectionChartData(IRoadEditor re, double k, double thickness, int color) {
        return section(re.getRoad(), k, color, d -> re.calHeight(k, d, thickness));
    }

    /** The section with each side's main-plate slope over its whole width, lowered by thickness. */
    public static LineChartData getMainPlateSectionChartData(IRoadEditor re, double k, double thickness, int color) {
        return section(re.getRoad(), k, color, d -> re.calMainPlateHeight(k, d, thickness));
    }

    /**
     * The main plate on the slope's side: from the centre line to that side's edge at the main
     * plate's slope, lowered by thickness.
     */
    public static LineChartData getMainPlateSectionWithSideChartData(IRoadEditor re, double k, double thickness, boolean isLeft, SCS scs, int color) {
        List<Plate> plates = isLeft ? re.getRoad().getLeftPlateList() : re.getRoad().getRightPlateList();
        double[] edges = edges(plates, k);
        double edge = (edges.length == 0 ? 0 : edges[edges.length - 1]) * (isLeft ? -1 : 1);
        Line line = new Line().setHasPoints(false).setColor(color);
        Height height = d -> re.calMainPlateHeight(k, d, thickness);
        add(line, 0, height);
        add(line, edge, height);
        LineChartData data = new LineChartData();
        data.getLines().add(line);
        return data;
    }

    /** A 1 m vertical mark on the centre line, centred on the design height. */
    public static LineChartData getVerSignChartData(IRoadEditor re, double k) {
        double h = re.calVerDesignH(k);
        Line line = new Line().setHasPoints(false);
        line.getValues().add(new PointValue(0, (float) (h - 0.5)));
        line.getValues().add(new PointValue(0, (float) (h + 0.5)));
        LineChartData data = new LineChartData();
        data.getLines().add(line);
        return data;
    }

    private static LineChartData section(IRoad road, double k, int color, Height height) {
        Line line = new Line().setHasPoints(false).setColor(color);
        List<Plate> left = road.getLeftPlateList();
        double[] leftEdges = edges(left, k);
        for (int i = leftEdges.length - 1; i >= 0; i--) {
            add(line, -leftEdges[i], height);
        }
        add(line, 0, height);
        for (double d : edges(road.getRightPlateList(), k)) {
            add(line, d, height);
        }
        LineChartData data = new LineChartData();
        data.getLines().add(line);
        return data;
    }

    private static double[] edges(List<Plate> plates, double k) {
        double[] edges = new double[plates.size()];
        double d = 0;
        for (int i = 0; i < plates.size(); i++) {
            d += plates.get(i).calWiden(k);
            edges[i] = d;
        }
        return edges;
    }

    private static void add(Line line, double d, Height height) {
        line.getValues().add(new PointValue((float) d, (float) height.at(d)));
    }
}

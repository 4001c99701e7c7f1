package com.solravo.chart;

import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.SideLineElement;

import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;

/**
 * Side-slope charts in the cross-section frame: road offset (x, left negative) against height (y).
 */
public class ScsEditorHelloChartUtils {

    /**
     * The slope's lines from its start point (edgeD, edgeH) outward on its side, with a point at
     * each line's begin and end; hasLabel names each end point after its line.
     */
    public static LineChartData getSCSChartData(ScsEditor scsEditor, int color, boolean cubic, double edgeD, double edgeH, boolean isLeft, boolean hasLabel) {
        Line line = new Line().setColor(color).setCubic(cubic).setHasPoints(true).setHasLabels(hasLabel);
        int side = isLeft ? -1 : 1;
        for (int i = 0; i < scsEditor.getScs().getSideLineElements().size(); i++) {
            SideLineElement e = scsEditor.getScs().getSideLineElements().get(i);
            if (i == 0) {
                line.getValues().add(new PointValue((float) (edgeD + side * e.getBeginD()), (float) (edgeH + e.getBeginH())));
            }
            PointValue end = new PointValue((float) (edgeD + side * e.getEndD()), (float) (edgeH + e.getEndH()));
            if (hasLabel) {
                end.setLabel(e.getName());
            }
            line.getValues().add(end);
        }
        LineChartData data = new LineChartData();
        data.getLines().add(line);
        return data;
    }

    /**
     * The moves drawn from the slope start (edgeD, edgeH): right/left then up/down of the move to
     * the slope surface, and, with withFeature, of the move to the feature point. Offsets are
     * mirrored when the chart is not oriented toward bigger stations.
     */
    public static LineChartData getMoveData(double edgeH, double edgeD, ScsCalResult toSlope, ScsCalResult toFeature, boolean withFeature, boolean orientationBig, int color) {
        LineChartData data = new LineChartData();
        data.getLines().add(moveLine(edgeH, edgeD, toSlope, orientationBig, color));
        if (withFeature) {
            data.getLines().add(moveLine(edgeH, edgeD, toFeature, orientationBig, color));
        }
        return data;
    }

    private static Line moveLine(double edgeH, double edgeD, ScsCalResult r, boolean orientationBig, int color) {
        Line line = new Line().setColor(color).setHasPoints(false);
        double rl = r.isRightLeftMoveValid() ? r.getRightLeftMove() * (orientationBig ? 1 : -1) : 0;
        double ud = r.isUpDownMoveValid() ? r.getUpDownMove() : 0;
        line.getValues().add(new PointValue((float) edgeD, (float) edgeH));
        line.getValues().add(new PointValue((float) (edgeD + rl), (float) edgeH));
        line.getValues().add(new PointValue((float) (edgeD + rl), (float) (edgeH + ud)));
        return line;
    }
}

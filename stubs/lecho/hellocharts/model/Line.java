package lecho.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the patched hellocharts library (no registry serves it): a series of points and how it is drawn. */
public class Line {
    private List<PointValue> values = new ArrayList<>();
    private int color = 0xFF33B5E5;
    private int pointColor = 0xFF33B5E5;
    private int labelTextColor = 0xFFFFFFFF;
    private int pointRadius = 6;
    private int strokeWidth = 3;
    private boolean hasPoints = true;
    private boolean hasLines = true;
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;
    private boolean showLabelBackground = true;
    private boolean cubic;
    private ValueShape shape = ValueShape.CIRCLE;

    public Line() {
    }

    public Line(List<PointValue> values) {
        setValues(values);
    }

    public List<PointValue> getValues() {
        return values;
    }

    public Line setValues(List<PointValue> values) {
        this.values = values == null ? new ArrayList<>() : values;
        return this;
    }

    public int getColor() {
        return color;
    }

    /**
     * This stub's setColor always overwrites pointColor as well. The hellocharts Line keeps a
     * point colour already set by setPointColor. So here, call setPointColor after setColor.
     */
    public Line setColor(int color) {
        this.color = color;
        this.pointColor = color;
        return this;
    }

    public int getPointColor() {
        return pointColor;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public Line setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        return this;
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public Line setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        return this;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    public Line setShowLabelBackground(boolean showLabelBackground) {
        this.showLabelBackground = showLabelBackground;
        return this;
    }

    public boolean isShowLabelBackground() {
        return showLabelBackground;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public ValueShape getShape() {
        return shape;
    }

    public Line setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }
}

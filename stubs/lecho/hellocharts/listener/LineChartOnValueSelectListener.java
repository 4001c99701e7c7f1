package lecho.hellocharts.listener;

import lecho.hellocharts.model.PointValue;

/** Stand-in for the patched hellocharts library (no registry serves it): told which point was touched. */
public interface LineChartOnValueSelectListener {
    void onValueSelected(int lineIndex, int pointIndex, PointValue value);

    void onValueDeselected();
}

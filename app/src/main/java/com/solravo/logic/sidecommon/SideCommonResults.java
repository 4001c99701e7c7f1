/*
 * Collects one round of computed outputs: the outcome for each input parameter, formatted distance
 * texts, chart data and a UI reset flag. All fields are public and mutable, and only the chart
 * list starts non-null.
 */
package com.solravo.logic.sidecommon;

import com.solravo.autounit.DistanceStringBuilder;
import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;

import java.util.ArrayList;
import java.util.List;

import lecho.hellocharts.model.LineChartData;

public class SideCommonResults {
    /**
     * Holds the parse outcome for each input, either a formatted value or an error message.
     */
    public ParameterResult kParameter;
    public ParameterResult dParameter;
    public ParameterResult xParameter;
    public ParameterResult yParameter;
    public ParameterResult zParameter;
    public ParameterResult thicknessParameter;

    public IText kResult;
    public IText dResult;
    public IText designHResult;
    public IText roadbedEdgeHResult;
    public IText roadbedEdgeDResult;
    public IText longitudinalSlopeResult;
    public String matchingFillScsResult;
    public String matchingCutScsResult;
    public IText moveLeftRightDResult;
    public IText moveUpDownResult;
    public IText backBreakResult;
    public IText moveLeftRightToFeatureResult;
    public IText moveUpDownToFeatureResult;

    /**
     * Starts empty, so callers can add charts without a null check.
     */
    public List<LineChartData> lineChartDataListResult = new ArrayList<>();
    public LineChartData moveMarkChartData;
    public String scsChangedStringResult;

    /**
     * Defaults to false, so the UI is reset only when a producer sets it.
     */
    public boolean resetUI = false;

    public IText featureH;

    /**
     * Each constructor fills one side: the value constructor leaves error null, and the error
     * constructor leaves value null.
     */
    public static class ParameterResult {
        public final IText value;
        public final String error;

        public ParameterResult(double value, DistanceStringBuilder.IBuilder stringBuilder) {
            // The distance is formatted through TextFactory with the supplied builder.
            this.value = TextFactory.distanceNewInstanceWithBuilder(value, stringBuilder);
            this.error = null;
        }

        public ParameterResult(String error) {
            this.value = null;
            this.error = error;
        }
    }
}

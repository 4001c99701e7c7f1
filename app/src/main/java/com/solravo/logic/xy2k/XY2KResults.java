/*
 * Immutable outcome of one coordinate-to-station run, built once at the end of Xy2KCore.calc. Each
 * input gets a value-or-error holder that the UI can show next to its field. The computed station,
 * offset, heights, plate, fill or cut, slope, design point and chart data are all null when
 * validation or the station lookup fails, so callers read success first.
 */
package com.solravo.logic.xy2k;

import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import com.solravo.autounit.DistanceStringBuilder;
import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.Move2PlateSide;

import java.util.List;

import lecho.hellocharts.model.LineChartData;

public class XY2KResults {

  /**
   * Holds either a replacement value for an input field or an error message for it, never both.
   */
  public static class CalculationValueWithError {
    public final IText value;
    public final String errorString;

    /**
     * Used when validation swaps an empty input for a default value that calc then parses instead
     * of the raw string.
     */
    public CalculationValueWithError(IText value) {
      this.value = value;
      errorString = null;
    }

    public CalculationValueWithError(String errorString) {
      this.value = null;
      this.errorString = errorString;
    }

    /**
     * Marks an input as checked with nothing to replace and no error.
     */
    public CalculationValueWithError() {
      this.value = null;
      this.errorString = null;
    }
  }

  public static class Dist2PlateSide {
    public final IText value;
    public final Move2PlateSide move2PlateSide;

    public Dist2PlateSide(
            Move2PlateSide move2PlateSide,
            double value,
            DistanceStringBuilder.IBuilder valueString) {
      // The builder decides the label text; calc passes one that prefixes an inside or outside
      // move label to the distance.
      this.value = TextFactory.distanceNewInstanceWithBuilder(value, valueString);
      this.move2PlateSide = move2PlateSide;
    }
  }

  public static class BelongPlate {
    /**
     * calc sets this true only when no plate is found, the point is off the centre line and the
     * main-plate path is not taken.
     */
    public final boolean outOfPlate;
    public final String plateName;
    public final IText plateSlope;
    public final IText plateWiden;

    public BelongPlate(boolean outOfPlate, String plateName, IText plateSlope, IText plateWiden) {
      this.outOfPlate = outOfPlate;
      this.plateName = plateName;
      this.plateSlope = plateSlope;
      this.plateWiden = plateWiden;
    }
  }

  /**
   * fillCut is cut when the measured z is at or above the bottom height, and fill otherwise.
   */
  public static class FillCutValue {
    public final FillCut fillCut;
    public final IText value;

    public FillCutValue(FillCut fillCut, IText value) {
      this.value = value;
      this.fillCut = fillCut;
    }
  }

  /**
   * False when input validation fails or the station lookup does not validate; the computed fields
   * below are then null.
   */
  public final boolean success;

  public final CalculationValueWithError x;
  public final CalculationValueWithError y;
  public final CalculationValueWithError z;
  public final CalculationValueWithError thickness;
  public final CalculationValueWithError includeAngle;
  /**
   * Set only after a successful lookup, to the stake-line offset d0 at the shifted station.
   */
  public final CalculationValueWithError plateSideD;
  public final IText k;
  public final IText d;
  public final IText designH;
  public final IText bottomH;
  public final Dist2PlateSide dist2PlateSide;
  public final BelongPlate belongPlate;
  public final FillCutValue fillCut;
  public final IText longitudinalSlope;
  /**
   * Design point at the stake-line offset with z overwritten by the bottom height; stays null when
   * the point fails validation.
   */
  public final PointElement k2XY;
  public final IText tangentAngle;
  /**
   * Cross-section chart layers in order: zero, one or two section outlines, then the design point,
   * then the measured point.
   */
  public final List<LineChartData> lineChartData;

  public XY2KResults(
          boolean success,
          CalculationValueWithError x,
          CalculationValueWithError y,
          CalculationValueWithError z,
          CalculationValueWithError thickness,
          CalculationValueWithError includeAngle,
          CalculationValueWithError plateSideD,
          IText k,
          IText d,
          IText designH,
          IText bottomH,
          Dist2PlateSide dist2PlateSide,
          BelongPlate belongPlate,

          FillCutValue fillCut,

          IText longitudinalSlope,
          PointElement k2XY,
          IText tangentAngle,
          List<LineChartData> lineChartData) {
    this.success = success;
    this.x = x;
    this.y = y;
    this.z = z;
    this.thickness = thickness;
    this.includeAngle = includeAngle;
    this.plateSideD = plateSideD;
    this.k = k;
    this.d = d;
    this.designH = designH;
    this.bottomH = bottomH;
    this.dist2PlateSide = dist2PlateSide;
    this.belongPlate = belongPlate;
    this.fillCut = fillCut;
    this.longitudinalSlope = longitudinalSlope;
    this.k2XY = k2XY;
    this.tangentAngle = tangentAngle;
    this.lineChartData = lineChartData;
  }
}

/*
 * Converts a measured plane coordinate into a road station and offset. It then derives the design
 * and bottom heights, the plate the point falls on, the move to the stake line, fill or cut,
 * longitudinal slope, tangent angle and cross-section chart data. calc first runs checkCalEnable,
 * which validates the raw input strings into a TmpResult, and only when that succeeds does it
 * parse them and query the IRoadEditor. An AtomicBoolean lets one calc run at a time per instance,
 * and an overlapping call gets null at once instead of waiting. Toasts and an EventBus event are
 * side effects along the way.
 */
package com.solravo.logic.xy2k;

import android.graphics.Color;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;
import com.solravo.chart.ChartUtil;
import com.solravo.chart.RoadEditorHelloChartUtils;
import com.solravo.core.R;
import com.solravo.event.UpDownViewEvent;
import com.solravo.logic.xy2k.XY2KResults.BelongPlate;
import com.solravo.logic.xy2k.XY2KResults.CalculationValueWithError;
import com.solravo.logic.xy2k.XY2KResults.Dist2PlateSide;
import com.solravo.logic.xy2k.XY2KResults.FillCutValue;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.Move2PlateSide;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.ValueShape;

import org.greenrobot.eventbus.EventBus;

public class Xy2KCore {

  /**
   * Guards calc against overlapping calls; it is cleared in a finally block, so an exception does
   * not leave it set.
   */
  private final AtomicBoolean isCalculating = new AtomicBoolean(false);

  /**
   * Output of checkCalEnable: a success flag plus a value-or-error holder per input, where a null
   * holder means validation returned before reaching that input.
   */
  public static class TmpResult {

    boolean success = false;

    CalculationValueWithError xResult = null;
    CalculationValueWithError yResult = null;
    CalculationValueWithError zResult = null;
    CalculationValueWithError thicknessResult = null;
    CalculationValueWithError includeAngleResult = null;
    CalculationValueWithError plateSideDResult = null;
  }

  /**
   * notNumber and angleNotNumber are the decimal places for distances and angles. isCalByMainPlate
   * only takes effect with a non-zero thickness.
   */
  @WorkerThread
  public XY2KResults calc(
          Xy2KConfigs configs,
          XY2KParameters parameters,
          IRoadEditor re,
          boolean showToast,
          boolean isRtk,
          // 距离保留小数位数
          int notNumber,
          // 角度保留小数位数
          int angleNotNumber,
          boolean isCalByMainPlate,
          boolean isThemeDark,
          int onePointColor) {
    // compareAndSet lets one caller in; a second call while one runs returns null, so callers must
    // handle a null result.
    if (!isCalculating.compareAndSet(false, true)) {
      return null;
    }
    try {
    IRoad road = re.getRoad();
    IText k = null;
    IText d = null;
    IText designH = null;
    IText bottomH = null;
    Dist2PlateSide dist2PlateSide = null;
    BelongPlate belongPlate = null;
    FillCutValue fillCut = null;
    IText longitudinalSlope = null;
    PointElement k2XY = null;
    IText tangentAngle = null;
    List<LineChartData> lineChartData = null;

    String xString = parameters.x;
    String yString = parameters.y;
    String zString = parameters.z;
    String thicknessString = parameters.thickness;
    String includeAngleString = parameters.includeAngle;
    // 是否成功
    boolean success = true;

    // Validation can put replacement values into the holders, such as the zero text for an empty
    // coordinate or 90 for an empty angle. The blocks below copy those over the raw strings before
    // anything is parsed.
    TmpResult tmpResult = checkCalEnable(configs, parameters, road, showToast);
    CalculationValueWithError xResult = tmpResult.xResult;
    CalculationValueWithError yResult = tmpResult.yResult;
    CalculationValueWithError zResult = tmpResult.zResult;
    CalculationValueWithError thicknessResult = tmpResult.thicknessResult;
    CalculationValueWithError includeAngleResult = tmpResult.includeAngleResult;
    CalculationValueWithError plateSideDResult = tmpResult.plateSideDResult;

    if (xResult != null && xResult.value != null) {
      xString = xResult.value.getString();
    }

    if (yResult != null && yResult.value != null) {
      yString = yResult.value.getString();
    }

    if (zResult != null && zResult.value != null) {
      zString = zResult.value.getString();
    }

    if (thicknessResult != null && thicknessResult.value != null) {
      thicknessString = thicknessResult.value.getString();
    }

    if (includeAngleResult != null && includeAngleResult.value != null) {
      includeAngleString = includeAngleResult.value.getString();
    }

    // success is set only after every checked string passed isInValidate, and empty ones were
    // replaced above by their holders' values.
    if (tmpResult.success) {
      double measured_x = Double.parseDouble(xString);
      double measured_y = Double.parseDouble(yString);
      double measured_z = Double.parseDouble(zString);
      double thicknessValue = Double.parseDouble(thicknessString);
      // The angle goes to XY2K as the dms string, already defaulted to 90 when it was empty.
      KDPointResult kdpResult = re.XY2K(measured_x, measured_y, includeAngleString);
      //  计算失败?
      if (!kdpResult.validate()) {
        // A failed lookup leaves every computed field null; the input holders are still returned.
        ToastUtils.showShort(R.string.xy2k_fail);
        success = false;
      } else {
        KDPoint kdp = kdpResult.kdPoint();
        // k is formatted as a user-facing station, while d and the heights use notNumber decimals.
        k = TextFactory.distanceContinueKInMetre2KStringInUser(kdp.getK(), true, re);
        d = TextFactory.distanceFormatDouble2String(kdp.getD(), notNumber);
        // Design height is taken at the lookup station kdp.getK(), not at the shifted k_ computed
        // next.
        double h = re.calVerDesignH(kdp.getK());
        designH = TextFactory.distanceFormatDouble2String(h, notNumber);
        // k_ and d_ project the lookup offset along the included angle. With K 100, D 10 and 90
        // degrees, cos is 0 and sin is 1, giving k_ 100 and d_ 10. At 60 degrees they become 105
        // and about 8.66.
        double k_ = kdp.getK() + kdp.getD() * Math.cos(Util.dmsStringToRadian(includeAngleString));
        double d_ = kdp.getD() * Math.sin(Util.dmsStringToRadian(includeAngleString));
        double bottom_h;
        // The main-plate height needs both the flag and a non-zero thickness; with zero thickness
        // calHeight is always used.
        if (isCalByMainPlate && thicknessValue != 0) {
          bottom_h = re.calMainPlateHeight(k_, d_, thicknessValue);
        } else {
          bottom_h = re.calHeight(k_, d_, thicknessValue);
        }

        // 此处强制使用主板块
        if (isCalByMainPlate && thicknessValue != 0) {
          Plate plate = re.getMainPlate(k_, d_);
          // Sum of widening over every plate on the side of d_; it stays zero on the centre line
          // because neither loop runs.
          double widen = 0;
          if (d_ < 0) {
            for (int i = 0; i < road.getLeftPlateList().size(); i++) {
              widen += road.getLeftPlateList().get(i).calWiden(k_);
            }
          } else if (d_ > 0) {
            for (int i = 0; i < road.getRightPlateList().size(); i++) {
              widen += road.getRightPlateList().get(i).calWiden(k_);
            }
          }
          // 主板块识别?
          if (plate != null) {
            // The main plate is reported with its superelevation at k_ and the summed widening of
            // its side.
            belongPlate =
                    new BelongPlate(
                            false,
                            configs.mainPlateString,
                            TextFactory.fixedSlopeString(plate.calSuper(k_), notNumber),
                            TextFactory.distanceFormatDouble2String(widen));
          }
          // 没有识别到主板块
          else {
            // 在中线上
            if (d_ == 0) {
              belongPlate =
                      new BelongPlate(
                              false,
                              configs.middleDString,
                              TextFactory.fixedZeroString(),
                              TextFactory.fixedZeroString());
            }
            // 在外侧
            else {
              // The slope outside the plates is a forward difference: the height 1 mm further out
              // minus bottom_h, over 0.001. For example, 10.002 against 10.000 gives 2 before
              // formatting.
              double h1 =
                      re.calMainPlateHeight(
                              k_, d_ > 0 ? d_ + 0.001 : d_ - 0.001, thicknessValue);
              // The width shown is how far |d_| reaches past the summed widening; outOfPlate is
              // passed as false in this branch.
              belongPlate =
                      new BelongPlate(
                              false,
                              configs.outOfPlateString,
                              TextFactory.fixedSlopeString((h1 - bottom_h) / 0.001, notNumber),
                              TextFactory.distanceFormatDouble2String(Math.abs(d_) - widen));
            }
          }
        } else {
          // The found plate reports its own widening at k_, not a side total.
          Plate plate = re.getPlate(k_, d_);
          // 板块识别?
          if (plate != null) {
            belongPlate =
                    new BelongPlate(
                            false,
                            plate.getName(),
                            TextFactory.fixedSlopeString(plate.calSuper(k_), notNumber),
                            TextFactory.distanceFormatDouble2String(plate.calWiden(k_)));
          }
          // 没有识别到板块
          else {
            // 在中线上
            if (d_ == 0) {
              belongPlate =
                      new BelongPlate(
                              false,
                              configs.middleDString,
                              TextFactory.fixedZeroString(),
                              TextFactory.fixedZeroString());
            }
            // 在外侧
            else {
              // The same 1 mm forward-difference slope, using calHeight instead of the main-plate
              // height.
              double h1 = re.calHeight(k_, d_ > 0 ? d_ + 0.001 : d_ - 0.001, thicknessValue);
              // 加宽值
              double widen = 0;
              if (d_ < 0) {
                for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                  widen += road.getLeftPlateList().get(i).calWiden(k_);
                }
              } else if (d_ > 0) {
                for (int i = 0; i < road.getRightPlateList().size(); i++) {
                  widen += road.getRightPlateList().get(i).calWiden(k_);
                }
              }
              // The point is reported as out of plate, with the width beyond the summed widening
              // on its side.
              belongPlate =
                      new BelongPlate(
                              true,
                              configs.outOfPlateString,
                              TextFactory.fixedSlopeString((h1 - bottom_h) / 0.001, notNumber),
                              TextFactory.distanceFormatDouble2String(Math.abs(d_) - widen));
            }
          }
        }
        // 中桩横距
        double d0 = parameters.middleStakingOffset.getD(road, k_);
        // d0 comes from MiddleStakingOffset.getD at k_ and replaces the holder that checkCalEnable
        // produced.
        plateSideDResult = new CalculationValueWithError(TextFactory.distanceFormatDouble2String(d0));
        // K处于中线同一侧?
        if (d0 * d_ >= 0) {
          // v is how far the point lies beyond the stake line. d_ 5.2 and d0 5.0 give 0.2,
          // labelled inside; d_ 4.8 gives -0.2, shown as 0.2 outside.
          double v = Math.abs(d_) - Math.abs(d0);
          // 内移或外移?
          boolean insideOrOutSide = v >= 0;
          double inoutValue = insideOrOutSide ? v : -v;
          dist2PlateSide =
                  new Dist2PlateSide(
                          insideOrOutSide ? Move2PlateSide.inside : Move2PlateSide.outside,
                          inoutValue,
                          value -> insideOrOutSide
                                  ? configs.moveDInsideString
                                  + Util.distanceFormatDouble2StringWithUnit(value)
                                  : configs.moveDOutsideString
                                  + Util.distanceFormatDouble2StringWithUnit(value));
        }
        // 处于中线两侧
        else {
          // Across the centre line the gap is |d_ - d0|, labelled as an inside move. For example,
          // d_ -1 and d0 3 give 4. The label uses notNumber formatting without a unit.
          dist2PlateSide =
                  new Dist2PlateSide(
                          Move2PlateSide.inside,
                          Math.abs(d_ - d0),
                          value -> configs.moveDInsideString + Util.formatDouble2String(
                                  value, notNumber));
        }
        double longSlope = re.calLongitudinalSlope(k_);
        bottomH = TextFactory.distanceFormatDouble2String(bottom_h, notNumber);
        // At or above the bottom height counts as cut, and below as fill. For example, z 10.3 over
        // a bottom of 10.0 is cut by 0.3; the signed difference goes to the up/down formatter.
        boolean downOrUp = measured_z - bottom_h >= 0;
        fillCut =
                new FillCutValue(
                        downOrUp ? FillCut.cut : FillCut.fill,
                        TextFactory.distanceFormatDouble2StringWithUnit(
                                configs.downString, configs.upString, measured_z - bottom_h));
        // Only RTK input posts the signed height difference on the default EventBus.
        if (isRtk) {
          EventBus.getDefault().post(new UpDownViewEvent(measured_z - bottom_h));
        }
        longitudinalSlope = TextFactory.fixedSlopeString(longSlope, notNumber);
        // The design point is at station k_ on the stake-line offset d0, with PI/2 passed as the
        // third argument.
        PointElement designPoint =
                re.continueKInMetre2XY(k_, d0, Math.PI / 2);
        // The point's z is overwritten with bottom_h. When validation fails, k2XY stays null and
        // the tangent angle falls back to the zero text.
        if (ValidateUtil.validate(designPoint)) {
          designPoint.setZ(bottom_h);
          k2XY = designPoint;
          tangentAngle =
                  TextFactory.angleFromRadian(designPoint.getDirAngle(), angleNotNumber);
        } else {
          tangentAngle = TextFactory.fixedZeroString();
        }

        // 横断面图表
        LineChartData crossMeasuredData =
                ChartUtil.getOnePointData(
                        d_, measured_z, configs.measuredPointString, onePointColor, ValueShape.DIAMOND);
        // Both single-point series use d_ as x, so the design and measured points sit on one
        // vertical line of the section chart.
        LineChartData crossDesignData =
                ChartUtil.getOnePointData(
                        d_, bottom_h, configs.designPointString, onePointColor, ValueShape.DIAMOND);

        ArrayList<LineChartData> crossDatas = new ArrayList<>();

        // Section outlines are black, or white on a dark theme, while the point series use
        // onePointColor.
        int lineColor = Color.BLACK;
        if (isThemeDark) {
          lineColor = Color.WHITE;
        }

        // A thickness outline, either main-plate or full section, is added first only for a
        // non-zero thickness. The surface section always follows, then the design and measured
        // points in that order.
        if (isCalByMainPlate && thicknessValue != 0) {
          crossDatas.add(RoadEditorHelloChartUtils.getMainPlateSectionChartData(re, k_, thicknessValue, lineColor));
        } else if (thicknessValue != 0) {
          crossDatas.add(RoadEditorHelloChartUtils.getCrossSectionChartData(re, k_, thicknessValue, lineColor));
        }
        crossDatas.add(RoadEditorHelloChartUtils.getCrossSectionChartData(re, k_, lineColor));

        crossDatas.add(crossDesignData);
        crossDatas.add(crossMeasuredData);
        lineChartData = crossDatas;
      }
    } else {
      // On validation failure the holders are still returned with their errors, and every computed
      // field stays null.
      success = false;
    }

    return new XY2KResults(
            success,
            xResult,
            yResult,
            zResult,
            thicknessResult,
            includeAngleResult,
            plateSideDResult,
            k,
            d,
            designH,
            bottomH,
            dist2PlateSide,
            belongPlate,
            fillCut,
            longitudinalSlope,
            k2XY,
            tangentAngle,
            lineChartData);
    } finally {
      // Cleared on every exit path, including the null-free returns and any exception thrown by
      // parsing or the road editor.
      isCalculating.set(false);
    }
  }

  /**
   * 坐标->里程合法性判断方法
   *
   * @return 处理结果
   */
  private TmpResult checkCalEnable(
          Xy2KConfigs configs, XY2KParameters parameters, IRoad road, boolean showToast) {
    // result starts with success false and null holders, so every early return reports failure.
    TmpResult result = new TmpResult();
    // Alignment checks run only when showToast is set; with it false, only the input strings are
    // checked.
    if (showToast) {
      // JD mode needs at least two points, starting with the begin point; otherwise the horizontal
      // list must be non-empty. These failures return before any holder is set.
      if (road.isUseJD()) {
        if (road.getJdHorList().size() < 2) {
          ToastUtils.showShort(configs.jdListCanNotLessTwoElementString);
          return result;
        }
        if (!road.getJdHorList().get(0).isBeginPoint()) {
          ToastUtils.showShort(configs.jdListMustBeginWithBeginPointString);
          return result;
        }
      } else {
        if (road.getHorList().isEmpty()) {
          ToastUtils.showShort(configs.horListCanNotBeEmptyString);
          return result;
        }
      }
      // Vertical-list problems only toast and fall through, so validation can still succeed.
      if (road.getVerList().isEmpty()) {
        ToastUtils.showShort(configs.verListCanNotBeEmptyString);
      } else if (road.getVerList().size() < 2) {
        ToastUtils.showShort(configs.verListCanNotLessTwoElementString);
      }
    }

    String measuredXString = parameters.x;
    String measuredYString = parameters.y;
    String measuredZString = parameters.z;
    // 第1步 判空、判可用
    if ("".equals(measuredXString) && "".equals(measuredYString) && "".equals(measuredZString)) {
      // Only when all three coordinates are empty is this an error; a single empty one is later
      // given the zero text.
      String error = configs.inputCannotEmptyString;
      result.xResult = new CalculationValueWithError(error);
      result.yResult = new CalculationValueWithError(error);
      result.zResult = new CalculationValueWithError(error);
      return result;
    }
    // Blank holders mark x, y and z as checked. isInValidate then swaps in a zero-text holder for
    // an empty string, or an error holder for an illegal one.
    result.xResult = new CalculationValueWithError();
    result.yResult = new CalculationValueWithError();
    result.zResult = new CalculationValueWithError();
    // Checks stop at the first illegal coordinate, leaving the later holders blank.
    if (isInValidate(
            measuredXString,
            () -> result.xResult = new CalculationValueWithError(TextFactory.fixedZeroString()),
            () -> result.xResult = new CalculationValueWithError(configs.inputIllegalString))) {
      return result;
    }
    if (isInValidate(
            measuredYString,
            () -> result.yResult = new CalculationValueWithError(TextFactory.fixedZeroString()),
            () -> result.yResult = new CalculationValueWithError(configs.inputIllegalString))) {
      return result;
    }
    if (isInValidate(
            measuredZString,
            () -> result.zResult = new CalculationValueWithError(TextFactory.fixedZeroString()),
            () -> result.zResult = new CalculationValueWithError(configs.inputIllegalString))) {
      return result;
    }
    // 第2步 判空、赋值90度、判合理
    String includeAngleString = parameters.includeAngle;
    if (("").equals(includeAngleString)) {
      // An empty angle defaults to 90. At that angle calc's k_ and d_ equal the lookup station and
      // offset.
      result.includeAngleResult = new CalculationValueWithError(TextFactory.fixedIntString(90));
    } else {
      // set0 does nothing here because the empty case was handled above.
      if (isInValidate(
              includeAngleString,
              () -> {},
              () -> result.includeAngleResult =
                      new CalculationValueWithError(configs.inputIllegalString))) {
        return result;
      }
      double v = Double.parseDouble(includeAngleString);
      // Only values above 180 are rejected; 180 itself passes.
      if (v > 180) {
        result.includeAngleResult =
                new CalculationValueWithError(configs.includedAngleMustSmallerThan180String);
        return result;
      }
    }
    //第3步 判空、判可用
    String thicknessString = parameters.thickness;
    // An empty thickness gets the zero text. Zero thickness turns off the main-plate height and
    // the thickness outline in calc.
    if (isInValidate(
            thicknessString,
            () -> result.thicknessResult = new CalculationValueWithError(TextFactory.fixedZeroString()),
            () -> result.thicknessResult = new CalculationValueWithError(configs.inputIllegalString))) {
      return result;
    }

    // 第4步 判空、判可用
    if (parameters.middleStakingOffset.isManual) {
      // The custom offset is checked only in manual mode; otherwise no offset input is validated.
      String plateSideString = parameters.middleStakingOffset.customOffset;
      if (isInValidate(
              plateSideString,
              () -> result.plateSideDResult = new CalculationValueWithError(TextFactory.fixedZeroString()),
              () -> result.plateSideDResult =
                      new CalculationValueWithError(configs.inputIllegalString))) {
        return result;
      }
    }
    // 信息无错误
    result.success = true;
    return result;
  }

  /**
   * Returns true only for the bare forms -, -., ., +. and +, after running setInputIllegal. An
   * empty string runs set0 and returns false, and any other text returns false without running
   * either. For example, "-" is illegal, "" gets the zero setter, and "-1" passes.
   */
  private static boolean isInValidate(
          String valueString, Runnable set0, Runnable setInputIllegal) {
    if ("".equals(valueString)) {
      set0.run();
    } else {
      if ("-".equals(valueString)
              || "-.".equals(valueString)
              || ".".equals(valueString)
              || "+.".equals(valueString)
              || "+".equals(valueString)) {
        setInputIllegal.run();
        return true;
      }
    }
    return false;
  }

  /**
   * Reports whether a calc is in progress; a call made while it is true returns null.
   */
  public boolean isCalculating() {
    return isCalculating.get();
  }
}

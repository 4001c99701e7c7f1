/*
 * Turns a typed-in chainage, offset, skew angle and layer thickness into a design point's plane
 * coordinates, height, slope and plate data for a road. When measured coordinates are given, it
 * also works out stake-out moves and cross-section chart series. doCal is the entry point: it lets
 * only one calculation run at a time through a shared flag and hands off to cal. cal first runs
 * checkHorAndVerPublicParameter on the chainage, then, only if that passes, checkHorEnable on the
 * horizontal inputs and checkVerValidate on the vertical list, and merges their per-field messages
 * into the result. All geometry is delegated to the IRoadEditor, whose XY2K is used twice: to
 * re-project the computed design point and to locate the measured point.
 */
package com.solravo.logic.k2xy;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.BreakChain;
import cn.fenralio.surveyor.model.base.BreakChainArray;
import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElementArray;

import com.solravo.autounit.IText;
import com.solravo.autounit.TextFactory;
import com.solravo.chart.ChartUtil;
import com.solravo.chart.RoadEditorHelloChartUtils;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.event.UpDownViewEvent;
import com.solravo.logic.K2XyLogic;
import com.solravo.logic.bean.MiddleStakingOffset;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.FillCut;
import com.solravo.road.move.MoveForeBack;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveRadius;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.ValueShape;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no road state of its own; each instance holds only the busy flag, so callers sharing one
 * instance get null from a second call made while a calculation runs, rather than waiting for it.
 */
public class K2XyCore {

    /**
     * True while cal is running inside doCal; compareAndSet makes the check and the claim one
     * atomic step, so two threads can never both pass the guard.
     */
    private final AtomicBoolean isCalculating = new AtomicBoolean(false);

    /**
     * Convenience form that always allows the validation toast: it forwards showVerErrorToast as
     * true and hide as false, with every other argument unchanged. It returns null if another
     * calculation is already running.
     */
    @WorkerThread
    public K2XYResult doCal(K2XyConfigs k2XyConfigs, K2XYParameters k2XYParameters, IRoadEditor re,
                            boolean isTotalStation, double totalStationAngleDifference, Coordinate totalStationCoordinate,
                            boolean isRtk, int notNumber, int angleNotNumber,
                            boolean isCalByMainPlate, boolean isThemeDark, @ColorInt int onePointColor) {
        return doCal(k2XyConfigs, k2XYParameters, re, true, false, isTotalStation, totalStationAngleDifference, totalStationCoordinate, isRtk, notNumber, angleNotNumber, isCalByMainPlate, isThemeDark, onePointColor);
    }

    /**
     * hide suppresses only the validation-summary toast in cal; toasts raised later for an illegal
     * angle or a failed coordinate conversion still appear. When showVerErrorToast is false and
     * the chainage check fails, the other branch runs, but both the horizontal and vertical
     * messages are empty then, so nothing is shown.
     */
    @WorkerThread
    public K2XYResult doCal(K2XyConfigs k2XyConfigs, K2XYParameters k2XYParameters, IRoadEditor re, boolean showVerErrorToast, boolean hide,
                            boolean isTotalStation, double totalStationAngleDifference, Coordinate totalStationCoordinate,
                            boolean isRtk, int notNumber, int angleNotNumber,
                            boolean isCalByMainPlate, boolean isThemeDark, @ColorInt int onePointColor
    ) {
        // A caller arriving while another calculation holds the flag gets null at once, not a
        // queued result, so every caller must handle null.
        if (!isCalculating.compareAndSet(false, true)) return null;
        K2XYResult result;
        try {
            result = cal(k2XyConfigs, k2XYParameters, re, showVerErrorToast, hide, isTotalStation, totalStationAngleDifference, totalStationCoordinate, isRtk, notNumber, angleNotNumber, isCalByMainPlate, isThemeDark, onePointColor);
        } finally {
            // The flag is cleared once cal returns or throws, so early error results also release
            // it.
            isCalculating.set(false);
        }
        return result;
    }


    /**
     * Runs the checks, then computes in a fixed order: design height, design point, re-projected
     * chainage and offset, bottom height, plate data, station data, measured moves and finally
     * chart series. Every return builds a K2XYResult. The early exits pass true as its first
     * argument and fill only the parameter results, design height and element type, while the
     * later exits pass false.
     */
    @WorkerThread
    private K2XYResult cal(K2XyConfigs k2XyConfigs, K2XYParameters k2XYParameters, IRoadEditor re, boolean showVerErrorToast, boolean hide, boolean isTotalStation, double totalStationAngleDifference, Coordinate totalStationCoordinate, boolean isRtk, int notNumber, int angleNotNumber, boolean isCalByMainPlate, boolean isThemeDark, @ColorInt int onePointColor) {
        IRoad road = re.getRoad();
        // The chainage check runs first; the horizontal and vertical checks below run only when it
        // reports no error, otherwise an empty checker result and an empty vertical message are
        // used in their place.
        ParameterCheckerResult horAndVerCheckResult = checkHorAndVerPublicParameter(k2XyConfigs, k2XYParameters, road);
        boolean horAndVerValidate = StringUtils.isEmpty(horAndVerCheckResult.error);
        ParameterCheckerResult horCheckResult = horAndVerValidate ? checkHorEnable(k2XyConfigs, k2XYParameters, re) : new ParameterCheckerResult();
        // checkVerValidate looks only at the road's vertical list, not at the typed inputs, and
        // returns an empty string when that list is usable.
        String verCheckResult = horAndVerValidate ? checkVerValidate(k2XyConfigs, road) : "";
        if (!hide) {
            if (!horAndVerValidate && showVerErrorToast) {
                ToastUtils.showShort(horAndVerCheckResult.error);
            } else {
                // Horizontal and vertical messages are joined with a newline into one toast; if
                // only the vertical check failed, its message is shown alone, and when neither
                // failed no toast appears.
                String error = !StringUtils.isEmpty(horCheckResult.error) ? horCheckResult.error + "\n" + verCheckResult : verCheckResult;
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
            }
        }
        // Starts from the chainage check's per-field results; after a failed chainage only
        // kParameter can be set there.
        K2XYResult.ParameterResult kParameter = horAndVerCheckResult.kParameter;
        K2XYResult.ParameterResult middleStakingOffsetParameter = horAndVerCheckResult.middleStakingOffsetParameter;
        K2XYResult.ParameterResult middleLineOffsetParameter = horAndVerCheckResult.middleLineOffsetParameter;
        K2XYResult.ParameterResult includeAngleParameter = horAndVerCheckResult.includeAngleParameter;
        K2XYResult.ParameterResult thicknessParameter = horAndVerCheckResult.thicknessParameter;
        K2XYResult.ParameterResult xParameter = horAndVerCheckResult.xParameter;
        K2XYResult.ParameterResult yParameter = horAndVerCheckResult.yParameter;
        K2XYResult.ParameterResult zParameter = horAndVerCheckResult.zParameter;
        K2XYResult.ParameterResult columnRadiusParameter = horAndVerCheckResult.columnRadiusParameter;
        K2XYResult.ColumnRadiusResult columnRadiusResult = null;
        IText designHeightResult = null;
        K2XYResult.DesignXYAngle designXYAngleResult = null;
        K2XYResult.BelongPlate belongPlateResult = null;
        IText longitudinalSlopeResult = null;
        K2XYResult.StationAngleAndDistance stationAngleAndDistanceResult = null;
        IText bottomResult = null;
        K2XYResult.Move<MoveForeBack> moveForeBackResult = null;
        K2XYResult.Move<MoveLeftRight> moveLeftRightResult = null;
        K2XYResult.Move<FillCut> fillCut = null;
        K2XYResult.Move<MoveK> moveKResult = null;
        K2XYResult.Move<MoveLeftRight> moveLeftRightDResult = null;
        List<LineChartData> lineChartDataArrayListResult = null;
        // Each field from the horizontal check replaces the public one only when non-null. A field
        // the horizontal check never reached (it stops at its first error) keeps the public value,
        // which is null for everything but the chainage.
        kParameter = horCheckResult.kParameter == null ? kParameter : horCheckResult.kParameter;
        middleStakingOffsetParameter = horCheckResult.middleStakingOffsetParameter == null ? middleStakingOffsetParameter : horCheckResult.middleStakingOffsetParameter;
        middleLineOffsetParameter = horCheckResult.middleLineOffsetParameter == null ? middleLineOffsetParameter : horCheckResult.middleLineOffsetParameter;
        includeAngleParameter = horCheckResult.includeAngleParameter == null ? includeAngleParameter : horCheckResult.includeAngleParameter;
        thicknessParameter = horCheckResult.thicknessParameter == null ? thicknessParameter : horCheckResult.thicknessParameter;
        xParameter = horCheckResult.xParameter == null ? xParameter : horCheckResult.xParameter;
        yParameter = horCheckResult.yParameter == null ? yParameter : horCheckResult.yParameter;
        zParameter = horCheckResult.zParameter == null ? zParameter : horCheckResult.zParameter;
        columnRadiusParameter = horCheckResult.columnRadiusParameter == null ? columnRadiusParameter : horCheckResult.columnRadiusParameter;
        // The display strings come from metreStringValue, which is handed both the checked field
        // result and the raw input; the later parses in this method read these strings, not the
        // raw parameters.
        String kString = K2XYResult.ParameterResult.metreStringValue(kParameter, k2XYParameters.k);
        MiddleStakingOffset middleStakingOffset = k2XYParameters.middleStakingOffset;
        String middleLineOffsetString = K2XYResult.ParameterResult.metreStringValue(middleLineOffsetParameter, k2XYParameters.middleLineOffset);
        int middleLineIndex = k2XYParameters.middleLineIndex;
        String includeAngleString = K2XYResult.ParameterResult.metreStringValue(includeAngleParameter, k2XYParameters.includeAngle);
        String thicknessString = K2XYResult.ParameterResult.metreStringValue(thicknessParameter, k2XYParameters.thickness);
        String xString = K2XYResult.ParameterResult.metreStringValue(xParameter, k2XYParameters.x);
        String yString = K2XYResult.ParameterResult.metreStringValue(yParameter, k2XYParameters.y);
        String zString = K2XYResult.ParameterResult.metreStringValue(zParameter, k2XYParameters.z);
        String columnRadiusString = K2XYResult.ParameterResult.metreStringValue(columnRadiusParameter, k2XYParameters.columnRadius);
        K2XyLogic.Result.MatchedHorElementType matchedHorElementType = K2XyLogic.Result.MatchedHorElementType.None;
        // Design height needs only the chainage and vertical checks, so it can be filled even when
        // the horizontal check fails; displayKInMetre2ContinueKInMetre turns the shown chainage
        // into the continuous one that calVerDesignH is called with.
        if (horAndVerValidate && "".equals(verCheckResult)) {
            double k = re.displayKInMetre2ContinueKInMetre(kString);
            double designH = re.calVerDesignH(k);
            designHeightResult = TextFactory.distanceFormatDouble2String(designH, notNumber);
        }
        // The main computation needs the chainage and horizontal checks to pass; the vertical
        // check result is not part of this condition.
        if (horAndVerValidate && StringUtils.isEmpty(horCheckResult.error)) {
            double k0 = re.displayKInMetre2ContinueKInMetre(kString);
            // d0 is the offset of the middle stake at continuous chainage k0, and its formatted
            // value replaces whatever the staking-offset field held.
            double d0 = middleStakingOffset.getD(road, k0);
            middleStakingOffsetParameter = new K2XYResult.ParameterResult(TextFactory.distanceFormatDouble2String(d0));
            double middleLineOffset;
            // Index 0 takes the typed middle-line offset; any other index asks the road editor for
            // the offset at k0 and writes that value back into both the field result and the
            // string.
            if (middleLineIndex == 0) {
                middleLineOffset = Double.parseDouble(middleLineOffsetString);
            } else {
                middleLineOffset = re.calMiddleLineOffset(k0);
                middleLineOffsetParameter = new K2XYResult.ParameterResult(TextFactory.distanceFormatDouble2String(middleLineOffset));
                middleLineOffsetString = Util.formatDouble2StringDotAuto(middleLineOffset);
            }
            // The matched element type is set here, so exits from this point on report it, while
            // earlier exits report None.
            matchedHorElementType = K2XyLogic.calMatchedHorElementType(road, k0);
            // An angle with zero sine or a cosine of magnitude one, such as 0 or 180 degrees,
            // would make the division by the sine below undefined, so the run stops with an error
            // result and a fixed toast.
            if (Math.sin(Util.dmsStringToRadian(includeAngleString)) == 0 || Math.abs(Math.cos(Util.dmsStringToRadian(includeAngleString))) == 1) {
                ToastUtils.showShort("夹角输入非法");
                return new K2XYResult(true, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, null, designHeightResult, null, null, null, null, null, null, null, null, null, null, null, matchedHorElementType);
            }
            // Only the offset mode decides which distance is stretched by 1/sin: with a manual
            // offset only the middle-line offset is, with the automatic offset their sum is. For
            // example, with d0 = 2, offset = 1 and a 30 degree angle (sine 0.5), manual gives 2 +
            // 1/0.5 = 4 and automatic gives (2 + 1)/0.5 = 6; at 90 degrees both give 3.
            double d1;
            if (middleStakingOffset.isManual) {
                d1 = d0 + (middleLineOffset / Math.sin(Util.dmsStringToRadian(includeAngleString)));
            } else {
                d1 = (d0 + middleLineOffset) / Math.sin(Util.dmsStringToRadian(includeAngleString));
            }
            double thickness = Double.parseDouble(thicknessString);
            // The design point is taken at chainage k0, distance d1, along the skew angle; an
            // invalid element from the road editor ends the run with the conversion-failure toast.
            PointElement pe = re.continueKInMetre2XY(k0, d1, Util.dmsStringToRadian(includeAngleString));
            if (ValidateUtil.inValidate(pe)) {
                ToastUtils.showShort(k2XyConfigs.k2XyzFailString);
                return new K2XYResult(true, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, null, designHeightResult, null, null, null, null, null, null, null, null, null, null, null, matchedHorElementType);
            }
            designXYAngleResult = new K2XYResult.DesignXYAngle(
                    TextFactory.distanceFormatDouble2String(pe.getX(), notNumber),
                    TextFactory.distanceFormatDouble2String(pe.getY(), notNumber),
                    TextFactory.angleFromRadian(pe.getDirAngle(), angleNotNumber));
            // Projecting the design point back with the angle string "90" gives the chainage k and
            // offset d used for heights, plates, the measured moves and the chart from here on. A
            // failed projection ends the run without a toast.
            KDPointResult kdPointResult = re.XY2K(pe.getX(), pe.getY(), "90");
            if (!kdPointResult.validate()) {
                return new K2XYResult(true, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, null, designHeightResult, null, null, null, null, null, null, null, null, null, null, null, matchedHorElementType);
            }
            double k = kdPointResult.kdPoint().getK();
            double d = kdPointResult.kdPoint().getD();
            double bottom_h;
            // In main-plate mode with a non-zero thickness the height is taken on the main plate;
            // otherwise calHeight is used, which covers every zero-thickness case.
            if (isCalByMainPlate && thickness != 0) {
                bottom_h = re.calMainPlateHeight(k, d, thickness);
            } else {
                bottom_h = re.calHeight(k, d, thickness);
            }
            double longSlope = re.calLongitudinalSlope(k);
            bottomResult = TextFactory.distanceFormatDouble2String(bottom_h, notNumber);
            // The same condition as the height above picks between reporting the main plate with
            // the side's summed widening and reporting the single plate the offset falls on.
            if (isCalByMainPlate && thickness != 0) {
                Plate plate = re.getMainPlate(k, d);
                double widen = 0;
                // The widening is the sum over every plate on the offset's side: left plates for a
                // negative d, right plates for a positive one, and zero when d is exactly 0.
                if (d < 0) {
                    for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                        widen += road.getLeftPlateList().get(i).calWiden(k);
                    }
                } else if (d > 0) {
                    for (int i = 0; i < road.getRightPlateList().size(); i++) {
                        widen += road.getRightPlateList().get(i).calWiden(k);
                    }
                }

                // Inside a plate the result shows the fixed main-plate label with that plate's
                // superelevation at k and the side's total widening.
                if (plate != null) {
                    double slope = plate.calSuper(k);
                    belongPlateResult = new K2XYResult.BelongPlate(
                            false,
                            k2XyConfigs.mainPlateString,
                            TextFactory.fixedSlopeString(slope, notNumber),
                            TextFactory.distanceFormatDouble2String(widen, notNumber));
                } else { // 超宽
                    // A point exactly on the centre line with no plate is reported as the middle
                    // position with zero slope and zero widening, not as out of plate.
                    if (d == 0) {
                        belongPlateResult = new K2XYResult.BelongPlate(
                                false,
                                k2XyConfigs.middleDString,
                                TextFactory.fixedZeroString(),
                                TextFactory.fixedZeroString());
                    } else {
                        // Beyond the plates the slope is found numerically: the height is sampled
                        // 0.001 further out on the same side and the difference is divided by that
                        // step.
                        double h1 = re.calMainPlateHeight(k, d > 0 ? d + 0.001 : d - 0.001, thickness);
                        // For example, a bottom height of 100.000 and an outer sample of 99.99998
                        // give (99.99998 - 100.000) / 0.001 = -0.02.
                        double slope = (h1 - bottom_h) / 0.001;
                        double v = Math.abs(d) - widen;
                        // The out-of-plate text shows how far |d| exceeds the side's total
                        // widening; d = -12.5 with left widening summing to 1.0 gives 11.5.
                        belongPlateResult = new K2XYResult.BelongPlate(
                                true,
                                k2XyConfigs.outOfPlateString,
                                TextFactory.fixedSlopeString(slope, notNumber),
                                TextFactory.distanceFormatDouble2String(k2XyConfigs.outOfPlateString, Math.abs(d) - widen, notNumber)
                        );
                    }
                }
            } else {
                // In the ordinary mode the plate holding (k, d) supplies its own name,
                // superelevation and widening; only that plate's widening is reported, not the
                // side's sum.
                Plate plate = re.getPlate(k, d);
                if (plate != null) {
                    double slope = plate.calSuper(k);
                    double widen = plate.calWiden(k);
                    belongPlateResult = new K2XYResult.BelongPlate(
                            false,
                            plate.getName(),
                            TextFactory.fixedSlopeString(slope, notNumber),
                            TextFactory.distanceFormatDouble2String(widen, notNumber)
                    );
                } else { // 超宽
                    if (d == 0) {
                        belongPlateResult = new K2XYResult.BelongPlate(
                                false,
                                k2XyConfigs.middleDString,
                                TextFactory.fixedZeroString(),
                                TextFactory.fixedZeroString());
                    } else {
                        // Same outward finite difference as in main-plate mode, but sampled with
                        // calHeight so it matches how bottom_h was computed in this branch.
                        double h1 = re.calHeight(k, d > 0 ? d + 0.001 : d - 0.001, thickness);
                        // Widening is summed per side here only for the out-of-plate distance; a d
                        // of exactly 0 never reaches this point.
                        double widen = 0;
                        if (d < 0) {
                            for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                                widen += road.getLeftPlateList().get(i).calWiden(k);
                            }
                        } else if (d > 0) {
                            for (int i = 0; i < road.getRightPlateList().size(); i++) {
                                widen += road.getRightPlateList().get(i).calWiden(k);
                            }
                        }
                        double slope = (h1 - bottom_h) / 0.001;
                        // v is how far the offset lies past the summed widening on its side.
                        double v = Math.abs(d) - widen;
                        belongPlateResult = new K2XYResult.BelongPlate(
                                true,
                                k2XyConfigs.outOfPlateString,
                                TextFactory.fixedSlopeString(slope, notNumber),
                                TextFactory.distanceFormatDouble2String(k2XyConfigs.outOfPlateString, v, notNumber)
                        );
                    }
                }
            }
            longitudinalSlopeResult = TextFactory.fixedSlopeString(longSlope, notNumber);
            // In total-station mode the bearing from the station to the design point is shifted by
            // the supplied angle difference and shown with the plane distance; other modes get two
            // empty texts.
            if (isTotalStation) {
                double station_angle = PointUtils.getDirectionRadians(PointUtils.toBasePoint(totalStationCoordinate), pe);
                double  distance = PointUtils.getDistance2D(PointUtils.toBasePoint(totalStationCoordinate), pe);
                double angleDifference = totalStationAngleDifference;
                stationAngleAndDistanceResult = new K2XYResult.StationAngleAndDistance(
                        TextFactory.angleFromRadian(station_angle + angleDifference, angleNotNumber),
                        TextFactory.distanceFormatDouble2String(distance, notNumber));
            } else {
                stationAngleAndDistanceResult = new K2XYResult.StationAngleAndDistance(
                        TextFactory.distanceEmptyString(-1),
                        TextFactory.distanceEmptyString(-1));
            }
            // The design point series is built from the re-projected offset d and the bottom
            // height; the measured series below uses the measured point's offset and height in the
            // same way.
            LineChartData crossDesignData = ChartUtil.getOnePointData(d, bottom_h, k2XyConfigs.designPointString, onePointColor, ValueShape.DIAMOND);
            LineChartData crossMeasuredData = null;
            // x and y are tested together: only when both are empty is the point treated as
            // unmeasured in plane, and a height alone still gives a fill/cut value.
            if ("".equals(xString) && "".equals(yString)) {
                // With only a height, every plane move and the radius are marked invalidate with
                // empty texts, and just the fill/cut is computed.
                if (!"".equals(zString)) {
                    double measured_z = Double.parseDouble(zString);
                    moveForeBackResult = new K2XYResult.Move<>(
                            MoveForeBack.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveLeftRightResult = new K2XYResult.Move<>(
                            MoveLeftRight.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    columnRadiusResult = new K2XYResult.ColumnRadiusResult(
                            MoveRadius.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveKResult = new K2XYResult.Move<>(
                            MoveK.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveLeftRightDResult = new K2XYResult.Move<>(
                            MoveLeftRight.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    // A measured height at or above the bottom height is cut, below it fill; 101.2
                    // against 100.0 gives +1.2 and cut, and the signed difference is passed with
                    // both the down and up labels.
                    boolean downOrUp = measured_z - bottom_h >= 0;
                    fillCut = new K2XYResult.Move<>(
                            downOrUp ? FillCut.cut : FillCut.fill,
                            TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.downString, k2XyConfigs.upString, measured_z - bottom_h));

                } else {
                    // With no measured data at all, every move, the radius and the fill/cut are
                    // invalidate with empty texts.
                    moveForeBackResult = new K2XYResult.Move<>(
                            MoveForeBack.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveLeftRightResult = new K2XYResult.Move<>(
                            MoveLeftRight.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    columnRadiusResult = new K2XYResult.ColumnRadiusResult(
                            MoveRadius.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveKResult = new K2XYResult.Move<>(
                            MoveK.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveLeftRightDResult = new K2XYResult.Move<>(
                            MoveLeftRight.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    fillCut = new K2XYResult.Move<>(
                            FillCut.invalidate,
                            TextFactory.distanceEmptyString(-1));
                }
            } else {
                // Entered when either x or y is non-empty; all three strings are parsed as numbers
                // here, z included.
                double measured_x = Double.parseDouble(xString);
                double measured_y = Double.parseDouble(yString);
                double measured_z = Double.parseDouble(zString);
                // moveDistance receives the station, the design point and the measured point, and
                // its x is read as fore/back and its y as right/left below; outside total-station
                // mode an empty BasePoint is made but not read.
                BasePoint bp = isTotalStation ? Util.moveDistance(
                        PointUtils.toBasePoint(totalStationCoordinate),
                        pe,
                        new BasePoint(measured_x, measured_y)) :
                        new BasePoint();
                if (isTotalStation) {
                    // Zero or positive x is reported as fore and negative as back; likewise zero
                    // or positive y is right and negative y is left.
                    boolean foreOrBack = bp.getX() >= 0;
                    moveForeBackResult = new K2XYResult.Move<>(
                            foreOrBack ? MoveForeBack.fore : MoveForeBack.back,
                            TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.moveForeString, k2XyConfigs.moveBackString, bp.getX()));
                    boolean rightOrLeft = bp.getY() >= 0;
                    double rightLeft = rightOrLeft ? bp.getY() : (-1 * bp.getY());
                    moveLeftRightResult = new K2XYResult.Move<>(
                            rightOrLeft ? MoveLeftRight.right : MoveLeftRight.left,
                            TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.moveRightString, k2XyConfigs.moveLeftString, bp.getY()));
                } else {
                    moveForeBackResult = new K2XYResult.Move<>(
                            MoveForeBack.invalidate,
                            TextFactory.distanceEmptyString(-1));
                    moveLeftRightResult = new K2XYResult.Move<>(
                            MoveLeftRight.invalidate,
                            TextFactory.distanceEmptyString(-1));
                }

                // Fill/cut is worked out the same way as in the height-only case.
                boolean downOrUp = measured_z - bottom_h >= 0;
                fillCut = new K2XYResult.Move<>(
                        downOrUp ? FillCut.cut : FillCut.fill,
                        TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.downString, k2XyConfigs.upString, measured_z - bottom_h));
                // In RTK mode the signed height difference is also posted on the default EventBus
                // as an UpDownViewEvent, after the fill/cut text is built.
                if (isRtk) {
                    // rtk事件
                    EventBus.getDefault().post(new UpDownViewEvent(measured_z - bottom_h));
                }

                // Plane distance from the measured point to the design point, used only for the
                // column radius move.
                double radiusDistance = PointUtils.getDistance2D(
                        new BasePoint(measured_x, measured_y),
                        pe);
                // A null radius means the field is not in use: no radius move.
                if (columnRadiusString == null) {
                    columnRadiusResult = new K2XYResult.ColumnRadiusResult(MoveRadius.invalidate, TextFactory.distanceEmptyString(-1));
                } else {
                double columnRadius = Double.parseDouble(columnRadiusString);
                // At or beyond the radius the move is toward the centre, otherwise away; a
                // distance of 1.3 with radius 1.0 leaves 0.3, a move toward the centre.
                boolean toOrAway = radiusDistance - columnRadius >= 0;
                columnRadiusResult = new K2XYResult.ColumnRadiusResult(
                        toOrAway ? MoveRadius.to : MoveRadius.away,
                        TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.moveToCircleCenterString, k2XyConfigs.moveAwayCircleCenterString, radiusDistance - columnRadius));
                }

                // The measured point is projected with the same "90" string as the design point,
                // so its k and d can be compared directly with k and d above.
                KDPointResult kdpResult = re.XY2K(measured_x, measured_y, "90");
                if (!kdpResult.validate()) {
                    ToastUtils.showShort(k2XyConfigs.xy2KFailString);
                    // A failed projection still passes false as the first argument with the moves
                    // built so far; the chainage and offset moves and the chart list are still
                    // null at this point.
                    return new K2XYResult(false, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, columnRadiusResult, designHeightResult, designXYAngleResult, belongPlateResult, longitudinalSlopeResult, stationAngleAndDistanceResult, bottomResult, moveForeBackResult, moveLeftRightResult, fillCut, moveKResult, moveLeftRightDResult, lineChartDataArrayListResult, matchedHorElementType);
                }
                KDPoint kdp = kdpResult.kdPoint();
                crossMeasuredData = ChartUtil.getOnePointData(kdp.getD(), measured_z, k2XyConfigs.measuredPointString, onePointColor, ValueShape.DIAMOND);
                // A measured chainage at or past the design chainage maps to MoveK.small; 1000.30
                // against 1000.00 gives +0.30.
                boolean smallOrBig = kdp.getK() - k >= 0;
                moveKResult = new K2XYResult.Move<>(
                        smallOrBig ? MoveK.small : MoveK.big,
                        TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.moveKSmaller, k2XyConfigs.moveKBigger, kdp.getK() - k));
                // This test is strict: a positive offset difference is left, while zero, like any
                // negative difference, is right.
                boolean leftOrRight = kdp.getD() - d > 0;
                moveLeftRightDResult = new K2XYResult.Move<>(
                        leftOrRight ? MoveLeftRight.left : MoveLeftRight.right,
                        TextFactory.distanceFormatDouble2StringWithUnit(k2XyConfigs.moveDLeftString, k2XyConfigs.moveDRightString, kdp.getD() - d));

            }
            ArrayList<LineChartData> crossDatas = new ArrayList<>();
            // Line colour is black, or white on a dark theme.
            int lineColor = Color.BLACK;
            if (isThemeDark) {
                lineColor = Color.WHITE;
            }
            // With a non-zero thickness a layered section is added first, built from the main
            // plate in main-plate mode. The section without thickness, the design point and, if
            // the measured point was located, the measured point follow in that order.
            if (isCalByMainPlate && thickness != 0) {
                crossDatas.add(RoadEditorHelloChartUtils.getMainPlateSectionChartData(re, k, thickness, lineColor));
            } else if (thickness != 0) {
                crossDatas.add(RoadEditorHelloChartUtils.getCrossSectionChartData(re, k, thickness, lineColor));
            }
            crossDatas.add(RoadEditorHelloChartUtils.getCrossSectionChartData(re, k, lineColor));
            crossDatas.add(crossDesignData);
            if (crossMeasuredData != null) {
                crossDatas.add(crossMeasuredData);
            }
            lineChartDataArrayListResult = crossDatas;
            // On this path the plate, station, move and chart fields are all set, with invalidate
            // moves and empty texts for whatever the input mode does not supply.
            return new K2XYResult(false, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, columnRadiusResult, designHeightResult, designXYAngleResult, belongPlateResult, longitudinalSlopeResult, stationAngleAndDistanceResult, bottomResult, moveForeBackResult, moveLeftRightResult, fillCut, moveKResult, moveLeftRightDResult, lineChartDataArrayListResult, matchedHorElementType);
        }
        // Reached when the chainage or horizontal check failed. It passes true as the first
        // argument, with the field results carrying the messages, the design height if the
        // vertical check passed, and element type None.
        return new K2XYResult(true, kParameter, middleStakingOffsetParameter, middleLineOffsetParameter, includeAngleParameter, thicknessParameter, xParameter, yParameter, zParameter, columnRadiusParameter, null, designHeightResult, null, null, null, null, null, null, null, null, null, null, null, matchedHorElementType);
    }

    /**
     * Validates the horizontal alignment and the remaining inputs in a fixed order and stops at
     * the first error: list shape, chainage range, break chains, staking offset, middle-line
     * offset, angle, thickness, column radius, measured coordinates. Apart from the chainage,
     * which always gets a range message or an empty one, a field that passes gets a result only
     * when its input was empty. Fields after an error stay null.
     */
    private static ParameterCheckerResult checkHorEnable(K2XyConfigs k2XyConfigs, K2XYParameters k2XYParameters, IRoadEditor re) {
        ParameterCheckerResult forJdResult = new ParameterCheckerResult();

        String kString = k2XYParameters.k;

        IRoad road = re.getRoad();
        // With isUseJD the JD list is checked; otherwise the XY curve element list is.
        if (road.isUseJD()) {
            JDElementArray jdElementArray = road.getJdHorList();
            // Fewer than two entries, or a first entry that is not a begin point, is an error and
            // stops the check before any range test.
            if (jdElementArray.size() < 2) {
                forJdResult.error = k2XyConfigs.jdListCantLessTwoElementString;
                return forJdResult;
            }
            if (!jdElementArray.get(0).isBeginPoint()) {
                forJdResult.error = k2XyConfigs.jdListMustBeginWithBeginPointString;
                return forJdResult;
            }
            // 中桩的k值在线路范围判断
            if (jdElementArray.get(0).isBeginPoint() && re.displayKInMetre2ContinueKInMetre(kString) < JDBeginPoint.dynamic_cast(jdElementArray.get(0)).getK()) {
                // An out-of-range chainage only sets a message on kParameter; error stays empty,
                // so cal still runs the calculation. The end test is made only when the last entry
                // is an end point.
                forJdResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsSmallerThanBeginString);
            } else if (jdElementArray.get(jdElementArray.size() - 1).isEndPoint() && re.displayKInMetre2ContinueKInMetre(kString) > JDEndPoint.dynamic_cast(jdElementArray.get(jdElementArray.size() - 1)).getK()) {
                forJdResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsBiggerThanEndString);
            } else {
                forJdResult.kParameter = new K2XYResult.ParameterResult("");
            }
        } else {
            XYCurveElementArray xyCurveElementArray = road.getHorList();
            if (xyCurveElementArray.isEmpty()) {
                forJdResult.error = k2XyConfigs.horListCantBeEmptyString;
                return forJdResult;
            }
            // The range runs from the first element's start chainage to the last element's end
            // chainage; as with the JD list, a value outside it only gets a message.
            if (re.displayKInMetre2ContinueKInMetre(kString) < xyCurveElementArray.get(0).getStartPoint().getK()) {
                forJdResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsSmallerThanBeginString);
            } else if (re.displayKInMetre2ContinueKInMetre(kString) > xyCurveElementArray.get(xyCurveElementArray.size() - 1).getEndPoint().getK()) {
                forJdResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsBiggerThanEndString);
            } else {
                forJdResult.kParameter = new K2XYResult.ParameterResult("");
            }
        }
        // The raw typed chainage, not the continuous one, is compared with each break chain. A
        // value strictly between before and after is rejected: beforeK 1200 and afterK 1250 reject
        // 1225 but accept 1200 and 1250.
        double k1 = Double.parseDouble(kString);
        BreakChainArray breakChainArray = road.getBreakChainList();
        for (int i = 0; i < breakChainArray.size(); i++) {
            BreakChain bc = breakChainArray.get(i);
            if (k1 > bc.getBeforeK() && k1 < bc.getAfterK()) {
                forJdResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsInShortBreakChainIllegalString);
                forJdResult.error = k2XyConfigs.kIsInShortBreakChainIllegalString;
                return forJdResult;
            }
        }

        // 左(右)侧距离
        if (k2XYParameters.middleStakingOffset.isManual) {
            // The custom offset is checked only in manual mode, since the automatic offset has no
            // typed value.
            String dString = k2XYParameters.middleStakingOffset.customOffset;
            if (isInvalidateStringValue(dString, k2XyConfigs, new IStringChecker() {
                @Override
                public void update(IText value) {
                    forJdResult.middleStakingOffsetParameter = new K2XYResult.ParameterResult(value);
                }

                @Override
                public void onError(String error) {
                    forJdResult.middleStakingOffsetParameter = new K2XYResult.ParameterResult(error);
                    forJdResult.error = error;
                }
            })) return forJdResult;
        }
        // Only index 0 uses a typed middle-line offset, matching cal, which otherwise asks the
        // road editor for it.
        if (k2XYParameters.middleLineIndex == 0) {
            String dString = k2XYParameters.middleLineOffset;
            if (isInvalidateStringValue(dString, k2XyConfigs, new IStringChecker() {
                @Override
                public void update(IText value) {
                    forJdResult.middleLineOffsetParameter = new K2XYResult.ParameterResult(value);
                }

                @Override
                public void onError(String error) {
                    forJdResult.middleLineOffsetParameter = new K2XYResult.ParameterResult(error);
                    forJdResult.error = error;
                }
            })) return forJdResult;
        }
        // 夹角
        String includeAngleString = k2XYParameters.includeAngle;
        // An empty angle gets the default 90, a lone sign or dot is illegal, and a value of 360 or
        // more is rejected; values below zero pass this check.
        if ("".equals(includeAngleString)) {
            forJdResult.includeAngleParameter = new K2XYResult.ParameterResult(TextFactory.fixedIntString(90));
        } else {
            if ("-".equals(includeAngleString) || "-.".equals(includeAngleString) || ".".equals(includeAngleString) || "+.".equals(includeAngleString) || "+".equals(includeAngleString)) {
                forJdResult.includeAngleParameter = new K2XYResult.ParameterResult(k2XyConfigs.inputIllegalString);
                forJdResult.error = k2XyConfigs.inputIllegalString;
                return forJdResult;
            }
            // A string that parseDouble cannot read throws NumberFormatException out of this
            // method.
            if (Double.parseDouble(includeAngleString) >= 360) {
                forJdResult.includeAngleParameter = new K2XYResult.ParameterResult(k2XyConfigs.includedAngleMustSmallerThan360String);
                forJdResult.error = k2XyConfigs.includedAngleMustSmallerThan360String;
                return forJdResult;
            }
        }

        // 厚度校验
        String thicknessString = k2XYParameters.thickness;
        // Thickness errors report the illegal-input text both as the field result and as error; an
        // empty thickness becomes zero.
        if (isInvalidateStringValue(thicknessString, k2XyConfigs, new IStringChecker() {
            @Override
            public void update(IText value) {
                forJdResult.thicknessParameter = new K2XYResult.ParameterResult(value);
            }

            @Override
            public void onError(String error) {
                forJdResult.thicknessParameter = new K2XYResult.ParameterResult(k2XyConfigs.inputIllegalString);
                forJdResult.error = k2XyConfigs.inputIllegalString;
            }
        })) return forJdResult;

        // The radius is checked only when non-null: empty becomes zero, and a lone sign or dot is
        // illegal.
        if (k2XYParameters.columnRadius != null) {
            // 半径校验
            String columnRadiusString = k2XYParameters.columnRadius;
            if ("".equals(columnRadiusString)) {
                forJdResult.columnRadiusParameter = new K2XYResult.ParameterResult(TextFactory.fixedZeroString());
            } else {
                if ("-".equals(columnRadiusString) || "-.".equals(columnRadiusString) || ".".equals(columnRadiusString) || "+.".equals(columnRadiusString) || "+".equals(columnRadiusString)) {
                    forJdResult.columnRadiusParameter = new K2XYResult.ParameterResult(k2XyConfigs.inputIllegalString);
                    forJdResult.error = k2XyConfigs.inputIllegalString;
                    return forJdResult;
                }
            }
        }

        // 实测坐标数据
        String measuredXString = k2XYParameters.x;
        String measuredYString = k2XYParameters.y;
        String measuredZString = k2XYParameters.z;
        // When both x and y are empty, only z is screened, and only for a lone sign or dot;
        // otherwise x, y and z are each checked, with empty ones becoming zero.
        if ("".equals(measuredXString) && "".equals(measuredYString)) {
            if (!"".equals(measuredZString)) {
                if ("-".equals(measuredZString) || "-.".equals(measuredZString) || ".".equals(measuredZString) || "+.".equals(measuredZString) || "+".equals(measuredZString)) {
                    forJdResult.zParameter = new K2XYResult.ParameterResult(k2XyConfigs.inputIllegalString);
                    forJdResult.error = k2XyConfigs.inputIllegalString;
                    return forJdResult;
                }
            }
        } else {
            // Each coordinate stops the check on its own error, so an illegal x leaves y and z
            // unchecked.
            if (isInvalidateStringValue(measuredXString, k2XyConfigs, new IStringChecker() {
                @Override
                public void update(IText value) {
                    forJdResult.xParameter = new K2XYResult.ParameterResult(value);
                }

                @Override
                public void onError(String error) {
                    forJdResult.xParameter = new K2XYResult.ParameterResult(error);
                    forJdResult.error = error;
                }
            })) return forJdResult;

            if (isInvalidateStringValue(measuredYString, k2XyConfigs, new IStringChecker() {
                @Override
                public void update(IText value) {
                    forJdResult.yParameter = new K2XYResult.ParameterResult(value);
                }

                @Override
                public void onError(String error) {
                    forJdResult.yParameter = new K2XYResult.ParameterResult(error);
                    forJdResult.error = error;
                }
            })) return forJdResult;

            if (isInvalidateStringValue(measuredZString, k2XyConfigs, new IStringChecker() {
                @Override
                public void update(IText value) {
                    forJdResult.zParameter = new K2XYResult.ParameterResult(value);
                }

                @Override
                public void onError(String error) {
                    forJdResult.zParameter = new K2XYResult.ParameterResult(error);
                    forJdResult.error = error;
                }
            })) return forJdResult;
        }
        // Reaching here means no error, and cal treats the empty error string as a pass.
        return forJdResult;
    }

    /**
     * Checks the vertical list in order: empty, fewer than two entries, first entry not a begin
     * point. The first failing rule's message is returned, so an empty list gets its own message
     * rather than the two-entry one, and an empty string means valid.
     */
    private static String checkVerValidate(K2XyConfigs k2XyConfigs, IRoad road) {
        if (road.getVerList().isEmpty()) {
            return k2XyConfigs.verListCantBeEmptyString;
        }
        if (road.getVerList().size() < 2) {
            return k2XyConfigs.verListCantLessTwoElementString;
        }
        if (!road.getVerList().get(0).isBeginPoint()) {
            return k2XyConfigs.verListMustBeginWithBeginPointString;
        }
        return "";
    }

    /**
     * Checks only the chainage text, which every later step needs. An empty value, a lone sign or
     * dot, or a value inside a short break chain each sets kParameter and error and returns; a
     * passing chainage leaves every field null and error empty.
     */
    private static ParameterCheckerResult checkHorAndVerPublicParameter(K2XyConfigs k2XyConfigs, K2XYParameters k2XYParameters, IRoad road) {
        ParameterCheckerResult forPublicResult = new ParameterCheckerResult();
        // k值校验
        String kString = k2XYParameters.k;
        if ("".equals(kString)) {
            forPublicResult.kParameter = new K2XYResult.ParameterResult(
                    k2XyConfigs.kCantBeEmptyString);
            forPublicResult.error = k2XyConfigs.kCantBeEmptyString;
            return forPublicResult;
        } else {
            // parseDouble would reject each of these five exact strings, so they are caught before
            // the parse below.
            if ("-".equals(kString) || "-.".equals(kString) || ".".equals(kString) || "+.".equals(kString) || "+".equals(kString)) {
                forPublicResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.inputIllegalString);
                forPublicResult.error = k2XyConfigs.inputIllegalString;
                return forPublicResult;
            }

            // Same strict-between test as in checkHorEnable, so break chain endpoints pass.
            double k1 = Double.parseDouble(kString);
            for (int i = 0; i < road.getBreakChainList().size(); i++) {
                BreakChain bc = road.getBreakChainList().get(i);
                if (k1 > bc.getBeforeK() && k1 < bc.getAfterK()) {
                    forPublicResult.kParameter = new K2XYResult.ParameterResult(k2XyConfigs.kIsInShortBreakChainIllegalString);
                    forPublicResult.error = k2XyConfigs.kIsInShortBreakChainIllegalString;
                    return forPublicResult;
                }
            }
        }
        return forPublicResult;
    }

    /**
     * Returns true only for a lone "-", "-.", ".", "+." or "+", after passing the illegal-input
     * text to onError. An empty string calls update with a zero text and returns false. Any other
     * string returns false without calling either callback, so the field keeps its earlier value,
     * and other malformed text is left to later parsing.
     */
    private static boolean isInvalidateStringValue(String string, K2XyConfigs k2XyConfigs, IStringChecker checker) {
        if ("".equals(string)) {
            checker.update(TextFactory.fixedZeroString());
        } else {
            if ("-".equals(string) || "-.".equals(string) || ".".equals(string) || "+.".equals(string) || "+".equals(string)) {
                checker.onError(k2XyConfigs.inputIllegalString);
                return true;
            }
        }
        return false;
    }

    /**
     * Carries one check's outcome to cal: an empty error means pass, and a null field means the
     * check did not set it, so cal falls back to the earlier check's value.
     */
    private static class ParameterCheckerResult {
        String error = "";
        K2XYResult.ParameterResult kParameter = null;
        K2XYResult.ParameterResult middleStakingOffsetParameter = null;
        K2XYResult.ParameterResult middleLineOffsetParameter = null;
        K2XYResult.ParameterResult includeAngleParameter = null;
        K2XYResult.ParameterResult thicknessParameter = null;
        K2XYResult.ParameterResult xParameter = null;
        K2XYResult.ParameterResult yParameter = null;
        K2XYResult.ParameterResult zParameter = null;
        K2XYResult.ParameterResult columnRadiusParameter = null;
    }

    /**
     * Callbacks through which isInvalidateStringValue writes into whichever field the caller is
     * checking; each use is an anonymous class capturing the caller's result object.
     */
    private interface IStringChecker {
        /**
         * Receives the zero text for an empty input.
         */
        void update(IText value);

        /**
         * Receives the message for an illegal input; the implementations here also copy it into
         * error, which ends the check.
         */
        void onError(String error);
    }

    /**
     * Reports whether a calculation is running at the moment of the call. The value can change
     * right after, so it cannot replace the compareAndSet guard in doCal.
     */
    public boolean isCalculating() {
        return isCalculating.get();
    }
}

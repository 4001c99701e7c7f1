/*
 * Computes side-slope staking guidance for one measured point on a road. calculate first checks
 * the road alignment and the typed fields, then turns the point into a chainage and offset, either
 * directly or from X/Y. It then finds the roadbed edge on the chosen side and picks a slope
 * design, either the user's choice or a match by chainage. From these it builds chart data and
 * formatted move and over/under break texts. An atomic flag makes overlapping calls return null,
 * and fields such as the last slope identity and feature point persist between calls, so a change
 * of slope resets the feature selection.
 */
package com.solravo.logic.sidecommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.AppConfig;
import cn.fenralio.surveyor.controller.ScsEditor;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.ScsCalResult;
import cn.fenralio.surveyor.model.side.ScsMatching;

import com.solravo.autounit.TextFactory;
import com.solravo.chart.RoadEditorHelloChartUtils;
import com.solravo.chart.ScsEditorHelloChartUtils;
import com.solravo.core.R;
import com.solravo.logic.bean.ScsMatchingGenerateResult;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.ScsUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import lecho.hellocharts.model.LineChartData;

/**
 * Holds per-road staking state across calls; the OnValueSelectListener built in the constructor
 * receives this same instance, so it works on the state kept here.
 */
public class SideCommonCore {
    /**
     * Re-entry guard: set by compareAndSet at the start of calculate and cleared before each of
     * its returns.
     */
    private final AtomicBoolean isCalculating = new AtomicBoolean(false);
    public final OnValueSelectListener onValueSelectListener;
    boolean mIsLeft; //边坡是否处于左侧
    /**
     * These three fields record the identity of the slope used last time (side, fill/cut, name),
     * so the auto-match branch can tell when the slope has changed.
     */
    boolean lastScsIsLeft;
    boolean lastScsIsFill;
    /**
     * Parsed from the thickness field on each call; a non-zero value switches the outermost-point
     * search to the main-plate chart that includes that thickness.
     */
    double thickness;
    String lastScsName = "";
    /**
     * Index into the current slope's side line elements; -1 means none chosen, and any value
     * outside the list range is ignored in calculate.
     */
    int mFeatureIndex = -1;
    /**
     * mFeatureD/mFeatureH are the target feature point relative to the slope start;
     * mFeatureD2/mFeatureH2 are the outermost section point measured the same way.
     */
    double mFeatureD;
    double mFeatureH;
    double mFeatureD2;
    double mFeatureH2;
    /**
     * When true, the feature takes the end point of the chosen element instead of its begin point.
     */
    boolean mIsFeatureLineEnd;
    /**
     * When true, the feature point is the outermost section point instead of a slope element
     * point.
     */
    boolean isSideJd = false;
    boolean mIsOverlap;
    /**
     * Slope design for the current calculation; null when none could be chosen, and then calculate
     * returns without charts.
     */
    SCS mScs;
    double mRoadbedEdgeD; // 路基宽度(相对路面中心)
    double mRoadbedEdgeH; // 边坡起点设计高(已考虑超高)(相对路面中心)
    final ISideCommonUI sideCommonUI;
    final SideCommonConfigs configs;

    /**
     * The listener is given this core, so it and calculate share the same fields.
     */
    public SideCommonCore(ISideCommonUI sideCommonUI, ISideCommonUIListener sideCommonUIListener, SideCommonConfigs configs) {
        this.sideCommonUI = sideCommonUI;
        this.configs = configs;
        this.onValueSelectListener = new OnValueSelectListener(sideCommonUI, sideCommonUIListener, this);
    }

    /**
     * Returns null if a calculation is already running. Returns results with resetUI set on a
     * validation, parse, X/Y conversion or no-match failure. Returns partial results without
     * charts when no slope is available. Otherwise it returns full chart and move results.
     */
    @WorkerThread
    public SideCommonResults calculate(SideCommonParameters parameters, @NonNull IRoadEditor roadEditor, boolean isSideStakingByKd, boolean isThemeDark, int notNumber) {
        // compareAndSet makes the test and the set a single step; every early return below clears
        // the flag, or all later calls would get null.
        if (!isCalculating.compareAndSet(false, true)) return null;//正在计算中则返回null
        int leftRightType;
        SideCommonResults results = new SideCommonResults();
        IRoad road = roadEditor.getRoad();
        ParameterCheckResult checkResult = checkCalEnable(isSideStakingByKd, configs, parameters, road);
        results.kParameter = checkResult.kParameter;
        results.dParameter = checkResult.dParameter;
        results.xParameter = checkResult.xParameter;
        results.yParameter = checkResult.yParameter;
        results.zParameter = checkResult.zParameter;
        results.thicknessParameter = checkResult.thicknessParameter;
        if (!checkResult.success) {
            isCalculating.set(false);
            results.resetUI = true;
            return results;
        }

        // isEditTextError gives empty fields a default result, so here their text is replaced by
        // that result's string before parsing; fields whose result is null or without a value keep
        // the raw text.
        final String measuredKString = updateStringParameter(parameters.measuredKString, results.kParameter);
        final String measuredDString = updateStringParameter(parameters.measuredDString, results.dParameter);
        final String measuredXString = updateStringParameter(parameters.measuredXString, results.xParameter);
        final String measuredYString = updateStringParameter(parameters.measuredYString, results.yParameter);
        final String measuredZString = updateStringParameter(parameters.measuredZString, results.zParameter);
        final String thicknessString = updateStringParameter(parameters.thicknessString, results.thicknessParameter);

        // In the switch below, 0 decides the side from the sign of the offset, 2 forces the right
        // side, and any other value forces the left side.
        leftRightType = parameters.scsTypePosition;//得到控件中选择的边坡左右侧模式

        final double measuredZ;
        try {
            measuredZ = Double.parseDouble(measuredZString);
            thickness = Double.parseDouble(thicknessString);
        } catch (NumberFormatException e) {
            isCalculating.set(false);
            results.resetUI = true;
            return results;
        }

        // orientationType 1 swaps the left/right arrows in the move texts further down.
        boolean isOrientationSmallK = sideCommonUI.orientationType() == 1;

        // Cleared first so that a failed selection or match cannot leave a slope from an earlier
        // call in place.
        mScs = null;
        //判断是按桩号计算放坡或按X、Y计算放坡
        KDPoint kdp;
        if (!isSideStakingByKd) { // XY计算
            double x, y;
            try {
                x = Double.parseDouble(measuredXString);
                y = Double.parseDouble(measuredYString);
            } catch (NumberFormatException e) {
                isCalculating.set(false);
                results.resetUI = true;
                return results;
            }
            // Converts coordinates to chainage and offset; an invalid conversion shows a toast and
            // asks the UI to reset.
            KDPointResult kdpointresult = roadEditor.XY2K(x, y, "90");//获得里程结果
            if (!kdpointresult.validate()) {
                ToastUtils.showShort(configs.xy2KFailString);
                isCalculating.set(false);
                results.resetUI = true;
                return results;
            }

            kdp = kdpointresult.kdPoint();//xy得到的点通过定义KDPoint的类型转换成k和d的形式
            results.kResult = TextFactory.distanceContinueKInMetre2KStringInUser(kdp.getK(), true, roadEditor);
            results.dResult = TextFactory.distanceFormatDouble2String(kdp.getD(), notNumber);
        } else { // K计算
            double k, d;
            try {
                // K text goes through the road editor's display-to-continuous conversion, so it is
                // entered in the display form; only NumberFormatException is caught here.
                k = roadEditor.displayKInMetre2ContinueKInMetre(measuredKString);
                d = Double.parseDouble(measuredDString);
            } catch (NumberFormatException e) {
                isCalculating.set(false);
                results.resetUI = true;
                return results;
            }
            kdp = new KDPoint(k, d);
            results.kResult = TextFactory.distanceContinueKInMetre2KStringInUser(kdp.getK(), true, roadEditor);
            results.dResult = TextFactory.distanceFormatDouble2String(kdp.getD(), notNumber);
        }

        double roadCenterDesignHeight = roadEditor.calVerDesignH(kdp.getK());//得到设计高程
        double longSlope = roadEditor.calLongitudinalSlope(kdp.getK());//得到纵坡
        // 获取路基宽度
        mRoadbedEdgeD = 0;
        mRoadbedEdgeH = 0;
        // Left widths are subtracted, so the edge offset is negative on the left and positive on
        // the right; e.g. right plates of 3.75 and 0.75 give 4.5, and the same plates on the left
        // give -4.5.
        switch (leftRightType) {
            case 0:
                // 分别累加所有左/右侧路面宽度, 得到路面中心左/右侧总宽度 mRoadbedEdgeD
                if (Util.formatDouble2Double(kdp.getD(), 4) < 0) {
                    for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                        mRoadbedEdgeD -= road.getLeftPlateList().get(i).calWiden(kdp.getK());
                    }
                    mIsLeft = true;
                } else {
                    for (int i = 0; i < road.getRightPlateList().size(); i++) {
                        mRoadbedEdgeD += road.getRightPlateList().get(i).calWiden(kdp.getK());
                    }
                    mIsLeft = false;
                }
                break;
            case 2:
                for (int i = 0; i < road.getRightPlateList().size(); i++) {
                    mRoadbedEdgeD += road.getRightPlateList().get(i).calWiden(kdp.getK());
                }
                mIsLeft = false;
                break;
            default:
                for (int i = 0; i < road.getLeftPlateList().size(); i++) {
                    mRoadbedEdgeD -= road.getLeftPlateList().get(i).calWiden(kdp.getK());
                }
                mIsLeft = true;
                break;
        }
        // Edge height is read from the road at the edge offset, so it follows the road's cross
        // slope at that chainage.
        mRoadbedEdgeH = roadEditor.calHeight(kdp.getK(), mRoadbedEdgeD);

        results.designHResult = TextFactory.distanceFormatDouble2String(roadCenterDesignHeight, notNumber);
        results.longitudinalSlopeResult = TextFactory.fixedSlopeString(longSlope, notNumber);
        results.roadbedEdgeHResult = TextFactory.distanceFormatDouble2String(mRoadbedEdgeH, notNumber);
        results.roadbedEdgeDResult = TextFactory.distanceFormatDouble2String(mRoadbedEdgeD, notNumber);
        // Manual mode picks from the fill and cut lists by the chosen indexes. With both chosen, a
        // measured Z above the edge height selects cut and otherwise fill; e.g. Z 102.3 against
        // edge 101.8 gives cut. This branch does not update the last-slope fields.
        if (parameters.isManualSelectSCS) {//边坡自定义选择状态
            int fillScsIndex = parameters.fillScsIndex;
            int cutScsIndex = parameters.cutScsIndex;
            // No slope chosen: returns the results filled so far, without resetUI, after a toast.
            if (fillScsIndex == -1 && cutScsIndex == -1) {
                mScs = null;
                ToastUtils.showLong(configs.pleaseChooseAtLeastOneScsString);
                isCalculating.set(false);
                return results;
            }
            if (fillScsIndex == -1) {
                mScs = road.getCutScsList().get(cutScsIndex);
            } else if (cutScsIndex == -1) {
                mScs = road.getFillScsList().get(fillScsIndex);
            } else if (measuredZ > mRoadbedEdgeH) {
                mScs = road.getCutScsList().get(cutScsIndex);
            } else {
                mScs = road.getFillScsList().get(fillScsIndex);
            }
        } else {//自动匹配边坡模式
            ScsMatching fillScsMatching;
            ScsMatching cutScsMatching;
            if (mIsLeft) {
                fillScsMatching = roadEditor.getLeftFillScsMatching(kdp.getK());
                cutScsMatching = roadEditor.getLeftCutScsMatching(kdp.getK());
            } else {
                fillScsMatching = roadEditor.getRightFillScsMatching(kdp.getK());
                cutScsMatching = roadEditor.getRightCutScsMatching(kdp.getK());
            }
            // Neither fill nor cut matching is valid at this chainage: both match texts show the
            // not-found text and the UI is asked to reset.
            if (ValidateUtil.inValidate(fillScsMatching) && ValidateUtil.inValidate(cutScsMatching)) {
                ToastUtils.showShort(configs.notFoundSectionString);
                results.matchingFillScsResult = configs.notFoundSectionString;
                results.matchingCutScsResult = configs.notFoundSectionString;
                isCalculating.set(false);
                results.resetUI = true;
                return results;
            }
            if (ValidateUtil.inValidate(fillScsMatching)) {//填方匹配无效时只使用挖方匹配
                // generateGradualTcs builds the slope for this chainage from the matching. On
                // failure its error is toasted and mScs stays null, so the method returns at the
                // null check below without resetUI.
                ScsMatchingGenerateResult generateResult = ScsUtils.generateGradualTcs(cutScsMatching, kdp.getK());
                if (generateResult.isValid()) {
                    mScs = generateResult.getScs();
                } else {
                    ToastUtils.showShort(generateResult.getErrorMsg());
                    mScs = null;
                }
                if (mScs != null) {
                    results.matchingFillScsResult = configs.notFoundSectionString;
                    results.matchingCutScsResult = mScs.getName();
                }
            } else if (ValidateUtil.inValidate(cutScsMatching)) {//挖方匹配无效时只使用填方匹配
                //借助匹配对象，调用此方法获得边坡对象；
                ScsMatchingGenerateResult generateResult = ScsUtils.generateGradualTcs(fillScsMatching, kdp.getK());
                if (generateResult.isValid()) {
                    mScs = generateResult.getScs();
                } else {
                    ToastUtils.showShort(generateResult.getErrorMsg());
                    mScs = null;
                }
                if (mScs != null) {
                    results.matchingFillScsResult = mScs.getName();
                    results.matchingCutScsResult = configs.notFoundSectionString;
                }
            } else {
                ScsMatching tempScsMatching;
                // Both are valid: the same rule as manual mode applies, with cut chosen when
                // measured Z is above the edge height.
                tempScsMatching = (measuredZ > mRoadbedEdgeH) ? cutScsMatching : fillScsMatching;
                ScsMatchingGenerateResult generateResult = ScsUtils.generateGradualTcs(tempScsMatching, kdp.getK());
                if (generateResult.isValid()) {
                    mScs = generateResult.getScs();
                } else {
                    ToastUtils.showShort(generateResult.getErrorMsg());
                    mScs = null;
                }
                if (mScs != null) {
                    if (measuredZ > mRoadbedEdgeH) {
                        // The matching not used is still shown, as its begin slope name, or as
                        // "begin~end" when it has an end slope.
                        results.matchingFillScsResult = fillScsMatching.getMatchingEndScs() == null ? fillScsMatching.getMatchingBeginScs().getName() : fillScsMatching.getMatchingBeginScs().getName() + "~" + fillScsMatching.getMatchingEndScs().getName();
                        results.matchingCutScsResult = mScs.getName();
                    } else {
                        results.matchingFillScsResult = mScs.getName();
                        results.matchingCutScsResult = cutScsMatching.getMatchingEndScs() == null ? cutScsMatching.getMatchingBeginScs().getName() : cutScsMatching.getMatchingBeginScs().getName() + "~" + cutScsMatching.getMatchingEndScs().getName();
                    }
                }
            }
            if (mScs != null) {
                // A different name, fill/cut type or side counts as a new slope. The feature
                // selection is reset so an index chosen for the old slope is not applied to the
                // new one, and scsChangedStringResult is set only in this case.
                if (!mScs.getName().equals(lastScsName) || mScs.isFill() != lastScsIsFill || mIsLeft != lastScsIsLeft) {
                    //初始化
                    mFeatureIndex = -1;
                    mFeatureD = 0;
                    mFeatureH = 0;
                    mFeatureD2 = 0;
                    mFeatureH2 = 0;
                    lastScsName = mScs.getName();
                    lastScsIsFill = mScs.isFill();
                    lastScsIsLeft = mIsLeft;
                    results.scsChangedStringResult = configs.currentScsString + ":\n" + configs.nameString + "：" + lastScsName + "\n" + configs.fillCutString + "：" + (lastScsIsFill ? configs.fillString : configs.cutString) + "\n" + configs.leftRightString + "：" + (mIsLeft ? configs.leftString : configs.rightString);
                }

            }
        }//边坡模式选择结束

        if (mScs == null) {
            isCalculating.set(false);
            return results;
        }
        // 计算左右边坡起点偏移量
        mRoadbedEdgeD += mIsLeft ? -mScs.getSideBeginDOffset() : mScs.getSideBeginDOffset();
        mRoadbedEdgeH += mScs.getSideBeginHOffset();
        int lineColor = Color.BLACK;
        if (isThemeDark)
            lineColor = Color.WHITE;
        LineChartData roadbedLineChartData = RoadEditorHelloChartUtils.getCrossSectionChartData(roadEditor, kdp.getK(), lineColor);
        // minD/minH start at 0, so if no chart point lies beyond the centre on the chosen side,
        // the outermost point stays at offset 0 and height 0.
        double d, h, h2, minD, minH;
        minD = 0;
        minH = 0;
        // With a non-zero thickness, the main-plate chart is added to the results first and
        // searched. On the left, the point with the smallest x is kept; on the right, the point
        // with the largest x.
        if (thickness != 0.0d) {
            LineChartData lineChartDataWithMainPlate = RoadEditorHelloChartUtils.getMainPlateSectionWithSideChartData(roadEditor, kdp.getK(), thickness, mIsLeft, mScs, lineColor);
            results.lineChartDataListResult.add(lineChartDataWithMainPlate);
            if (mIsLeft) {
                for (int i = 0; i < lineChartDataWithMainPlate.getLines().size(); i++) {
                    for (int j = 0; j < lineChartDataWithMainPlate.getLines().get(i).getValues().size(); j++) {
                        if (lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getX() < minD) {
                            minD = lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getX();
                            minH = lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getY();
                        }
                    }
                }
            } else {
                for (int i = 0; i < lineChartDataWithMainPlate.getLines().size(); i++) {
                    for (int j = 0; j < lineChartDataWithMainPlate.getLines().get(i).getValues().size(); j++) {
                        if (lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getX() > minD) {
                            minD = lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getX();
                            minH = lineChartDataWithMainPlate.getLines().get(i).getValues().get(j).getY();
                        }
                    }
                }
            }
            d = minD;
            // Distance from the shifted slope start to the outermost point, positive outward on
            // both sides; e.g. left edge -5.0 and outermost x -5.6 give 0.6.
            mFeatureD2 = mIsLeft ? mRoadbedEdgeD - d : d - mRoadbedEdgeD;

            h = minH;
            h2 = h - mRoadbedEdgeH;
            mFeatureH2 = h2;
        } else {
            // Without thickness, the same outermost-point search runs on the plain cross-section
            // chart.
            if (mIsLeft) {
                for (int i = 0; i < roadbedLineChartData.getLines().size(); i++) {
                    for (int j = 0; j < roadbedLineChartData.getLines().get(i).getValues().size(); j++) {
                        if (roadbedLineChartData.getLines().get(i).getValues().get(j).getX() < minD) {
                            minD = roadbedLineChartData.getLines().get(i).getValues().get(j).getX();
                            minH = roadbedLineChartData.getLines().get(i).getValues().get(j).getY();
                        }
                    }
                }
            } else {
                for (int i = 0; i < roadbedLineChartData.getLines().size(); i++) {
                    for (int j = 0; j < roadbedLineChartData.getLines().get(i).getValues().size(); j++) {
                        if (roadbedLineChartData.getLines().get(i).getValues().get(j).getX() > minD) {
                            minD = roadbedLineChartData.getLines().get(i).getValues().get(j).getX();
                            minH = roadbedLineChartData.getLines().get(i).getValues().get(j).getY();
                        }
                    }
                }
            }
            d = minD;
            mFeatureD2 = mIsLeft ? mRoadbedEdgeD - d : d - mRoadbedEdgeD;

            h = minH;
            h2 = h - mRoadbedEdgeH;
            mFeatureH2 = h2;
        }

        // If isSideJd is false and the index is out of range, mFeatureD/mFeatureH keep their
        // earlier values, which are zero right after a slope change.
        if (isSideJd) {//边坡断点标志
            mFeatureD = mFeatureD2;
            mFeatureH = mFeatureH2;
        } else {
            if (mFeatureIndex >= 0 && mFeatureIndex < mScs.getSideLineElements().size()) {
                if (!mIsFeatureLineEnd) {
                    mFeatureD = mScs.getSideLineElements().get(mFeatureIndex).getBeginD();
                    mFeatureH = mScs.getSideLineElements().get(mFeatureIndex).getBeginH();
                } else {
                    mFeatureD = mScs.getSideLineElements().get(mFeatureIndex).getEndD();
                    mFeatureH = mScs.getSideLineElements().get(mFeatureIndex).getEndH();
                }
            }
        }

        // 关键点高度
        results.featureH = TextFactory.distanceFormatDouble2String(mFeatureH + mRoadbedEdgeH);

        // Chart list order: main-plate chart (only when thickness is non-zero), cross section,
        // slope, vertical sign (only if either of the two previous charts has lines), then the
        // move marker.
        ScsEditor scsEditor = new ScsEditor(mScs);
        LineChartData lineChartData = ScsEditorHelloChartUtils.getSCSChartData(scsEditor, lineColor, false, mRoadbedEdgeD, mRoadbedEdgeH, mIsLeft, AppConfig.instance.isHasSideHillsopleLabel());

        results.lineChartDataListResult.add(roadbedLineChartData); // roadEditor
        results.lineChartDataListResult.add(lineChartData); // scs

        if (!roadbedLineChartData.getLines().isEmpty() || !lineChartData.getLines().isEmpty()) {
            results.lineChartDataListResult.add(RoadEditorHelloChartUtils.getVerSignChartData(roadEditor, kdp.getK())); // Vertical
        }

        // Both calls take the measured point relative to the slope start; e.g. Z 102.3 with edge
        // 101.8 and offset -7.2 with edge -5.0 give 0.5 and -2.2. result1 is the design slope
        // answer, and result2 aims at the feature point, whose offset is negated on the left to
        // match the negative left-side convention.
        ScsCalResult result1 = scsEditor.calResult(measuredZ - mRoadbedEdgeH, kdp.getD() - mRoadbedEdgeD, mIsLeft);
        ScsCalResult result2 = scsEditor.calResult(measuredZ - mRoadbedEdgeH, kdp.getD() - mRoadbedEdgeD, mFeatureH, mIsLeft ? -1 * mFeatureD : mFeatureD);
        // The move marker is added to the chart list and also kept on its own in
        // moveMarkChartData.
        LineChartData tempData = ScsEditorHelloChartUtils.getMoveData(mRoadbedEdgeH, mRoadbedEdgeD, result1, result2, true, sideCommonUI.orientationType() == 0, lineColor);
        results.lineChartDataListResult.add(tempData);
        results.moveMarkChartData = tempData;

        // The move-to-feature texts are formatted without a validity check, unlike the result1
        // texts below, which fall back to the out-of-bounds text.
        results.moveLeftRightToFeatureResult = TextFactory.distanceFormatDouble2StringWithUnit(isOrientationSmallK ? "⇦" : "⇨", isOrientationSmallK ? "⇨" : "⇦", result2.getRightLeftMove());
        results.moveUpDownToFeatureResult = TextFactory.distanceFormatDouble2StringWithUnit("⇧", "⇩", result2.getUpDownMove());
        if (result1.isRightLeftMoveValid()) {
            results.moveLeftRightDResult = TextFactory.distanceFormatDouble2StringWithUnit(
                    isOrientationSmallK ? "⇦" : "⇨", isOrientationSmallK ? "⇨" : "⇦", result1.getRightLeftMove());
        } else {
            results.moveLeftRightDResult = TextFactory.fixedString(configs.breakBoundsString);
        }
        if (result1.isUpDownMoveValid()) {
            results.moveUpDownResult = TextFactory.distanceFormatDouble2StringWithUnit("⇧", "⇩", result1.getUpDownMove());
        } else {
            results.moveUpDownResult = TextFactory.fixedString(configs.breakBoundsString);
        }
        // The label depends on the fill/cut type and the up/down sign: for fill, a positive move
        // is under-break and anything else is over-break; for cut it is the reverse. Without a
        // valid up/down move, the number is shown with no label.
        if (result1.isBackBreakValid()) {
            if (mScs != null && result1.isUpDownMoveValid()) {
                if (mScs.isFill()) {
                    if (result1.getUpDownMove() > 0) {
                        results.backBreakResult = TextFactory.distanceFormatDouble2StringWithUnit(configs.underBreakString, result1.getBackBreak());
                    } else {
                        results.backBreakResult = TextFactory.distanceFormatDouble2StringWithUnit(configs.overBreakString, result1.getBackBreak());
                    }
                } else {
                    if (result1.getUpDownMove() > 0) {
                        results.backBreakResult = TextFactory.distanceFormatDouble2StringWithUnit(configs.overBreakString, result1.getBackBreak());
                    } else {
                        results.backBreakResult = TextFactory.distanceFormatDouble2StringWithUnit(configs.underBreakString, result1.getBackBreak());
                    }
                }
            } else {
                results.backBreakResult = TextFactory.distanceFormatDouble2StringWithUnit(result1.getBackBreak());
            }
        } else {
            results.backBreakResult = TextFactory.fixedString(configs.breakBoundsString);
        }
        // Success path: the guard is cleared last, after every result field has been filled.
        isCalculating.set(false);
        return results;
    }

    /**
     * The alignment must be usable before any field is checked. In JD mode that means at least two
     * points, with the first a begin point; otherwise the horizontal list must not be empty. On
     * these failures all field results stay null, so calculate keeps the raw texts.
     */
    @NonNull
    private static ParameterCheckResult checkCalEnable(boolean isSideStakingByKd, SideCommonConfigs configs, @NonNull SideCommonParameters parameters, IRoad road) {
        ParameterCheckResult result = new ParameterCheckResult();
        // The class default is true, so failure is set explicitly and only the final line turns it
        // back on.
        result.success = false;
        if (road.isUseJD()) {
            if (road.getJdHorList().size() < 2) {
                ToastUtils.showShort(configs.jdListCantLessTwoElementString);
                return result;
            }
            if (!road.getJdHorList().get(0).isBeginPoint()) {
                ToastUtils.showShort(configs.jdListMustBeginWithBeginPointString);
                return result;
            }
        } else {
            if (road.getHorList().isEmpty()) {
                ToastUtils.showShort(configs.horListCantBeEmptyString);
                return result;
            }
        }
        final String measuredKString = parameters.measuredKString;
        final String measuredDString = parameters.measuredDString;
        final String measuredXString = parameters.measuredXString;
        final String measuredYString = parameters.measuredYString;

        final String measuredZString = parameters.measuredZString;
        final String thicknessString = parameters.thicknessString;


        // All four of K, D, X and Y must be empty to flag K and D as empty; if X or Y still has
        // text, empty K and D pass and get the default result. The checks stop at the first field
        // with an error, so the fields after it stay null.
        if (isSideStakingByKd) {
            if ("".equals(measuredKString) && "".equals(measuredDString) && "".equals(measuredXString) && "".equals(measuredYString)) {
                result.kParameter = new SideCommonResults.ParameterResult(configs.inputCantEmptyString);
                result.dParameter = new SideCommonResults.ParameterResult(configs.inputCantEmptyString);
                return result;
            }
            result.kParameter = new SideCommonResults.ParameterResult(null);
            result.dParameter = new SideCommonResults.ParameterResult(null);
            result.kParameter = isEditTextError(configs, measuredKString);
            if (!StringUtils.isEmpty(result.kParameter.error)) {
                return result;
            }
            result.dParameter = isEditTextError(configs, measuredDString);
            if (!StringUtils.isEmpty(result.dParameter.error)) {
                return result;
            }
        } else {
            // XY mode flags both only when X and Y are both empty; a single empty one gets the
            // default result from isEditTextError.
            if ("".equals(measuredXString) && "".equals(measuredYString)) {
                result.xParameter = new SideCommonResults.ParameterResult(configs.inputCantEmptyString);
                result.yParameter = new SideCommonResults.ParameterResult(configs.inputCantEmptyString);
                return result;
            }
            result.xParameter = new SideCommonResults.ParameterResult(null);
            result.yParameter = new SideCommonResults.ParameterResult(null);
            result.xParameter = isEditTextError(configs, measuredXString);
            if (!StringUtils.isEmpty(result.xParameter.error)) {
                return result;
            }
            result.yParameter = isEditTextError(configs, measuredYString);
            if (!StringUtils.isEmpty(result.yParameter.error)) {
                return result;
            }
        }
        // Z and thickness are checked in both modes, so an empty value for either is accepted with
        // the default result.
        result.zParameter = isEditTextError(configs, measuredZString);
        if (!StringUtils.isEmpty(result.zParameter.error)) {
            return result;
        }
        result.thicknessParameter = isEditTextError(configs, thicknessString);
        if (!StringUtils.isEmpty(result.thicknessParameter.error)) {
            return result;
        }

        result.success = true;
        return result;
    }

    /**
     * Empty text gets a result built from 0.0 with a formatter that returns "0". A lone sign, a
     * sign with a point, or a lone point gets the illegal-input error. Any other text passes
     * without a numeric check; e.g. "1.2.3" passes here and then fails Double.parseDouble in
     * calculate, which sets resetUI.
     */
    private static SideCommonResults.ParameterResult isEditTextError(SideCommonConfigs configs, String parameterString) {
        if ("".equals(parameterString)) {
            return new SideCommonResults.ParameterResult(0.0, value -> "0");
        } else if ("-".equals(parameterString)// 输入单独的符号
                || "-.".equals(parameterString)
                || ".".equals(parameterString)
                || "+.".equals(parameterString) ||
                "+".equals(parameterString)) {
            return new SideCommonResults.ParameterResult(configs.inputIllegalString);
        } else {
            return new SideCommonResults.ParameterResult(null);
        }
    }

    /**
     * Per-field results from checkCalEnable; calculate copies each one into its results, including
     * nulls for fields that were never checked.
     */
    private static class ParameterCheckResult {
        boolean success = true;
        SideCommonResults.ParameterResult kParameter = null;
        SideCommonResults.ParameterResult dParameter = null;
        SideCommonResults.ParameterResult xParameter = null;
        SideCommonResults.ParameterResult yParameter = null;
        SideCommonResults.ParameterResult zParameter = null;
        SideCommonResults.ParameterResult thicknessParameter = null;
    }

    /**
     * A null result, or one without a value, keeps the typed text unchanged.
     */
    private static String updateStringParameter(String parameter, SideCommonResults.ParameterResult result) {
        if (result == null || result.value == null)
            return parameter;
        else
            return result.value.getString();
    }

    /**
     * The slope from the latest calculate call; it is null after a failed selection and may change
     * while a calculation is running.
     */
    public SCS getScs() {
        return mScs;
    }

    /**
     * Lets callers check whether a calculation is in progress before starting one, since an
     * overlapping call only returns null.
     */
    public boolean isCalculating() {
        return isCalculating.get();
    }

    /**
     * 单独封装边坡变化提示框显示
     *
     * @param activity             Activity
     * @param approachingScsString 变化的边坡提示字符串
     */
    public static void showMatchingScsChangedDialog(Activity activity, String approachingScsString) {
        // With no activity, a restart hint is toasted instead. A finishing or destroyed activity
        // is skipped, and BadTokenException, which show can throw when the window token is no
        // longer valid, is caught and printed.
        if (activity == null) {
            ToastUtils.showShort(R.string.please_restart_app);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.scs_changed)
                    .setMessage(approachingScsString)
                    .setPositiveButton(R.string.got_it, null)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the feature height relative to the slope start; calculate adds the edge height to it
     * for the displayed featureH.
     */
    public double getmFeatureH()
    {
        return mFeatureH;
    }

}

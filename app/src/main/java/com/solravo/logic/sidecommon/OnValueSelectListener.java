/*
 * Turns a touched chart point into a staking target on the shared SideCommonCore. The touched
 * chart coordinate is converted into a distance and a height relative to the roadbed edge. If
 * adjacent side-line elements overlap, the touched point itself becomes the feature point.
 * Otherwise it is matched against each element's begin and end point and against a second stored
 * point, and the result is recorded as an index, an end flag or isSideJd. Text and button state go
 * out through the UI listener, and the final prompt check reads the button state back from
 * sideCommonUI.
 */
package com.solravo.logic.sidecommon;

import cn.fenralio.surveyor.model.side.SideLineElement;
import cn.fenralio.surveyor.model.util.CUtil;

import lecho.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.hellocharts.model.PointValue;

class OnValueSelectListener implements LineChartOnValueSelectListener {
    /**
     * This shared core is both read for section data and written with the selected feature.
     */
    final SideCommonCore commonCore;
    final ISideCommonUI sideCommonUI;
    final ISideCommonUIListener sideCommonUIListener;

    OnValueSelectListener(ISideCommonUI sideCommonUI, ISideCommonUIListener sideCommonUIListener, SideCommonCore commonCore) {
        this.commonCore = commonCore;
        this.sideCommonUI = sideCommonUI;
        this.sideCommonUIListener = sideCommonUIListener;
    }

    /**
     * Whether a touched value is the given one: the chart holds its points as floats, so a value
     * read from the touched chart coordinate may be off by the float's rounding.
     */
    private static boolean isTouched(double touched, double value, float chartCoordinate) {
        // Example: for a chart coordinate of 1000, Math.ulp(1000f) is 2^-14, about 6.1e-5, and
        // that is used whenever it exceeds CUtil.EPS.
        return Math.abs(touched - value) < Math.max(CUtil.EPS, Math.ulp(chartCoordinate));
    }

    @Override
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        // 先禁用放样按钮，选中特征点后再启用
        sideCommonUIListener.onStakingButtonEnableChanged(false);

        // 首先判断屏幕方向，是否是两个正方向，还是一个正方向，一个负方向
        double touchedD;
        // SMALL is BIG with the chart x negated. With mRoadbedEdgeD 5, a BIG x of 8 gives -3 on
        // the left and 3 on the right, and a SMALL x of -8 gives the same -3 and 3.
        if (sideCommonUI.orientationType() == ISideCommonUI.ORIENTATION_BIG) {
            if (commonCore.mIsLeft) {
                touchedD = commonCore.mRoadbedEdgeD - value.getX();
            } else {
                touchedD = value.getX() - commonCore.mRoadbedEdgeD;
            }
        } else {
            if (commonCore.mIsLeft) {
                touchedD = value.getX() + commonCore.mRoadbedEdgeD;
            } else {
                touchedD = -value.getX() - commonCore.mRoadbedEdgeD;
            }
        }

        // The height is measured from the roadbed edge height, the same reference as the distance.
        double touchedH = value.getY() - commonCore.mRoadbedEdgeH;

        if (commonCore.mScs != null) {
            // 判断当前点是否是边坡点,创建线段时编号从0开始
            commonCore.isSideJd = false;
            commonCore.mFeatureIndex = -1;
            commonCore.mIsFeatureLineEnd = false;
            commonCore.mIsOverlap = false;

            // Compares each adjacent pair, skipping pairs with a null element. An overlap is when
            // one element's end distance exceeds the next element's begin by more than 0.1, for
            // example 12.3 against 12.1. An empty list runs no iterations.
            for (int i = 0; i < commonCore.mScs.getSideLineElements().size() - 1; i++) {
                SideLineElement sideLineElement1 = commonCore.mScs.getSideLineElements().get(i);
                SideLineElement sideLineElement2 = commonCore.mScs.getSideLineElements().get(i + 1);

                if (sideLineElement1 == null || sideLineElement2 == null) {
                    continue;
                }

                if (sideLineElement1.getEndD() - sideLineElement2.getBeginD() > 0.1) {
                    commonCore.mIsOverlap = true;
                    break;
                }
            }

            // 如果特征线有重叠段，直接使用点击位置作为特征点
            if (commonCore.mIsOverlap) {
                // The raw touch becomes the feature while mFeatureIndex stays -1, and the
                // description is emptied.
                commonCore.mFeatureD = touchedD;
                commonCore.mFeatureH = touchedH;

                String sideDescription = "";

                sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
                sideCommonUIListener.onStakingButtonEnableChanged(true);
                return;
            }

            // 根据距离跟高差判断点击位置是否为特征线起点或终点
            for (int i = 0; i < commonCore.mScs.getSideLineElements().size(); i++) {
                SideLineElement sideLineElement = commonCore.mScs.getSideLineElements().get(i);
                if (sideLineElement == null) {
                    continue;
                }

                // 用元素类型判断选点的是边坡点还是特征线起点还是终点
                String sideLineElementTypeName;

                if (isTouched(touchedD, sideLineElement.getBeginD(), value.getX()) && isTouched(touchedH, sideLineElement.getBeginH(), value.getY())) {
                    commonCore.mFeatureIndex = i;
                    commonCore.mIsFeatureLineEnd = false;

                    // Type codes 0 to 4 map to configured labels, 5 to "dxf", and any other code
                    // to the hill-slope label; the end branch repeats this mapping, so both must
                    // change together.
                    switch (commonCore.mScs.getSideLineElements().get(i).getType()) {
                        case 0:
                            sideLineElementTypeName = commonCore.configs.hillSlopString;
                            break;
                        case 1:
                            sideLineElementTypeName = commonCore.configs.platformString;
                            break;
                        case 2:
                            sideLineElementTypeName = commonCore.configs.ditchInString;
                            break;

                        case 3:
                            sideLineElementTypeName = commonCore.configs.ditchBottomString;
                            break;
                        case 4:
                            sideLineElementTypeName = commonCore.configs.ditchOutString;
                            break;
                        case 5:
                            sideLineElementTypeName = "dxf";
                            break;
                        default:
                            sideLineElementTypeName = commonCore.configs.hillSlopString;
                            break;
                    }

                    // Built as prompt + ":\n" + section name + "-" + element name + "-" + type
                    // label + "-" + begin label.
                    String sideDescription =
                            commonCore.configs.theFeaturePointYouTouchedIsString + ":\n" +
                                    commonCore.mScs.getName() + "-" + commonCore.mScs.getSideLineElements().get(i).getName() +
                                    "-" + sideLineElementTypeName + "-" + commonCore.configs.beginString;

                    sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
                    sideCommonUIListener.onStakingButtonEnableChanged(true);
                    break;
                } else if (isTouched(touchedD, sideLineElement.getEndD(), value.getX()) && isTouched(touchedH, sideLineElement.getEndH(), value.getY())) {
                    commonCore.mFeatureIndex = i;
                    // The same as the begin branch, except that the end flag is set and the end
                    // label is used.
                    commonCore.mIsFeatureLineEnd = true;

                    switch (commonCore.mScs.getSideLineElements().get(i).getType()) {
                        case 0:
                            sideLineElementTypeName = commonCore.configs.hillSlopString;
                            break;
                        case 1:
                            sideLineElementTypeName = commonCore.configs.platformString;
                            break;
                        case 2:
                            sideLineElementTypeName = commonCore.configs.ditchInString;
                            break;
                        case 3:
                            sideLineElementTypeName = commonCore.configs.ditchBottomString;
                            break;
                        case 4:
                            sideLineElementTypeName = commonCore.configs.ditchOutString;
                            break;
                        case 5:
                            sideLineElementTypeName = "dxf";
                            break;
                        default:
                            sideLineElementTypeName = commonCore.configs.hillSlopString;
                            break;
                    }

                    String sideDescription =
                            commonCore.configs.theFeaturePointYouTouchedIsString + ":\n" +
                                    commonCore.mScs.getName() + "-" + commonCore.mScs.getSideLineElements().get(i).getName() +
                                    "-" + sideLineElementTypeName + "-" + commonCore.configs.endString;

                    sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
                    sideCommonUIListener.onStakingButtonEnableChanged(true);
                    break;
                } else {
                    // A second point of (0, 0) counts as unset. There is no break here, so later
                    // elements are still checked, and a later begin or end match overrides this
                    // description.
                    if ((commonCore.mFeatureD2 != 0 || commonCore.mFeatureH2 != 0)
                            && isTouched(touchedD, commonCore.mFeatureD2, value.getX()) && isTouched(touchedH, commonCore.mFeatureH2, value.getY())) {

                        commonCore.isSideJd = true;

                        // The roadbed-edge label is used when thickness is zero, and the
                        // main-plate label otherwise.
                        String sideDescription = commonCore.thickness == 0 ? commonCore.configs.roadbedEdgeString : commonCore.configs.mainPlateSideString;

                        sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
                        sideCommonUIListener.onStakingButtonEnableChanged(true);
                    }
                }
            }

            // No element was checked against the second point (empty or all-null list).
            if (commonCore.mFeatureIndex == -1 && !commonCore.isSideJd
                    && (commonCore.mFeatureD2 != 0 || commonCore.mFeatureH2 != 0)
                    && isTouched(touchedD, commonCore.mFeatureD2, value.getX()) && isTouched(touchedH, commonCore.mFeatureH2, value.getY())) {
                commonCore.isSideJd = true;
                String sideDescription = commonCore.thickness == 0 ? commonCore.configs.roadbedEdgeString : commonCore.configs.mainPlateSideString;
                sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
                sideCommonUIListener.onStakingButtonEnableChanged(true);
            }

            // Shows the prompt whenever no branch above left the button enabled.
            if (!sideCommonUI.isStakingButtonEnable()) {
                sideCommonUIListener.onStakingDescriptionTextChanged(commonCore.configs.pleaseTouchFeaturePointForStakingString);
            }
        } else {
            // With no section loaded, any touch clears the text and keeps the button disabled.
            sideCommonUIListener.onStakingDescriptionTextChanged("");
            sideCommonUIListener.onStakingButtonEnableChanged(false);
        }
    }

    @Override
    public void onValueDeselected() {
        // Deselection changes nothing when no section is loaded.
        if (commonCore.mScs != null) {
            String sideDescription = commonCore.configs.pleaseTouchFeaturePointForStakingString;
            sideCommonUIListener.onStakingDescriptionTextChanged(sideDescription);
            sideCommonUIListener.onStakingButtonEnableChanged(false);
        }
    }
}

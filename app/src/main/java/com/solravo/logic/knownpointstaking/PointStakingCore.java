/*
 * Turns a measured point and a target stake point into the guidance a point-staking screen shows:
 * the azimuth and plane distance from the measured point to the target, at most one pair of
 * horizontal move directions, and a cut or fill value. calculate picks the horizontal pair from
 * stakingMoveMethod. Method 0 uses chainage and offset from the road editor, 1 uses fore/back and
 * left/right relative to the station point, and 2 uses raw coordinate differences. Each direction
 * is paired with formatted text built from the caller's label strings, and everything is gathered
 * into one PointStakingResult.
 */
package com.solravo.logic.knownpointstaking;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.autounit.TextFactory;
import com.solravo.logic.bean.MeasuredPoint;
import com.solravo.logic.bean.MoveValue;
import com.solravo.logic.bean.StakingPoint;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.MoveForeBack;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveSouthNorth;
import com.solravo.road.move.MoveWestEast;
import com.solravo.road.move.UpDown;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

@Deprecated
public class PointStakingCore {
    /**
     * Returns null when currentTarget is null. Otherwise the result always has azimuth, distance
     * and upDownMove, plus only the move fields of the chosen method. A stakingMoveMethod other
     * than 0, 1 or 2 leaves every horizontal move field null.
     */
    public static PointStakingResult calculate(
            int notNumber,
            int stakingMoveMethod,

            String move_k_smaller,
            String move_k_bigger,
            String move_d_left,
            String move_d_right,
            String k_out_of_range,


            String move_fore,
            String move_back,
            String move_right,
            String move_left,

            String west,
            String east,
            String south,
            String north,

            String down_dig,
            String up_fill,

            IRoadEditor re,
            MeasuredPoint currentMeasured,
            StakingPoint currentTarget,
            BasePoint stationPoint
    ) {
        if (currentTarget != null) {
            //success, can calculate
            PointStakingResult result = new PointStakingResult();
            // calculate azimuth angle.
            final float mTargetAzimuth;

            BasePoint target2D = currentTarget.basePoint();
            BasePoint measured2D = currentMeasured.basePoint();
            // The direction runs from the measured point to the target, in radians, and is
            // converted to degrees below.
            double rad = PointUtils.getDirectionRadians(measured2D, target2D);

            mTargetAzimuth = (float) (Math.toDegrees(rad));
            result.targetAzimuth = mTargetAzimuth;

            // This is a plane distance only; heights are left out here and handled by upDownMove.
            // notNumber is handed to the formatter along with the value.
            final double distance = PointUtils.getDistance2D(target2D, measured2D);
            result.tv_distance = TextFactory.distanceFormatDouble2String(distance, notNumber);
            //计算K值
            switch (stakingMoveMethod) {
                case 0: {
                    // Both points are projected onto the road to get chainage K and offset D. If
                    // either projection fails validate, both the K and the D results fall back to
                    // the out-of-range text with a value of 0.
                    KDPointResult targetKdpResult = re.XY2K(currentTarget.getX(), currentTarget.getY(), "90");
                    KDPointResult measuredKdpResult = re.XY2K(currentMeasured.getX(), currentMeasured.getY(), "90");
                    if (targetKdpResult.validate() && measuredKdpResult.validate()) {
                        KDPoint targetKdp = targetKdpResult.kdPoint();
                        KDPoint measuredKdp = measuredKdpResult.kdPoint();

                        //计算K值移动向箭头
                        double kMoveValue = measuredKdp.getK() - targetKdp.getK();

                        //在允许的范围内
                        MoveK kMove = kMoveValue >= 0 ? MoveK.small : MoveK.big;
                        result.kMove = new MoveValue<>(
                                kMove,
                                TextFactory.distanceFormatDouble2StringWithUnit(move_k_smaller, move_k_bigger, kMoveValue)
                        );

                        //计算D值移动箭头
                        double dMoveValue = measuredKdp.getD() - targetKdp.getD();
                        // Unlike the K test, zero here selects right. For example, measured D 1.2
                        // and target D 1.5 give -0.3, so right is chosen.
                        MoveLeftRight dMove = dMoveValue > 0 ? MoveLeftRight.left : MoveLeftRight.right;
                        result.dMove = new MoveValue<>(
                                dMove,
                                TextFactory.distanceFormatDouble2StringWithUnit(move_d_left, move_d_right, dMoveValue)
                        );
                    } else {
                        //范围外
                        result.kMove = new MoveValue<>(MoveK.invalidate, TextFactory.distanceNewInstanceWithConstant(0d, k_out_of_range));
                        result.dMove = new MoveValue<>(MoveLeftRight.invalidate, TextFactory.distanceNewInstanceWithConstant(0d, k_out_of_range));
                    }
                    break;
                }
                case 1: {
                    // Util.moveDistance receives the station, target and measured points in that
                    // order. The X of its result is read as the fore/back amount and its Y as the
                    // left/right amount.
                    BasePoint moveDistance = Util.moveDistance(stationPoint, target2D, measured2D);
                    double foreBackMoveValue = moveDistance.getX();
                    MoveForeBack foreBackMove = foreBackMoveValue >= 0 ? MoveForeBack.fore : MoveForeBack.back;
                    result.foreBackMove = new MoveValue<>(
                            foreBackMove,
                            TextFactory.distanceFormatDouble2StringWithUnit(move_fore, move_back, foreBackMoveValue)
                    );

                    double leftRightValue = moveDistance.getY();
                    // Zero or positive selects right and a negative value selects left; for
                    // example, a Y of -0.25 gives left with the move_left label passed alongside.
                    MoveLeftRight leftRightMove = leftRightValue >= 0 ? MoveLeftRight.right : MoveLeftRight.left;
                    result.leftRightMove = new MoveValue<>(
                            leftRightMove,
                            TextFactory.distanceFormatDouble2StringWithUnit(move_right, move_left, leftRightValue)
                    );
                    break;
                }
                case 2: {
                    // A positive difference selects west and zero or below selects east. For
                    // example, measured Y 105.2 against target Y 100.0 gives 5.2 and west. The
                    // south/north test below works the same way on X. This case formats with
                    // notNumber instead of the unit-bearing formatter used in the other cases.
                    double westEastValue = currentMeasured.getY() - currentTarget.getY();
                    MoveWestEast westEastMove = westEastValue > 0 ? MoveWestEast.west : MoveWestEast.east;
                    result.westEastMove = new MoveValue<>(
                            westEastMove,
                            TextFactory.distanceFormatDouble2String(west, east, westEastValue, notNumber)
                    );

                    double southNorthValue = currentMeasured.getX() - currentTarget.getX();
                    MoveSouthNorth southNorthMove = southNorthValue > 0 ? MoveSouthNorth.south : MoveSouthNorth.north;
                    result.southNorthMove = new MoveValue<>(
                            southNorthMove,
                            TextFactory.distanceFormatDouble2String(south, north, southNorthValue, notNumber)
                    );
                    break;
                }
            }
            // This runs for every method, including unknown ones. For example, measured height
            // 12.30 against design 12.00 gives 0.30, which selects down with the down_dig label;
            // zero or below selects up.
            double upDownValue = currentMeasured.getZ() - currentTarget.getZ(); //实测高程 - 设计高程
            UpDown upDownMove = upDownValue > 0 ? UpDown.down : UpDown.up;
            result.upDownMove = new MoveValue<>(
                    upDownMove,
                    TextFactory.distanceFormatDouble2StringWithUnit(down_dig, up_fill, upDownValue)
            );
            return result;
        }
        // A missing target yields null rather than an empty result, so callers must check it
        // before reading any field.
        return null;
    }

}

/*
 * Builds a circular arc from start and end stations, a start direction, start coordinates, a turn
 * side and a radius, and writes it into the road through the IRoadEditor. The degree-minute-second
 * overload range-checks the direction and converts it to radians, then hands off to the radian
 * overload. The radian overload checks the radius and the station order, then dispatches on the
 * index and mode: manual insert, in-place edit, station-ordered gap insertion, or a plain add to
 * an empty list. Each non-error result also reports whether the arc turns through more than a full
 * circle.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class HorXyCircleUtils {

    /**
     * radian_angle fills the same editor argument that the coordinate-based arc builder derives as
     * the start tangent. Left curves get a negative radius.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            int position,
            boolean isManualInsert,
            double begin_k,
            double end_k,
            double radian_angle,
            double begin_x,
            double begin_y,
            boolean left,
            double r
    ) {
        // R<=0
        if (CUtil.isLessOrEqual(r, 0)) {
            return HorXyUtilsResult.error(2234);
        }

        // begin_k>=end_k
        if (CUtil.isGreaterOrEqual(begin_k, end_k)) {
            // Equal stations are refused too, so the arc length and the angle below are strictly
            // positive.
            return HorXyUtilsResult.error(2229);
        }

        IRoad road = re.getRoad();

        // The central angle is arc length over radius. With r = 50 and a length of 400 it is 8
        // rad, which is above 2π ≈ 6.283, so the full-circle flag in the results is true.
        double angleRotate2 = Math.abs((end_k - begin_k) / r);

        // Manual insertion needs an index of an existing element, which becomes the element after
        // the arc.
        if (isManualInsert) {
            // 手动插入 --------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // TODO：是否相交
                if (position > 0) {
                    XYCurveElement last = road.getHorList().get(position - 1);
                    // Starting before the previous element's end is an overlap and returns 2216.
                    if (CUtil.isLess(begin_k, last.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                XYCurveElement next = road.getHorList().get(position);
                // Ending after the next element's start is also an overlap.
                if (CUtil.isGreater(end_k, next.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // The signed radius is given for both radius arguments, and the last argument is
                // false, unlike the coordinate-based builder.
                re.insertCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
                        false);
                // The third flag marks the manual path.
                return HorXyUtilsResult.success(
                        new HorXyUtilsResult.ShouldUpdateHorList(position),
                        angleRotate2 > 2 * Math.PI,
                        true
                );
            } else {
                return HorXyUtilsResult.error(2218);
            }
        } else {
            // 非手动插入 ---------------------------------------

            if (position >= 0 && position < road.getHorList().size()) {
                // A valid index outside manual mode edits the existing element. No neighbour check
                // is made before the call.
                re.setCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
                        false);
                // An update index is returned only if an element follows; for the last one it is
                // null.
                return HorXyUtilsResult.success(
                        position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null,
                        angleRotate2 > 2 * Math.PI,
                        false
                );
            }
            // For other indexes the arc is slotted by station among the existing elements.
            if (!road.getHorList().isEmpty()) {
                int mInsertPosition = -1;
                if (CUtil.isLessOrEqual(end_k, road.getHorList().get(0).getStartPoint().getK())) {
                    // 放在第一个曲线之前
                    mInsertPosition = 0;
                } else if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                    // 放在最后一个曲线之后
                    mInsertPosition = road.getHorList().size();
                } else {
                    // 放在中间
                    for (int i = 0; i < road.getHorList().size() - 1; i++) {
                        // Example: with elements at 0–50 and 60–90, an arc from 50 to 60 passes at
                        // i = 0, because both bounds may touch, and takes index 1.
                        if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(i).getEndPoint().getK())
                                && CUtil.isLessOrEqual(end_k, road.getHorList().get(i + 1).getStartPoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                }
                if (mInsertPosition >= 0) {
                    if (mInsertPosition != road.getHorList().size()) {
                        // An effectively final copy, so the lambda can capture the index.
                        int finalMInsertPosition = mInsertPosition;
                        // The insertion runs only when the returned callback is invoked. Its
                        // InsertResult carries the index and the full-circle flag.
                        return HorXyUtilsResult.insert(() -> {
                            re.insertCurveElement(
                                    finalMInsertPosition,
                                    begin_k,
                                    end_k,
                                    begin_x,
                                    begin_y,
                                    radian_angle,
                                    left ? -1 * r : r,
                                    left ? -1 * r : r,
                                    false);
                            return new HorXyUtilsResult.FailureState.InsertResult(
                                    new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition),
                                    angleRotate2 > 2 * Math.PI
                            );
                        });
                    } else {
                        // Appending at the end is done immediately.
                        re.insertCurveElement(
                                mInsertPosition,
                                begin_k,
                                end_k,
                                begin_x,
                                begin_y,
                                radian_angle,
                                left ? -1 * r : r,
                                left ? -1 * r : r,
                                false);
                        return HorXyUtilsResult.success(
                                null,
                                angleRotate2 > 2 * Math.PI,
                                false
                        );
                    }
                } else {
                    // No gap between neighbours can hold begin_k..end_k.
                    return HorXyUtilsResult.error(2216);
                }
            } else {
                // The first element of an empty list needs no ordering.
                re.addCurveElement(
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
                        false);
                return HorXyUtilsResult.success(
                        null,
                        angleRotate2 > 2 * Math.PI,
                        false
                );
            }
        }
    }

    /**
     * Same arc with the start direction given in degrees, minutes and seconds. These are checked
     * before the radius and stations, so a bad angle is reported first.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            int position,
            boolean isManualInsert,
            double begin_k,
            double end_k,
            double d,
            double m,
            double s,
            double begin_x,
            double begin_y,
            boolean left,
            double r
    ) {

        // Degrees must lie in [0, 360).
        if (d < 0 || d >= 360) {
            return HorXyUtilsResult.error(2231);
        }

        // Minutes must lie in [0, 60).
        if (m < 0 || m >= 60) {
            return HorXyUtilsResult.error(2232);
        }

        // Seconds must lie in [0, 60).
        if (s < 0 || s >= 60) {
            return HorXyUtilsResult.error(2233);
        }

        // Example: 90° 30' 0" gives 90.5 · π / 180 ≈ 1.5795 rad.
        double radian_angle = (d + m / 60 + s / 3600) * Math.PI / 180;

        return update(
                re,
                position,
                isManualInsert,
                begin_k,
                end_k,
                radian_angle,
                begin_x,
                begin_y,
                left,
                r
        );
    }

}

/*
 * Builds a straight element for the horizontal alignment from a start station and two points, and
 * writes it into the road through the IRoadEditor. The direction from the first point to the
 * second becomes the element's direction. The distance between the points is added to the start
 * station to give the end station. Placement then follows the index and mode: manual insert before
 * an existing element, in-place edit, station-ordered gap insertion, or an add to an empty list,
 * reported as a HorXyUtilsResult.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.PointUtils;

@Keep
public class HorXyLineUseCoordinatorUtils {

    /**
     * There is no radius parameter: both radius arguments passed to the editor are zero.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            boolean isManualInsert,
            int position,
            double begin_k,
            double begin_x,
            double begin_y,
            double end_x,
            double end_y
    ) {
        IRoad road = re.getRoad();

        // Both points feed the direction and the length, so the end point fixes the element
        // completely.
        double radian_angle = PointUtils.getDirectionRadians(
                new BasePoint(begin_x, begin_y),
                new BasePoint(end_x, end_y)
        );

        double length = PointUtils.getDistance2D(
                new BasePoint(begin_x, begin_y),
                new BasePoint(end_x, end_y)
        );

        // Example: from (0, 0) to (30, 40) the length is 50, so begin_k = 1000 gives end_k = 1050.
        double end_k = begin_k + length;

        // begin_k>=end_k
        if (CUtil.isGreaterOrEqual(begin_k, end_k)) {
            // The length is a distance and cannot be negative, so this rejects coincident points,
            // which would give a zero-length element.
            return HorXyUtilsResult.error(2229);
        }

        // Manual insertion requires an index of an existing element, which will follow the line.
        if (isManualInsert) {
            // 手动插入 --------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // TODO：是否相交
                if (position > 0) {
                    XYCurveElement last = road.getHorList().get(position - 1);
                    // The line may not begin before the previous element ends.
                    if (CUtil.isLess(begin_k, last.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                XYCurveElement next = road.getHorList().get(position);
                // It also may not end past the next element's start.
                if (CUtil.isGreater(end_k, next.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // Zero radii, with the last argument true as in the coordinate-based arc builder.
                re.insertCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        0,
                        0,
                        true);
                return HorXyUtilsResult.success(
                        new HorXyUtilsResult.ShouldUpdateHorList(position),
                        false,
                        true
                );
            } else {
                // An out-of-range index cannot anchor a manual insert.
                return HorXyUtilsResult.error(2218);
            }
        } else {
            // 非手动插入 ---------------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // A valid index edits that element in place.
                re.setCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        0,
                        0,
                        true);
                // Unlike the other builders, the update index is returned even when the edited
                // element is the last one.
                return HorXyUtilsResult.success(
                        new HorXyUtilsResult.ShouldUpdateHorList(position),
                        false,
                        false);
            }
            // Other indexes trigger station-ordered placement among existing elements.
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
                        // With elements at 0–100 and 150–200, a line from 100 to 150 fills the gap
                        // exactly and gets index 1.
                        if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(i).getEndPoint().getK())
                                && CUtil.isLessOrEqual(end_k, road.getHorList().get(i + 1).getStartPoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                }
                if (mInsertPosition >= 0) {
                    if (mInsertPosition != road.getHorList().size()) {
                        // Effectively final copy needed by the lambda.
                        int finalMInsertPosition = mInsertPosition;
                        // The insertion is deferred into a callback and runs only when that
                        // callback is invoked.
                        return HorXyUtilsResult.insert(() -> {
                            re.insertCurveElement(
                                    finalMInsertPosition,
                                    begin_k,
                                    end_k,
                                    begin_x,
                                    begin_y,
                                    radian_angle,
                                    0,
                                    0,
                                    true);
                            return new HorXyUtilsResult.FailureState.InsertResult(
                                    new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition),
                                    false
                            );
                        });
                    } else {
                        // Appending at the end needs no deferral and returns no update index.
                        re.insertCurveElement(
                                mInsertPosition,
                                begin_k,
                                end_k,
                                begin_x,
                                begin_y,
                                radian_angle,
                                0,
                                0,
                                true);
                        return HorXyUtilsResult.success(
                                null,
                                false,
                                false
                        );
                    }
                } else {
                    // The line would overlap an existing element.
                    return HorXyUtilsResult.error(2216);
                }
            } else {
                // An empty list accepts the line directly.
                re.addCurveElement(
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        0,
                        0,
                        true);
                return HorXyUtilsResult.success(
                        null,
                        false,
                        false
                );
            }
        }
    }

}

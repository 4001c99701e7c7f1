/*
 * Adds, edits or inserts an element in the horizontal list, defined by start and end stations,
 * start coordinates, a start direction, a turn side and a radius. The editor gets zero as its
 * first radius argument and the signed radius as its second. The degree-minute-second overload
 * range-checks the direction and converts it, then delegates to the radian overload. The radian
 * overload validates station order and radius before touching the road through the IRoadEditor.
 * Placement follows the index and mode as in the circle builders. Each success carries a flag
 * computed from half the station length over r.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class HorXyInUtils {

    /**
     * The parameter order differs from the circle builder: isManualInsert comes before position,
     * and the radius before the angle parts.
     */
    public static HorXyUtilsResult.Result update(
        IRoadEditor re,
        boolean isManualInsert,
        int position,
        double begin_k,
        double end_k,
        double begin_x,
        double begin_y,
        boolean left,
        double r,
        double d,
        double m,
        double s
    ) {
        // Degrees outside [0, 360) fail before any other check.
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

        // Example: 45° 15' 36" is 45 + 0.25 + 0.01 = 45.26°, about 0.7899 rad.
        double radianAngle = (d + m / 60 + s / 3600) * Math.PI / 180;

        return update(
            re,
            isManualInsert,
            position,
            begin_k,
            end_k,
            begin_x,
            begin_y,
            left,
            r,
            radianAngle
        );
    }

    /**
     * Station order is checked before the radius, the reverse of the circle builder, so input
     * failing both checks reports 2229.
     */
    public static HorXyUtilsResult.Result update(
        IRoadEditor re,
        boolean isManualInsert,
        int position,
        double begin_k,
        double end_k,
        double begin_x,
        double begin_y,
        boolean left,
        double r,
        double radian_angle
    ) {
        // begin_k>=end_k
        if (CUtil.isGreaterOrEqual(begin_k, end_k)) {
            return HorXyUtilsResult.error(2229);
        }

        // R<=0
        if (CUtil.isLessOrEqual(r, 0)) {
            return HorXyUtilsResult.error(2234);
        }

        IRoad road = re.getRoad();

        // 夹角的差
        double angleRotate1 = Math.abs(((end_k - begin_k) / 2) / r);

        // angleRotate1 above is half the station length over r. A length of 100 with r = 200 gives
        // 0.25 rad. It exceeds 2π, raising the flag, only when the length is above 4πr.
        if (isManualInsert) {
            // 手动插入 --------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // TODO：是否相交
                if (position > 0) {
                    XYCurveElement last = road.getHorList().get(position - 1);
                    // The element may not start inside the previous one.
                    if (CUtil.isLess(begin_k, last.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                XYCurveElement next = road.getHorList().get(position);
                // It also may not run past the start of the element at the index.
                if (CUtil.isGreater(end_k, next.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // Zero goes to the first radius argument and the signed radius to the second,
                // whereas the circular arc passes r to both.
                re.insertCurveElement(
                    position,
                    begin_k,
                    end_k,
                    begin_x,
                    begin_y,
                    radian_angle,
                    0,
                    left ? -1 * r : r,
                    false);
                // The manual path sets the third flag.
                return HorXyUtilsResult.success(
                    new HorXyUtilsResult.ShouldUpdateHorList(position),
                    angleRotate1 > 2 * Math.PI,
                    true
                );
            } else {
                // The index must name an existing element.
                return HorXyUtilsResult.error(2218);
            }
        } else {
            // 非手动插入 ---------------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // A valid index outside manual mode edits that element in place.
                re.setCurveElement(
                    position,
                    begin_k,
                    end_k,
                    begin_x,
                    begin_y,
                    radian_angle,
                    0,
                    left ? -1 * r : r,
                    false);
                // An update index is returned only when a later element exists.
                return HorXyUtilsResult.success(
                    position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null,
                    angleRotate1 > 2 * Math.PI,
                    false
                );
            }
            // Otherwise the element is placed by station: before the first, after the last, or in
            // a gap between two.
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
                        // A gap fits when begin_k is at or after element i's end and end_k is at
                        // or before element i+1's start.
                        if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(i).getEndPoint().getK())
                            && CUtil.isLessOrEqual(end_k, road.getHorList().get(i + 1).getStartPoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                }
                if (mInsertPosition >= 0) {
                    if (mInsertPosition != road.getHorList().size()) {
                        // Copy for lambda capture; mInsertPosition is not effectively final.
                        int finalMInsertPosition = mInsertPosition;
                        // The road stays unchanged until the returned callback is run.
                        return HorXyUtilsResult.insert(() -> {
                            re.insertCurveElement(
                                finalMInsertPosition,
                                begin_k,
                                end_k,
                                begin_x,
                                begin_y,
                                radian_angle,
                                0,
                                left ? -1 * r : r,
                                false);
                            return new HorXyUtilsResult.FailureState.InsertResult(
                                new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition),
                                angleRotate1 > 2 * Math.PI
                            );
                        });
                    } else {
                        // Appending at the end is done at once, with no update index.
                        re.insertCurveElement(
                            mInsertPosition,
                            begin_k,
                            end_k,
                            begin_x,
                            begin_y,
                            radian_angle,
                            0,
                            left ? -1 * r : r,
                            false);
                        return HorXyUtilsResult.success(
                            null,
                            angleRotate1 > 2 * Math.PI,
                            false
                        );
                    }
                } else {
                    // No position satisfies the station ordering.
                    return HorXyUtilsResult.error(2216);
                }
            } else {
                // An empty list just receives the element.
                re.addCurveElement(
                    begin_k,
                    end_k,
                    begin_x,
                    begin_y,
                    radian_angle,
                    0,
                    left ? -1 * r : r,
                    false);
                return HorXyUtilsResult.success(
                    null,
                    angleRotate1 > 2 * Math.PI,
                    false
                );
            }
        }
    }

}

/*
 * Builds a straight element from start and end stations, start coordinates and a direction, and
 * writes it into the road through the IRoadEditor. The degree-minute-second overload range-checks
 * and converts the direction, then delegates to the radian overload. The radian overload checks
 * station order and dispatches on the index and mode: manual insert before an existing element,
 * in-place edit, station-ordered gap insertion, or an add to an empty list. Both radius arguments
 * are zero, and the full-circle flag in every success is false.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class HorXyLineUtils {

    /**
     * Direction in degrees, minutes and seconds. Each part is range-checked before the stations
     * are looked at.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            boolean isManualInsert,
            int position,
            double beginK,
            double endK,
            double beginX,
            double beginY,
            double d,
            double m,
            double s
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

        // Example: 180° 0' 36" is 180.01°, about 3.1418 rad.
        double radianAngle = (d + m / 60 + s / 3600) * Math.PI / 180;

        return update(
                re,
                isManualInsert,
                position,
                beginK,
                endK,
                beginX,
                beginY,
                radianAngle
        );
    }

    /**
     * The radian form that both overloads end in. The station order check is its only validation.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            boolean isManualInsert,
            int position,
            double beginK,
            double endK,
            double beginX,
            double beginY,
            double radianAngle
    ) {
        // beginK>=endK
        if (CUtil.isGreaterOrEqual(beginK, endK)) {
            // A line needs a positive length, so equal stations fail too.
            return HorXyUtilsResult.error(2229);
        }

        IRoad road = re.getRoad();

        // Manual insertion places the line before the element at an existing index.
        if (isManualInsert) {
            // 手动插入 --------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // TODO：是否相交
                if (position > 0) {
                    XYCurveElement last = road.getHorList().get(position - 1);
                    // Starting before the previous element's end returns 2216.
                    if (CUtil.isLess(beginK, last.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                XYCurveElement next = road.getHorList().get(position);
                // So does ending after the next element's start.
                if (CUtil.isGreater(endK, next.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // Zero radii, with the last argument false, as in the station-based builders.
                re.insertCurveElement(
                        position,
                        beginK,
                        endK,
                        beginX,
                        beginY,
                        radianAngle,
                        0,
                        0,
                        false);
                // The manual path sets the third flag.
                return HorXyUtilsResult.success(
                    new HorXyUtilsResult.ShouldUpdateHorList(position),
                    false,
                    true
                );
            } else {
                // The index must lie inside the current list.
                return HorXyUtilsResult.error(2218);
            }
        } else {
            // 非手动插入 ---------------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // A valid index outside manual mode edits the existing element.
                re.setCurveElement(
                        position,
                        beginK,
                        endK,
                        beginX,
                        beginY,
                        radianAngle,
                        0,
                        0,
                        false
                );
                // An update index is returned only when another element follows.
                return HorXyUtilsResult.success(
                        position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null,
                        false,
                        false
                );
            }
            // Other indexes place the line by station.
            if (!road.getHorList().isEmpty()) {
                int mInsertPosition = -1;
                if (CUtil.isLessOrEqual(endK, road.getHorList().get(0).getStartPoint().getK())) {
                    // 放在第一个曲线之前
                    mInsertPosition = 0;
                } else if (CUtil.isGreaterOrEqual(beginK, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) {
                    // 放在最后一个曲线之后
                    mInsertPosition = road.getHorList().size();
                } else {
                    // 放在中间
                    for (int i = 0; i < road.getHorList().size() - 1; i++) {
                        // With elements at 0–50, 80–120 and 150–200, a line from 120 to 150 fails
                        // the test at i = 0 but passes at i = 1, because equal bounds are allowed,
                        // so it takes index 2.
                        if (CUtil.isGreaterOrEqual(beginK, road.getHorList().get(i).getEndPoint().getK())
                            && CUtil.isLessOrEqual(endK, road.getHorList().get(i + 1).getStartPoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                }
                if (mInsertPosition >= 0) {
                    if (mInsertPosition != road.getHorList().size()) {
                        // Copy so the lambda captures an effectively final value.
                        int insertPosition = mInsertPosition;
                        // The road is changed only when the returned callback runs. It then
                        // reports the index for the list update.
                        return HorXyUtilsResult.insert(() -> {
                            re.insertCurveElement(
                                insertPosition,
                                beginK,
                                endK,
                                beginX,
                                beginY,
                                radianAngle,
                                0,
                                0,
                                false);
                            return new HorXyUtilsResult.FailureState.InsertResult(
                                new HorXyUtilsResult.ShouldUpdateHorList(insertPosition),
                                false
                            );
                        });
                    } else {
                        // Appending after the last element is done immediately.
                        re.insertCurveElement(
                            mInsertPosition,
                            beginK,
                            endK,
                            beginX,
                            beginY,
                            radianAngle,
                            0,
                            0,
                            false);
                        return HorXyUtilsResult.success(
                            null,
                            false,
                            false
                        );
                    }
                } else {
                    // No gap fits beginK..endK.
                    return HorXyUtilsResult.error(2216);
                }
            } else {
                // An empty list takes the line without any ordering checks.
                re.addCurveElement(
                    beginK,
                    endK,
                    beginX,
                    beginY,
                    radianAngle,
                    0,
                    0,
                    false
                );
                return HorXyUtilsResult.success(
                    null,
                    false,
                    false
                );
            }
        }
    }

}

/*
 * Validates and applies one circular-curve element of a road's horizontal alignment through an
 * IRoadEditor. The degree-minute-second overload checks the angle parts, converts them to radians
 * and delegates to the radian overload. That overload checks the radius and k order, then takes
 * one of four paths: manual insert before an existing index, edit in place, automatic insert into
 * a k gap, or a plain add to an empty list. Inserts at the front or in the middle are returned as
 * a callback, so the road changes only when the caller runs it.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class HorXyOutUtils {
    public static HorXyUtilsResult.Result update(IRoadEditor re,
                                                 boolean isManualInsert,
                                                 int position,
                                                 double begin_k,
                                                 double end_k,
                                                 double begin_x,
                                                 double begin_y,
                                                 double d,
                                                 double m,
                                                 double s,
                                                 double r,
                                                 boolean left) {
        // Degrees must be below 360 and minutes and seconds below 60. The parts are checked in
        // that order, so only the first bad part is reported, with code 2231, 2232 or 2233.
        if (d < 0.0 || d >= 360.0) {
            return HorXyUtilsResult.error(2231);
        }
        if (m < 0.0 || m >= 60.0) {
            return HorXyUtilsResult.error(2232);
        }
        if (s < 0.0 || s >= 60.0) {
            return HorXyUtilsResult.error(2233);
        }

        // Example: 30° 15' 36" gives 30 + 0.25 + 0.01 = 30.26 degrees, about 0.5281 radians.
        double radian_angle = (d + m / 60.0 + s / 3600.0) * Math.PI / 180;

        return update(re,
                isManualInsert,
                position,
                begin_k,
                end_k,
                begin_x,
                begin_y,
                radian_angle,
                r,
                left);
    }

    /**
     * Callable directly when the angle is already in radians. A non-manual call whose position is
     * outside the list is not an error; it falls through to automatic insertion.
     */
    public static HorXyUtilsResult.Result update(IRoadEditor re,
                                                 boolean isManualInsert,
                                                 int position,
                                                 double begin_k,
                                                 double end_k,
                                                 double begin_x,
                                                 double begin_y,
                                                 double radian_angle,
                                                 double r,
                                                 boolean left) {
        /*
         * 半径检查
         */
        if (r <= 0) {
            return HorXyUtilsResult.error(2234);
        }

        /*
         * k范围检查
         */
        if (CUtil.isGreaterOrEqual(begin_k, end_k)) {
            return HorXyUtilsResult.error(2229);
        }

        IRoad road = re.getRoad();

        // Half the element's k length divided by the radius; every success path reports whether it
        // exceeds 2π. Example: k from 100 to 200 with r = 5 gives 100 / 2 / 5 = 10 > 6.283, so the
        // flag is true; with r = 10 it is 5, so the flag is false.
        double angleRotate = Math.abs((end_k - begin_k) / 2 / r);

        if (isManualInsert) {
            /*
             * 手动插入
             */
            if (position < 0 || position >= road.getHorList().size()) {
                // The new element goes in front of the element now at position, so position must
                // be an existing index. An invalid index ends here and never reaches automatic
                // insertion.
                return HorXyUtilsResult.error(2218);
            } else {
                /*
                 * 检查该 position 左侧是否有重叠部分
                 */
                if (position > 0) {
                    XYCurveElement start = road.getHorList().get(position - 1);
                    // The new start may touch the previous element's end k but not precede it;
                    // equality passes.
                    if (CUtil.isLess(begin_k, start.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                /*
                 * 检查该 position 右侧是否有重叠部分
                 */
                XYCurveElement end = road.getHorList().get(position);
                // Likewise the new end may reach, but not pass, the start k of the element it is
                // placed before.
                if (CUtil.isGreater(end_k, end.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // Left turns are stored with a negative radius. The 0 sits in the slot where the
                // ovate variant passes its signed end radius.
                re.insertCurveElement(position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1.0 * r : r,
                        0,
                        false);
                // The last argument is true only on this manual-insert path.
                return HorXyUtilsResult.success(new HorXyUtilsResult.ShouldUpdateHorList(position), angleRotate > 2 * Math.PI, true);
            }
        } else {
            if (position >= 0 && position < road.getHorList().size()) {
                re.setCurveElement(position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1.0 * r : r,
                        0,
                        false);
                // ShouldUpdateHorList is returned only when the edited element has a successor,
                // that is for any index but the last.
                return HorXyUtilsResult.success(position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null, angleRotate > 2 * Math.PI, false);
            }
        }

        /*
         * 编号是非法的，那是因为是自动插入
         */
        if (!road.getHorList().isEmpty()) { // 当前道路数据不为空
            int mInsertPosition = -1;     // 当前 k 区间需要插入到什么位置
            // The element goes first when the new range ends at or before the first start, and
            // last when it begins at or after the last end. Otherwise it takes the first gap
            // between neighbours i and i + 1 that holds all of [begin_k, end_k]. Example: with
            // elements 0–100 and 150–300, a new range 100–150 matches at i = 0 and gets position
            // 1.
            if (CUtil.isLessOrEqual(end_k, road.getHorList().get(0).getStartPoint().getK())) { // 直接插到第一个
                mInsertPosition = 0;
            } else if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(road.getHorList().size() - 1).getEndPoint().getK())) { // 直接插到最后一个
                mInsertPosition = road.getHorList().size();
            } else {
                for (int i = 0; i < road.getHorList().size() - 1; ++i) {
                    if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(i).getEndPoint().getK())
                            && CUtil.isLessOrEqual(end_k, road.getHorList().get(i + 1).getStartPoint().getK())) {
                        mInsertPosition = i + 1;
                        break;
                    }
                }
            }
            // -1 means the range overlaps an existing element or fits no gap, reported as 2216.
            if (mInsertPosition >= 0) {
                // Only an append at the end is applied at once; position 0 and middle positions
                // both take the deferred path.
                if (mInsertPosition == road.getHorList().size()) { // 需要插入到最后一个，直接插入
                    re.insertCurveElement(mInsertPosition,
                            begin_k,
                            end_k,
                            begin_x,
                            begin_y,
                            radian_angle,
                            left ? -1.0 * r : r,
                            0,
                            false);
                    return HorXyUtilsResult.success(null, angleRotate > 2 * Math.PI, false);
                } else { // 需要插入到中间，返回插入动作，等待回调
                    // The copy is needed because mInsertPosition is reassigned and so cannot be
                    // captured by the lambda.
                    final int finalMInsertPosition = mInsertPosition;
                    // The gap was chosen against the list as it is now; the action inserts at that
                    // index whenever it is run.
                    return HorXyUtilsResult.insert(() -> {
                        re.insertCurveElement(finalMInsertPosition, begin_k, end_k, begin_x, begin_y, radian_angle, left ? -1.0 * r : r, 0, false);
                        return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition),
                                angleRotate > 2 * Math.PI);
                    });
                }
            } else {
                return HorXyUtilsResult.error(2216);
            }
        } else { // 当前道路，hor 是空的，则直接添加

            // With an empty list the element becomes the first one; only the radius and k-order
            // checks above apply.
            re.addCurveElement(begin_k,
                    end_k,
                    begin_x,
                    begin_y,
                    radian_angle,
                    left ? -1.0 * r : r,
                    0,
                    false);
            return HorXyUtilsResult.success(null, angleRotate > 2 * Math.PI, false);
        }
    }
}

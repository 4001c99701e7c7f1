/*
 * Validates and applies one horizontal-alignment element whose radius runs from begin_r to end_r.
 * It follows the same four paths as the circular-curve utility: manual insert before an index,
 * edit in place, automatic insert into a k gap, or add to an empty list. The degree-minute-second
 * overload only checks and converts the angle before delegating. Front and middle inserts come
 * back as a callback that the caller must run before the road changes. The full-turn flag is
 * computed only on the manual and deferred insert paths; the edit, append and add paths report
 * false.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;

@Keep
public class HorXyOvateUtils {
    public static HorXyUtilsResult.Result update(IRoadEditor re,
                                                 boolean isManualInsert,
                                                 int position,
                                                 double begin_k,
                                                 double end_k,
                                                 double begin_x,
                                                 double begin_y,
                                                 double begin_r,
                                                 double end_r,
                                                 double d,
                                                 double m,
                                                 double s,
                                                 boolean left) {
        // Degrees, minutes and seconds are checked in that order, each with its own code, so only
        // the first bad part is reported.
        if (d < 0.0 || d >= 360.0) {
            return HorXyUtilsResult.error(2231);
        }
        if (m < 0.0 || m >= 60.0) {
            return HorXyUtilsResult.error(2232);
        }
        if (s < 0.0 || s >= 60.0) {
            return HorXyUtilsResult.error(2233);
        }

        // Same conversion as the circular variant: for example 45° 30' 0" is 45.5 degrees, about
        // 0.7941 radians.
        double radian_angle = (d + m / 60.0 + s / 3600.0) * Math.PI / 180;

        return update(re,
                isManualInsert,
                position,
                begin_k,
                end_k,
                begin_x,
                begin_y,
                begin_r,
                end_r,
                radian_angle,
                left);
    }

    /**
     * The k order is checked first, then the radii. Both radii must be positive, and an equal pair
     * is rejected with 2244.
     */
    public static HorXyUtilsResult.Result update(IRoadEditor re,
                                                 boolean isManualInsert,
                                                 int position,
                                                 double begin_k,
                                                 double end_k,
                                                 double begin_x,
                                                 double begin_y,
                                                 double begin_r,
                                                 double end_r,
                                                 double radian_angle,
                                                 boolean left) {
        /*
         * 判断里程是否合理
         */
        if (CUtil.isGreaterOrEqual(begin_k, end_k)) {
            return HorXyUtilsResult.error(2229);
        }
        /*
             * 判断半径是否合理
             */
        if (CUtil.isLessOrEqual(end_r, 0)) {
            // end_r is tested before the equality check and begin_r after it. So radii 0 and 0
            // report 2234, while 5 and 5 report 2244.
            return HorXyUtilsResult.error(2234);
        }
        if (CUtil.isEqual(begin_r, end_r)) {
            return HorXyUtilsResult.error(2244);
        }
        if (CUtil.isLessOrEqual(begin_r, 0)) {
            return HorXyUtilsResult.error(2234);
        }


        IRoad road = re.getRoad();
        // Manual insert: position must be an existing index. The new element must fit between the
        // previous element's end k and the start k of the element at position; touching is
        // allowed.
        if (isManualInsert) {
            /*
             * 手动插入
             */
            if (position < 0 || position >= road.getHorList().size()) {
                return HorXyUtilsResult.error(2218);
            } else {
                /*
                 * 检查该 position 左侧是否有重叠部分
                 */
                if (position > 0) {
                    XYCurveElement start = road.getHorList().get(position - 1);
                    if (CUtil.isLess(begin_k, start.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                /*
                 * 检查该 position 右侧是否有重叠部分
                 */
                XYCurveElement end = road.getHorList().get(position);
                if (CUtil.isGreater(end_k, end.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // Both radii carry the turn side as their sign, negative for left.
                re.insertCurveElement(position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        radian_angle,
                        left ? -1.0 * begin_r : begin_r,
                        left ? -1.0 * end_r : end_r,
                        false);
                // The mean of the two curvatures times the length, (1/end_r + 1/begin_r) / 2 ×
                // (end_k − begin_k). Example: radii 100 and 200 over a length of 300 give 0.015 ×
                // 150 = 2.25, below 2π, so the flag is false. The unsigned radii are used, so the
                // turn side has no effect.
                double angleRotate = Math.abs((1 / end_r + 1 / begin_r) * (end_k - begin_k) / 2);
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
                        left ? -1.0 * begin_r : begin_r,
                        left ? -1.0 * end_r : end_r,
                        false);
                // As in the circular variant, ShouldUpdateHorList is returned only when the edited
                // element is not the last; the full-turn flag is false here in every case.
                return HorXyUtilsResult.success(position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null, false, false);
            }
        }

        /*
         * 编号是非法的，那是因为是自动插入
         */
        if (!road.getHorList().isEmpty()) { // 当前道路数据不为空
            int mInsertPosition = -1;     // 当前 k 区间需要插入到什么位置
            // Same gap search as the circular variant. The element goes first if the range ends at
            // or before the first start, last if it begins at or after the last end, and otherwise
            // into the first neighbour gap that holds the whole range.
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
            // No fitting slot gives 2216.
            if (mInsertPosition >= 0) {
                if (mInsertPosition == road.getHorList().size()) { // 需要插入到最后一个，直接插入
                    // Appending at the end is applied at once.
                    re.insertCurveElement(mInsertPosition,
                            begin_k,
                            end_k,
                            begin_x,
                            begin_y,
                            radian_angle,
                            left ? -1.0 * begin_r : begin_r,
                            left ? -1.0 * end_r : end_r,
                            false);
                    return HorXyUtilsResult.success(null, false, false);
                } else { // 需要插入到中间，返回插入动作，等待回调
                    // Final copy for lambda capture; the deferred action computes its flag only
                    // when it runs.
                    final int finalMInsertPosition = mInsertPosition;
                    return HorXyUtilsResult.insert(() -> {
                        re.insertCurveElement(finalMInsertPosition,
                                begin_k,
                                end_k,
                                begin_x,
                                begin_y,
                                radian_angle,
                                left ? -1.0 * begin_r : begin_r,
                                left ? -1.0 * end_r : end_r,
                                false);
                        double angleRotate = Math.abs((1 / end_r + 1 / begin_r) * (end_k - begin_k) / 2);
                        return new HorXyUtilsResult.FailureState.InsertResult(new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition), angleRotate > 2 * Math.PI);
                    });
                }
            } else {
                return HorXyUtilsResult.error(2216);
            }
        } else { // 当前道路，hor 是空的，则直接添加
            // First element of an empty list; no overlap check is needed.
            re.addCurveElement(begin_k,
                    end_k,
                    begin_x,
                    begin_y,
                    radian_angle,
                    left ? -1.0 * begin_r : begin_r,
                    left ? -1.0 * end_r : end_r,
                    false);

            return HorXyUtilsResult.success(null, false, false);
        }
    }
}

/*
 * Builds a circular arc for the horizontal alignment from a start station, a start point and an
 * end point, a turn side and a radius, and writes it into the road through the IRoadEditor. The
 * chord between the two points fixes the arc. Its length and the radius give the centre, the start
 * tangent and the arc length, and the end station is the start station plus that length. The arc
 * is then inserted at a chosen index, edited in place, put into the first station gap that fits
 * it, or added to an empty list. The outcome comes back as a HorXyUtilsResult value or an error
 * code.
 */
package cn.fenralio.surveyor.road;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.utils.PointUtils;

@Keep
public class HorXyCircleUseCoordinatorUtils {

    /**
     * The end station is not a parameter: it is derived from the chord and the radius, so the
     * caller controls only where the arc starts in chainage. Left curves are stored with a
     * negative radius.
     */
    public static HorXyUtilsResult.Result update(
            IRoadEditor re,
            int position,
            boolean isManualInsert,
            double begin_k,
            double begin_x,
            double begin_y,
            double end_x,
            double end_y,
            boolean left,
            double r
    ) {
        // R<=0
        if (CUtil.isLessOrEqual(r, 0)) {
            // A non-positive radius is refused before any geometry, because the chord test, the
            // square root and the arcsine below all depend on r.
            return HorXyUtilsResult.error(2234);
        }

        IRoad road = re.getRoad();

        double length = PointUtils.getDistance2D(
                new BasePoint(begin_x, begin_y),
                new BasePoint(end_x, end_y)
        );

        // 弦长大于直径
        if (CUtil.isGreater(length, r * 2)) {
            // A chord longer than the diameter cannot lie on a circle of radius r. A chord equal
            // to the diameter still passes and gives d = 0, a half circle.
            return HorXyUtilsResult.error(2225);
        }

        // 弦方位角
        double angle = PointUtils.getDirectionRadians(
                new BasePoint(begin_x, begin_y),
                new BasePoint(end_x, end_y)
        );
        // Temporary straight element from the start point along the chord, starting at station 0.
        // It is used only to locate the centre relative to the chord.
        XYLineElement lineElement = new XYLineElement(
                0,
                length,
                begin_x,
                begin_y,
                angle
        );

        // Distance from the chord midpoint to the centre, by Pythagoras: with r = 100 and a chord
        // of 100, d = sqrt(10000 - 2500) ≈ 86.60.
        double d = Math.sqrt(Math.pow(r, 2) - Math.pow((length / 2), 2));
        // Takes the point at half the chord length with offset d, negated for a left turn, so the
        // two turn sides place the centre on opposite sides of the chord.
        PointElement center = lineElement.calXY(
                length / 2,
                left ? -d : d,
                Math.PI / 2
        );
        double begin_center_angle = PointUtils.getDirectionRadians(
                new BasePoint(begin_x, begin_y),
                center
        );
        // The start tangent is perpendicular to the radius at the start point, so a quarter turn
        // is added to the start-to-centre direction for a left curve and subtracted for a right
        // one.
        double begin_angle = left ? begin_center_angle +  Math.PI / 2 : begin_center_angle -  Math.PI / 2;
        
        // 夹角
        double rotate_angle = Math.abs(Math.asin(length / 2 / r)) * 2;

        // TODO：根据 r 和圆心角可以判断弧长是否合理
        double arc_length = rotate_angle * r;
        // The central angle 2·asin(L/2r) is at most π, so only the minor arc is produced. For r =
        // 100 and L = 100 it is π/3, the arc is about 104.72 long, and end_k = begin_k + 104.72.
        double end_k = begin_k + arc_length;

        // In manual mode the element now at the index is treated as the one that will follow the
        // new arc, so the index must name an existing element.
        if (isManualInsert) {
            // 手动插入 --------------------------------
            if (position >= 0 && position < road.getHorList().size()) {
                // TODO：是否相交
                if (position > 0) {
                    XYCurveElement last = road.getHorList().get(position - 1);
                    // The arc may not start before the preceding element ends; touching stations
                    // pass.
                    if (CUtil.isLess(begin_k, last.getEndPoint().getK())) {
                        return HorXyUtilsResult.error(2216);
                    }
                }
                XYCurveElement next = road.getHorList().get(position);
                // Nor may it end after the following element starts.
                if (CUtil.isGreater(end_k, next.getStartPoint().getK())) {
                    return HorXyUtilsResult.error(2216);
                }

                // The same signed radius goes to both radius arguments, because a circular arc
                // keeps one radius.
                re.insertCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        begin_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
                        true);
                // The second flag is false because this arc's central angle cannot exceed π. The
                // third flag is true only on manual-insert paths.
                return HorXyUtilsResult.success(
                        new HorXyUtilsResult.ShouldUpdateHorList(position),
                        false,
                        true
                );
            } else {
                return HorXyUtilsResult.error(2218);
            }
        } else {
            // 非手动插入 ---------------------------------------

            if (position >= 0 && position < road.getHorList().size()) {
                // Outside manual mode, a valid index edits that element through setCurveElement
                // instead of adding one.
                re.setCurveElement(
                        position,
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        begin_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
                        true);
                // An update index is returned only when another element follows the edited one;
                // for the last element it is null.
                return HorXyUtilsResult.success(
                        position < road.getHorList().size() - 1 ? new HorXyUtilsResult.ShouldUpdateHorList(position) : null,
                        false,
                        false
                );
            }
            // Any other index, such as a negative one, means the new arc is placed by station
            // ordering.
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
                        // Gap test: with elements covering 0–100 and 200–300, an arc from 120 to
                        // 180 passes at i = 0 and gets index 1. An arc from 90 to 180 fits nowhere
                        // and ends with 2216.
                        if (CUtil.isGreaterOrEqual(begin_k, road.getHorList().get(i).getEndPoint().getK())
                                && CUtil.isLessOrEqual(end_k, road.getHorList().get(i + 1).getStartPoint().getK())) {
                            mInsertPosition = i + 1;
                            break;
                        }
                    }
                }
                if (mInsertPosition >= 0) {
                    if (mInsertPosition != road.getHorList().size()) {
                        // Copied because the lambda may capture only effectively final locals, and
                        // mInsertPosition is reassigned above.
                        int finalMInsertPosition = mInsertPosition;
                        // The insertion is wrapped in a callback given to HorXyUtilsResult.insert,
                        // so the road is not changed until that callback runs.
                        return HorXyUtilsResult.insert(() -> {
                            re.insertCurveElement(
                                    finalMInsertPosition,
                                    begin_k,
                                    end_k,
                                    begin_x,
                                    begin_y,
                                    begin_angle,
                                    left ? -1 * r : r,
                                    left ? -1 * r : r,
                                    true);
                            return new HorXyUtilsResult.FailureState.InsertResult(
                                    new HorXyUtilsResult.ShouldUpdateHorList(finalMInsertPosition),
                                    false
                            );
                        });
                    } else {
                        // Appending after the last element happens at once and returns no update
                        // index.
                        re.insertCurveElement(
                                mInsertPosition,
                                begin_k,
                                end_k,
                                begin_x,
                                begin_y,
                                begin_angle,
                                left ? -1 * r : r,
                                left ? -1 * r : r,
                                true);
                        return HorXyUtilsResult.success(
                                null,
                                false,
                                false
                        );
                    }
                } else {
                    return HorXyUtilsResult.error(2216);
                }
            } else {
                // An empty list has nothing to order against, so the arc is simply added.
                re.addCurveElement(
                        begin_k,
                        end_k,
                        begin_x,
                        begin_y,
                        begin_angle,
                        left ? -1 * r : r,
                        left ? -1 * r : r,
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

/*
 * Builds a road-geometry editor for one design line record, so staking code can convert between
 * coordinates and chainage along that line. Each public builder accepts one one-letter lineType
 * and returns null for any other, so a caller can try them in turn. Every builder follows the same
 * order: create a Road with a fresh id, add one horizontal curve element from start K to end K,
 * add a begin and an end vertical point, call check_Cal_V, then wrap the editor through RoadImpl.
 * An unparseable startK is replaced by 0 and written back into the record, so the passed-in bean
 * can change.
 */
package com.solravo.logic.linestaking;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.surveyor.designdata.line.LineRecord;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.utils.IdUtils;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

public class LineStakingRoadEditorFactory {
    /**
     * Two input shapes share one element with both radius arguments at 0. With isTwoPoints "1",
     * the length and azimuth come from the two plane points; otherwise they come from the stored
     * azimuth and length. For example, start (0,0) and end (30,40) with startK "100" give a plane
     * distance of 50, so the line runs from K 100 to K 150.
     */
    public static LineStakingRoadEditorFactory.LineRoadEditorResult generatorLineRoadEditor(LineRecord bean) {
        if (!"L".equals(bean.lineType)) {
            return null;
        }

        final Road road = new Road(Road.ROAD_TYPE_XY, bean.lineName, IdUtils.getUUID(), "K", 0, 0.0);
        final RoadEditor roadEditor = new RoadEditor(road);

        double lineStartK = 0;
        double lineEndK = 0;

        // The 3D flag changes only the azimuth-and-length branch; the two-point branch below is
        // handled exactly as in the non-3D case.
        if (bean.isCoordinates3D.equals("1")) {
            if (bean.isTwoPoints.equals("1")) {
                //两点确定,计算出方位角和平面距离
                BasePoint point0 = new BasePoint(bean.startCoordinateX, bean.startCoordinateY, bean.startCoordinateZ);//坐标的组装,按north,east,up来
                BasePoint point1 = new BasePoint(bean.endCoordinateX, bean.endCoordinateY, bean.endCoordinateZ);
                double distance2D = PointUtils.getDistance2D(point0, point1);
                double angle2D = PointUtils.getDirectionRadians(point0, point1);
                // A missing or non-numeric startK falls back to 0. The record is rewritten to "0"
                // so later reads see the value actually used.
                try {
                    lineStartK = Double.parseDouble(bean.startK);
                } catch (Exception e) {
                    lineStartK = 0;
                    bean.startK = "0";
                }
                lineEndK = lineStartK + distance2D;
                // point0 supplies only the plane start here. The heights of both points enter
                // through the vertical begin and end points added next.
                roadEditor.addCurveElement(lineStartK, lineEndK, point0.getX(), point0.getY(), angle2D, 0, 0, true);
                roadEditor.addV_BeginPoint(lineStartK, point0.getZ());
                roadEditor.addV_EndPoint(lineEndK, point1.getZ());
                roadEditor.check_Cal_V(false);
            } else {
                //如果有带高程的方位角，有带高程的弧长
                String azimuthAngle = bean.azimuthAngle;
                double radian_angle = Util.dmsStringToRadian(azimuthAngle);
                // The helper works on a copy, so bean keeps its own end coordinates. Only the
                // copy's arcLen3D, which equals the parsed arcLen, sets the end K, while the
                // vertical end below still reads bean's own endCoordinateZ.
                LineRecord horDistRecord = MathUtils.cal3DLineDistance2DAndHeightToHorDist(bean);//还是按north,east,up来组装坐标
                try {
                    lineStartK = Double.parseDouble(bean.startK);
                } catch (Exception e) {
                    lineStartK = 0;
                    bean.startK = "0";
                }
                lineEndK = lineStartK + horDistRecord.arcLen3D;
                roadEditor.addCurveElement(lineStartK, lineEndK, bean.startCoordinateX, bean.startCoordinateY, radian_angle, 0, 0, false);
                roadEditor.addV_BeginPoint(lineStartK, (bean.startCoordinateZ));
                roadEditor.addV_EndPoint(lineEndK, (bean.endCoordinateZ));
                roadEditor.check_Cal_V(false);
            }
        } else {
            if (bean.isTwoPoints.equals("1")) {
                //两点确定,计算出方位角和平面距离
                BasePoint point0 = new BasePoint(bean.startCoordinateX, bean.startCoordinateY, bean.startCoordinateZ);//坐标的组装,按north,east,up来
                BasePoint point1 = new BasePoint(bean.endCoordinateX, bean.endCoordinateY, bean.endCoordinateZ);
                double distance2D = PointUtils.getDistance2D(point0, point1);
                double angle2D = PointUtils.getDirectionRadians(point0, point1);
                try {
                    lineStartK = Double.parseDouble(bean.startK);
                } catch (Exception e) {
                    lineStartK = 0;
                    bean.startK = "0";
                }
                lineEndK = lineStartK + distance2D;
                roadEditor.addCurveElement(lineStartK, lineEndK, point0.getX(), point0.getY(), angle2D, 0, 0, true);
                roadEditor.addV_BeginPoint(lineStartK, point0.getZ());
                roadEditor.addV_EndPoint(lineEndK, point1.getZ());
                roadEditor.check_Cal_V(false);
            } else {
                //由方位角和弧长确定
                String azimuthAngle = bean.azimuthAngle;
                double radian_angle = Util.dmsStringToRadian(azimuthAngle);
                try {
                    lineStartK = Double.parseDouble(bean.startK);
                } catch (Exception e) {
                    lineStartK = 0;
                    bean.startK = "0";
                }
                // arcLen is parsed without a fallback, so a missing or non-numeric length throws
                // out of this method, unlike startK.
                lineEndK = lineStartK + Double.parseDouble(bean.arcLen);
                roadEditor.addCurveElement(lineStartK, lineEndK, bean.startCoordinateX, bean.startCoordinateY, radian_angle, 0, 0, false);
                roadEditor.addV_BeginPoint(lineStartK, (bean.startCoordinateZ));
                roadEditor.addV_EndPoint(lineEndK, (bean.endCoordinateZ));
                roadEditor.check_Cal_V(false);
            }
        }
        return new LineRoadEditorResult(RoadImpl.roadEditorInstance(roadEditor), lineStartK, lineEndK);
    }

    /**
     * Immutable result pairing the wrapped editor with the K range the element was built over.
     */
    public static class LineRoadEditorResult {
        public final IRoadEditor roadEditor;
        public final double startK;
        public final double endK;

        public LineRoadEditorResult(IRoadEditor roadEditor, double startK, double endK) {
            this.roadEditor = roadEditor;
            this.startK = startK;
            this.endK = endK;
        }
    }

    /**
     * Builds a constant-radius arc by passing the same value for both radius arguments, negated
     * when turnTo is "0". For example, radius 50 with turnTo "0" passes -50 twice, and any other
     * turnTo passes 50.
     */
    public static ArcRoadEditorResult generatorArcRoadEditor(LineRecord bean) {
        if (!"A".equals(bean.lineType)) {
            return null;
        }
        final Road road = new Road(Road.ROAD_TYPE_XY, bean.lineName, IdUtils.getUUID(), "K", 0, 0.0);
        final RoadEditor roadEditor = new RoadEditor(road);

        double arclenStartK = 0;
        double arclenEndK = 0;

        // With two points, the end point supplies only the end height. The plane start comes from
        // the start point, and the azimuth and length come from the stored azimuth and arcLen, as
        // in the other branch.
        if (bean.isTwoPoints.equals("1")) {
            BasePoint startPoint = new BasePoint(bean.startCoordinateX, bean.startCoordinateY, bean.startCoordinateZ);//坐标的组装,按north,east,up来
            BasePoint endPoint = new BasePoint(bean.endCoordinateX, bean.endCoordinateY, bean.endCoordinateZ);

            try {
                arclenStartK = Double.parseDouble(bean.startK);
            } catch (Exception e) {
                arclenStartK = 0;
                bean.startK = "0";
            }
            // This is parsed before the azimuth and has no fallback, so a bad arcLen throws before
            // any geometry is added.
            arclenEndK = Double.parseDouble(bean.arcLen) + arclenStartK;

            String azimuthAngle = bean.azimuthAngle;
            double radian_angle = Util.dmsStringToRadian(azimuthAngle);

            roadEditor.addCurveElement(arclenStartK, arclenEndK, startPoint.getX(), startPoint.getY(), radian_angle,
                    bean.turnTo.equals("0") ? -1.0D * bean.radius : bean.radius,//能接受LineRecord类bean的数据必定为曲线
                    bean.turnTo.equals("0") ? -1.0D * bean.radius : bean.radius, true);
            roadEditor.addV_BeginPoint(arclenStartK, startPoint.getZ());
            roadEditor.addV_EndPoint(arclenEndK, endPoint.getZ());
            roadEditor.check_Cal_V(false);
        } else {
            String azimuthAngle = bean.azimuthAngle;
            double radian_angle = Util.dmsStringToRadian(azimuthAngle);

            try {
                arclenStartK = Double.parseDouble(bean.startK);
            } catch (Exception e) {
                arclenStartK = 0;
                bean.startK = "0";
            }
            arclenEndK = arclenStartK + Double.parseDouble(bean.arcLen);

            roadEditor.addCurveElement(arclenStartK, arclenEndK, bean.startCoordinateX, bean.startCoordinateY, radian_angle,
                    bean.turnTo.equals("0") ? -1.0D * bean.radius : bean.radius,
                    bean.turnTo.equals("0") ? -1.0D * bean.radius : bean.radius, false);
            roadEditor.addV_BeginPoint(arclenStartK, (bean.startCoordinateZ));
            roadEditor.addV_EndPoint(arclenEndK, (bean.endCoordinateZ));
            roadEditor.check_Cal_V(false);
        }
        return new ArcRoadEditorResult(RoadImpl.roadEditorInstance(roadEditor), arclenStartK, arclenEndK);
    }

    /**
     * Same fields as LineRoadEditorResult, kept as a separate type for arcs.
     */
    public static class ArcRoadEditorResult {
        public final IRoadEditor roadEditor;
        public final double startK;
        public final double endK;

        public ArcRoadEditorResult(IRoadEditor roadEditor, double startK, double endK) {
            this.roadEditor = roadEditor;
            this.startK = startK;
            this.endK = endK;
        }
    }

    /**
     * Models a whole circle as a single element of fixed positive radius R. It starts R along X
     * from the centre, with a start direction of π/2 radians. K always starts at 0 and ends at R
     * times the fixed factor; for example, R 10 gives an end K of 62.83183561850334. Height stays
     * flat at centerZ. bean.startK, the azimuth and turnTo are not read, and a radius of 0 gives a
     * zero-length element.
     */
    public static CircleRoadEditorResult generatorCircleRoadEditor(LineRecord bean) {
        if (!"C".equals(bean.lineType)) {
            return null;
        }

        final Road road = new Road(Road.ROAD_TYPE_XY, bean.lineName, IdUtils.getUUID(), "K", 0, 0.0);
        final RoadEditor roadEditor = new RoadEditor(road);


        double circle_R = bean.radius;
        double circle_start_k = 0.0;
        double circle_end_k = circle_R * 6.283183561850334;
        double circle_start_x = bean.centerX + circle_R;
        double circle_start_y = bean.centerY;
        double circle_start_angle = Math.PI / 2;//弧度
        roadEditor.addCurveElement(circle_start_k, circle_end_k, circle_start_x, circle_start_y, circle_start_angle, circle_R, circle_R, false);
        roadEditor.addV_BeginPoint(circle_start_k, (bean.centerZ));
        roadEditor.addV_EndPoint(circle_end_k, (bean.centerZ));
        roadEditor.check_Cal_V(false);
        return new CircleRoadEditorResult(RoadImpl.roadEditorInstance(roadEditor));
    }

    /**
     * Holds only the editor, because a circle's K range always begins at 0 and follows from its
     * radius.
     */
    public static class CircleRoadEditorResult {
        public final IRoadEditor roadEditor;

        public CircleRoadEditorResult(IRoadEditor roadEditor) {
            this.roadEditor = roadEditor;
        }
    }

    /**
     * Builds a curve whose radius goes from startR at the start K to endR at the end K, with both
     * radii negated when turnTo is "0". For example, startR 200, endR 100 and turnTo "0" pass -200
     * and -100. startK falls back to 0 as in the other builders, but arcLen has no fallback and
     * throws on a bad value.
     */
    public static SlowArcRoadEditorResult generatorSlowArcRoadEditor(LineRecord bean) {
        if (!"S".equals(bean.lineType)) {
            return null;
        }

        final Road road = new Road(Road.ROAD_TYPE_XY, bean.lineName, IdUtils.getUUID(), "K", 0, 0.0);
        final RoadEditor roadEditor = new RoadEditor(road);

        String azimuthAngle = bean.azimuthAngle;
        double radian_angle = Util.dmsStringToRadian(azimuthAngle);

        double slowArcStartK = 0;
        double slowArcEndK = 0;
        try {
            slowArcStartK = Double.parseDouble(bean.startK);
        } catch (Exception e) {
            slowArcStartK = 0;
            bean.startK = "0";
        }
        slowArcEndK = slowArcStartK + Double.parseDouble(bean.arcLen);

        roadEditor.addCurveElement(slowArcStartK, slowArcEndK, bean.startCoordinateX, bean.startCoordinateY, radian_angle,
                bean.turnTo.equals("0") ? -1.0D * bean.startR : bean.startR,//能接受LineRecord类bean的数据必定为曲线
                bean.turnTo.equals("0") ? -1.0D * bean.endR : bean.endR, false);
        roadEditor.addV_BeginPoint(slowArcStartK, (bean.startCoordinateZ));
        roadEditor.addV_EndPoint(slowArcEndK, (bean.endCoordinateZ));
        roadEditor.check_Cal_V(false);

        return new SlowArcRoadEditorResult(RoadImpl.roadEditorInstance(roadEditor), slowArcStartK, slowArcEndK);
    }

    /**
     * Immutable result with the editor and the K range of the curve.
     */
    public static class SlowArcRoadEditorResult {
        public final IRoadEditor roadEditor;
        public final double startK;
        public final double endK;

        public SlowArcRoadEditorResult(IRoadEditor roadEditor, double startK, double endK) {
            this.roadEditor = roadEditor;
            this.startK = startK;
            this.endK = endK;
        }
    }
}

/*
 * Turns a Road's horizontal intersection-point list and vertical profile list into report rows,
 * where each row is a bean of pre-formatted strings. The XY report is delegated to
 * HorVerReportUtilNullException. The JD and vertical reports each walk their element list in
 * order, keeping the previous and next neighbours. They branch on the element's kind and fill a
 * fixed positional row. Each export builds its own RoadEditor over the road to turn continuous
 * chainage in metres into display text or plane coordinates. No state is kept between calls, and
 * each call returns a new list.
 */
package com.solravo.surveyor.util;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDEndPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDFoldPoint;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;
import cn.fenralio.surveyor.model.verticalcurve.VerticalBeginPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalCircleElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalElement;
import cn.fenralio.surveyor.model.verticalcurve.VerticalEndPoint;
import cn.fenralio.surveyor.model.verticalcurve.VerticalFoldPoint;

import com.solravo.surveyor.bean.JdElementBean;
import com.solravo.surveyor.bean.VerElementBean;
import com.solravo.surveyor.bean.XyElementBean;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class HorVerReportUtil {
	
	/**
	 * Only NullPointerException is caught, so a road whose data is missing yields an empty report
	 * instead of a crash; any other exception still reaches the caller.
	 */
	public static List<XyElementBean> exportXyElementsReport(Road road){
		List<XyElementBean> report;
		try {
			report = HorVerReportUtilNullException.exportXyElementsReport(road);
		} catch (NullPointerException e) {
			// The trace goes to standard error and the caller just sees an empty list, so a blank
			// XY report may mean the delegate failed rather than that the road has no elements.
			e.printStackTrace();
			report = new ArrayList<XyElementBean>();
		}
		return report;
	}
	
    /**
     * Any positive j gives the right-turn circle label; zero and negatives give the left-turn
     * label.
     */
    static String getCircleLineTypeFromJ(int j){
    	if(j>0){
        	return "右转圆";
    	}else{
        	return "左转圆";
    	}
    }

    /**
     * Same rule keyed on the sign of the radius: R of 0 is labelled as a left-turn circle.
     */
    static String getCircleLineTypeFromR(double R){
    	if(R>0){
        	return "右转圆";
    	}else{
        	return "左转圆";
    	}
    }
	
	/**
	 * Returns an empty list when the road does not use intersection points. Otherwise it adds one
	 * row per element in list order, and an element matching none of the kind checks adds no row.
	 * Every row has 23 positional fields: name, X, Y, chainage, deflection angle, then R, Ls1,
	 * Ls2, A1, A2, T1, T2, L, E, q, then five main-point chainages, then the straight length to
	 * the next element, the distance to it and the azimuth toward it.
	 */
	public static List<JdElementBean> exportJdElementsReport(Road road){
		List<JdElementBean> jdElementList = new ArrayList<JdElementBean>();
		// Shared by all rows below for chainage display and for locating mid-curve points.
		RoadEditor re = new RoadEditor(road);
		if(road.isUseJD()){
			for(int i=0;i<road.getJdHorList().size();i++){
				JDElement jde = road.getJdHorList().get(i);
				// The first element has no previous neighbour and the last has no next; both cases
				// leave the angle and the to-next fields blank.
				JDElement last = i>0 ? road.getJdHorList().get(i-1) : null;
				JDElement next = i<road.getJdHorList().size()-1 ? road.getJdHorList().get(i+1) : null;
				if(jde.isBeginPoint()){
					// ZHK is where the next element's own geometry starts: its ZH chainage for
					// curves, or its K for plain points. It stays 0 when there is no next element
					// or its kind is unrecognised. The straight length is ZHK minus this element's
					// end chainage; for example, a begin point at K 0 followed by a curve with ZHK
					// 125.4 gives 125.4.
					double ZHK = 0;
					if(next != null){
						if(next.isEndPoint()){
							ZHK = JDEndPoint.dynamic_cast(next).getK();
						}else if(next.isCurveElement()){
							ZHK = JDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFoldPoint()){
							ZHK = JDFoldPoint.dynamic_cast(next).getK();
						}else if(next.isXJDCurveElement()){
							ZHK = XJDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFiveCurveElement()){
							ZHK = JDFiveCurveElement.dynamic_cast(next).getZHK();
						}
					}
					// The begin point has no angle or curve data, so 16 blank fields fill the
					// angle and the fifteen curve columns before the three to-next fields.
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(JDBeginPoint.dynamic_cast(jde).getK()),
							"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 
							Util.formatDouble2StringDotAuto(ZHK-JDBeginPoint.dynamic_cast(jde).getK()),
							next==null ? "" : Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jde, next)),
							next==null ? "" : Util.radianToDmsString(PointUtils.getDirectionRadians(jde, next), 1, true)
					));
				}else if(jde.isEndPoint()){
					// The final point only reports name, coordinates and chainage; all to-next
					// fields are blank because nothing follows it.
					JDEndPoint jdep = JDEndPoint.dynamic_cast(jde);
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(jdep.getK()),
							"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 
							"","",""
					));
				}else if(jde.isCurveElement()){
					JDCurveElement jdc = JDCurveElement.dynamic_cast(jde);
					// Locates the alignment point at the mid-curve chainage with zero offset; its
					// plane distance from the intersection point becomes the E column.
					BasePoint qzPoint = re.continueKInMetre2XY(jdc.getQZK(), 0, Math.PI/2);
					double ZHK = 0;
					if(next != null){
						if(next.isEndPoint()){
							ZHK = JDEndPoint.dynamic_cast(next).getK();
						}else if(next.isCurveElement()){
							ZHK = JDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFoldPoint()){
							ZHK = JDFoldPoint.dynamic_cast(next).getK();
						}else if(next.isXJDCurveElement()){
							ZHK = XJDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFiveCurveElement()){
							ZHK = JDFiveCurveElement.dynamic_cast(next).getZHK();
						}
					}
					// The deflection angle is built from the bearing last→JD and JD→next. The sign
					// of J picks the label and swaps the argument order to getIncludedAngle, so
					// the angle is taken in the turning direction. A J of 0 is reported as a left
					// turn.
					String angleJiao = "";
					if(last!=null && next!=null){
						double dir1 = PointUtils.getDirectionRadians(last, jdc);
						double dir2 = PointUtils.getDirectionRadians(jdc, next);
						if(jdc.getJ()>0){
							double a1 = Util.getIncludedAngle(dir1, dir2, true);
		                    angleJiao = "(右)"+Util.radianToDmsString(a1, 1, true);
						}else{
							double a1 = Util.getIncludedAngle(dir2, dir1, true);
		                    angleJiao = "(左)"+Util.radianToDmsString(a1, 1, true);
						}
					}
					// L is Ls1+Lc+Ls2 and q is T1+T2−L. ZH is left blank when Ls1 is zero and HZ
					// when Ls2 is zero, as no entry or exit spiral exists. The JD chainage uses
					// the metre display form while the main points use the user display form. The
					// straight to the next element starts from HZK.
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(jdc.getJDK()),
							angleJiao,
							Util.formatDouble2StringDotAuto(jdc.getR()),			//圆 曲 线 要 素 模 式 R
							Util.formatDouble2StringDotAuto(jdc.getLs1()),			//圆 曲 线 要 素 模 式 LS1
							Util.formatDouble2StringDotAuto(jdc.getLs2()),			//圆 曲 线 要 素 模 式 LS2
							Util.formatDouble2StringDotAuto(jdc.getA1()),			//圆 曲 线 要 素 模 式 A1
							Util.formatDouble2StringDotAuto(jdc.getA2()),			//圆 曲 线 要 素 模 式 A2
							Util.formatDouble2StringDotAuto(jdc.getT1()),			//圆 曲 线 要 素 模 式 T1
							Util.formatDouble2StringDotAuto(jdc.getT2()),			//圆 曲 线 要 素 模 式 T2
							Util.formatDouble2StringDotAuto(jdc.getLs1()+jdc.getLc()+jdc.getLs2()),		//圆 曲 线 要 素 模 式 L
							Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jdc, qzPoint)),	//圆 曲 线 要 素 模 式 E
							Util.formatDouble2StringDotAuto(jdc.getT1()+jdc.getT2()-jdc.getLs1()-jdc.getLc()-jdc.getLs2()),		//圆 曲 线 要 素 模 式 q
							CUtil.isEqual(jdc.getLs1(), 0) ? "" : re.continueKInMetre2DisplayKInUser(jdc.getZHK()),
							re.continueKInMetre2DisplayKInUser(jdc.getHYK()),
							re.continueKInMetre2DisplayKInUser(jdc.getQZK()),
							re.continueKInMetre2DisplayKInUser(jdc.getYHK()),
							CUtil.isEqual(jdc.getLs2(), 0) ? "" : re.continueKInMetre2DisplayKInUser(jdc.getHZK()),
							Util.formatDouble2StringDotAuto(ZHK-jdc.getHZK()),
							next==null ? "" : Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jde, next)),
							next==null ? "" : Util.radianToDmsString(PointUtils.getDirectionRadians(jde, next), 1, true)
					));
				}else if(jde.isFoldPoint()){
					// A fold point carries no J, so the turning side is inferred from the included
					// angle of the two bearings instead.
					JDFoldPoint jdf = JDFoldPoint.dynamic_cast(jde);
					double ZHK = 0;
					if(next != null){
						if(next.isEndPoint()){
							ZHK = JDEndPoint.dynamic_cast(next).getK();
						}else if(next.isCurveElement()){
							ZHK = JDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFoldPoint()){
							ZHK = JDFoldPoint.dynamic_cast(next).getK();
						}else if(next.isXJDCurveElement()){
							ZHK = XJDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFiveCurveElement()){
							ZHK = JDFiveCurveElement.dynamic_cast(next).getZHK();
						}
					}
					String angleJiao = "";
					if(last!=null && next!=null){
						double dir1 = PointUtils.getDirectionRadians(last, jdf);
						double dir2 = PointUtils.getDirectionRadians(jdf, next);
						double a1 = Util.getIncludedAngle(dir1, dir2, true);
						// Angles below π are labelled right; larger ones are mirrored, so an
						// included angle of 6.0 rad prints as a left turn of about 0.283 rad
						// (2π−6.0).
						if(a1<Math.PI){
		                    angleJiao = "(右)"+Util.radianToDmsString(a1, 1, true);
						}else{
		                    angleJiao = "(左)"+Util.radianToDmsString(2*Math.PI-a1, 1, true);
						}
					}
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(jdf.getK()),
							angleJiao,
							"", "", "", "", "", "", "", "", "", "", "","", "", "", "", 
							Util.formatDouble2StringDotAuto(ZHK-jdf.getK()),
							next==null ? "" : Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jde, next)),
							next==null ? "" : Util.radianToDmsString(PointUtils.getDirectionRadians(jde, next), 1, true)
					));
				}else if(jde.isXJDCurveElement()){
					// Handled exactly like the ordinary curve element, reading the same R, spiral,
					// tangent and main-point values from the XJD type.
					XJDCurveElement xjd = XJDCurveElement.dynamic_cast(jde);
					BasePoint qzPoint = re.continueKInMetre2XY(xjd.getQZK(), 0, Math.PI/2);
					double ZHK = 0;
					if(next != null){
						if(next.isEndPoint()){
							ZHK = JDEndPoint.dynamic_cast(next).getK();
						}else if(next.isCurveElement()){
							ZHK = JDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFoldPoint()){
							ZHK = JDFoldPoint.dynamic_cast(next).getK();
						}else if(next.isXJDCurveElement()){
							ZHK = XJDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFiveCurveElement()){
							ZHK = JDFiveCurveElement.dynamic_cast(next).getZHK();
						}
					}
					String angleJiao = "";
					if(last!=null && next!=null){
						double dir1 = PointUtils.getDirectionRadians(last, xjd);
						double dir2 = PointUtils.getDirectionRadians(xjd, next);
						if(xjd.getJ()>0){
							double a1 = Util.getIncludedAngle(dir1, dir2, true);
		                    angleJiao = "(右)"+Util.radianToDmsString(a1, 1, true);
						}else{
							double a1 = Util.getIncludedAngle(dir2, dir1, true);
		                    angleJiao = "(左)"+Util.radianToDmsString(a1, 1, true);
						}
					}
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(xjd.getJDK()),
							angleJiao,
							Util.formatDouble2StringDotAuto(xjd.getR()),			//圆 曲 线 要 素 模 式 R
							Util.formatDouble2StringDotAuto(xjd.getLs1()),			//圆 曲 线 要 素 模 式 LS1
							Util.formatDouble2StringDotAuto(xjd.getLs2()),			//圆 曲 线 要 素 模 式 LS2
							Util.formatDouble2StringDotAuto(xjd.getA1()),			//圆 曲 线 要 素 模 式 A1
							Util.formatDouble2StringDotAuto(xjd.getA2()),			//圆 曲 线 要 素 模 式 A2
							Util.formatDouble2StringDotAuto(xjd.getT1()),			//圆 曲 线 要 素 模 式 T1
							Util.formatDouble2StringDotAuto(xjd.getT2()),			//圆 曲 线 要 素 模 式 T2
							Util.formatDouble2StringDotAuto(xjd.getLs1()+xjd.getLc()+xjd.getLs2()),		//圆 曲 线 要 素 模 式 L
							Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(xjd, qzPoint)),	//圆 曲 线 要 素 模 式 E
							Util.formatDouble2StringDotAuto(xjd.getT1()+xjd.getT2()-xjd.getLs1()-xjd.getLc()-xjd.getLs2()),		//圆 曲 线 要 素 模 式 q
							CUtil.isEqual(xjd.getLs1(), 0) ? "" : re.continueKInMetre2DisplayKInUser(xjd.getZHK()),
							re.continueKInMetre2DisplayKInUser(xjd.getHYK()),
							re.continueKInMetre2DisplayKInUser(xjd.getQZK()),
							re.continueKInMetre2DisplayKInUser(xjd.getYHK()),
							CUtil.isEqual(xjd.getLs2(), 0) ? "" : re.continueKInMetre2DisplayKInUser(xjd.getHZK()),
							Util.formatDouble2StringDotAuto(ZHK-xjd.getHZK()),
							next==null ? "" : Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jde, next)),
							next==null ? "" : Util.radianToDmsString(PointUtils.getDirectionRadians(jde, next), 1, true)
					));
				}else if(jde.isFiveCurveElement()){
					// A five-part curve has two arcs, so its reference point is taken halfway
					// between YHK1 and HYK2. For example, 300 and 340 give chainage 320, which is
					// used for the E column.
					JDFiveCurveElement jdFive = JDFiveCurveElement.dynamic_cast(jde);
					BasePoint qzPoint = re.continueKInMetre2XY((jdFive.getYHK1()+jdFive.getHYK2())/2, 0, Math.PI/2);
					double ZHK = 0;
					if(next != null){
						if(next.isEndPoint()){
							ZHK = JDEndPoint.dynamic_cast(next).getK();
						}else if(next.isCurveElement()){
							ZHK = JDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFoldPoint()){
							ZHK = JDFoldPoint.dynamic_cast(next).getK();
						}else if(next.isXJDCurveElement()){
							ZHK = XJDCurveElement.dynamic_cast(next).getZHK();
						}else if(next.isFiveCurveElement()){
							ZHK = JDFiveCurveElement.dynamic_cast(next).getZHK();
						}
					}
					String angleJiao = "";
					if(last!=null && next!=null){
						double dir1 = PointUtils.getDirectionRadians(last, jdFive);
						double dir2 = PointUtils.getDirectionRadians(jdFive, next);
						if(jdFive.getJ()>0){
							double a1 = Util.getIncludedAngle(dir1, dir2, true);
		                    angleJiao = "(右)"+Util.radianToDmsString(a1, 1, true);
						}else{
							double a1 = Util.getIncludedAngle(dir2, dir1, true);
		                    angleJiao = "(左)"+Util.radianToDmsString(a1, 1, true);
						}
					}
					// R is printed as "R1/R2". The A2 column is filled from A3. L and q use all
					// five lengths: Ls1, Lc1, Ls2, Lc2 and Ls3. The main-point columns hold ZH,
					// HY1, QZ1, YH1 and HY2, and HY2 is blanked when Ls2 is zero. The straight to
					// the next element still starts from HZK.
					jdElementList.add(new JdElementBean(
							jde.getName(),
							Util.formatDouble2StringDotAuto(jde.getX()),
							Util.formatDouble2StringDotAuto(jde.getY()),
							re.continueKInMetre2DisplayKInMetre(jdFive.getJDK()),
							angleJiao,
							Util.formatDouble2StringDotAuto(jdFive.getR1())+"/"+Util.formatDouble2StringDotAuto(jdFive.getR2()),			//五 曲 线 要 素 模 式 R
							Util.formatDouble2StringDotAuto(jdFive.getLs1()),			//五 曲 线 要 素 模 式 LS1
							Util.formatDouble2StringDotAuto(jdFive.getLs2()),			//五 曲 线 要 素 模 式 LS2
							Util.formatDouble2StringDotAuto(jdFive.getA1()),			//五 曲 线 要 素 模 式 A1
							Util.formatDouble2StringDotAuto(jdFive.getA3()),			//五 曲 线 要 素 模 式 A2
							Util.formatDouble2StringDotAuto(jdFive.getT1()),			//五 曲 线 要 素 模 式 T1
							Util.formatDouble2StringDotAuto(jdFive.getT2()),			//五 曲 线 要 素 模 式 T2
							Util.formatDouble2StringDotAuto(jdFive.getLs1()+jdFive.getLc1()+jdFive.getLs2()+jdFive.getLc2()+jdFive.getLs3()),		//五 曲 线 要 素 模 式 L
							Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jdFive, qzPoint)),	//五 曲 线 要 素 模 式 E
							Util.formatDouble2StringDotAuto(jdFive.getT1()+jdFive.getT2()-jdFive.getLs1()-jdFive.getLc1()-jdFive.getLs2()-jdFive.getLc2()-jdFive.getLs3()),		//五 曲 线 要 素 模 式 q
							CUtil.isEqual(jdFive.getLs1(), 0) ? "" : re.continueKInMetre2DisplayKInUser(jdFive.getZHK()),
							re.continueKInMetre2DisplayKInUser(jdFive.getHYK1()),
							re.continueKInMetre2DisplayKInUser(jdFive.getQZK1()),
							re.continueKInMetre2DisplayKInUser(jdFive.getYHK1()),
							CUtil.isEqual(jdFive.getLs2(), 0) ? "" : re.continueKInMetre2DisplayKInUser(jdFive.getHYK2()),
							Util.formatDouble2StringDotAuto(ZHK-jdFive.getHZK()),
							next==null ? "" : Util.formatDouble2StringDotAuto(PointUtils.getDistance2D(jde, next)),
							next==null ? "" : Util.radianToDmsString(PointUtils.getDirectionRadians(jde, next), 1, true)
					));
				}
				
			}
		}
		
		// Empty when the road does not use intersection points or its list is empty.
		return jdElementList;
	}
    
    /**
     * Unlike the JD export, this has no mode check and always walks the vertical list. Rows are
     * numbered from 1 by list position. Each row has 12 fields: number, change-point chainage,
     * height, convex/concave, R, T, E, curve start, curve end, distance to the next change point,
     * length of straight grade to the next curve, and the grade in percent.
     */
    public static List<VerElementBean> exportVerElementsReport(Road road){
    	RoadEditor re = new RoadEditor(road);
    	List<VerElementBean> verElementList = new ArrayList<VerElementBean>();
		for(int i=0;i<road.getVerList().size();i++){
			VerticalElement ve = road.getVerList().get(i);
			VerticalElement last = i>0 ? road.getVerList().get(i-1) : null;
			VerticalElement next = i<road.getVerList().size()-1 ? road.getVerList().get(i+1) : null;
			if(ve.isBeginPoint()){
				VerticalBeginPoint vbp = VerticalBeginPoint.dynamic_cast(ve);
				// nextStartK is where the next element's vertical curve begins and stays 0 for an
				// unrecognised kind. after_slope is rise over run between the two change points;
				// heights 100 and 103 at K 0 and 200 give 0.015, printed as 1.5. Equal chainages
				// give an infinite or NaN double rather than an exception.
				double nextStartK = 0;
				double after_slope = 0;
				if(next != null){
					if(next.isEndPoint()){
						nextStartK = VerticalEndPoint.dynamic_cast(next).getStartK();
					}else if(next.isCircleElement()){
						nextStartK = VerticalCircleElement.dynamic_cast(next).getStartK();
					}else if(next.isFoldPoint()){
						nextStartK = VerticalFoldPoint.dynamic_cast(next).getStartK();
					}
					after_slope = (next.getSlopeChangePoint().getHeight()-vbp.getSlopeChangePoint().getHeight())/(next.getSlopeChangePoint().getK()-vbp.getSlopeChangePoint().getK());
				}
				verElementList.add(new VerElementBean(
					String.valueOf(i+1),
					re.continueKInMetre2DisplayKInMetre(vbp.getSlopeChangePoint().getK()),
					Util.formatDouble2StringDotAuto(vbp.getSlopeChangePoint().getHeight()),
					"", "", "", "", "", "",
					next == null ? "" : Util.formatDouble2StringDotAuto(next.getSlopeChangePoint().getK()-vbp.getSlopeChangePoint().getK()),
					next == null ? "" : Util.formatDouble2StringDotAuto(nextStartK-vbp.getSlopeChangePoint().getK()),
					next == null ? "" : Util.formatDouble2StringDotAuto(after_slope*100.0)
				));
			}else if(ve.isCircleElement()){
				VerticalCircleElement vce = VerticalCircleElement.dynamic_cast(ve);
				String aoTu;
				// Convex when the incoming grade i1 is steeper than the outgoing i2, otherwise
				// concave; equal grades are labelled concave.
				if(vce.i1()>vce.i2()){
					aoTu = "凸";
				}else{
					aoTu = "凹";
				}
				double nextStartK = 0;
				if(next != null){
					if(next.isEndPoint()){
						nextStartK = VerticalEndPoint.dynamic_cast(next).getStartK();
					}else if(next.isCircleElement()){
						nextStartK = VerticalCircleElement.dynamic_cast(next).getStartK();
					}else if(next.isFoldPoint()){
						nextStartK = VerticalFoldPoint.dynamic_cast(next).getStartK();
					}
				}
				// The straight grade after this curve runs from its end chainage to the next
				// curve's start. The grade printed is the outgoing i2 as a percentage.
				verElementList.add(new VerElementBean(
						String.valueOf(i+1),
						re.continueKInMetre2DisplayKInMetre(vce.getSlopeChangePoint().getK()),
						Util.formatDouble2StringDotAuto(vce.getSlopeChangePoint().getHeight()),
						aoTu,
						Util.formatDouble2StringDotAuto(vce.getR()),
						Util.formatDouble2StringDotAuto(vce.getT()),
						Util.formatDouble2StringDotAuto(vce.getE()),
						re.continueKInMetre2DisplayKInMetre(vce.getStartK()),
						re.continueKInMetre2DisplayKInMetre(vce.getEndK()),
						next == null ? "" : Util.formatDouble2StringDotAuto(next.getSlopeChangePoint().getK()-vce.getSlopeChangePoint().getK()),
						next == null ? "" : Util.formatDouble2StringDotAuto(nextStartK-vce.getEndK()),
						next == null ? "" : Util.formatDouble2StringDotAuto(vce.i2()*100.0)
				));

			}else if(ve.isFoldPoint()){
				VerticalFoldPoint vfd = VerticalFoldPoint.dynamic_cast(ve);
				String aoTu = "";
				String slope = "";
				// Both grades come from neighbouring change points, so the shape and grade stay
				// blank for a fold point at either end of the list.
				if(last!=null && next!=null){
					double before_slope = (vfd.getSlopeChangePoint().getHeight()-last.getSlopeChangePoint().getHeight())/(vfd.getSlopeChangePoint().getK()-last.getSlopeChangePoint().getK());
					double after_slope = (next.getSlopeChangePoint().getHeight()-vfd.getSlopeChangePoint().getHeight())/(next.getSlopeChangePoint().getK()-vfd.getSlopeChangePoint().getK());
					if(before_slope>after_slope){
						aoTu = "凸";
					}else{
						aoTu = "凹";
					}
					slope = Util.formatDouble2StringDotAuto(after_slope*100.0);
				}
				double nextStartK = 0;
				if(next != null){
					if(next.isEndPoint()){
						nextStartK = VerticalEndPoint.dynamic_cast(next).getStartK();
					}else if(next.isCircleElement()){
						nextStartK = VerticalCircleElement.dynamic_cast(next).getStartK();
					}else if(next.isFoldPoint()){
						nextStartK = VerticalFoldPoint.dynamic_cast(next).getStartK();
					}
				}
				// A fold point has no curve, so R, T, E, start and end are blank; its straight
				// length uses its end chainage.
				verElementList.add(new VerElementBean(
					String.valueOf(i+1),
					re.continueKInMetre2DisplayKInMetre(vfd.getSlopeChangePoint().getK()),
					Util.formatDouble2StringDotAuto(vfd.getSlopeChangePoint().getHeight()),
					aoTu,
					"", "", "", "", "",
					next == null ? "" : Util.formatDouble2StringDotAuto(next.getSlopeChangePoint().getK()-vfd.getSlopeChangePoint().getK()),
					next == null ? "" : Util.formatDouble2StringDotAuto(nextStartK-vfd.getEndK()),
					next == null ? "" : slope
				));
			}else if(ve.isEndPoint()){
				// The end point reports only its number, chainage and height; every to-next field
				// is blank.
				VerticalEndPoint vep = VerticalEndPoint.dynamic_cast(ve);
				verElementList.add(new VerElementBean(
						String.valueOf(i+1),
						re.continueKInMetre2DisplayKInMetre(vep.getSlopeChangePoint().getK()),
						Util.formatDouble2StringDotAuto(vep.getSlopeChangePoint().getHeight()),
						"", "", "", "", "", "",
						"",
						"",
						""
				));
			}
		}	
    	// One row for each recognised element, in profile order.
    	return verElementList;
    }
	

}

/*
 * Static helpers for cross-section outlines (TCS) made of line, arc and circle elements.
 * generateGradualTcs interpolates each element linearly by mileage between a start and an end
 * section; for closed outlines it reorders the result with orderTcs and then pulls neighbouring
 * endpoints together so joints meet. orderTcs sorts arcs and lines by the angle of their midpoints
 * as seen from the point (0.1, 0), and calScanDesignPoint and tcsDesignArea both rely on that
 * order. tcsDesignArea first trims an outline to the part with x greater than hd2Ver through
 * cutTcs, cutLine and splitArc, then measures it as a closed CAD polyline; tcsMeasuredArea does
 * the same for raw points. The class holds no state, so methods can be called in any order.
 */
package com.solravo.utils;

import cn.fenralio.surveyor.controller.TcsEditor;
import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;
import cn.fenralio.surveyor.model.horizontalcurve.XYLineElement;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsCircleElement;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsElementArray;
import cn.fenralio.surveyor.model.tcs.TcsFeaturePointArray;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;
import cn.fenralio.surveyor.model.tcs.TcsMatching;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.base.Vector3D;
import com.solravo.base.Vector3DArray;
import com.solravo.cad.BcCadApi;
import com.solravo.cad.BcCadDatabase;
import com.solravo.cad.db.block.BcDbPolyline;
import com.solravo.cad.ge.BcGePoint2d;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.logic.bean.TcsMatchingGenerateResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * @Description tcs相关操作
 */
public class TcsUtils {
	/**
	 * 检查渐变断面两端的断面合法性。渐变断面和其两端的突变断面的图形结构应相似。
	 * @param beginTcs 渐变的起始断面
	 * @param endTcs 渐变的截至断面
	 * @return 是否合法 true合法 false不合法
	 */
	public static boolean checkMatchingLegal(TCS beginTcs,TCS endTcs){
		// A missing section can never form a valid gradual pair.
		if(beginTcs == null || endTcs == null)
			return false;

		// Elements are paired by index, so both sections need the same count before the kinds can
		// be compared.
		if(beginTcs.getTCSElementList().size() != endTcs.getTCSElementList().size() )
			return false;

		// Only the element kinds are compared, position by position. Coordinates, radii and
		// directions are not checked, and the same shapes listed in a different order fail.
		for (int i = 0 ; i < beginTcs.getTCSElementList().size() ; i++ ){
			if(beginTcs.getTCSElementList().get(i).isCircleElement() != endTcs.getTCSElementList().get(i).isCircleElement()
					|| beginTcs.getTCSElementList().get(i).isLineElement() != endTcs.getTCSElementList().get(i).isLineElement()
					|| beginTcs.getTCSElementList().get(i).isArcElement() != endTcs.getTCSElementList().get(i).isArcElement()
			)
				return false;
		}

		// Every index matched in kind, including the case where both lists are empty.
		return true;
	}

	/**
	 * 生成渐变断面
	 * 两断面内的要素要一一对应，并且顺序应一致。顺序一致，并不要求顺时针或逆时针。
	 * @param matching 渐变参数
	 * @param k 渐变某一点的里程
	 * @param lineClosed 要素是否闭合
	 * @return 渐变断面生成结果
	 */
	public static TcsMatchingGenerateResult generateGradualTcs(TcsMatching matching,double k,boolean lineClosed){
		// A null matching produces a failure result rather than an exception.
		if(matching == null)
			return new TcsMatchingGenerateResult(false,"Matching is null");

		// Any exception thrown below is caught at the end and becomes a failure result carrying
		// its message.
		try {
			// A sudden change needs no interpolation. The start section is returned as is and k is
			// ignored.
			if(matching.isSuddenChanged())
				return new TcsMatchingGenerateResult(matching.getMatchingStartTcs());

			TCS beginTcs = matching.getMatchingStartTcs() ;
			TCS endTcs = matching.getMatchingEndTcs() ;

			if(beginTcs == null || endTcs == null)
				return new TcsMatchingGenerateResult(false,"begin section or end section is null");

			// These checks repeat checkMatchingLegal, but each failure reports its reason and the
			// zero-based index i.
			if(beginTcs.getTCSElementList().size() != endTcs.getTCSElementList().size())
				return new TcsMatchingGenerateResult(false,"匹配参数异常，开始断面和结束断面的元素个数必须相同");
			for ( int i = 0 ; i < beginTcs.getTCSElementList().size() ; i++ ){
				if(beginTcs.getTCSElementList().get(i).isCircleElement() != endTcs.getTCSElementList().get(i).isCircleElement())
					return new TcsMatchingGenerateResult(false,"匹配参数异常，开始断面和结束断面的第"+i+"个元素的类型不同");
				if(beginTcs.getTCSElementList().get(i).isLineElement() != endTcs.getTCSElementList().get(i).isLineElement())
					return new TcsMatchingGenerateResult(false,"匹配参数异常，开始断面和结束断面的第"+i+"个元素的类型不同");
				if(beginTcs.getTCSElementList().get(i).isArcElement() != endTcs.getTCSElementList().get(i).isArcElement())
					return new TcsMatchingGenerateResult(false,"匹配参数异常，开始断面和结束断面的第"+i+"个元素的类型不同");
			}
			// endK must be greater than beginK beyond CUtil's tolerance. Every interpolation below
			// divides by endK - beginK, so this rules out division by zero and negative spans.
			if(CUtil.isLessOrEqual(matching.getEndK(),matching.getBeginK()))
				return new TcsMatchingGenerateResult(false,"The matching begin mileage should not be equal with end");

			// Linear interpolation with t = (k - beginK) / (endK - beginK). For example, beginK
			// 100, endK 200, k 150 and offsets 2 and 4 give 3. k is not clamped, so a k outside
			// the span extrapolates.
			double d2verticalM = beginTcs.getDefaultMiddleOffset()+(k -matching.getBeginK()) * (endTcs.getDefaultMiddleOffset() - beginTcs.getDefaultMiddleOffset() )
					/ (matching.getEndK() - matching.getBeginK())  ;

			// The interpolated elements collect here in the same order as the input. The closed
			// branch builds a separate result from it.
			TCS tempTcs = new TCS();
			tempTcs.setDefaultMiddleOffset(d2verticalM);
			// The name joins both section names with "~".
			tempTcs.setName(beginTcs.getName()+"~"+endTcs.getName());

			for (int i = 0 ; i < beginTcs.getTCSElementList().size() ; i++){
				TcsElement elementBegin = beginTcs.getTCSElementList().get(i);
				TcsElement elementEnd = endTcs.getTCSElementList().get(i);

				// For circles, the center and radius are interpolated on their own with the same
				// t.
				if(elementBegin.isCircleElement()){
					TcsCircleElement elementBeginCircle = TcsCircleElement.dynamic_cast(elementBegin);
					TcsCircleElement elementEndCircle = TcsCircleElement.dynamic_cast(elementEnd);

					double centerX = elementBeginCircle.getCenterX()
							+ (k -matching.getBeginK()) * (elementEndCircle.getCenterX()-elementBeginCircle.getCenterX())
							/(matching.getEndK() -  matching.getBeginK()) ;

					double centerY = elementBeginCircle.getCenterY()
							+ (k -matching.getBeginK()) * (elementEndCircle.getCenterY() - elementBeginCircle.getCenterY())
							/(matching.getEndK() -  matching.getBeginK()) ;

					double r = elementBeginCircle.getR()
							+ (k -matching.getBeginK()) * (elementEndCircle.getR() - elementBeginCircle.getR())
							/(matching.getEndK() -  matching.getBeginK()) ;

					tempTcs.getTCSElementList().addCircleElement(centerX,centerY,r);

				}else if(elementBegin.isLineElement()){
					TcsLineElement elementBeginLine = TcsLineElement.dynamic_cast(elementBegin);
					TcsLineElement elementEndLine = TcsLineElement.dynamic_cast(elementEnd);
					// Each line's azimuth from begin to end decides how its endpoints are paired
					// with the other section's line.
					double azimuthBeginLine = PointUtils.getDirectionRadians(
							new BasePoint(elementBeginLine.getBeginX(),elementBeginLine.getBeginY()),
							new BasePoint(elementBeginLine.getEndX(),elementBeginLine.getEndY()));
					double azimuthEndLine = PointUtils.getDirectionRadians(
							new BasePoint(elementEndLine.getBeginX(),elementEndLine.getBeginY()),
							new BasePoint(elementEndLine.getEndX(),elementEndLine.getEndY()));
					double centerX ;
					double centerY ;
					double endX ;
					double endY ;

					// If the two directions are close, begin pairs with begin. Otherwise the end
					// line is treated as reversed. Example: (0,0)->(10,0) against (10,0)->(0,0)
					// differ by π, so the else branch pairs (0,0) with (0,0), and the result stays
					// (0,0)->(10,0) for every k instead of shrinking through a single point.
					if(Util.getIncludedAngle(azimuthBeginLine, azimuthEndLine,false) < Math.PI/2){
						centerX = elementBeginLine.getBeginX()
								+ (k -matching.getBeginK()) * (elementEndLine.getBeginX()-elementBeginLine.getBeginX())
								/(matching.getEndK() -  matching.getBeginK()) ;
						centerY = elementBeginLine.getBeginY()
								+ (k -matching.getBeginK()) * (elementEndLine.getBeginY()-elementBeginLine.getBeginY())
								/(matching.getEndK() -  matching.getBeginK()) ;
						endX = elementBeginLine.getEndX()
								+ (k -matching.getBeginK()) * (elementEndLine.getEndX()-elementBeginLine.getEndX())
								/(matching.getEndK() -  matching.getBeginK()) ;
						endY = elementBeginLine.getEndY()
								+ (k -matching.getBeginK()) * (elementEndLine.getEndY()-elementBeginLine.getEndY())
								/(matching.getEndK() -  matching.getBeginK()) ;
					}else{
						centerX = elementBeginLine.getBeginX()
								+ (k -matching.getBeginK()) * (elementEndLine.getEndX()-elementBeginLine.getBeginX())
								/(matching.getEndK() -  matching.getBeginK()) ;
						centerY = elementBeginLine.getBeginY()
								+ (k -matching.getBeginK()) * (elementEndLine.getEndY()-elementBeginLine.getBeginY())
								/(matching.getEndK() -  matching.getBeginK()) ;
						endX = elementBeginLine.getEndX()
								+ (k -matching.getBeginK()) * (elementEndLine.getBeginX()-elementBeginLine.getEndX())
								/(matching.getEndK() -  matching.getBeginK()) ;
						endY = elementBeginLine.getEndY()
								+ (k -matching.getBeginK()) * (elementEndLine.getBeginY()-elementBeginLine.getEndY())
								/(matching.getEndK() -  matching.getBeginK()) ;
					}

					// centerX and centerY hold the interpolated begin point of the line here.
					tempTcs.getTCSElementList().addLineElement(centerX,centerY,endX,endY);
				}else if(elementBegin.isArcElement()){

					TcsArcElement elementBeginArc = TcsArcElement.dynamic_cast(elementBegin);
					TcsArcElement elementEndArc = TcsArcElement.dynamic_cast(elementEnd);

					// The arc center and radius are interpolated like a circle's. The endpoints
					// are then placed on that interpolated circle rather than interpolated
					// directly.
					double centerX = elementBeginArc.getCenterX()
							+ (k -matching.getBeginK()) * (elementEndArc.getCenterX()-elementBeginArc.getCenterX())
							/(matching.getEndK() -  matching.getBeginK()) ;

					double centerY = elementBeginArc.getCenterY()
							+ (k -matching.getBeginK()) * (elementEndArc.getCenterY() - elementBeginArc.getCenterY())
							/(matching.getEndK() -  matching.getBeginK()) ;

					double r = elementBeginArc.getR()
							+ (k -matching.getBeginK()) * (elementEndArc.getR() - elementBeginArc.getR())
							/(matching.getEndK() -  matching.getBeginK()) ;

					// These are center-to-endpoint azimuths for both arcs. Interpolating these
					// angles keeps the endpoints on the moving circle.
					double azimuthBeginArcBegin = PointUtils.getDirectionRadians(
							new BasePoint(elementBeginArc.getCenterX(),elementBeginArc.getCenterY()),
							new BasePoint(elementBeginArc.getBeginX(),elementBeginArc.getBeginY())
					);
					double azimuthBeginArcEnd = PointUtils.getDirectionRadians(
							new BasePoint(elementBeginArc.getCenterX(),elementBeginArc.getCenterY()),
							new BasePoint(elementBeginArc.getEndX(),elementBeginArc.getEndY())
					);
					double azimuthEndArcBegin = PointUtils.getDirectionRadians(
							new BasePoint(elementEndArc.getCenterX(),elementEndArc.getCenterY()),
							new BasePoint(elementEndArc.getBeginX(),elementEndArc.getBeginY())
					);
					double azimuthEndArcEnd = PointUtils.getDirectionRadians(
							new BasePoint(elementEndArc.getCenterX(),elementEndArc.getCenterY()),
							new BasePoint(elementEndArc.getEndX(),elementEndArc.getEndY())
					);

					double beginX;
					double beginY;
					double endX;
					double endY;
					double rotate;

					// When both arcs turn the same way, start begin pairs with end begin and start
					// end with end end.
					if(elementBeginArc.isRight() == elementEndArc.isRight()){

						// Any directed difference above π has 2π subtracted, so the endpoint
						// sweeps the shorter way. A difference of 3π/2 becomes -π/2.
						double beginIncludeAngle = Util.getIncludedAngle(azimuthBeginArcBegin ,azimuthEndArcBegin,true);
						if(beginIncludeAngle > Math.PI)
							beginIncludeAngle -= 2*Math.PI;

						double endIncludeAngle = Util.getIncludedAngle(azimuthBeginArcEnd,azimuthEndArcEnd,true);
						if(endIncludeAngle > Math.PI)
							endIncludeAngle -= 2*Math.PI;

						double azimuthBegin =  azimuthBeginArcBegin
								+ (k -matching.getBeginK()) * beginIncludeAngle
								/ (matching.getEndK() -  matching.getBeginK()) ;

						double azimuthEnd =  azimuthBeginArcEnd
								+ (k -matching.getBeginK()) * endIncludeAngle
								/ (matching.getEndK() -  matching.getBeginK()) ;

						// The endpoints lie exactly at radius r from the interpolated center, so
						// the arc stays geometrically consistent at every k.
						beginX = centerX + r * Math.cos(azimuthBegin);
						beginY = centerY + r * Math.sin(azimuthBegin);
						endX = centerX + r * Math.cos(azimuthEnd);
						endY = centerY + r * Math.sin(azimuthEnd);

						// The rotate value is interpolated linearly with the same t as everything
						// else.
						rotate = elementBeginArc.getRotate()
								+ (k -matching.getBeginK()) * (elementEndArc.getRotate()-elementBeginArc.getRotate())
								/(matching.getEndK() -  matching.getBeginK()) ;

					}else{

						// When the arcs turn opposite ways, the end arc is treated as reversed:
						// start begin pairs with its end, and start end pairs with its begin.
						double beginIncludeAngle = Util.getIncludedAngle(azimuthBeginArcBegin,azimuthEndArcEnd,true);
						if(beginIncludeAngle > Math.PI)
							beginIncludeAngle -= 2*Math.PI;

						double endIncludeAngle = Util.getIncludedAngle(azimuthBeginArcEnd,azimuthEndArcBegin,true);
						if(endIncludeAngle > Math.PI)
							endIncludeAngle -= 2*Math.PI;

						double azimuthBegin =  azimuthBeginArcBegin
								+ (k -matching.getBeginK()) * beginIncludeAngle
								/ (matching.getEndK() -  matching.getBeginK()) ;

						double azimuthEnd =  azimuthBeginArcEnd
								+ (k -matching.getBeginK()) * endIncludeAngle
								/ (matching.getEndK() -  matching.getBeginK()) ;

						beginX = centerX + r * Math.cos(azimuthBegin);
						beginY = centerY + r * Math.sin(azimuthBegin);
						endX = centerX + r * Math.cos(azimuthEnd);
						endY = centerY + r * Math.sin(azimuthEnd);

						// The end arc's rotate is negated to match its reversed orientation. A
						// start rotate of 1.0 and an end rotate of -1.2 interpolate toward 1.2,
						// giving 1.1 at the midpoint.
						rotate = elementBeginArc.getRotate()
								+ (k -matching.getBeginK()) * (-1 * elementEndArc.getRotate()-elementBeginArc.getRotate())
								/(matching.getEndK() -  matching.getBeginK()) ;


					}
					// The arc is added from its endpoints and rotate; the interpolated center and
					// radius are not passed.
					tempTcs.getTCSElementList().addArcElement(beginX,beginY,endX,endY,rotate);

				}
			}


			// Closed outlines are reordered and their joints reconciled so that consecutive
			// elements share endpoints.
			if(lineClosed){

				//进行元素排序
				TcsElementArray elementArray = TcsUtils.orderTcs(tempTcs,true);
				// A fresh section is built with the same offset and name. orderTcs only carries
				// arcs and lines, so interpolated circles do not appear in the closed result.
				TCS resultTcs = new TCS();
				resultTcs.setDefaultMiddleOffset(tempTcs.getDefaultMiddleOffset());
				resultTcs.setName(tempTcs.getName());

				//线型渐变于元素要一一对应，元素端点也要重合
				if(elementArray.size() >= 2){

					// Neighbours wrap around: the first element's previous is the last, and the
					// last element's next is the first. With exactly two elements, each is both
					// neighbours of the other.
					for (int i = 0; i < elementArray.size(); i++) {

						TcsElement element = elementArray.get(i);
						TcsElement elementLast;
						TcsElement elementNext ;

						if(i == 0){
							elementLast = elementArray.get(elementArray.size() - 1);
							elementNext = elementArray.get(i+1) ;
						}else if(i == elementArray.size() - 1){
							elementLast = elementArray.get(i-1);
							elementNext = elementArray.get(0) ;
						}else{
							elementLast = elementArray.get(i-1);
							elementNext = elementArray.get(i+1) ;
						}

						double beginX = 0 ;
						double beginY = 0 ;
						double endX = 0 ;
						double endY = 0 ;

						// These are the gaps from this element's begin to the previous element's
						// end, and from its end to the next element's begin. They are tested
						// against 0.2 below.
						double length_element_elementLast = CoordUtil.getDistance2D(
								new Coordinate(element.getBeginX(),element.getBeginY()),
								new Coordinate(elementLast.getEndX(),elementLast.getEndY()));

						double length_element_elementNext = CoordUtil.getDistance2D(
								new Coordinate(element.getEndX(),element.getEndY()),
								new Coordinate(elementNext.getBeginX(),elementNext.getBeginY()));

						// At a joint between an arc and a line, GRADUAL_BY_LINE moves the arc's
						// endpoint onto the line's, and the other type moves the line onto the
						// arc. Two arcs or two lines meet at the midpoint in both modes.
						if(matching.getGradualType() == TcsMatching.GRADUAL_BY_LINE){

							if(element.isArcElement()){

								// A joint stays open when the two endpoints lie on opposite sides
								// of y = 0 and are more than 0.2 apart. For example, begin y 1.5
								// against previous end y -0.5 with a gap of 2.1 keeps the
								// element's own begin.
								if(element.getBeginY()*elementLast.getEndY() < 0 && length_element_elementLast > 0.2){
									beginX = element.getBeginX();
									beginY = element.getBeginY();
								}else if (elementLast.isArcElement()){
									// Arc-to-arc joints snap to the midpoint, for example (1,2)
									// and (3,2) become (2,2). The neighbour runs the same
									// symmetric test from its side, so both ends land on the same
									// point.
									beginX = (element.getBeginX() + elementLast.getEndX() ) / 2;
									beginY = (element.getBeginY() + elementLast.getEndY() ) / 2;
								}else if(elementLast.isLineElement()){
									beginX = elementLast.getEndX();
									beginY = elementLast.getEndY();
								}

								if(element.getEndY()*elementNext.getBeginY() < 0 && length_element_elementNext > 0.2){
									endX = element.getEndX();
									endY = element.getEndY();
								}else if(elementNext.isArcElement()){
									endX = (element.getEndX() + elementNext.getBeginX() ) / 2;
									endY = (element.getEndY() + elementNext.getBeginY() ) / 2;
								}else if(elementNext.isLineElement()){
									endX = elementNext.getBeginX();
									endY = elementNext.getBeginY();
								}

								// The arc is rebuilt from its adjusted endpoints with its original
								// radius, major-arc flag and direction, so moving the endpoints
								// keeps the radius.
								TcsArcElement arcElement = TcsArcElement.dynamic_cast(element);

								resultTcs.getTCSElementList().addArcElement(beginX,beginY,endX,endY,arcElement.getR(),arcElement.isMajorArc(),arcElement.isRight()) ;

							}else if(element.isLineElement()){

								// This mirrors the arc case for lines: next to an arc the line
								// keeps its own endpoint, and the arc comes to it.
								if(element.getBeginY()*elementLast.getEndY() < 0 && length_element_elementLast > 0.2){
									beginX = element.getBeginX();
									beginY = element.getBeginY();
								}else if (elementLast.isArcElement()){
									beginX = (element.getBeginX());
									beginY = (element.getBeginY());
								}else if(elementLast.isLineElement()){
									beginX = (element.getBeginX() + elementLast.getEndX() ) / 2;
									beginY = (element.getBeginY() + elementLast.getEndY() ) / 2;
								}

								if(element.getEndY()*elementNext.getBeginY() < 0 && length_element_elementNext > 0.2){
									endX = element.getEndX();
									endY = element.getEndY();
								}else if(elementNext.isArcElement()){
									endX = (element.getEndX());
									endY = (element.getEndY());
								}else if(elementNext.isLineElement()){
									endX = (element.getEndX() + elementNext.getBeginX() ) / 2;
									endY = (element.getEndY() + elementNext.getBeginY() ) / 2;
								}
								resultTcs.getTCSElementList().addLineElement(beginX,beginY,endX,endY);
							}
						}else{

							// In the non-line mode an arc keeps its endpoint next to a line, and
							// only arc-to-arc joints move.
							if(element.isArcElement()){

								if(element.getBeginY()*elementLast.getEndY() < 0 && length_element_elementLast > 0.2){
									beginX = element.getBeginX();
									beginY = element.getBeginY();
								}else if (elementLast.isArcElement()){
									beginX = (element.getBeginX() + elementLast.getEndX() ) / 2;
									beginY = (element.getBeginY() + elementLast.getEndY() ) / 2;
								}else if(elementLast.isLineElement()){
									beginX = (element.getBeginX());
									beginY = (element.getBeginY());
								}

								if(element.getEndY()*elementNext.getBeginY() < 0 && length_element_elementNext > 0.2){
									endX = element.getEndX();
									endY = element.getEndY();
								}else if(elementNext.isArcElement()){
									endX = (element.getEndX() + elementNext.getBeginX() ) / 2;
									endY = (element.getEndY() + elementNext.getBeginY() ) / 2;
								}else if(elementNext.isLineElement()){
									endX = (element.getEndX());
									endY = (element.getEndY());
								}

								TcsArcElement arcElement = TcsArcElement.dynamic_cast(element);

								resultTcs.getTCSElementList().addArcElement(beginX,beginY,endX,endY,arcElement.getR(),arcElement.isMajorArc(),arcElement.isRight()) ;

							}else if(element.isLineElement()){

								if(element.getBeginY()*elementLast.getEndY() < 0 && length_element_elementLast > 0.2){
									beginX = element.getBeginX();
									beginY = element.getBeginY();
								}else if (elementLast.isArcElement()){
									// In this mode the line's begin snaps onto the preceding arc's
									// end.
									beginX = (elementLast.getEndX());
									beginY = (elementLast.getEndY());
								}else if(elementLast.isLineElement()){
									beginX = (element.getBeginX() + elementLast.getEndX() ) / 2;
									beginY = (element.getBeginY() + elementLast.getEndY() ) / 2;
								}

								if(element.getEndY()*elementNext.getBeginY() < 0 && length_element_elementNext > 0.2){
									endX = element.getEndX();
									endY = element.getEndY();
								}else if(elementNext.isArcElement()){
									// Likewise the line's end snaps onto the following arc's
									// begin.
									endX = (elementNext.getBeginX());
									endY = (elementNext.getBeginY());
								}else if(elementNext.isLineElement()){
									endX = (element.getEndX() + elementNext.getBeginX() ) / 2;
									endY = (element.getEndY() + elementNext.getBeginY() ) / 2;
								}
								resultTcs.getTCSElementList().addLineElement(beginX,beginY,endX,endY);
							}
						}
					}

				}else if(elementArray.size() == 1){

					// A single element has no joints and is copied unchanged. An empty array
					// leaves the result empty.
					if(elementArray.get(0).isArcElement()){
						TcsArcElement arcElementGet = TcsArcElement.dynamic_cast(elementArray.get(0));
						resultTcs.getTCSElementList().addArcElement(arcElementGet.getBeginX(),arcElementGet.getBeginY(),arcElementGet.getEndX(),arcElementGet.getEndY(),arcElementGet.getRotate());

					}else if(elementArray.get(0).isLineElement()){
						TcsElement lineGet = elementArray.get(0);
						resultTcs.getTCSElementList().addLineElement(lineGet.getBeginX(),lineGet.getBeginY(),lineGet.getEndX(),lineGet.getEndY());
					}
				}
				return new TcsMatchingGenerateResult(resultTcs) ;
			}

			//如果不要求闭合，直接生成线型，即为渐变后的线型
			return new TcsMatchingGenerateResult(tempTcs);

		}catch (Exception e){
			// The failure message is whatever the exception carried, which may be null.
			return  new TcsMatchingGenerateResult(false,e.getMessage());
		}
	}

	/**
	 * 对线型中和要素按顺时针/逆时针顺序重新排序。以断面线极坐标原点为圆心计算各要素的中点角度，按中点角度排序。
	 * @param tcs 参与排序的线型
	 * @param elementStrictClockwise 是否需要要求元素严格按照顺时针设置元素的开始结束点（即开始角度要小于结束角度）
	 * @return 排序后的要素集合
	 */
	public static TcsElementArray orderTcs(TCS tcs,boolean elementStrictClockwise){
		// tempMiddleAngle runs in parallel with tempArray and stays sorted ascending. Each element
		// is inserted at the index its midpoint angle earns, like an insertion sort.
		List<Double> tempMiddleAngle = new ArrayList<>();
		TcsElementArray tempArray = new TcsElementArray();
		for (int i = 0 ; i< tcs.getTCSElementList().size() ; i++){

			// The insertion index defaults to the end, so an element whose angle exceeds all
			// stored ones is appended.
			int draw = tempArray.size() ;
			TcsElement element = tcs.getTCSElementList().get(i);

			if(element.isArcElement()){
				TcsArcElement arcElement = TcsArcElement.dynamic_cast(element);

				// The endpoint angles are measured from the point (0.1, 0), not from each
				// element's own center.
				double beginAngle = PointUtils.getDirectionRadians( new BasePoint(0.1, 0),
						new BasePoint(arcElement.getBeginX() ,arcElement.getBeginY()));
				double endAngle = PointUtils.getDirectionRadians( new BasePoint(0.1, 0),
						new BasePoint(arcElement.getEndX() ,arcElement.getEndY()));

				// For positive rotate the midpoint is half the directed sweep past beginAngle;
				// otherwise it is half the sweep past endAngle.
				double middleAngle = arcElement.getRotate()  > 0  ?
						beginAngle+ Util.getIncludedAngle(beginAngle, endAngle,true) / 2 :
						endAngle+ Util.getIncludedAngle(endAngle, beginAngle,true) / 2 ;

				// The angle is shifted by π less a constant and wrapped with % 2π, which moves
				// where the ordering starts. A midpoint at π/2 sorts as 3π/2 minus that constant.
				middleAngle = (middleAngle + Math.PI - 0.017453292519943295 )% (2*Math.PI) ;

				// The element is inserted before the first stored angle greater than its own.
				// Equal angles go after existing ones, so ties keep their input order.
				for ( int z = 0 ; z < tempMiddleAngle.size();z++ ){
					if(middleAngle < tempMiddleAngle.get(z)){
						draw = z ;
						break;
					}
				}
				tempMiddleAngle.add(draw,middleAngle);

				// In strict mode an arc with negative rotate has its endpoints swapped and rotate
				// negated, so every stored arc has rotate of zero or more.
				if(elementStrictClockwise && arcElement.getRotate() < 0){
					tempArray.addArcElement(draw,arcElement.getEndX(),arcElement.getEndY(),arcElement.getBeginX(),arcElement.getBeginY(),arcElement.getRotate() * -1);
				}else {
					tempArray.addArcElement(draw,arcElement.getBeginX(),arcElement.getBeginY(),arcElement.getEndX(),arcElement.getEndY(),arcElement.getRotate());
				}
			}else if(element.isLineElement()){

				TcsLineElement lineElement = TcsLineElement.dynamic_cast(element);

				double beginAngle = PointUtils.getDirectionRadians(
						new BasePoint(0.1, 0),
						new BasePoint(lineElement.getBeginX() ,lineElement.getBeginY())
				);

				double endAngle = PointUtils.getDirectionRadians(
						new BasePoint(0.1, 0),
						new BasePoint(lineElement.getEndX() ,lineElement.getEndY())
				);

				double middleAngle ;

				// The line's midpoint angle is taken along the shorter of the two directed sweeps
				// between its endpoint angles.
				if(Util.getIncludedAngle(beginAngle, endAngle,true) < Math.PI){
					middleAngle = beginAngle + Util.getIncludedAngle(beginAngle,endAngle,true) / 2 ;
				}else {
					middleAngle = endAngle+ Util.getIncludedAngle(endAngle, beginAngle,true) / 2 ;
				}

				middleAngle = (middleAngle + Math.PI - 0.017453292519943295) % (2*Math.PI) ;

				for ( int z = 0 ; z < tempMiddleAngle.size();z++ ){
					if(middleAngle < tempMiddleAngle.get(z)){
						draw = z ;
						break;
					}
				}
				tempMiddleAngle.add(draw,middleAngle);

				// In strict mode a line whose begin-to-end sweep exceeds π is reversed, so lines
				// run the same way around as the arcs.
				if(elementStrictClockwise && Util.getIncludedAngle(beginAngle, endAngle,true) > Math.PI){
					tempArray.addLineElement(draw,lineElement.getEndX(),lineElement.getEndY(),lineElement.getBeginX(),lineElement.getBeginY());
				}else {
					tempArray.addLineElement(draw,lineElement.getBeginX(),lineElement.getBeginY(),lineElement.getEndX(),lineElement.getEndY()) ;
				}
			}
		}
		// The sorted elements are new copies added through tempArray; the caller's section is not
		// rearranged.
		return tempArray;
	}

	/**
	 * 将线型以一定的恒等距插点为基础，计算面测点
	 * @param tcs 参与计算的线型
	 * @param count 测点数量
	 * @param hd2Ver 只保留水平距离不小于该值的测点
	 * @return 测点集合，无法生成时返回null
	 */
	public static TcsFeaturePointArray calScanDesignPoint(TCS tcs,int count,double hd2Ver){
		// The elements are walked in midpoint-angle order without forcing a direction, so each
		// arc's rotate sign is handled below.
		TcsElementArray tempArray = TcsUtils.orderTcs(tcs,false);

		// The total path length adds |R · rotate| for arcs and the straight endpoint distance for
		// lines.
		double length_sum = 0 ;
		for ( int i = 0 ; i < tempArray.size() ; i++) {
			if(tempArray.get(i).isArcElement()){
				length_sum +=Math.abs(
						TcsArcElement.dynamic_cast(tempArray.get(i)).getR()
								* TcsArcElement.dynamic_cast(tempArray.get(i)).getRotate() );
			}else if (tempArray.get(i).isLineElement()){
				length_sum += PointUtils.getDistance2D(
						new BasePoint(tempArray.get(i).getBeginX(),tempArray.get(i).getBeginY()),
						new BasePoint(tempArray.get(i).getEndX(),tempArray.get(i).getEndY())
				);
			}
		}

		// A count of zero or less yields null.
		if(count > 0){
			TcsFeaturePointArray tempResult = new TcsFeaturePointArray() ;
			int time = 0 ;
			// Each pass divides the path into one more interval than the last, because points left
			// of hd2Ver are discarded. With count 10, the first pass uses 10 intervals and the
			// second uses 11.
			int tempCount = count - 1 ;
			do {
				time ++ ;
				tempCount ++ ;
				tempResult.clear();
				// unit is the spacing between consecutive points along the whole outline.
				double unit = length_sum / tempCount ;
				double surplus = 0 ;//剩余的线长，是当前元素未用完的线长
				for (int i = 0 ; i < tempArray.size() ; i++) {
					TcsElement element = tempArray.get(i);

					if(element.isArcElement()){
						double arc_length = Math.abs(
								TcsArcElement.dynamic_cast(element).getR()
										* TcsArcElement.dynamic_cast(element).getRotate() );

						// part counts the spacing marks that fall within this element, counting
						// the carried surplus. With unit 2, surplus 0.5 and length 3, part is 1
						// and the point sits 1.5 into the element.
						int part = (int)((arc_length + surplus) / unit);
						double beginAngle = PointUtils.getDirectionRadians(
								new BasePoint( TcsArcElement.dynamic_cast(element).getCenterX(),TcsArcElement.dynamic_cast(element).getCenterY()),
								new BasePoint( element.getBeginX(),element.getBeginY())
						);
						double endAngle = PointUtils.getDirectionRadians(
								new BasePoint( TcsArcElement.dynamic_cast(element).getCenterX(),TcsArcElement.dynamic_cast(element).getCenterY()),
								new BasePoint( element.getEndX(),element.getEndY())
						);

						for ( int j = 0 ; j < part ; j++) {
							// The angle always increases. It starts from begin when rotate is zero
							// or more and from end otherwise, advancing by distance / R.
							double partAngle = TcsArcElement.dynamic_cast(element).getRotate() >= 0  ?
									beginAngle + ((j+1) * unit - surplus) /TcsArcElement.dynamic_cast(element).getR() :
									endAngle + ((j+1) * unit - surplus) / TcsArcElement.dynamic_cast(element).getR();

							// h_diff and middle_d are the point's x and y. Points with x below
							// hd2Ver are dropped, and each point is labelled with its element
							// index.
							double h_diff = TcsArcElement.dynamic_cast(element).getCenterX() + TcsArcElement.dynamic_cast(element).getR() * Math.cos(partAngle);
							double middle_d = TcsArcElement.dynamic_cast(element).getCenterY() + TcsArcElement.dynamic_cast(element).getR() * Math.sin(partAngle);
							if(h_diff >= hd2Ver){
								tempResult.add(String.valueOf(i),h_diff,middle_d,false);
							}
						}
						// The leftover length carries into the next element. Continuing the
						// example, (0.5 + 3) % 2 gives 1.5.
						surplus = (surplus + arc_length) % unit ;
					}else if(element.isLineElement()){
						double line_length = PointUtils.getDistance2D(
								new BasePoint( element.getBeginX(),element.getBeginY()),
								new BasePoint( element.getEndX(),element.getEndY())
						);
						int part =(int) ((line_length + surplus) / unit);

						// These angles are taken about new BasePoint(); the sweep between them
						// picks the end the line is walked from.
						double beginAngle = PointUtils.getDirectionRadians(
								new BasePoint(),
								new BasePoint( element.getBeginX(),element.getBeginY())
						);
						double endAngle = PointUtils.getDirectionRadians(
								new BasePoint(),
								new BasePoint( element.getEndX(),element.getEndY())
						);

						XYLineElement xyLineElement ;
						// The line is walked from whichever end makes the sweep between its
						// endpoint angles less than π. calXY is then asked for the point at
						// distance (j+1)·unit − surplus along the chosen direction.
						if(Util.getIncludedAngle(beginAngle, endAngle,true) < Math.PI){
							xyLineElement = new XYLineElement(0,line_length,element.getBeginX(),element.getBeginY(),
									PointUtils.getDirectionRadians(
											new BasePoint( element.getBeginX(),element.getBeginY()),
											new BasePoint( element.getEndX(),element.getEndY())
									)
							);
						}else {
							xyLineElement = new XYLineElement(0,line_length,element.getEndX(),element.getEndY(),
									PointUtils.getDirectionRadians(
											new BasePoint( element.getEndX(),element.getEndY()),
											new BasePoint( element.getBeginX(),element.getBeginY())
									)
							);
						}

						for (int j = 0 ; j < part ; j++) {
							PointElement h_d_point = xyLineElement.calXY((j+1) * unit - surplus,0,90) ;
							if(h_d_point.getX() >= hd2Ver){
								tempResult.add(String.valueOf(i),h_d_point.getX(),h_d_point.getY(),false);
							}
						}
						// The surplus is carried forward exactly as in the arc branch.
						surplus = (surplus + line_length) % unit ;
					}
				}

			}while (tempResult.size() < count && time <100 );

			// The loop stops after 100 passes. Too few points by then returns null, as does count ≤ 0.
			if(tempResult.size() >= count){
				return tempResult ;
			}else {
				return null;
			}
		}else {
			return null;
		}
	}

	/**
	 * 线型设计成果在分割线右侧部分的面积。圆弧以凸度参与计算
	 * @param tcs 参与计算面积的线型
	 * @param hd2Ver 分割线，只计算其右侧部分
	 * @return 截面积
	 */
	public static double tcsDesignArea(TCS tcs,double hd2Ver){
		// A null section has zero area.
		if(tcs == null)
			return 0 ;

		// Only the part with x greater than hd2Ver takes part; the trimmed copy replaces the
		// input.
		TCS tempTcs = TcsUtils.cutTcs(tcs,hd2Ver);

		// Strict ordering makes every arc's rotate non-negative, so the directed angle below runs
		// from begin to end.
		TcsElementArray tempArray = TcsUtils.orderTcs(tempTcs,true);

		Vector3DArray tempVector3DArray = new Vector3DArray() ;

		for ( int i = 0 ; i < tempArray.size() ; i++){

			if(tempArray.get(i).isArcElement()){
				TcsArcElement arcElement = TcsArcElement.dynamic_cast(tempArray.get(i));

				// The directed central angle from the arc's begin to its end feeds the bulge.
				double rotateAngle = Util.getIncludedAngle(
						PointUtils.getDirectionRadians(new BasePoint(arcElement.getCenterX(),arcElement.getCenterY()),new BasePoint(arcElement.getBeginX(),arcElement.getBeginY())),
						PointUtils.getDirectionRadians(new BasePoint(arcElement.getCenterX(),arcElement.getCenterY()),new BasePoint(arcElement.getEndX(),arcElement.getEndY())),
						true
				);

				// bulge = tan(−angle/4); a quarter arc gives about −0.414. Vertices are stored as
				// (Y, X), which mirrors the outline and reverses its turning sense, matching the
				// negative sign.
				double bulge = Math.tan(-1 * rotateAngle /4);

				// If the last vertex already sits at this element's begin, it is removed. The
				// begin is then re-added with this arc's bulge, so the shared joint appears once
				// and keeps the arc's bulge.
				if(!tempVector3DArray.isEmpty()){
					Vector3D vector3D = tempVector3DArray.get(tempVector3DArray.size()-1);
					if(CUtil.isEqual(vector3D.getX(),arcElement.getBeginY()) && CUtil.isEqual(vector3D.getY(),arcElement.getBeginX())){
						tempVector3DArray.remove(vector3D);
					}
				}
				// Each vertex is (Y, X, bulge). The arc's end vertex gets bulge 0 until a
				// following arc replaces it.
				tempVector3DArray.add(arcElement.getBeginY(),arcElement.getBeginX(),bulge);
				tempVector3DArray.add(arcElement.getEndY(),arcElement.getEndX(),0);

			}else if(tempArray.get(i).isLineElement()){
				TcsLineElement lineElement = TcsLineElement.dynamic_cast(tempArray.get(i));

				if(!tempVector3DArray.isEmpty()){
					Vector3D vector3D = tempVector3DArray.get(tempVector3DArray.size()-1);
					if(CUtil.isEqual(vector3D.getX(),lineElement.getBeginY()) && CUtil.isEqual(vector3D.getY(),lineElement.getBeginX())){
						tempVector3DArray.remove(vector3D);
					}
				}
				// Line vertices carry bulge 0, and the same joint de-duplication applies.
				tempVector3DArray.add(lineElement.getBeginY(),lineElement.getBeginX(),0);
				tempVector3DArray.add(lineElement.getEndY(),lineElement.getEndX(),0);
			}
		}

		// Fewer than three vertices cannot enclose an area.
		if(tempArray.isEmpty() || tempVector3DArray.size() <= 2 )
			return 0 ;

		// The lambda cannot assign a local variable, so the area passes out through a one-element
		// array.
		final double[] area = {0};
		BcCadApi.createPolyline(new BcCadDatabase(), entity -> {
			BcDbPolyline bcDbPolyline = (BcDbPolyline) entity;
			for ( int i = 0 ; i < tempVector3DArray.size();i++){
				Vector3D vector3D = tempVector3DArray.get(i);
				bcDbPolyline.addVertexAt(i, new BcGePoint2d(vector3D.getX(),vector3D.getY()),vector3D.getZ());
			}

			// Closing the polyline adds the segment from the last vertex back to the first before
			// the area is read.
			bcDbPolyline.setClosed(true);
			area[0] = bcDbPolyline.getArea() ;
		});
		return area[0];
	}

	/**
	 * 从一系列测点中计算分割线右侧部分的面积。测点按方向角排序后依次以直线相连。
	 * @param points 参与计算面积的测点
	 * @param hd2Ver 分割线，只计算其右侧部分
	 * @return 截面积
	 */
	public static double tcsMeasuredArea(List<BasePoint> points,double hd2Ver){

		// Two points or fewer enclose no area.
		if(points == null || points.size() <= 2 )
			return 0 ;

		// Each point's z is overwritten with its direction from (0.1, 0), and the sort below
		// reorders the caller's list in place.
		for ( int i = 0 ;i < points.size(); i++ ) {
			double angle = PointUtils.getDirectionRadians(new BasePoint(0.1,0),points.get(i));
			points.get(i).setZ(angle);
		}

		points.sort(Comparator.comparingDouble(BasePoint::getZ));

		List<BasePoint> points2 = new ArrayList<>();
		// Each consecutive segment is clipped to x greater than hd2Ver. Segments wholly on the
		// left are dropped, as are segments with an endpoint exactly at hd2Ver, since no branch
		// matches them.
		for ( int i = 0 ; i < points.size()-1;i++){
			double x1 = points.get(i).getX();
			double y1 = points.get(i).getY();
			double x2 = points.get(i+1).getX();
			double y2 = points.get(i+1).getY();
			if(x1 < hd2Ver && x2 > hd2Ver){
				// The crossing y is interpolated along the segment. From (0,0) to (4,8) with
				// hd2Ver 1, y is 2.
				double y = y1 + ( hd2Ver - x1) * ( y2 - y1) / ( x2 - x1);
				points2.add(new BasePoint(hd2Ver,y));
				points2.add(new BasePoint(x2,y2));
			}else if(x1 > hd2Ver && x2 < hd2Ver){
				double y = y1 + ( hd2Ver - x1) * ( y2 - y1) / ( x2 - x1);
				// If the previous segment already ended at this start point, that copy is removed
				// before re-adding, so shared points appear once.
				if(!points2.isEmpty()){
					BasePoint basePoint = points2.get(points2.size()-1);
					if(CUtil.isEqual(basePoint.getX(),x1) && CUtil.isEqual(basePoint.getY(),y1)){
						points2.remove(basePoint);
					}
				}
				points2.add(new BasePoint(x1,y1));
				points2.add(new BasePoint(hd2Ver,y));
			}else if(x1 > hd2Ver && x2 > hd2Ver){
				if(!points2.isEmpty()){
					BasePoint basePoint = points2.get(points2.size()-1);
					if(CUtil.isEqual(basePoint.getX(),x1) && CUtil.isEqual(basePoint.getY(),y1)){
						points2.remove(basePoint);
					}
				}
				points2.add(new BasePoint(x1,y1));
				points2.add(new BasePoint(x2,y2));
			}
		}


		Vector3DArray tempVector3DArray = new Vector3DArray() ;
		// Clipped points become polyline vertices stored as (Y, X), again without repeating a
		// shared joint.
		for ( int i = 0 ; i < points2.size() - 1;i++) {

			if(!tempVector3DArray.isEmpty()){
				Vector3D vector3D = tempVector3DArray.get(tempVector3DArray.size()-1);
				if(CUtil.isEqual(vector3D.getX(),points2.get(i).getY()) && CUtil.isEqual(vector3D.getY(),points2.get(i).getX())){
					tempVector3DArray.remove(vector3D);
				}
			}

			tempVector3DArray.add(points2.get(i).getY(),points2.get(i).getX(),0);
			tempVector3DArray.add(points2.get(i+1).getY(),points2.get(i+1).getX(),0);
		}

		// At least three vertices are needed for a closed area.
		if(tempVector3DArray.size() <= 2 )
			return 0 ;

		final double[] area = {0};
		BcCadApi.createPolyline(new BcCadDatabase(), entity -> {
			BcDbPolyline bcDbPolyline = (BcDbPolyline) entity;
			for ( int i = 0 ; i < tempVector3DArray.size();i++){
				Vector3D vector3D = tempVector3DArray.get(i);
				bcDbPolyline.addVertexAt(i, new BcGePoint2d(vector3D.getX(),vector3D.getY()),vector3D.getZ());
			}
			bcDbPolyline.setClosed(true);
			area[0] = bcDbPolyline.getArea() ;
		});

		return area[0];
	}

	/**
	 * 线型要素和过垂直线的直线相交，则将要素进行切割
	 * @param line 需要进行切割的要素
	 * @param hd2Ver 过垂直线的直线，用于切割的一侧
	 */
	public static TcsLineElement cutLine(TcsLineElement line,double hd2Ver){
		// The result keeps the part with x greater than hd2Ver and the line's direction. It is
		// null when the line lies wholly left or has an endpoint exactly at hd2Ver.
		double x1 = line.getBeginX();
		double y1 = line.getBeginY();
		double x2 = line.getEndX();
		double y2 = line.getEndY();

		if(x1 < hd2Ver && x2 > hd2Ver){
			// For example, (0,0)→(4,4) with hd2Ver 1 becomes (1,1)→(4,4).
			double y = y1 + ( hd2Ver - x1) * ( y2 - y1) / ( x2 - x1);
			TcsLineElement newLine = new TcsLineElement();
			newLine.setBeginX(hd2Ver);
			newLine.setBeginY(y);
			newLine.setEndX(x2);
			newLine.setEndY(y2);
			return newLine;
		}else if(x1 > hd2Ver && x2 < hd2Ver){
			double y = y1 + ( hd2Ver - x1) * ( y2 - y1) / ( x2 - x1);
			TcsLineElement newLine = new TcsLineElement();
			newLine.setBeginX(x1);
			newLine.setBeginY(y1);
			newLine.setEndX(hd2Ver);
			newLine.setEndY(y);
			return newLine;
		}else if(x1 > hd2Ver && x2 > hd2Ver){
			// A line wholly on the right is returned as the same instance, not a copy.
			return line;
		}
		return null;
	}

	/**
	 * 线型要素和过垂直线的直线相交，则将要素进行切割
	 * @param tcs 需要进行切割的线型
	 * @param hd2Ver 垂直检测线，在垂直检测线右侧的部分会保留到新线型
	 */
	public static TCS cutTcs(TCS tcs,double hd2Ver){
		// Arcs may split into several kept pieces, lines are cut or dropped, and circles are not
		// carried over.
		TCS tempTcs = new TCS();
		for (int i = 0 ; i < tcs.getTCSElementList().size() ; i++){
			if(tcs.getTCSElementList().get(i).isArcElement()){
				TcsArcElement arcElement = TcsArcElement.dynamic_cast(tcs.getTCSElementList().get(i));
				List<TcsArcElement> splitArc = TcsUtils.splitArc(arcElement,hd2Ver);
				for ( int j = 0 ; j <splitArc.size() ;j++ ) {
					tempTcs.getTCSElementList().addArcElement(splitArc.get(j),0);
				}
			}else if(tcs.getTCSElementList().get(i).isLineElement()){
				TcsLineElement lineElement = TcsLineElement.dynamic_cast(tcs.getTCSElementList().get(i));
				TcsLineElement cutLine = TcsUtils.cutLine(lineElement,hd2Ver);
				if(cutLine != null){
					tempTcs.getTCSElementList().addLineElement(cutLine,0);
				}
			}
		}
		return tempTcs ;
	}

	/**
	 * 截取弧线上和 垂直轴平行的线 右侧的弧线
	 * @param arc 需要截取的弧线要素
	 * @param hd2Ver 垂直轴
	 */
	public static List<TcsArcElement> splitArc(TcsArcElement arc,double hd2Ver) {

		// The circle is broken at the arc ends, at angles 0 and π, and where x equals hd2Ver.
		// Consecutive pieces around the full circle are kept when they lie within the original arc
		// and to the right of hd2Ver.
		List<TcsArcElement> splitArcs = new ArrayList<>();

		double centerX = arc.getCenterX();
		double centerY = arc.getCenterY();
		double radius = arc.getR();
		boolean isRight = arc.isRight(); // 判断是否为顺时针弧

		// 计算弧线的起止角度
		double startAngle = PointUtils.getDirectionRadians(
				new BasePoint(centerX, centerY), new BasePoint(arc.getBeginX(), arc.getBeginY()));
		double endAngle = PointUtils.getDirectionRadians(
				new BasePoint(centerX, centerY), new BasePoint(arc.getEndX(), arc.getEndY()));

		// 计算0度、180度处的点
		double angle0 = 0;
		double angle180 = Math.PI;
		// These are the circle's rightmost and leftmost points. Breaking there leaves each piece
		// within one half, where x changes monotonically, so a piece's chord midpoint shows which
		// side of hd2Ver the whole piece lies on.
		double x0 = centerX + radius * Math.cos(angle0);
		double y0 = centerY + radius * Math.sin(angle0);
		double x180 = centerX + radius * Math.cos(angle180);
		double y180 = centerY + radius * Math.sin(angle180);

		// 所有关键点的角度和坐标
		List<BasePoint> onArcPoints = new ArrayList<>();
		onArcPoints.add(new BasePoint(arc.getBeginX(), arc.getBeginY(), startAngle));
		onArcPoints.add(new BasePoint(arc.getEndX(), arc.getEndY(), endAngle));
		onArcPoints.add(new BasePoint(x0, y0, angle0));
		onArcPoints.add(new BasePoint(x180, y180, angle180));

		// 如果检测线与圆相交，增加两个交点
		if (Math.abs(hd2Ver - centerX) / radius < 1) {
			// acos gives the upper crossing in [0, π], and the lower one is its reflection 2π −
			// deltaAngle. Center (0,0), r 2 and hd2Ver 1 give π/3 and 5π/3, at (1, ±1.732).
			double deltaAngle = Math.acos((hd2Ver - centerX) / radius);
			double angle90 = deltaAngle;
			double angle270 = 2 * Math.PI - deltaAngle;

			double x90 = centerX + radius * Math.cos(angle90);
			double y90 = centerY + radius * Math.sin(angle90);
			double x270 = centerX + radius * Math.cos(angle270);
			double y270 = centerY + radius * Math.sin(angle270);

			onArcPoints.add(new BasePoint(x90, y90, angle90));
			onArcPoints.add(new BasePoint(x270, y270, angle270));
		}

		// 按角度排序点
		onArcPoints.sort(Comparator.comparingDouble(BasePoint::getZ));


		TCS tempTcs = new TCS();
		TcsEditor tcsEditor = new TcsEditor(tempTcs);
		// 按顺序生成弧线并判断要保留的弧线
		for (int i = 0; i < onArcPoints.size() - 1; i++) {
			// Each consecutive pair of break points becomes an arc piece with the original radius.
			tcsEditor.addArc(
					onArcPoints.get(i).getX(), onArcPoints.get(i).getY(),
					onArcPoints.get(i + 1).getX(), onArcPoints.get(i + 1).getY(),
					radius, false, true);
		}
		// 生成最后一个弧线
		tcsEditor.addArc(
				onArcPoints.get(onArcPoints.size() - 1).getX(), onArcPoints.get(onArcPoints.size() - 1).getY(),
				onArcPoints.get(0).getX(), onArcPoints.get(0).getY(),
				radius, false, true);

		// 遍历分割后的弧线，保留符合条件的
		for (int i = 0 ; i < tempTcs.getTCSElementList().size(); i++) {

			if (tempTcs.getTCSElementList().get(i).isArcElement()) {
				TcsArcElement tempArc = TcsArcElement.dynamic_cast(tempTcs.getTCSElementList().get(i));

				// 计算分割后弧线的中点角度
				double tempArcBeginAngle = PointUtils.getDirectionRadians(
						new BasePoint(centerX, centerY), new BasePoint(tempArc.getBeginX(), tempArc.getBeginY()));
				// The piece's midpoint angle is its begin angle plus half its rotate.
				double tempArcMiddleAngle = tempArcBeginAngle + (tempArc.getRotate() / 2.0);

				// 检查分割后弧线是否在原始弧线范围内且中点在指定范围内
				if (isAngleBetween(tempArcMiddleAngle, startAngle, endAngle, isRight) &&
						(tempArc.getBeginX() + tempArc.getEndX()) / 2 > hd2Ver) {
					splitArcs.add(tempArc);
				}
			}
		}

		return splitArcs;
	}

	/**
	 * 判断指定角度是否在两个角度之间（根据弧线方向）
	 *
	 * 此方法用于确定一个角度是否位于两个起始角度之间，考虑到弧线的方向（顺时针或逆时针）
	 *
	 * @param angle 需要判断的角度
	 * @param beginAngle 弧线起始角度
	 * @param endAngle 弧线结束角度
	 * @param isRight 弧线是否为顺时针方向
	 * @return boolean 如果角度在起始角度和结束角度之间返回true，否则返回false
	 */
	private static boolean isAngleBetween(double angle, double beginAngle, double endAngle, boolean isRight) {
		// Sweeps are measured from beginAngle when isRight is set, otherwise from endAngle. The
		// angle is inside when its sweep does not exceed the full sweep. With begin 0.5, end 2.0
		// and angle 1.0, the sweeps are 0.5 against 1.5, giving true.
		if (isRight) {
			double allIncludeAngle = Util.getIncludedAngle(beginAngle, endAngle, true);
			double beginIncludeAngle = Util.getIncludedAngle(beginAngle, angle, true);
			return beginIncludeAngle <= allIncludeAngle;
		} else {
			double allIncludeAngle = Util.getIncludedAngle(endAngle, beginAngle, true);
			double endIncludeAngle = Util.getIncludedAngle(endAngle, angle, true);
			return endIncludeAngle <= allIncludeAngle;
		}
	}
}

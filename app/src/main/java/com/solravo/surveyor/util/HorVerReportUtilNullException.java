/*
 * Builds the XY element rows by walking the road's horizontal element list in order. Each element
 * is classified by its two radii, and its stakes, start coordinates, azimuth, radii and length are
 * turned into display strings.
 */
package com.solravo.surveyor.util;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.XYCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.surveyor.bean.XyElementBean;
import com.solravo.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The XY element report, one row per element of the road's XY list. Throws NullPointerException
 * on a road without data; HorVerReportUtil turns that into an empty report.
 */
public class HorVerReportUtilNullException {
    public static List<XyElementBean> exportXyElementsReport(Road road) {
        // The editor converts each element's continuous start and end stakes to their display
        // form.
        RoadEditor re = new RoadEditor(road);
        List<XyElementBean> rows = new ArrayList<>();
        for (int i = 0; i < road.getHorList().size(); i++) {
            XYCurveElement e = road.getHorList().get(i);
            String type;
            // Both radii zero marks a straight; equal nonzero radii an arc whose label
            // HorVerReportUtil picks from the radius; differing radii a transition, e.g. startR 0
            // and endR 500.
            if (CUtil.isEqual(e.getStartR(), 0) && CUtil.isEqual(e.getEndR(), 0)) {
                type = "直线";
            } else if (CUtil.isEqual(e.getStartR(), e.getEndR())) {
                type = HorVerReportUtil.getCircleLineTypeFromR(e.getStartR());
            } else {
                type = "缓和曲线";
            }
            // The index counts from 1, and length is end K minus start K, e.g. 1250.5 minus 1000
            // gives 250.5.
            rows.add(new XyElementBean(
                    String.valueOf(i + 1),
                    type,
                    re.continueKInMetre2DisplayKInMetre(e.getStartPoint().getK()),
                    re.continueKInMetre2DisplayKInMetre(e.getEndPoint().getK()),
                    Util.formatDouble2StringDotAuto(e.getStartPoint().getX()),
                    Util.formatDouble2StringDotAuto(e.getStartPoint().getY()),
                    Util.radianToDmsString(e.getStartPoint().getDirAngle(), 1, true),
                    Util.formatDouble2StringDotAuto(e.getStartR()),
                    Util.formatDouble2StringDotAuto(e.getEndR()),
                    Util.formatDouble2StringDotAuto(e.getEndPoint().getK() - e.getStartPoint().getK())));
        }
        return rows;
    }
}

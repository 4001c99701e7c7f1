/*
 * Imports a small road by text three times: first as intersection points, then as a vertical
 * profile, then as line elements. After each import it checks the rows the report utility builds,
 * with stakes shown through the road's break chain.
 */
package com.solravo.surveyor.util;

import static org.junit.Assert.assertEquals;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.parameter.RoadAttributeJdHorConverter;
import com.solravo.road.parameter.RoadAttributeVerConverter;
import com.solravo.road.parameter.RoadAttributeXyHorConverter;
import com.solravo.surveyor.bean.JdElementBean;
import com.solravo.surveyor.bean.VerElementBean;
import com.solravo.surveyor.bean.XyElementBean;

import org.junit.Test;

import java.util.List;

public class HorVerReportUtilTest {

    @Test
    public void reportsElementsWithDisplayStakes() {
        Road road = new Road("r");
        road.setHorType(Road.ROAD_TYPE_JD);
        road.getBreakChainList().add(50, 40);   // display stakes after continuous 50 read 10 less
        RoadAttributeJdHorConverter.importJdHor("0,0,0\r\nJD1,500,0,0,0,300\r\n500,500\r\n", road);
        List<JdElementBean> jd = HorVerReportUtil.exportJdElementsReport(road);
        JdElementBean row = jd.get(1);
        // a 90° right turn, R300 without spirals: T = 300, L = 150π, E = 300(√2 − 1)
        assertEquals("(右)90°00′00.0″", row.angle);
        assertEquals("300", row.t1);
        assertEquals("471.2389", row.l);
        assertEquals("124.2641", row.e);
        assertEquals("", row.zhK);
        // The curve starts T = 300 before JD1, at continuous 200, which the break chain shows as
        // K0+190; with no spirals there is no ZH stake.
        assertEquals("K0+190.000", row.hyK);
        // The midpoint lies L/2 = 235.619 further on, at continuous 435.619, which shows as
        // K0+425.619.
        assertEquals("K0+425.619", row.qzK);
        // Each straight is a 500 leg less T = 300.
        assertEquals("200", row.straight);
        assertEquals("200", jd.get(0).straight);

        RoadAttributeVerConverter.importVer("0,100\n190,104,5000\n390,100", road, false);
        List<VerElementBean> ver = HorVerReportUtil.exportVerElementsReport(road);
        assertEquals("凸", ver.get(1).aoTu);
        assertEquals("190", ver.get(1).k);
        assertEquals("90", ver.get(1).startK);
        assertEquals("290", ver.get(1).endK);
        // The slope matches the grade on to the last point: (100 − 104) / (390 − 190) × 100 = −2.
        assertEquals("-2", ver.get(1).slope);

        RoadAttributeXyHorConverter.importXyHor("0,100,0,0,0,0,0\r\n100,200,100,0,0,-300,-300", road);
        List<XyElementBean> xy = HorVerReportUtil.exportXyElementsReport(road);
        assertEquals("左转圆", xy.get(1).type);
        assertEquals("100", xy.get(1).startK);
    }
}

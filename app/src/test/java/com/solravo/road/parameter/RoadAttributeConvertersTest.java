package com.solravo.road.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;

import org.junit.Test;

public class RoadAttributeConvertersTest {
    private static final String JD = "0,0,0\r\nJD1,500,0,60,60,300\r\n750,433.0127";

    @Test
    public void importsAJdFileAndWritesItBack() {
        Road road = new Road("r");
        road.setHorType(Road.ROAD_TYPE_JD);
        // the end point's line carries no trailing newline
        assertEquals("", RoadAttributeJdHorConverter.importJdHor(JD, road));
        assertEquals(3, road.getJdHorList().size());
        JDCurveElement jd = JDCurveElement.dynamic_cast(road.getJdHorList().get(1));
        assertEquals(500, jd.getJDK(), 1e-3);
        assertEquals(Math.sqrt(60 * 300), jd.getA1(), 1e-9);
        RoadEditor re = new RoadEditor(road);
        String exported = RoadAttributeJdHorConverter.exportJdHor(re, road);
        assertEquals("0,0,0\r\nJD1,500,0,60,60,134.1641,134.1641,300\r\n750,433.0127\r\n", exported);
        Road back = new Road("b");
        assertEquals("", RoadAttributeJdHorConverter.importJdHor(exported, back));
        assertEquals(jd.getHZK(), JDCurveElement.dynamic_cast(back.getJdHorList().get(1)).getHZK(), 1e-6);
        // a leading blank line still makes the first data row the begin point
        assertEquals("", RoadAttributeJdHorConverter.importJdHor("\r\n" + JD, road));
        assertTrue(road.getJdHorList().get(0).isBeginPoint());
        assertEquals("r，平曲线参数，导入失败，原因：第2行，2个数字的终点必须在最后",
                RoadAttributeJdHorConverter.importJdHor("0,0,0\r\n10,10\r\n" + "JD1,500,0,60,60,300\r\n", road));
    }

    @Test
    public void importsTheVerticalXyAndBreakChainFiles() {
        Road road = new Road("r");
        assertEquals("", RoadAttributeBreakChainConverter.importBreakChain("1000,980", road));
        assertEquals("", RoadAttributeVerConverter.importVer("0,100\n200,104,5000\n1500,77.6", road, false));
        RoadEditor re = new RoadEditor(road);
        assertEquals(103, re.calVerDesignH(200), 1e-9);
        // display 1500 lies after the long chain, at continuous 1520
        assertTrue(road.getVerList().get(2).isEndPoint());
        assertEquals(1520, road.getVerList().get(2).getSlopeChangePoint().getK(), 1e-9);
        assertEquals("0,100\r\n200,104,5000\r\n1500,77.6\r\n", RoadAttributeVerConverter.exportVer(re, road));

        assertEquals("", RoadAttributeTunnelEmbeddedPartConverter.importTunnelEmbeddedPart("pipe,1500,r,0,1,0,1", road));
        assertEquals(1520, road.getTunnelEmbeddedPartList().get(0).getK(), 1e-9);
        assertEquals("pipe,1500,r,0,1,0,1\r\n", RoadAttributeTunnelEmbeddedPartConverter.exportTunnelEmbeddedPart(re, road));
        String points = "0,A,1.5,2,0\r\n2,B,-1.5,2,1\r\n";
        assertEquals("", RoadAttributeTcsFeaturePointConverter.importTcsFeaturePoint(points, road));
        assertEquals(1, road.getErchenTcsFeaturePointList().size());
        assertEquals(points, RoadAttributeTcsFeaturePointConverter.exportTcsFeaturePoint(road));

        String xy = "0,100,0,0,0.0000,0,0\r\n100,160,100,0,0.0000,0,200,1\r\n";
        assertEquals("", RoadAttributeXyHorConverter.importXyHor(xy, road));
        assertEquals(0.15, road.getHorList().get(1).getEndPoint().getDirAngle(), 1e-12);
        assertEquals("0,100,0,0,0.000000,0,0,0\r\n100,160,100,0,0.000000,0,200,1\r\n", RoadAttributeXyHorConverter.exportXyHor(re, road));
        assertEquals("r，平曲线参数，导入失败，原因：第1行，开始半径-5与结束半径5不能一正一负",
                RoadAttributeXyHorConverter.importXyHor("0,100,0,0,0,-5,5", road));
        assertEquals("r，断链参数，导入失败，原因：第2行，断链里程不能小于前面断链里程",
                RoadAttributeBreakChainConverter.importBreakChain("100,120\n110,130", road));
    }
}

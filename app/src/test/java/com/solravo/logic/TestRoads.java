package com.solravo.logic;

import cn.fenralio.surveyor.model.base.Plate;
import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;

/** Roads made with the road model for the staking tests. */
public class TestRoads {
    /**
     * A straight road heading north from (1000, 500) at K0 to K1000, rising 1% from 100 m, with a
     * 3.5 m plate on each side falling 2% outward: at K200 the centre is at 102 and 2 m right
     * (X 1200, Y 502) lies at 101.96.
     */
    public static IRoadEditor straightRoad() {
        return straightRoad(110, 3.5, -0.02);
    }

    /** The straight road ending at endH at K1000, with plates of the given width and slope. */
    public static IRoadEditor straightRoad(double endH, double width, double slope) {
        Road road = new Road("r");
        IRoadEditor re = RoadImpl.roadEditorInstance(road);
        re.addCurveElement(0, 1000, 1000, 500, 0, 0, 0, false);
        re.addV_BeginPoint(0, 100);
        re.addV_EndPoint(1000, endH);
        re.check_Cal_V(false);
        road.getLeftPlateList().add(plate("L1", width, slope));
        road.getRightPlateList().add(plate("R1", width, slope));
        return re;
    }

    private static Plate plate(String name, double width, double slope) {
        Plate p = new Plate(name);
        p.getWidenChangeList().add(0, width, 0);
        p.getSuperChangeList().add(0, slope, 0);
        return p;
    }
}

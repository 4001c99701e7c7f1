/*
 * Checks that PointStakingCore turns a measured point and a known target into moves on the
 * straight test road. Method 2 gives distance, azimuth and north/east/up moves, and method 0 gives
 * station and offset moves. Every case goes through calc, which passes short fixed labels, so each
 * expected string reads as a label followed by a three-decimal number.
 */
package com.solravo.logic.knownpointstaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenralio.surveyor.model.base.BasePoint;

import com.solravo.logic.TestRoads;
import com.solravo.logic.bean.MeasuredPoint;
import com.solravo.logic.bean.StakingPoint;
import com.solravo.road.IRoadEditor;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveSouthNorth;
import com.solravo.road.move.MoveWestEast;
import com.solravo.road.move.UpDown;

import org.junit.Test;

public class PointStakingCoreTest {
    private final IRoadEditor re = TestRoads.straightRoad();

    /**
     * Passes 3 as the decimal count and the labels in order, with the base point at the origin.
     * The expected strings pair K- with the smaller-station move, L with left, "out" with out of
     * range, E, N and "dig" with east, north and down.
     */
    private PointStakingResult calc(int method, MeasuredPoint measured, StakingPoint target) {
        return PointStakingCore.calculate(3, method, "K-", "K+", "L", "R", "out", "F", "B", "Ri", "Le",
                "W", "E", "S", "N", "dig", "fill", re, measured, target, new BasePoint(0, 0));
    }

    @Test
    public void movesToAKnownPoint() {
        // target 3 m north and 4 m east of the measured point, 0.3 m below it
        MeasuredPoint measured = new MeasuredPoint(1200, 502, 102.3);
        StakingPoint target = new StakingPoint(1203, 506, 102.0);
        // Traced: x grows north and y east, so 1203 - 1200 = 3 north and 506 - 502 = 4 east. The
        // distance is sqrt(9 + 16) = 5 and the azimuth is atan2(4, 3), about 53.13°. The target is
        // 0.3 below, so the height move is down, labelled dig.
        PointStakingResult r = calc(2, measured, target);
        assertEquals("5.000", r.tv_distance.getString());
        assertEquals(Math.toDegrees(Math.atan2(4, 3)), r.targetAzimuth, 1e-4);
        assertEquals(MoveWestEast.east, r.westEastMove.move);
        assertEquals("E4.000", r.westEastMove.value.getString());
        assertEquals(MoveSouthNorth.north, r.southNorthMove.move);
        assertEquals("N3.000", r.southNorthMove.value.getString());
        assertEquals(UpDown.down, r.upDownMove.move);
        assertEquals("dig0.300m", r.upDownMove.value.getString());
        // Method 2 reports no station move, so kMove stays null.
        assertNull(r.kMove);
    }

    @Test
    public void stationMovesAlongTheRoad() {
        // measured K203 0.5 m right against a target at K200 2 m right
        PointStakingResult r = calc(0, new MeasuredPoint(1203, 502.5, 0), new StakingPoint(1200, 502, 0));
        // K203 against K200 means moving 3 m towards the smaller station. 2.5 m right against 2 m
        // right gives a 0.5 m move to the left.
        assertEquals(MoveK.small, r.kMove.move);
        assertEquals("K-3.000m", r.kMove.value.getString());
        assertEquals(MoveLeftRight.left, r.dMove.move);
        assertEquals("L0.500m", r.dMove.value.getString());
        // off the road both moves are out of range
        r = calc(0, new MeasuredPoint(-50, 502, 0), new StakingPoint(1200, 502, 0));
        assertEquals(MoveK.invalidate, r.kMove.move);
        assertEquals("out", r.dMove.value.getString());
        // A null target yields a null result instead of a move.
        assertNull(calc(0, new MeasuredPoint(0, 0, 0), null));
    }
}

/*
 * Plain mutable holder for one point-staking calculation, whose move fields are filled according
 * to the staking move method that ran.
 */
package com.solravo.logic.knownpointstaking;

import com.solravo.autounit.IText;
import com.solravo.logic.bean.MoveValue;
import com.solravo.road.move.MoveForeBack;
import com.solravo.road.move.MoveK;
import com.solravo.road.move.MoveLeftRight;
import com.solravo.road.move.MoveSouthNorth;
import com.solravo.road.move.MoveWestEast;
import com.solravo.road.move.UpDown;

@Deprecated
public class PointStakingResult {
    /**
     * In degrees, measured from the measured point toward the target.
     */
    public float targetAzimuth;
    public IText tv_distance;

    /**
     * kMove and dMove are set only by method 0, and the pairs below likewise stay null unless
     * their own method ran.
     */
    public MoveValue<MoveK> kMove;
    public MoveValue<MoveLeftRight> dMove;

    public MoveValue<MoveForeBack> foreBackMove;
    public MoveValue<MoveLeftRight> leftRightMove;

    public MoveValue<MoveWestEast> westEastMove;
    public MoveValue<MoveSouthNorth> southNorthMove;

    /**
     * Set whenever a result is returned at all.
     */
    public MoveValue<UpDown> upDownMove;
}

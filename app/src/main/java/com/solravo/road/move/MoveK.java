package com.solravo.road.move;

/**
 * The way a point must move to reach its design position.
 */
public enum MoveK {
    big, small, invalidate
}

package com.daimajia.swipe.interfaces;

/** Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (not served by a registry). */
public interface SwipeAdapterInterface {
    /** The id of the SwipeLayout inside the row at this position. */
    int getSwipeLayoutResourceId(int position);
}

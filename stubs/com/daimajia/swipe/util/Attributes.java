package com.daimajia.swipe.util;

/** Stand-in for AndroidSwipeLayout's Attributes (not served by a registry): the open-item modes. */
public class Attributes {
    public enum Mode { Single, Multiple }
}

/*
 * Holds one report row as twelve public final strings set once by the constructor; nothing here
 * validates or formats them.
 */
package com.solravo.surveyor.bean;

/**
 * One row of the vertical element report; every field is preformatted, "" where it does not apply.
 */
public class VerElementBean {
    public final String index;
    public final String k;
    public final String h;
    public final String aoTu;
    public final String r;
    public final String t;
    public final String e;
    public final String startK;
    public final String endK;
    public final String length;
    public final String straight;
    public final String slope;

    /**
     * Parameters map to fields by position and all are Strings, so callers must keep this order; a
     * swapped startK and endK still compiles.
     */
    public VerElementBean(String index, String k, String h, String aoTu, String r, String t, String e, String startK, String endK, String length, String straight, String slope) {
        this.index = index;
        this.k = k;
        this.h = h;
        this.aoTu = aoTu;
        this.r = r;
        this.t = t;
        this.e = e;
        this.startK = startK;
        this.endK = endK;
        this.length = length;
        this.straight = straight;
        this.slope = slope;
    }
}

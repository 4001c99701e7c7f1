/*
 * Holds one report row as 23 public final strings the constructor sets once; the class parses,
 * checks and formats nothing, so whatever builds the row decides every text.
 */
package com.solravo.surveyor.bean;

/**
 * One row of the JD element report; every field is preformatted, "" where it does not apply.
 */
public class JdElementBean {
    /**
     * All fields are final, so a built row cannot change; a different value needs a new object.
     */
    public final String name;
    public final String x;
    public final String y;
    public final String jdK;
    public final String angle;
    public final String r;
    public final String ls1;
    public final String ls2;
    public final String a1;
    public final String a2;
    public final String t1;
    public final String t2;
    public final String l;
    public final String e;
    public final String q;
    public final String zhK;
    public final String hyK;
    public final String qzK;
    public final String yhK;
    public final String hzK;
    public final String straight;
    public final String distance;
    public final String azimuth;

    /**
     * Arguments map to fields by position only; since all 23 are Strings, swapping neighbours such
     * as x and y or t1 and t2 still compiles and silently puts values under the wrong report
     * columns.
     */
    public JdElementBean(String name, String x, String y, String jdK, String angle, String r, String ls1, String ls2, String a1, String a2, String t1, String t2, String l, String e, String q, String zhK, String hyK, String qzK, String yhK, String hzK, String straight, String distance, String azimuth) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.jdK = jdK;
        this.angle = angle;
        this.r = r;
        this.ls1 = ls1;
        this.ls2 = ls2;
        this.a1 = a1;
        this.a2 = a2;
        this.t1 = t1;
        this.t2 = t2;
        this.l = l;
        this.e = e;
        this.q = q;
        this.zhK = zhK;
        this.hyK = hyK;
        this.qzK = qzK;
        this.yhK = yhK;
        this.hzK = hzK;
        this.straight = straight;
        this.distance = distance;
        this.azimuth = azimuth;
    }
}

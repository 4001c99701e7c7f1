/*
 * Holds one immutable row of ten strings; exportXyElementsReport fills it with a 1-based index,
 * the element type, both end stakes, start coordinates and azimuth, both radii and the length.
 */
package com.solravo.surveyor.bean;

/**
 * One row of the XY element report; every field is preformatted.
 */
public class XyElementBean {
    public final String index;
    public final String type;
    public final String startK;
    public final String endK;
    public final String x;
    public final String y;
    public final String azimuth;
    public final String startR;
    public final String endR;
    public final String length;

    /**
     * Keep this parameter order: the report builder passes its values positionally.
     */
    public XyElementBean(String index, String type, String startK, String endK, String x, String y, String azimuth, String startR, String endR, String length) {
        this.index = index;
        this.type = type;
        this.startK = startK;
        this.endK = endK;
        this.x = x;
        this.y = y;
        this.azimuth = azimuth;
        this.startR = startR;
        this.endR = endR;
        this.length = length;
    }
}

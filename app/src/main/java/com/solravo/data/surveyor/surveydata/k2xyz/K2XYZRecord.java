/*
 * Plain holder for one chainage-to-design-point staking result, tied to a project, job and road.
 * The station's number and text sit beside the design point and height, the measured point and the
 * remaining moves. Most derived values are kept as display text, and each result carries the
 * receiver's device info and creation time.
 */
package com.solravo.data.surveyor.surveydata.k2xyz;

import com.solravo.data.DeviceInfoData;

import java.util.Date;

/**
 * One chainage-to-design-point staking measurement of a project's job and road.
 */
public class K2XYZRecord {
    public String id;
    public String projectId;
    public String jobId;
    public String roadId;
    public String roadName;
    /** The station; -1 when only its text, kString, is known. */
    public double k;
    public String kString;
    public double d;
    public String spacing;
    public String thinkness;
    public String jiajiao;
    /**
     * Design plane coordinates at the station; measuredX/Y/Z hold the point actually observed.
     */
    public double designX;
    public double designY;
    public String bottomH;
    public double measuredX;
    public double measuredY;
    public double measuredZ;
    public double designH;
    public String tangentAngle;
    public String stationAngle;
    public String stationDistance;
    public String leftRightMove;
    public String foreBackMove;
    public String kMove;
    public String dMove;
    public String upDownMove;
    public String longitudinalSlope;
    public String orientation;
    public String plateName;
    public String plateSlope;
    public String plateWiden;
    public String remarks;
    public String middleOffset;
    public String columnRadius;
    public String radiusMove;
    /**
     * Receiver state captured with this measurement.
     */
    public DeviceInfoData deviceInfoData;
    public Date createDate;
}

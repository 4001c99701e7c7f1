/*
 * Plain holder for one measured-point-to-chainage result of a project's job and road. The measured
 * coordinates lead to a station and offset, with the design height and plate values alongside.
 * Most results are display text, stamped with device info and creation time.
 */
package com.solravo.data.surveyor.surveydata.xyz2k;

import com.solravo.data.DeviceInfoData;

import java.util.Date;

/**
 * One measured-point-to-chainage measurement of a project's job and road.
 */
public class XYZ2KRecord {
    public String projectId;
    public String jobId;
    public String roadId;
    public String roadName;
    public double measuredX;
    public double measuredY;
    public double measuredZ;
    public String jiajiao;
    /**
     * The station is kept only as text here, unlike K2XYZRecord, which keeps a numeric k as well.
     */
    public String k;
    public double d;
    public double desighH;
    public String longitudinalSlope;
    public String orientation;
    public String thinkness;
    public String bottomH;
    public String upDownMove;
    public String plateName;
    public String plateSlope;
    public String plateWiden;
    public String sideD;
    public String distanceToSide;
    public String remarks;
    public DeviceInfoData deviceInfoData;
    public Date createDate;
}

package com.solravo.data.surveyor.surveydata.sidestake.common;

import com.solravo.data.DeviceInfoData;

import java.util.Date;

/**
 * One side-slope staking measurement of a project's job and road.
 */
public class CommonSideStakeRecord {
    public String projectId;
    public String jobId;
    public String roadId;
    public String roadName;
    /** How the point was given; 2 for records migrated from the legacy table. */
    public int inputType;
    public String fillCut;
    public String fillScs;
    public String cutScs;
    public String moveLeftRight;
    public String moveUpDown;
    public String backbreak;
    public String moveLeftRightToFeature;
    public String moveUpDownToFeature;
    public double measuredX;
    public double measuredY;
    public double measuredK;
    public double measuredD;
    public double measuredZ;
    public String k;
    public double d;
    public double designH;
    public String longitudinalSlope;
    public String roadbedEdgeH;
    public String roadbedEdgeD;
    public String orientation;
    public String remarks;
    public DeviceInfoData deviceInfoData;
    public Date createDate;
}

package com.solravo.data.surveyor.surveydata.pointstake;

import com.solravo.data.DeviceInfoData;

import java.util.Date;

/**
 * One known-point staking measurement: the design point, the measured point, the moves that
 * remain, and the receiver's state.
 */
public class PointStakeRecord {
    public String pointName;
    public String roadName;
    public double designX;
    public double designY;
    public double designZ;
    public double measuredX;
    public double measuredY;
    public double measuredZ;
    public String distance;
    public String moveUpDown;
    public String moveK;
    public String moveD;
    public String remarks;
    public Date createDate;
    public DeviceInfoData deviceInfoData;
}

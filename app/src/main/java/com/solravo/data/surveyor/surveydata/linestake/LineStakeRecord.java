package com.solravo.data.surveyor.surveydata.linestake;

import com.solravo.data.DeviceInfoData;

/**
 * One measurement staked against a design line: the point, its station and offset, and the moves
 * to the aim.
 */
public class LineStakeRecord {
    public String lineId;
    public double measureX;
    public double measureY;
    public double measureZ;
    public String k;
    public double kNum;
    public double diffDis;
    public double designH;
    public String diffH;
    public String stakingK;
    public String stakingDis;
    public String toB2A;
    public String toL2R;
    public String toUp2Down;
    public String distance;
    public String startDistance;
    public String endDistance;
    public String centerDistance;
    public String sideDistance;
    public String pointRecordDate;
    public final DeviceInfoData deviceInfoData;

    public LineStakeRecord(DeviceInfoData deviceInfoData) {
        this.deviceInfoData = deviceInfoData;
    }
}

/*
 * Defines the Room row for XYZ-to-K survey results, stores every value except the date as text,
 * and converts a row into the newer record class of the same simple name. Room fills rows through
 * the no-argument constructor and the public fields. The long constructor is for callers and for
 * copy, which rebuilds a record from this one's fields. convert parses the coordinate, d and
 * design height values to numbers, keeps the rest as text, and packs the receiver and device
 * readings into one DeviceInfoData.
 */
package com.solravo.surveyor.db.abstractrecord.xy2k;

import static com.solravo.surveyor.db.abstractrecord.xy2k.XYZ2KConstants.DB_NAME;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solravo.data.DeprecatedDeviceData;
import com.solravo.data.DeviceInfoData;
import com.solravo.data.converter.DateConverter;
import com.solravo.utils.DateUtils;
import com.solravo.utils.StringUtil;

import java.util.Date;

/**
 * XYZ转K表格数据
 */
@Entity(tableName = DB_NAME)
@TypeConverters({DateConverter.class})
@Deprecated
public class XYZ2KRecord {
    // The primary key is generated by DateUtils.genRandomTimeId() when the object is built and is
    // overwritten by the stored id when Room loads a row. Because the DAO saves with REPLACE,
    // saving an object whose id already exists overwrites that row. The @ColumnInfo strings are
    // the stored column names, so changing one needs a Room migration, while renaming a Java field
    // does not.
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id = DateUtils.genRandomTimeId();
    //公路名称
    @ColumnInfo(name = "roadName")
    public String roadName;
    //测量X
    @ColumnInfo(name = "measuredX")
    public String measuredX;
    //测量Y
    @ColumnInfo(name = "measuredY")
    public String measuredY;
    //测量Z
    @ColumnInfo(name = "measuredZ")
    public String measuredZ;
    //夹角
    @ColumnInfo(name = "jiajiao")
    public String jiajiao;
    //k
    @ColumnInfo(name = "k")
    public String k;
    //d
    @ColumnInfo(name = "d")
    public String d;
    //设计高
    @ColumnInfo(name = "desighH")
    public String desighH;
    //纵坡度%
    @ColumnInfo(name = "longitudinalSlope")
    public String longitudinalSlope;
    //方位角
    @ColumnInfo(name = "orientation")
    public String orientation;
    //板厚
    @ColumnInfo(name = "thinkness")
    public String thinkness;
    //板底
    @ColumnInfo(name = "bottomH")
    public String bottomH;
    //上下移动
    @ColumnInfo(name = "upDownMove")
    public String upDownMove;
    //板名
    @ColumnInfo(name = "plateName")
    public String plateName;
    //板坡
    @ColumnInfo(name = "plateSlope")
    public String plateSlope;
    //板宽
    @ColumnInfo(name = "plateWiden")
    public String plateWiden;
    //d
    @ColumnInfo(name = "sideD")
    public String sideD;
    //距边距离
    @ColumnInfo(name = "distanceToSide")
    public String distanceToSide;
    //备注
    @ColumnInfo(name = "remarks")
    public String remarks;
    //日期
    @ColumnInfo(name = "date")
    public Date date;
    //数据来源
    @ColumnInfo(name = "posType")
    public String posType;
    //仪器高
    @ColumnInfo(name = "hr")
    public String hr;
    //开卡状态
    @ColumnInfo(name = "stationType")
    public String stationType;
    //卫星
    @ColumnInfo(name = "satellite")
    public String satellite;
    //水平
    @ColumnInfo(name = "hrms")
    public String hrms;
    //垂直
    @ColumnInfo(name = "vrms")
    public String vrms;
    //差分龄期
    @ColumnInfo(name = "diffAge")
    public String diffAge;
    //电量
    @ColumnInfo(name = "electricity")
    public String electricity;

    // Room creates each loaded row through this constructor and then assigns the public fields.
    public XYZ2KRecord() {

    }

    // @Ignore keeps Room from using this constructor. Its 28 parameters are all String except
    // date, and they follow the field order exactly, so each argument lands in the field of the
    // same name. Swapped String arguments still compile, so callers must keep this order.
    @Ignore
    public XYZ2KRecord(String roadName,
                       String measuredX, String measuredY, String measuredZ,
                       String jiajiao, String k, String d,
                       String desighH, String longitudinalSlope, String orientation,
                       String thinkness, String bottomH, String upDownMove,
                       String plateName, String plateSlope, String plateWiden,
                       String sideD, String distanceToSide, String remarks,
                       Date date, String posType, String hr, String stationType, String satellite, String hrms, String vrms, String diffAge, String electricity) {
        // The id is not a parameter and keeps the value from the field initializer.
        this.roadName = roadName;
        this.measuredX = measuredX;
        this.measuredY = measuredY;
        this.measuredZ = measuredZ;
        this.jiajiao = jiajiao;
        this.k = k;
        this.d = d;
        this.desighH = desighH;
        this.longitudinalSlope = longitudinalSlope;
        this.orientation = orientation;
        this.thinkness = thinkness;
        this.bottomH = bottomH;
        this.upDownMove = upDownMove;
        this.plateName = plateName;
        this.plateSlope = plateSlope;
        this.plateWiden = plateWiden;
        this.sideD = sideD;
        this.distanceToSide = distanceToSide;
        this.remarks = remarks;
        this.date = date;
        this.posType = posType;
        this.hr = hr;
        this.stationType = stationType;
        this.satellite = satellite;
        this.hrms = hrms;
        this.vrms = vrms;
        this.diffAge = diffAge;
        this.electricity = electricity;
    }


    // Each getter and setter from here on only reads or writes the public field of the same name.
    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getMeasuredX() {
        return measuredX;
    }

    public void setMeasuredX(String measuredX) {
        this.measuredX = measuredX;
    }

    public String getMeasuredY() {
        return measuredY;
    }

    public void setMeasuredY(String measuredY) {
        this.measuredY = measuredY;
    }

    public String getMeasuredZ() {
        return measuredZ;
    }

    public void setMeasuredZ(String measuredZ) {
        this.measuredZ = measuredZ;
    }

    public String getJiajiao() {
        return jiajiao;
    }

    public void setJiajiao(String jiajiao) {
        this.jiajiao = jiajiao;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getDesighH() {
        return desighH;
    }

    public void setDesighH(String desighH) {
        this.desighH = desighH;
    }

    public String getLongitudinalSlope() {
        return longitudinalSlope;
    }

    public void setLongitudinalSlope(String longitudinalSlope) {
        this.longitudinalSlope = longitudinalSlope;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getThinkness() {
        return thinkness;
    }

    public void setThinkness(String thinkness) {
        this.thinkness = thinkness;
    }

    public String getBottomH() {
        return bottomH;
    }

    public void setBottomH(String bottomH) {
        this.bottomH = bottomH;
    }

    public String getUpDownMove() {
        return upDownMove;
    }

    public void setUpDownMove(String upDownMove) {
        this.upDownMove = upDownMove;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getPlateSlope() {
        return plateSlope;
    }

    public void setPlateSlope(String plateSlope) {
        this.plateSlope = plateSlope;
    }

    public String getPlateWiden() {
        return plateWiden;
    }

    public void setPlateWiden(String plateWiden) {
        this.plateWiden = plateWiden;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSideD() {
        return sideD;
    }

    public void setSideD(String sideD) {
        this.sideD = sideD;
    }

    public String getDistanceToSide() {
        return distanceToSide;
    }

    public void setDistanceToSide(String distanceToSide) {
        this.distanceToSide = distanceToSide;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getHrms() {
        return hrms;
    }

    public void setHrms(String hrms) {
        this.hrms = hrms;
    }

    public String getVrms() {
        return vrms;
    }

    public void setVrms(String vrms) {
        this.vrms = vrms;
    }

    public String getDiffAge() {
        return diffAge;
    }

    public void setDiffAge(String diffAge) {
        this.diffAge = diffAge;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    // Passes every field except id to the long constructor, so the copy's id comes from a new
    // DateUtils.genRandomTimeId() call rather than from this record. If the two ids differ, saving
    // the copy adds a row instead of replacing this one. The strings and the Date object are
    // shared, not cloned, so changing the date through setTime on one record also changes the
    // other.
    public XYZ2KRecord copy() {
        return new XYZ2KRecord(roadName,
                measuredX, measuredY, measuredZ,
                jiajiao, k, d,
                desighH, longitudinalSlope, orientation,
                thinkness, bottomH, upDownMove,
                plateName, plateSlope, plateWiden,
                sideD, distanceToSide, remarks,
                date, posType, hr, stationType, satellite, hrms, vrms, diffAge, electricity);
    }


    // The return type is written with its full package because it has the same simple name as this
    // class. projectId, jobId and roadId come from the caller since the old table has none of
    // them, and source.id is not carried over. source must not be null.
    public static com.solravo.data.surveyor.surveydata.xyz2k.XYZ2KRecord convert(String projectId, String jobId, String roadId, XYZ2KRecord source) {

        com.solravo.data.surveyor.surveydata.xyz2k.XYZ2KRecord xy2kRecord = new com.solravo.data.surveyor.surveydata.xyz2k.XYZ2KRecord();
        xy2kRecord.projectId = projectId;
        xy2kRecord.jobId = jobId;
        xy2kRecord.roadId = roadId;

        xy2kRecord.roadName = source.roadName;
        // Coordinates, d and desighH go through StringUtil.parse2Double into numeric fields. For
        // empty or non-numeric text, each field gets whatever that helper returns.
        xy2kRecord.measuredX = StringUtil.parse2Double(source.measuredX);
        xy2kRecord.measuredY = StringUtil.parse2Double(source.measuredY);
        xy2kRecord.measuredZ = StringUtil.parse2Double(source.measuredZ);
        // jiajiao and k stay as text. For example, k = "105.2" is stored as the string "105.2",
        // while d of the same row becomes a number.
        xy2kRecord.jiajiao = source.jiajiao;
        xy2kRecord.k = source.k;
        xy2kRecord.d = StringUtil.parse2Double(source.d);
        xy2kRecord.desighH = StringUtil.parse2Double(source.desighH);
        // The slope, orientation, plate values, side values and remarks are copied as text without
        // change.
        xy2kRecord.longitudinalSlope = source.longitudinalSlope;
        xy2kRecord.orientation = source.orientation;
        xy2kRecord.thinkness = source.thinkness;
        xy2kRecord.bottomH = source.bottomH;
        xy2kRecord.upDownMove = source.upDownMove;
        xy2kRecord.plateName = source.plateName;
        xy2kRecord.plateSlope = source.plateSlope;
        xy2kRecord.plateWiden = source.plateWiden;
        xy2kRecord.sideD = source.sideD;
        xy2kRecord.distanceToSide = source.distanceToSide;
        xy2kRecord.remarks = source.remarks;
        // All receiver and device readings go into one DeprecatedDeviceData in this positional
        // order: satellite, hr, electricity, an empty string, hrms, vrms, posType, diffAge,
        // stationType, an empty string. Swapping two of these String arguments would still compile
        // but would put values in the wrong slots.
        xy2kRecord.deviceInfoData = new DeviceInfoData(new DeprecatedDeviceData(source.satellite, source.hr, source.electricity, "", source.hrms, source.vrms, source.posType, source.diffAge, source.stationType, ""));
        // The old row's date becomes createDate, so the converted record keeps its stored date
        // rather than the time of conversion.
        xy2kRecord.createDate = source.date;

        return xy2kRecord;
    }


}

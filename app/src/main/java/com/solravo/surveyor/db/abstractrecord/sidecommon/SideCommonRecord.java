/*
 * Defines a Room table row for side-stake survey results. It stores every value except the date as
 * text, and it turns a row into the newer CommonSideStakeRecord. Room builds rows through the
 * no-argument constructor and the public fields, while callers use the long constructor. convert
 * reads those fields and parses the coordinate and design values to numbers. It also uses
 * localized strings to place the side name in a fill or a cut field, and it packs the receiver and
 * device readings into one DeviceInfoData. The getters and setters only read and write the same
 * public fields that Room maps.
 */
package com.solravo.surveyor.db.abstractrecord.sidecommon;

import static com.solravo.surveyor.db.abstractrecord.sidecommon.SideCommonRecordConstants.DB_NAME;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solravo.core.R;
import com.solravo.data.DeprecatedDeviceData;
import com.solravo.data.DeviceInfoData;
import com.solravo.data.converter.DateConverter;
import com.solravo.data.surveyor.surveydata.sidestake.common.CommonSideStakeRecord;
import com.solravo.utils.DateUtils;
import com.solravo.utils.StringUtil;

import java.util.Date;

/**
 * 一般边桩数据库表
 */
@Entity(tableName = DB_NAME)
@TypeConverters({DateConverter.class})
@Deprecated
public class SideCommonRecord {
    // The primary key is filled by DateUtils.genRandomTimeId() when the object is built. When Room
    // loads a row, it creates the object with the no-argument constructor and then overwrites this
    // field with the stored id. The @ColumnInfo names here and below are the stored column names.
    // Renaming a Java field therefore leaves the schema alone, but changing a name string changes
    // the table and needs a Room migration.
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id = DateUtils.genRandomTimeId();
    //公路名称
    @ColumnInfo(name = "roadName")
    public String roadName;
    //填挖
    @ColumnInfo(name = "fillCut")
    public String fillCut;
    //边坡名称
    @ColumnInfo(name = "sideName")
    public String sideName;
    //左右移动
    @ColumnInfo(name = "moveLeftRight")
    public String moveLeftRight;
    //上下移动
    @ColumnInfo(name = "moveUpDown")
    public String moveUpDown;
    //拨断
    @ColumnInfo(name = "backbreak")
    public String backbreak;
    //左右移动到特征点的差值
    @ColumnInfo(name = "moveLeftRightToFeature")
    public String moveLeftRightToFeature;
    //上下移动到特征点的差值
    @ColumnInfo(name = "moveUpDownToFeature")
    public String moveUpDownToFeature;
    //测量X
    @ColumnInfo(name = "measuredX")
    public String measuredX;
    //测量Y
    @ColumnInfo(name = "measuredY")
    public String measuredY;
    //测量Z
    @ColumnInfo(name = "measuredZ")
    public String measuredZ;
    //k
    @ColumnInfo(name = "k")
    public String k;
    //d
    @ColumnInfo(name = "d")
    public String d;
    //设计高
    @ColumnInfo(name = "designH")
    public String designH;
    //纵坡度%
    @ColumnInfo(name = "longitudinalSlope")
    public String longitudinalSlope;
    //路基边高
    @ColumnInfo(name = "roadbedEdgeH")
    public String roadbedEdgeH;
    //路基边d
    @ColumnInfo(name = "roadbedEdgeD")
    public String roadbedEdgeD;
    //方位角
    @ColumnInfo(name = "orientation")
    public String orientation;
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


    // Room uses this constructor to create the rows it reads and then assigns each public field.
    // The id initializer still runs first, and its value is replaced by the stored id.
    public SideCommonRecord() {

    }

    // @Ignore keeps Room from choosing this constructor. It takes 28 parameters, all String except
    // date, and their order differs from the field order: measuredX, measuredY and measuredZ come
    // right after sideName, before the move values. Swapped String arguments still compile, so
    // callers must pass them in exactly this order. The id is not a parameter and keeps its
    // generated value.
    @Ignore
    public SideCommonRecord(String roadName, String fillCut, String sideName,
                            String measuredX, String measuredY, String measuredZ,
                            String moveLeftRightToRoadcenter,
                            String moveUpDownToDesighH,
                            String backbreak,
                            String moveLeftRightToFeature,
                            String moveUpDownToFeature,
                            String k, String d,
                            String designH,
                            String longitudinalSlope,
                            String roadbedEdgeH,
                            String roadbedEdgeD,
                            String orientation,
                            String remarks, Date date,
                            String posType, String hr, String stationType, String satellite, String hrms, String vrms, String diffAge, String electricity) {
        this.roadName = roadName;
        this.fillCut = fillCut;
        this.sideName = sideName;
        // The parameter moveLeftRightToRoadcenter is stored in moveLeftRight, and on the next line
        // moveUpDownToDesighH goes into moveUpDown. Every other field has the same name as its
        // parameter.
        this.moveLeftRight = moveLeftRightToRoadcenter;
        this.moveUpDown = moveUpDownToDesighH;
        this.backbreak = backbreak;
        this.moveLeftRightToFeature = moveLeftRightToFeature;
        this.moveUpDownToFeature = moveUpDownToFeature;
        this.measuredX = measuredX;
        this.measuredY = measuredY;
        this.measuredZ = measuredZ;
        this.k = k;
        this.d = d;
        this.designH = designH;
        this.longitudinalSlope = longitudinalSlope;
        this.roadbedEdgeH = roadbedEdgeH;
        this.roadbedEdgeD = roadbedEdgeD;
        this.orientation = orientation;
        this.remarks = remarks;
        // date is kept as given. Room stores it through DateConverter, and the DAO's LiveData list
        // is ordered by this column.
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
    // Code that uses the fields directly therefore sees the same values.
    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getFillCut() {
        return fillCut;
    }

    public void setFillCut(String fillCut) {
        this.fillCut = fillCut;
    }

    public String getSideName() {
        return sideName;
    }

    public void setSideName(String sideName) {
        this.sideName = sideName;
    }

    public String getMoveLeftRight() {
        return moveLeftRight;
    }

    public void setMoveLeftRight(String moveLeftRight) {
        this.moveLeftRight = moveLeftRight;
    }

    public String getMoveUpDown() {
        return moveUpDown;
    }

    public void setMoveUpDown(String moveUpDown) {
        this.moveUpDown = moveUpDown;
    }

    public String getBackbreak() {
        return backbreak;
    }

    public void setBackbreak(String backbreak) {
        this.backbreak = backbreak;
    }

    public String getMoveLeftRightToFeature() {
        return moveLeftRightToFeature;
    }

    public void setMoveLeftRightToFeature(String moveLeftRightToFeature) {
        this.moveLeftRightToFeature = moveLeftRightToFeature;
    }

    public String getMoveUpDownToFeature() {
        return moveUpDownToFeature;
    }

    public void setMoveUpDownToFeature(String moveUpDownToFeature) {
        this.moveUpDownToFeature = moveUpDownToFeature;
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

    public String getDesignH() {
        return designH;
    }

    public void setDesignH(String designH) {
        this.designH = designH;
    }

    public String getLongitudinalSlope() {
        return longitudinalSlope;
    }

    public void setLongitudinalSlope(String longitudinalSlope) {
        this.longitudinalSlope = longitudinalSlope;
    }

    public String getRoadbedEdgeH() {
        return roadbedEdgeH;
    }

    public void setRoadbedEdgeH(String roadbedEdgeH) {
        this.roadbedEdgeH = roadbedEdgeH;
    }

    public String getRoadbedEdgeD() {
        return roadbedEdgeD;
    }

    public void setRoadbedEdgeD(String roadbedEdgeD) {
        this.roadbedEdgeD = roadbedEdgeD;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    // Builds a CommonSideStakeRecord from an old row. projectId, jobId and roadId come from the
    // caller because this table holds none of them, and source.id is not carried over. ctx is used
    // only to resolve the fill and cut strings. source must not be null because its fields are
    // read directly.
    public static CommonSideStakeRecord convert(Context ctx, String projectId, String jobId, String roadId, SideCommonRecord source) {
        CommonSideStakeRecord commonSlopeRecord = new CommonSideStakeRecord();
        commonSlopeRecord.projectId = projectId;
        commonSlopeRecord.jobId = jobId;
        commonSlopeRecord.roadId = roadId;
        // inputType gets the same fixed value for every converted row, whatever the source holds.
        commonSlopeRecord.inputType = 2;

        commonSlopeRecord.roadName = source.roadName;
        commonSlopeRecord.fillCut = source.fillCut;
        // fillCut must equal the text of R.string.fill or R.string.cut exactly as ctx resolves it
        // for the current configuration. Example: if fillCut equals the fill string, fillScs takes
        // sideName and cutScs becomes "". If fillCut matches neither string, or is null, both
        // fields are empty strings and sideName is dropped.
        commonSlopeRecord.fillScs = ctx.getString(R.string.fill).equals(source.fillCut) ? source.sideName : "";
        commonSlopeRecord.cutScs = ctx.getString(R.string.cut).equals(source.fillCut) ? source.sideName : "";

        // The move, backbreak and feature-offset values are copied as text without change.
        commonSlopeRecord.moveLeftRight = source.moveLeftRight;
        commonSlopeRecord.moveUpDown = source.moveUpDown;
        commonSlopeRecord.backbreak = source.backbreak;
        commonSlopeRecord.moveLeftRightToFeature = source.moveLeftRightToFeature;
        commonSlopeRecord.moveUpDownToFeature = source.moveUpDownToFeature;
        // Coordinates are parsed to numbers with StringUtil.parse2Double. For empty or non-numeric
        // text, the field gets whatever that helper returns.
        commonSlopeRecord.measuredX = StringUtil.parse2Double(source.measuredX);
        commonSlopeRecord.measuredY = StringUtil.parse2Double(source.measuredY);
        // k and d are each read twice. k is parsed into measuredK and also kept as text in k, and
        // d is parsed into both measuredD and d. For k = "105.2", measuredK holds the parse2Double
        // result while k still holds "105.2".
        commonSlopeRecord.measuredK = StringUtil.parse2Double(source.k);
        commonSlopeRecord.measuredD = StringUtil.parse2Double(source.d);
        commonSlopeRecord.measuredZ = StringUtil.parse2Double(source.measuredZ);
        commonSlopeRecord.k = source.k;
        commonSlopeRecord.d = StringUtil.parse2Double(source.d);
        commonSlopeRecord.designH = StringUtil.parse2Double(source.designH);
        // The slope, roadbed edge height and d, orientation and remarks stay as text.
        commonSlopeRecord.longitudinalSlope = source.longitudinalSlope;
        commonSlopeRecord.roadbedEdgeH = source.roadbedEdgeH;
        commonSlopeRecord.roadbedEdgeD = source.roadbedEdgeD;
        commonSlopeRecord.orientation = source.orientation;
        commonSlopeRecord.remarks = source.remarks;
        // All receiver and device readings go into one DeprecatedDeviceData in this positional
        // order: satellite, hr, electricity, an empty string, hrms, vrms, posType, diffAge,
        // stationType, an empty string. Swapping two of these String arguments would still compile
        // but would put values in the wrong slots.
        commonSlopeRecord.deviceInfoData = new DeviceInfoData(new DeprecatedDeviceData(source.satellite, source.hr, source.electricity, "", source.hrms, source.vrms, source.posType, source.diffAge, source.stationType, ""));
        // The old row's date becomes createDate, so a converted record keeps its stored date
        // rather than the time of conversion.
        commonSlopeRecord.createDate = source.date;

        return commonSlopeRecord;
    }


}

/*
 * Deprecated Room entity for one legacy record on a named road. Nearly every value, coordinates
 * included, is kept as a String; only id has a generated default and only date is typed, stored
 * through DateConverter. Room builds rows through the no-argument constructor and the public
 * fields, while the long constructor serves code that creates records by hand. The static convert
 * method maps one old record onto the newer record type of the same simple name, parsing some
 * values to numbers and grouping the device readings into one object.
 */
package com.solravo.surveyor.db.abstractrecord.k2xyz;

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
import com.solravo.utils.IdUtils;
import com.solravo.utils.StringUtil;

import java.util.Date;

/**
 * Every new instance gets an id from DateUtils.genRandomTimeId when it is constructed, including
 * those Room creates while reading, where the stored id then overwrites it. Save with REPLACE keys
 * on this id, so saving the same instance again after changing fields updates its row instead of
 * adding one.
 */
@Deprecated
@Entity(tableName = K2XYZConstants.DB_NAME)
@TypeConverters(DateConverter.class)
public class K2XYZRecord {

    /**
     * ID
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = DateUtils.genRandomTimeId();

    /**
     * getLiveDataListByRoadName matches this column by exact equality, so case or spacing
     * differences put records under different roads.
     */
    @ColumnInfo(name = "roadName")
    public String roadName;

    @ColumnInfo(name = "k")
    public String k;

    @ColumnInfo(name = "d")
    public String d;

    /**
     * Like the other plain String fields, copied unchanged into the new record by convert.
     */
    @ColumnInfo(name = "spacing")
    public String spacing;

    /**
     * 中桩偏距
     */
    @ColumnInfo(name = "middleOffset")
    public String middleOffset;
    /**
     * 柱半径
     */
    @ColumnInfo(name = "columnRadius")
    public String columnRadius;

    /**
     * radiusMove and the two fields above it are declared apart from the other geometry fields,
     * and the long constructor takes them after date, not in declaration order.
     */
    @ColumnInfo(name = "radiusMove")
    public String radiusMove;

    /**
     * 厚度
     */
    @ColumnInfo(name = "thinkness")
    public String thinkness;

    /**
     * 夹角
     */
    @ColumnInfo(name = "jiajiao")
    public String jiajiao;

    /**
     * 设计坐标 X
     */
    @ColumnInfo(name = "designX")
    public String designX;

    /**
     * 设计坐标 Y
     */
    @ColumnInfo(name = "designY")
    public String designY;

    /**
     * 底高H
     */
    @ColumnInfo(name = "bottomH")
    public String bottomH;

    /**
     * 实测坐标 X
     */
    @ColumnInfo(name = "measuredX")
    public String measuredX;

    /**
     * 实测坐标 Y
     */
    @ColumnInfo(name = "measuredY")
    public String measuredY;

    /**
     * 实测坐标 z
     */
    @ColumnInfo(name = "measuredZ")
    public String measuredZ;

    /**
     * 设计高H
     */
    @ColumnInfo(name = "designH")
    public String designH;

    /**
     * 切线角
     */
    @ColumnInfo(name = "tangentAngle")
    public String tangentAngle;

    /**
     * 桩号角
     */
    @ColumnInfo(name = "stationAngle")
    public String stationAngle;

    /**
     * 桩号距
     */
    @ColumnInfo(name = "distance")
    public String distance;


    /**
     * 左右移动
     */
    @ColumnInfo(name = "leftRightMove")
    public String leftRightMove;


    /**
     * 前后移动
     */
    @ColumnInfo(name = "foreBackMove")
    public String foreBackMove;


    /**
     * K移动
     */
    @ColumnInfo(name = "kMove")
    public String kMove;

    /**
     * D移动
     */
    @ColumnInfo(name = "dMove")
    public String dMove;

    /**
     * 上下移动
     */
    @ColumnInfo(name = "upDownMove")
    public String upDownMove;


    /**
     * 纵向坡度
     */
    @ColumnInfo(name = "longitudinalSlope")
    public String longitudinalSlope;


    /**
     * 方位
     */
    @ColumnInfo(name = "orientation")
    public String orientation;


    /**
     * 板名
     */
    @ColumnInfo(name = "plateName")
    public String plateName;


    /**
     * 板坡
     */
    @ColumnInfo(name = "plateSlope")
    public String plateSlope;

    /**
     * 板加宽
     */
    @ColumnInfo(name = "plateWiden")
    public String plateWiden;

    /**
     * Free text; convert copies it unchanged.
     */
    @ColumnInfo(name = "remarks")
    public String remarks;


    /**
     * Every DAO read that sorts uses this column descending, so the newest records come first;
     * SQLite sorts NULL below every value, so records without a date come last.
     */
    @ColumnInfo(name = "date")
    public Date date;


    /**
     * From posType down to electricity the fields are device readings kept as text; no DAO query
     * filters on them, and convert moves them all into one DeprecatedDeviceData.
     */
    @ColumnInfo(name = "posType")
    public String posType;


    @ColumnInfo(name = "hr")
    public String hr;


    @ColumnInfo(name = "stationType")
    public String stationType;


    @ColumnInfo(name = "satellite")
    public String satellite;


    @ColumnInfo(name = "hrms")
    public String hrms;


    @ColumnInfo(name = "vrms")
    public String vrms;


    @ColumnInfo(name = "diffAge")
    public String diffAge;

    @ColumnInfo(name = "electricity")
    public String electricity;

    public K2XYZRecord() {
    }

    /**
     * Takes 39 values in an order that differs from the field declarations: remarks and date come
     * after plateWiden, and middleOffset, columnRadius and radiusMove follow date. All but date
     * are Strings, so a misplaced argument still compiles. id is not a parameter, so it keeps its
     * generated value.
     */
    @Ignore
    public K2XYZRecord(String roadName, String k, String d, String spacing, String thinkness, String jiajiao, String designX, String designY, String bottomH, String measuredX, String measuredY, String measuredZ, String designH, String tangentAngle, String stationAngle, String distance, String leftRightMove, String foreBackMove, String kMove, String dMove, String upDownMove, String longitudinalSlope, String orientation, String plateName, String plateSlope, String plateWiden, String remarks, Date date, String middleOffset, String columnRadius, String radiusMove, String posType, String hr, String stationType, String satellite, String hrms, String vrms, String diffAge, String electricity) {
        this.roadName = roadName;
        this.k = k;
        this.d = d;
        this.spacing = spacing;
        this.thinkness = thinkness;
        this.jiajiao = jiajiao;
        this.designX = designX;
        this.designY = designY;
        this.bottomH = bottomH;
        this.measuredX = measuredX;
        this.measuredY = measuredY;
        this.measuredZ = measuredZ;
        this.designH = designH;
        this.tangentAngle = tangentAngle;
        this.stationAngle = stationAngle;
        this.distance = distance;
        this.leftRightMove = leftRightMove;
        this.foreBackMove = foreBackMove;
        this.kMove = kMove;
        this.dMove = dMove;
        this.upDownMove = upDownMove;
        this.longitudinalSlope = longitudinalSlope;
        this.orientation = orientation;
        this.plateName = plateName;
        this.plateSlope = plateSlope;
        this.plateWiden = plateWiden;
        this.remarks = remarks;
        this.date = date;
        this.middleOffset = middleOffset;
        this.columnRadius = columnRadius;
        this.radiusMove = radiusMove;
        this.posType = posType;
        this.hr = hr;
        this.stationType = stationType;
        this.satellite = satellite;
        this.hrms = hrms;
        this.vrms = vrms;
        this.diffAge = diffAge;
        this.electricity = electricity;
    }

    /**
     * The accessors below only read or replace a field, with no parsing or checks.
     */
    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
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

    public String getSpacing() {
        return spacing;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public String getThinkness() {
        return thinkness;
    }

    public void setThinkness(String thinkness) {
        this.thinkness = thinkness;
    }

    public String getJiajiao() {
        return jiajiao;
    }

    public void setJiajiao(String jiajiao) {
        this.jiajiao = jiajiao;
    }

    public String getDesignX() {
        return designX;
    }

    public void setDesignX(String designX) {
        this.designX = designX;
    }

    public String getDesignY() {
        return designY;
    }

    public void setDesignY(String designY) {
        this.designY = designY;
    }

    public String getBottomH() {
        return bottomH;
    }

    public void setBottomH(String bottomH) {
        this.bottomH = bottomH;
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

    public String getDesignH() {
        return designH;
    }

    public void setDesignH(String designH) {
        this.designH = designH;
    }

    public String getTangentAngle() {
        return tangentAngle;
    }

    public void setTangentAngle(String tangentAngle) {
        this.tangentAngle = tangentAngle;
    }

    public String getStationAngle() {
        return stationAngle;
    }

    public void setStationAngle(String stationAngle) {
        this.stationAngle = stationAngle;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLeftRightMove() {
        return leftRightMove;
    }

    public void setLeftRightMove(String leftRightMove) {
        this.leftRightMove = leftRightMove;
    }

    public String getForeBackMove() {
        return foreBackMove;
    }

    public void setForeBackMove(String foreBackMove) {
        this.foreBackMove = foreBackMove;
    }

    /**
     * The lowercase k after get maps, under JavaBeans naming, to the property name kMove, whereas
     * getKMove would map to KMove; getdMove follows the same rule.
     */
    public String getkMove() {
        return kMove;
    }

    public void setkMove(String kMove) {
        this.kMove = kMove;
    }

    public String getdMove() {
        return dMove;
    }

    public void setdMove(String dMove) {
        this.dMove = dMove;
    }

    public String getUpDownMove() {
        return upDownMove;
    }

    public void setUpDownMove(String upDownMove) {
        this.upDownMove = upDownMove;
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

    public Date getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDate(Date date) {
        this.date = date;
    }


    public String getMiddleOffset() {
        return middleOffset;
    }

    public void setMiddleOffset(String middleOffset) {
        this.middleOffset = middleOffset;
    }

    public String getColumnRadius() {
        return columnRadius;
    }

    public void setColumnRadius(String columnRadius) {
        this.columnRadius = columnRadius;
    }

    public String getRadiusMove() {
        return radiusMove;
    }

    public void setRadiusMove(String radiusMove) {
        this.radiusMove = radiusMove;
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

    /**
     * Builds a record of the newer type from oldX, which must not be null, since the field copies
     * dereference it. The caller supplies project, job and road ids, and each call draws a fresh
     * UUID, so converting the same old record twice gives two records with different ids; the old
     * id is not carried over. Some values are parsed to doubles, the rest copied as text.
     */
    public static com.solravo.data.surveyor.surveydata.k2xyz.K2XYZRecord convert(String projectId, String jobId, String roadId, K2XYZRecord oldX) {
        // The fully qualified name is needed because this class has the same simple name.
        com.solravo.data.surveyor.surveydata.k2xyz.K2XYZRecord newX = new com.solravo.data.surveyor.surveydata.k2xyz.K2XYZRecord();

        // These three ids come only from the arguments; nothing in oldX supplies them.
        newX.projectId = projectId;
        newX.jobId = jobId;
        newX.roadId = roadId;
        newX.id = IdUtils.getUUID();

        newX.roadName = oldX.roadName;
        // The old k text is not parsed: it is kept in kString and the numeric k is set to -1.0 for
        // every converted record.
        newX.k = -1.0;
        newX.kString = oldX.k;
        // d, the design and measured coordinates and designH become doubles through
        // StringUtil.parse2Double; spacing, thinkness, jiajiao, bottomH and the other geometry
        // fields stay text.
        newX.d = StringUtil.parse2Double(oldX.d);
        newX.spacing = oldX.spacing;
        newX.thinkness = oldX.thinkness;
        newX.jiajiao = oldX.jiajiao;
        newX.designX = StringUtil.parse2Double(oldX.designX);
        newX.designY = StringUtil.parse2Double(oldX.designY);
        newX.bottomH = oldX.bottomH;

        newX.measuredX = StringUtil.parse2Double(oldX.measuredX);
        newX.measuredY = StringUtil.parse2Double(oldX.measuredY);
        newX.measuredZ = StringUtil.parse2Double(oldX.measuredZ);
        newX.designH = StringUtil.parse2Double(oldX.designH);

        newX.tangentAngle = oldX.tangentAngle;
        newX.stationAngle = oldX.stationAngle;
        // The old distance column becomes stationDistance in the new record.
        newX.stationDistance = oldX.distance;
        newX.leftRightMove = oldX.leftRightMove;
        newX.foreBackMove = oldX.foreBackMove;
        newX.kMove = oldX.kMove;
        newX.dMove = oldX.dMove;
        newX.upDownMove = oldX.upDownMove;
        newX.longitudinalSlope = oldX.longitudinalSlope;
        newX.orientation = oldX.orientation;
        newX.plateName = oldX.plateName;
        newX.plateSlope = oldX.plateSlope;
        newX.plateWiden = oldX.plateWiden;

        newX.remarks = oldX.remarks;

        newX.middleOffset = oldX.middleOffset;
        newX.columnRadius = oldX.columnRadius;
        newX.radiusMove = oldX.radiusMove;

        // The device readings are passed by position: satellite, hr, electricity, an empty string,
        // hrms, vrms, posType, diffAge, stationType and a second empty string. Any reordering must
        // match the DeprecatedDeviceData constructor, because every argument is a String and a
        // swap would still compile.
        newX.deviceInfoData = new DeviceInfoData(new DeprecatedDeviceData(oldX.satellite, oldX.hr, oldX.electricity, "", oldX.hrms, oldX.vrms, oldX.posType, oldX.diffAge, oldX.stationType, ""));
        // The old date becomes createDate unchanged, null included.
        newX.createDate = oldX.date;

        return newX;
    }
}

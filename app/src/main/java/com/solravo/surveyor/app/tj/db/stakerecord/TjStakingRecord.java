/*
 * A Room entity holding one staking record row, keyed by id and built by convert from a stake
 * record, a point and caller-supplied ids. Design coordinates are stored as formatted strings,
 * measured coordinates as EncryptionDouble columns handled by the converter registered on the
 * class, and device status as strings produced by DeviceInfoDataUtils. The interface getters
 * return stored fields directly, and the static convert(String) parses numeric text with 0 as the
 * fallback.
 */
package com.solravo.surveyor.app.tj.db.stakerecord;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solravo.data.DeviceInfoDataUtils;
import com.solravo.data.surveyor.surveydata.pointstake.PointStakeRecord;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.surveyor.app.tj.db.point.TjPoint;
import com.solravo.surveyor.db.realm.IKnowPointSettingRecord;
import com.solravo.utils.DateUtils;
import com.solravo.utils.Util;

import java.util.Date;

/**
 * The table name comes from TjStakingRecordConstant, so the SQL there and in the DAO targets this
 * same table.
 */
@Entity(tableName = TjStakingRecordConstant.DB_NAME)
@TypeConverters(EncryptionDouble.class)
public class TjStakingRecord implements IKnowPointSettingRecord {
    /**
     * The DAO inserts with REPLACE, so saving a record whose id already exists overwrites that
     * row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "point_id")
    public String pointId;

    @ColumnInfo(name = "point_name")
    public String pointName;

    @ColumnInfo(name = "position_id")
    public String positionId;

    @ColumnInfo(name = "work_id")
    public String workId;

    @ColumnInfo(name = "project_id")
    public String projectId;

    @ColumnInfo(name = "point_type")
    public int pointType;

    @ColumnInfo(name = "roadName")
    public String roadName;

    @ColumnInfo(name = "designX")
    public String designX;

    @ColumnInfo(name = "designY")
    public String designY;

    @ColumnInfo(name = "designZ")
    public String designZ;

    @ColumnInfo(name = "measuredX")
    public EncryptionDouble measuredX;

    @ColumnInfo(name = "measuredY")
    public EncryptionDouble measuredY;

    @ColumnInfo(name = "measuredZ")
    public EncryptionDouble measuredZ;

    @ColumnInfo(name = "distance")
    public String distance;

    @ColumnInfo(name = "moveUpDown")
    public String moveUpDown;

    @ColumnInfo(name = "moveK")
    public String moveK;

    @ColumnInfo(name = "moveD")
    public String moveD;

    @ColumnInfo(name = "remarks")
    public String remarks;

    /**
     * Stored as epoch milliseconds from Date.getTime(). The DAO orders rows and finds previous and
     * next records by this column.
     */
    @ColumnInfo(name = "date")
    public long date;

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

    /**
     * convert never sets this field, so new records start at UPLOAD_STATUS_NOT_UPLOAD (0).
     */
    @ColumnInfo(name = TjStakingRecordConstant.COL_UPLOAD_STATUS)
    public int uploadStatus = TjStakingRecordConstant.UPLOAD_STATUS_NOT_UPLOAD;

    /**
     * The work, point and status queries all filter on this column, so a row only appears for the
     * user who created it.
     */
    @ColumnInfo(name = "user_id")
    public String userId;








    // ------------------------------------
    //   - construct -
    // ------------------------------------

    public static TjStakingRecord convert(Context context,
                                               PointStakeRecord record,
                                               TjPoint point,
                                               String workId,
                                               String userId) {
        TjStakingRecord item = new TjStakingRecord();
        // The id is generated here rather than copied from the source record.
        item.id = DateUtils.genRandomTimeId();
        // The point ids, project and type come from the point, while the name and road name come
        // from the stake record.
        item.pointId = point.id;
        item.pointName = record.pointName;
        item.positionId = point.positionId;
        item.workId = workId;
        item.projectId = point.projectId;
        item.pointType = point.pointType;
        item.roadName = record.roadName;
        // Design values are stored as text formatted by Util, so they need parsing to be used as
        // numbers, for example through convert(String).
        item.designX = Util.formatDouble2StringDotAuto(record.designX);
        item.designY = Util.formatDouble2StringDotAuto(record.designY);
        item.designZ = Util.formatDouble2StringDotAuto(record.designZ);

        // Measured values are wrapped unchanged, and the EncryptionDouble type converter turns
        // them into text when the row is written.
        item.measuredX = EncryptionDouble.newInstance(record.measuredX);
        item.measuredY = EncryptionDouble.newInstance(record.measuredY);
        item.measuredZ = EncryptionDouble.newInstance(record.measuredZ);

        item.distance = record.distance;
        item.moveUpDown = record.moveUpDown;
        item.moveK = record.moveK;
        item.moveD = record.moveD;
        item.remarks = record.remarks;
        // record.createDate must be non-null, or getTime() throws.
        item.date = record.createDate.getTime();

        // Every device field is derived from record.deviceInfoData; satellite, diffAge and
        // electricity also take the context.
        item.posType = DeviceInfoDataUtils.posTypeString(record.deviceInfoData, GnssPosition::posTypeString);
        item.hr = DeviceInfoDataUtils.hrString(record.deviceInfoData);
        item.stationType = DeviceInfoDataUtils.stationTypeString(record.deviceInfoData);
        item.satellite = DeviceInfoDataUtils.satelliteString(context, record.deviceInfoData);
        item.hrms = DeviceInfoDataUtils.hrmsString(record.deviceInfoData);
        item.vrms = DeviceInfoDataUtils.vrmsString(record.deviceInfoData);
        item.diffAge = DeviceInfoDataUtils.diffAgeString(context, record.deviceInfoData);
        item.electricity = DeviceInfoDataUtils.electricityString(context, record.deviceInfoData);
        item.userId = userId;
        return item;
    }









    // ------------------------------------
    //   - IKnowPointSettingRecord -
    // ------------------------------------
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDesignX() {
        return designX;
    }

    @Override
    public String getDesignY() {
        return designY;
    }

    @Override
    public String getDesignZ() {
        return designZ;
    }

    @Override
    public String getPointName() {
        return pointName;
    }

    @Override
    public String getRoadName() {
        return roadName;
    }

    /**
     * A new Date is built on each call, so a caller that changes it leaves the stored millis
     * untouched.
     */
    @NonNull
    public Date getDate() {
        return new Date(date);
    }

    @Override
    public String getRemarks() {
        return remarks;
    }

    /**
     * Any parse failure, including null input, yields 0. For example, "3.5" gives 3.5 and "abc"
     * gives 0.
     */
    public static double convert(String string) {
        double result = 0;
        try {
            result = Double.parseDouble(string);
        } catch (Exception ignored) {}
        return result;
    }
}

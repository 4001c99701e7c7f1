/*
 * Stores one surveyed point per user: the key is id plus userId, so two users can hold the same
 * point id in separate rows. convertFrom builds a new row from a server item by setting id and
 * then calling updateBy. updateBy copies the name, code, description, project, position, design
 * coordinates, type and user. It leaves workId, the measured coordinates and the measured flag as
 * they were. hasX, hasY and hasZ work out from pointType which axes apply to the point.
 */
package com.solravo.surveyor.app.tj.db.point;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.solravo.surveyor.app.tj.activity.point.bean.TjPointResult;
import com.solravo.utils.StringUtil;

@Entity(tableName = TjPointConstant.DB_NAME, primaryKeys = {"id", "userId"})
public class TjPoint {
    @NonNull
    public String id;

    @ColumnInfo(name = "point_name")
    public String pointName;

    @ColumnInfo(name = "point_code")
    public String pointCode;

    @ColumnInfo(name = "point_describe")
    public String pointDescribe;

    @ColumnInfo(name = "project_id")
    public String projectId;

    @ColumnInfo(name = "position_id")
    public String positionId;

    @ColumnInfo(name = "work_id")
    public String workId;

    @ColumnInfo(name = "designX")
    public double designX;

    @ColumnInfo(name = "designY")
    public double designY;

    @ColumnInfo(name = "designZ")
    public double designZ;

    @ColumnInfo(name = "measuredX")
    public double measuredX;

    @ColumnInfo(name = "measuredY")
    public double measuredY;

    @ColumnInfo(name = "measuredZ")
    public double measuredZ;

    @ColumnInfo(name = "pointType")
    public int pointType;

    @ColumnInfo(name = "measured")
    public boolean measured;

    @ColumnInfo(name = "userId")
    @NonNull
    public String userId;


    // Can also refresh an existing row, because id is not touched here and so the row keeps its
    // key id. Note that userId is overwritten, which changes the second half of the key.
    public void updateBy(TjPointResult.Item item, String userId) {
        this.pointName = item.getName();
        this.pointCode = item.getCode();
        // Only the description goes through StringUtil.unNullString; the other strings are copied
        // as given.
        this.pointDescribe = StringUtil.unNullString(item.getDescribeString());
        this.projectId = item.getProjectId();
        this.positionId = item.getPositionId();
        this.designX = item.getX();
        this.designY = item.getY();
        this.designZ = item.getZ();
        this.userId = userId;
        this.pointType = item.getType();
    }

    // Type 0 enables all three axes, type 1 enables X and Y, and type 2 enables Z only. For
    // example, type 2 gives hasX false and hasZ true. Any other value makes all three false.
    public boolean hasX() {
        return 0 == pointType || 1 == pointType;
    }

    public boolean hasY() {
        return hasX();
    }

    public boolean hasZ() {
        return 0 == pointType || 2 == pointType;
    }

    // A new row has measured coordinates of 0.0, measured false and workId null, since updateBy
    // does not set them.
    public static TjPoint convertFrom(TjPointResult.Item item, String userId) {
        TjPoint tjPoint = new TjPoint();

        tjPoint.id = item.getId();
        tjPoint.updateBy(item, userId);

        return tjPoint;
    }
}

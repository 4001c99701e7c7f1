/*
 * Stores one position record per user, keyed by id and userId. convertFrom copies a server item
 * into a new row. It also turns the parent link into a form the root query can match.
 */
package com.solravo.surveyor.app.tj.db.position;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.solravo.surveyor.app.tj.activity.position.bean.TjPositionResult;

@Entity(tableName = TjPositionConstant.DB_NAME, primaryKeys = {"id", "userId"})
public class TjPosition {

    @NonNull
    public String id;

    @ColumnInfo(name = "part_name")
    public String positionName;

    @ColumnInfo(name = "part_describe")
    public String positionDescribe;

    @ColumnInfo(name = "project_id")
    public String projectId;

    @ColumnInfo(name = "parent_id")
    public String parentId;

    @ColumnInfo(name = "pointSize")
    public long pointSize;

    @ColumnInfo(name = "positionSize")
    public long positionSize;

    @ColumnInfo(name = "userId")
    @NonNull
    public String userId;

    public static TjPosition convertFrom(TjPositionResult.Item item, String userId) {
        TjPosition tjPosition = new TjPosition();

        tjPosition.id = item.getId();
        tjPosition.projectId = item.getProjectId();
        tjPosition.positionName = item.getName();
        tjPosition.positionDescribe = item.getDescribeString();
        // A null or empty parent id is stored as "-1". For example, an item whose parent is ""
        // becomes "-1" and is then returned by the project query as a top-level position. The
        // description, unlike TjPoint's, is copied as is, null included.
        tjPosition.parentId = (null == item.getParentPositionId() || item.getParentPositionId().isEmpty()) ? "-1" : item.getParentPositionId();
        tjPosition.pointSize = item.getPointSize();
        tjPosition.positionSize = item.getPositionSize();
        tjPosition.userId = userId;

        return tjPosition;
    }
}

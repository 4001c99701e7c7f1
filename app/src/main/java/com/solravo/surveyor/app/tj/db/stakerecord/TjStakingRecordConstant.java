/*
 * Keeps the staking table name, the upload status codes and the fixed SQL that the DAO annotations
 * reference. It also builds a runtime filtered query for the DAO's raw query methods. Every query
 * except those by id restricts rows to one user_id.
 */
package com.solravo.surveyor.app.tj.db.stakerecord;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.solravo.data.database.DBQueryConstant;
import com.solravo.utils.RoomFilterBuilder;

import java.util.Date;

public class TjStakingRecordConstant extends DBQueryConstant {
    public static final String DB_NAME = "__stake_records__";

    public static final String COL_UPLOAD_STATUS = "upload_status";
    /**
     * These codes (0 to 3) are stored in upload_status and compared by the status queries.
     */
    public static final int UPLOAD_STATUS_NOT_UPLOAD = 0;     // 未上传
    public static final int UPLOAD_STATUS_UPLOADING = 1;      // 上传中
    public static final int UPLOAD_STATUS_SUCCESS = 2;        // 上传成功
    public static final int UPLOAD_STATUS_FAILURE = 3;        // 上传失败


    /**
     * Room expands :ids into one placeholder per list element.
     */
    public static final String DB_SQL_SELECT_RECORD_BY_IDS = "SELECT * FROM " + DB_NAME + " WHERE id IN (:ids)";

    public static final String DB_SQL_SELECT_RECORD_BY_ID = "SELECT * FROM " + DB_NAME + " WHERE id=:id";

    public static final String DB_SQL_DELETE_RECORD_BY_ID = "DELETE FROM " + DB_NAME + " WHERE id=:id";

    public static final String DB_SQL_SELECT_RECORD_BY_WORK_ID_AND_STATUS =
            "SELECT * FROM " + DB_NAME + " WHERE work_id =:workId "
            + " AND (" + COL_UPLOAD_STATUS + "=:uploadStatus)"
            + " AND (user_id =:userId)";

    public static final String DB_SQL_SELECT_RECORD_BY_POINT_ID =
            "SELECT * FROM " + DB_NAME + " WHERE (point_id =:pointId) "
                    + " AND (user_id =:userId) "
            + " ORDER BY date ASC";

    /**
     * Returns every status except the one given. For example, passing UPLOAD_STATUS_SUCCESS gives
     * not-uploaded, uploading and failed rows.
     */
    public static final String DB_SQL_SELECT_RECORD_BY_STATUS_NOT =
            "SELECT * FROM " + DB_NAME + " WHERE (" + COL_UPLOAD_STATUS + " !=:status) "
                    + " AND (user_id =:userId) ";





    // 按条件查询 点位信息
    public static SimpleSQLiteQuery findRecordsListByJobRoadNameKRemarksDate(
            boolean ascOrder,
            String roadName,
            String remarks,
            Date startDate,
            Date endDate,
            String userId
    ) {
        String dbName = TjStakingRecordConstant.DB_NAME;
        // Only the user id is bound as a ? argument. Each filter after it is appended by
        // RoomFilterBuilder.
        final StringBuilder sb = new StringBuilder("SELECT * FROM ").append(dbName).append(" WHERE user_id = ?");

        String tableCol1 = "roadName";
        String tableCol2 = "remarks";
        String tableCol3 = "date";

        // Each append call takes the flag returned by the previous one, starting from true, and
        // returns a flag for the next.
        boolean result = RoomFilterBuilder.appendLikesFilter(
                true,
                sb,
                tableCol1,
                roadName);
        result = RoomFilterBuilder.appendLikesFilter(
                result,
                sb,
                tableCol2,
                remarks);

        result = RoomFilterBuilder.appendBetweenDate(
                result,
                sb,
                tableCol3,
                startDate,
                endDate);
        // Ordering is appended last so it follows every WHERE condition.
        RoomFilterBuilder.appendDateOrder(sb, tableCol3, ascOrder);
        // The single argument matches the one ? in the base clause.
        return new SimpleSQLiteQuery(sb.toString(), new Object[]{userId});
    }


}

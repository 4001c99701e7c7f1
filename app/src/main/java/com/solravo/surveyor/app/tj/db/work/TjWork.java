/*
 * Room entity for one work item of one user, filled from a server result item by convertFrom. The
 * primary key is the pair of id and user_id, so the same work id can be stored once for each user,
 * and saving it again for that user replaces the row through the DAO's REPLACE insert. Point
 * objects are not stored; only their ids are kept, written to the pointList column through
 * StringsConvert.
 */
package com.solravo.surveyor.app.tj.db.work;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.solravo.data.converter.DateConverter;
import com.solravo.data.converter.StringsConvert;
import com.solravo.surveyor.app.tj.activity.point.bean.TjPointResult;
import com.solravo.surveyor.app.tj.activity.work.bean.TjWorkResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity(tableName = TjWorkConstant.DB_NAME, primaryKeys = {"id", "user_id"})
@TypeConverters({DateConverter.class, StringsConvert.class})
public class TjWork {
    /**
     * ID
     */
    @NonNull
    public String id;

    @ColumnInfo(name = "project_id")
    public String projectId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "describe")
    public String describe;

    @ColumnInfo(name = "user_id")
    @NonNull
    public String userId;

    @ColumnInfo(name = "date")
    public Date createdDate;

    @ColumnInfo(name = "pointList")
    public List<String> pointIdList;


    public static TjWork convertFrom(TjWorkResult.Item item, String userId) {
        TjWork work = new TjWork();
        work.id = item.getId();
        work.projectId = item.getProjectId();
        work.name = item.getName();
        work.describe = item.getDescribe();
        work.userId = userId;
        work.pointIdList = new ArrayList<>();

        // A missing point list leaves pointIdList empty rather than null, so readers can iterate
        // it without a null check.
        if (item.getPointList() != null) {
            for (TjPointResult.Item pt : item.getPointList()) {
                work.pointIdList.add(pt.getId());
            }
        }

        return work;
    }
}

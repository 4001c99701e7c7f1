/*
 * Defines the stored design data record, which is either a road line or a CAD drawing, and three
 * ways to build one: from a downloaded server item, from a local DWG file, or from a road with its
 * bounding values. The id is the primary key, so saving a record with an existing id replaces it.
 * Records are listed per user and remote project, ordered by the createDate text.
 */
package com.solravo.surveyor.app.tj.db.designdata;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.converter.DateConverter;
import com.solravo.road.UtilsOfRoad;
import com.solravo.surveyor.app.tj.activity.designdata.bean.TjDesignDownloadResult;
import com.solravo.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设计数据表
 */
@Entity(tableName = TjDesignDataConstant.DB_NAME)
@TypeConverters(DateConverter.class)
public class TjDesignData {

    /**
     * 记录id
     */
    @NonNull
    @PrimaryKey
    public String id;

    /**
     * 服务id
     */
    @ColumnInfo(name = "remote_id")
    public String remoteId;

    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    public String userId;

    /**
     * 下载的设计数据记录时使用的CAD文件id
     */
    @ColumnInfo(name = "file_id")
    public String fileId;

    /**
     * 对应的地理包路径
     */
    @ColumnInfo(name = "geo_path")
    public String geoPath;

    /**
     * 对应的远端项目id
     */
    @ColumnInfo(name = "remote_project_id")
    public String remoteProjectId;

    /**
     * 对应的远端项目名称
     */
    @ColumnInfo(name = "remote_project_name")
    public String remoteProjectName;

    /**
     * 设计数据类型（线路或CAD）
     */
    @ColumnInfo(name = "type")
    public int type = TjDesignDataConstant.TYPE_ROAD;

    /**
     * 路线名称
     */
    @ColumnInfo(name = "road_name")
    public String roadName;

    /**
     * 路线项目
     */
    @ColumnInfo(name = "road_project")
    public String roadProject;

    /**
     * 路线内容
     */
    @ColumnInfo(name = "road_content")
    public String roadContent;

    /**
     * CAD名称（若为CAD）
     */
    @ColumnInfo(name = "cad_file_name")
    public String cadName;

    /**
     * CAD地址（若为CAD）
     */
    @ColumnInfo(name = "cad_path")
    public String cadPath;

    /**
     * east, south, west and north are set only by newRoadInstance; other records keep 0.0.
     */
    @ColumnInfo(name = "east")
    public double east;

    @ColumnInfo(name = "south")
    public double south;

    @ColumnInfo(name = "west")
    public double west;

    @ColumnInfo(name = "north")
    public double north;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "date")
    public String createDate;

    /**
     * Returns null when the item or its local record id is null, because id cannot be null.
     * geoPath and the four bounds are not copied and stay at their defaults.
     */
    public static TjDesignData newInstance(TjDesignDownloadResult.Item item, String userId) {
        if (item == null || item.getLocalRecordId() == null) return null;
        TjDesignData d = new TjDesignData();
        d.id = item.getLocalRecordId();
        d.remoteId = item.getId();
        d.fileId = item.getFileId();
        d.userId = userId;
        d.remoteProjectId = item.getProjectId();
        d.remoteProjectName = item.getProjectName();
        d.type = item.getType();
        d.roadName = item.getRoadName();
        d.roadProject = item.getRoadProject();
        d.roadContent = item.getRoadContent();
        d.cadName = item.getCadName();
        d.cadPath = item.getCadPath();
        d.createDate = item.getDate();

        return d;
    }

    /**
     * Builds a CAD record for a local file. It has no remote id or file id, its name and path come
     * from the file, and its id comes from DateUtils.genRandomTimeId.
     */
    public static TjDesignData newDwgInstance(File dwg, String userId, String remoteProjectId) {
        TjDesignData d = new TjDesignData();
        d.id = DateUtils.genRandomTimeId();
        d.userId = userId;
        d.remoteProjectId = remoteProjectId;
        d.type = TjDesignDataConstant.TYPE_CAD;
        d.cadName = dwg.getName();
        d.cadPath = dwg.getAbsolutePath();

        // Uses the default locale and time zone; a time of 09:05:03 and 7 ms gives text ending in
        // "09:05:03:7", because S is not zero-padded.
        String format = "yyyy-MM-dd HH:mm:ss:S";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        d.createDate = sdf.format(new Date());

        return d;
    }

    /**
     * Builds a road record, with the road turned into text by UtilsOfRoad.convert2String.
     * remoteProjectId stays null unless a caller sets it later, and while it is null the
     * user-and-project query does not return this record.
     */
    public static TjDesignData newRoadInstance(Road road, String roadProject, String userId, String geoPath,
                                               double east, double south, double west, double north) {
        TjDesignData tjDesignData = new TjDesignData();
        tjDesignData.id = DateUtils.genRandomTimeId();
        tjDesignData.userId = userId;
        tjDesignData.type = TjDesignDataConstant.TYPE_ROAD;
        tjDesignData.roadName = road.getName();
        tjDesignData.roadProject = roadProject;

        tjDesignData.roadContent = UtilsOfRoad.convert2String(road);
        tjDesignData.geoPath = geoPath;
        tjDesignData.east = east;
        tjDesignData.south = south;
        tjDesignData.west = west;
        tjDesignData.north = north;
        String format = "yyyy-MM-dd HH:mm:ss:S";

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        tjDesignData.createDate = sdf.format(new Date());

        return tjDesignData;
    }
}

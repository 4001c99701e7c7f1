/*
 * Room entity for one project row in the table named by TjProjectConstant.DB_NAME, keyed by a
 * non-null string id. convertFrom builds a new entity from a server result item and sets userId
 * from the login user id passed in, not from the item.
 */
package com.solravo.surveyor.app.tj.db.project;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solravo.surveyor.app.tj.activity.project.bean.TjProjectResult;

@Entity(tableName = TjProjectConstant.DB_NAME)
public class TjProject {

    /**
     * Because TjProjectDao saves with REPLACE, saving a project with an id that is already stored
     * overwrites the stored row.
     */
    @PrimaryKey
    @NonNull
    public String id;
    @ColumnInfo(name = "name")
    public String name; //名称
    @ColumnInfo(name = "code")
    public String code; //编码
    @ColumnInfo(name = "describe")
    public String describe; //描述
    @ColumnInfo(name = "createDate")
    public String createDate; //创建默认(项目创建日期)
    @ColumnInfo(name = "userId")
    public String userId; //用户id
    @ColumnInfo(name = "coordinatorName")
    public String coordinatorName; //坐标系名称
    @ColumnInfo(name = "coordinatorContent")
    public String coordinatorContent; //坐标系内容
    @ColumnInfo(name = "toleranceXY")
    public double toleranceXY;
    @ColumnInfo(name = "toleranceZ")
    public double toleranceZ;

    /**
     * Copies fields one to one, except that describe comes from getDescribeString.
     */
    public static TjProject convertFrom(TjProjectResult.Item item, String loginUserId) {
        TjProject p = new TjProject();
        p.id = item.getId();
        p.name = item.getName();
        p.code = item.getCode();
        p.createDate = item.getCreateDate();
        p.describe = item.getDescribeString();
        p.userId = loginUserId;
        p.coordinatorName = item.getCoordinatorName();
        p.coordinatorContent = item.getCoordinatorContent();
        p.toleranceXY = item.getToleranceXY();
        p.toleranceZ = item.getToleranceZ();
        return p;
    }
}

/*
 * One key-value row of the config table: id is the key, such as the token or user id key, value is
 * the cached string, and newItem builds a row ready for saving.
 */
package com.solravo.surveyor.app.tj.db.config;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 配置信息表
 * <br/>
 * 有：测绘登录用户名，测绘用户id，token，等
 */
@Entity(tableName = TjConfigConstants.DB_NAME)
public class TjConfig {

    /**
     * 唯一键值
     */
    @PrimaryKey
    @NonNull
    public String id;

    /**
     * 缓存值
     */
    @ColumnInfo(name = "value")
    public String value;

    public static TjConfig newItem(String key, String value) {
        TjConfig config = new TjConfig();
        config.id = key;
        config.value = value;
        return config;
    }
}

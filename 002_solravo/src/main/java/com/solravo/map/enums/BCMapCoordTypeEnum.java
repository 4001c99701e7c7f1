/*
 * Projections a tile source can declare; share codes "0", "1" and "2" map here in order.
 */
package com.solravo.map.enums;

public enum BCMapCoordTypeEnum {
    /**
     * 墨卡托-全球
     */
    MERCATOR_GLOBAL,
    /**
     * 墨卡托-中国
     */
    MERCATOR_CHINA,
    /**
     * 经纬度
     */
    LAT_LNG,
}

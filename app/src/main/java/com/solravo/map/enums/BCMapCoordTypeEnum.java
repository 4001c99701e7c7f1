/*
 * Coordinate system of a map source, keyed by the numeric code used in a share string; fromType
 * returns the constant for a code, or null when no constant has it.
 */
package com.solravo.map.enums;

public enum BCMapCoordTypeEnum {

    MERCATOR_GLOBAL(0), MERCATOR_CHINA(1), LAT_LNG(2);

    private final int type;

    BCMapCoordTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static BCMapCoordTypeEnum fromType(int type) {
        for (BCMapCoordTypeEnum coordType : BCMapCoordTypeEnum.values()) {
            if (coordType.getType() == type) {
                return coordType;
            }
        }
        return null;
    }
}

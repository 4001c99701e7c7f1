/*
 * Tile image format, whose suffix includes the leading dot and is given to osmdroid as the file
 * ending; fromSuffix needs the exact dotted form and returns null otherwise.
 */
package com.solravo.map.enums;

public enum BCMapTileFormatEnum {

    PNG(".png"), JPG(".jpg");

    private final String suffix;

    BCMapTileFormatEnum(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public static BCMapTileFormatEnum fromSuffix(String asString) {
        for (BCMapTileFormatEnum tileFormat : values()) {
            if (tileFormat.getSuffix().equals(asString)) {
                return tileFormat;
            }
        }
        return null;
    }
}

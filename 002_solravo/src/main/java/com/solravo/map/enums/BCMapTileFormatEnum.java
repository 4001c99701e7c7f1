/*
 * Tile image formats; each constant holds the dotted file suffix given to osmdroid as the tile
 * extension.
 */
package com.solravo.map.enums;

public enum BCMapTileFormatEnum {
    /**
     * png
     */
    PNG(".png"),
    /**
     * jpg
     */
    JPG(".jpg");
    private final String suffix;

    BCMapTileFormatEnum(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}

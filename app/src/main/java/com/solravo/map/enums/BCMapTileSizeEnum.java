/*
 * Tile edge length in pixels, given to osmdroid as the tile size and used to choose which URL
 * placeholders are filled; fromSize returns null for any size but 256 and 512.
 */
package com.solravo.map.enums;

public enum BCMapTileSizeEnum {

    TILE_256(256), TILE_512(512);

    private final int size;

    BCMapTileSizeEnum(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public static BCMapTileSizeEnum fromSize(int asInt) {
        for (BCMapTileSizeEnum tileSize : BCMapTileSizeEnum.values()) {
            if (tileSize.getSize() == asInt) {
                return tileSize;
            }
        }
        return null;
    }
}

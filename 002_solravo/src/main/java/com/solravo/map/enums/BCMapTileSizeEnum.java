/*
 * Tile edge lengths in pixels; 512 also switches which placeholders tile URLs fill.
 */
package com.solravo.map.enums;

public enum BCMapTileSizeEnum {
    /**
     * 256像素
     */
    TILE_256(256),
    /**
     * 512像素
     */
    TILE_512(512);
    private final int size;

    BCMapTileSizeEnum(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}

/*
 * URL schemes for tile servers; each constant's prefix, "://" included, starts every base URL
 * built.
 */
package com.solravo.map.enums;

public enum BCMapProtocolEnum {
    /**
     * http
     */
    HTTP("http://"),

    /**
     * https
     */
    HTTPS("https://");

    private final String name;

    BCMapProtocolEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * URL scheme of a map source, whose name is the full prefix including "://" and is joined directly
 * to the host; fromName needs that exact prefix and returns null otherwise.
 */
package com.solravo.map.enums;

public enum BCMapProtocolEnum {

    HTTP("http://"), HTTPS("https://");

    private final String name;

    BCMapProtocolEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static BCMapProtocolEnum fromName(String name) {
        for (BCMapProtocolEnum protocol : values()) {
            if (protocol.getName().equals(name)) {
                return protocol;
            }
        }
        return null;
    }
}

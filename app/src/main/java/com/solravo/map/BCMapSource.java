/*
 * Mutable holder for one tile-map source's settings, filled field by field when a share string is
 * parsed and later read to build an osmdroid tile source. Any key missing from the share string
 * keeps these defaults: HTTPS, zoom 18, China Mercator, PNG, 256-pixel tiles, port 443, and -1 for
 * both server numbers, which means unset. The setters do no checking, so any value given is stored
 * as is. @Keep keeps the class and its members from being stripped or renamed by code shrinking.
 */
package com.solravo.map;

import androidx.annotation.Keep;

import com.solravo.map.enums.BCMapCoordTypeEnum;
import com.solravo.map.enums.BCMapProtocolEnum;
import com.solravo.map.enums.BCMapTileFormatEnum;
import com.solravo.map.enums.BCMapTileSizeEnum;

@Keep
public class  BCMapSource {

    /** 分享码中的名称 */
    private String name = "";

    /** 协议 0是http  1是https */
    private BCMapProtocolEnum protocol = BCMapProtocolEnum.HTTPS;

    /** 最大缩放级别 */
    private int maxZoom = 18;

    /** 坐标系 0是全球Mercator  1是中国Mercator  2是经纬度 */
    private BCMapCoordTypeEnum coordType = BCMapCoordTypeEnum.MERCATOR_CHINA;

    /**
     * Tile image format, whose suffix becomes the file ending given to osmdroid.
     */
    private BCMapTileFormatEnum tileFormat = BCMapTileFormatEnum.PNG;

    /** 切片大小 256或512 */
    private BCMapTileSizeEnum tileSize = BCMapTileSizeEnum.TILE_256;

    /** 域名 */
    private String host = "";

    /** 端口 */
    private int port = 443;

    /** 服务号起始 */
    private int hostBeginNo = -1;

    /** 服务号结束 */
    private int hostEndNo = -1;

    /** 组装url分享码 */
    private String url = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BCMapProtocolEnum getProtocol() {
        return protocol;
    }

    public void setProtocol(BCMapProtocolEnum protocol) {
        this.protocol = protocol;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public BCMapCoordTypeEnum getCoordType() {
        return coordType;
    }

    public void setCoordType(BCMapCoordTypeEnum coordType) {
        this.coordType = coordType;
    }

    public BCMapTileFormatEnum getTileFormat() {
        return tileFormat;
    }

    public void setTileFormat(BCMapTileFormatEnum tileFormat) {
        this.tileFormat = tileFormat;
    }

    public BCMapTileSizeEnum getTileSize() {
        return tileSize;
    }

    public void setTileSize(BCMapTileSizeEnum tileSize) {
        this.tileSize = tileSize;
    }

    public String getHost() {
        return host;
    }

    /**
     * May carry a path after the host name and the {$serverpart} placeholder, which is expanded
     * into one base URL per server number.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Ports 80 and 443, and any value of 0 or below, are left out of the built URLs.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public int getHostBeginNo() {
        return hostBeginNo;
    }

    /**
     * Any negative value, not only -1, is treated as unset when base URLs are built.
     */
    public void setHostBeginNo(int hostBeginNo) {
        this.hostBeginNo = hostBeginNo;
    }

    public int getHostEndNo() {
        return hostEndNo;
    }

    public void setHostEndNo(int hostEndNo) {
        this.hostEndNo = hostEndNo;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Path template appended to each base URL; each '>' becomes '?', and the tile column, row and
     * zoom fill the {$x}, {$y} and {$z} placeholders (or {$x/2}, {$y/2} and {$z-1} for 512-pixel
     * tiles).
     */
    public void setUrl(String url) {
        this.url = url;
    }
}

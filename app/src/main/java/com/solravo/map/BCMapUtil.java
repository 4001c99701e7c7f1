/*
 * Turns a share string into an osmdroid online tile source in two stages. The first splits
 * query-style key=value pairs, decodes the Base64 fields and fills a BCMapSource on top of its
 * current values. The second builds base URLs from host, port and server range, then returns an
 * anonymous OnlineTileSourceBase whose getTileURLString fills the URL template for each tile. That
 * source keeps a reference to the same BCMapSource and reads its tile size and template on each
 * call, so later changes to them alter tile URLs, while the base URLs are fixed at creation.
 */
package com.solravo.map;

import com.alibaba.fastjson.JSONObject;

import android.util.Log;

import com.solravo.map.enums.BCMapCoordTypeEnum;
import com.solravo.map.enums.BCMapProtocolEnum;
import com.solravo.map.enums.BCMapTileFormatEnum;
import com.solravo.map.enums.BCMapTileSizeEnum;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public class BCMapUtil {

    /**
     * Parses into a fresh object, so every key missing from the string keeps its default.
     */
    public static OnlineTileSourceBase getOviSource(String oviShareStr) {
        BCMapSource bcMapSource = new BCMapSource();
        return getOviSource(bcMapSource, oviShareStr);
    }

    /**
     * 解析oviShareStr得到OnlineTileSourceBase对象
     */
    public static OnlineTileSourceBase getOviSource(BCMapSource bcMapSource, String oviShareStr) {
        // Null or empty input gives null without throwing.
        if (oviShareStr == null || oviShareStr.isEmpty()) {
            return null;
        }
        try {
            // Splitting on both '?' and '&' makes the part before '?' a piece of its own, skipped
            // when it has no '='; for example "a?ml=19&po=0" gives "a", "ml=19" and "po=0".
            String[] arr = oviShareStr.split("[?&]", -2);
            JSONObject jsonObject = new JSONObject();
            for (String s : arr) {
                if (s.contains("=")) {
                    String[] arr2 = s.split("=", 2);
                    // Only the first '=' separates key from value, so a value may itself carry
                    // '=', such as Base64 padding. For a repeated key, the later value wins.
                    if (arr2.length == 2) {
                        jsonObject.put(arr2[0], arr2[1]);
                    }
                }
            }

            if (jsonObject.containsKey("na")) {
                // Underscores go back to '+' before decoding; the MIME decoder skips line breaks
                // and other characters outside the Base64 alphabet instead of failing.
                String name = jsonObject.getString("na").replaceAll("_", "+");
                bcMapSource.setName(new String(Base64.getMimeDecoder().decode(name), StandardCharsets.UTF_8));
            }
            if (jsonObject.containsKey("po")) {
                String protocol = jsonObject.getString("po");
                // Only "0" selects HTTP; any other value, even an empty one, selects HTTPS.
                if ("0".equals(protocol)) {
                    bcMapSource.setProtocol(BCMapProtocolEnum.HTTP);
                } else {
                    bcMapSource.setProtocol(BCMapProtocolEnum.HTTPS);
                }
            }
            if (jsonObject.containsKey("ml")) {
                String maxZoom = jsonObject.getString("ml");
                // A value that is not a whole number throws NumberFormatException, which is caught
                // below and makes the whole result null.
                bcMapSource.setMaxZoom(Integer.parseInt(maxZoom));
            }
            if (jsonObject.containsKey("pn")) {
                String projection = jsonObject.getString("pn");
                // A value other than "0", "1" or "2" leaves the current coordinate type as it was.
                if ("0".equals(projection)) {
                    bcMapSource.setCoordType(BCMapCoordTypeEnum.MERCATOR_GLOBAL);
                } else if ("1".equals(projection)) {
                    bcMapSource.setCoordType(BCMapCoordTypeEnum.MERCATOR_CHINA);
                } else if ("2".equals(projection)) {
                    bcMapSource.setCoordType(BCMapCoordTypeEnum.LAT_LNG);
                }
            }
            if (jsonObject.containsKey("mf")) {
                String tileFormat = jsonObject.getString("mf");
                // Only "3" gives JPG; any other value, and also a missing key, sets PNG, replacing
                // whatever the passed-in object held, unlike the other keys.
                if ("3".equals(tileFormat)) {
                    bcMapSource.setTileFormat(BCMapTileFormatEnum.JPG);
                } else {
                    bcMapSource.setTileFormat(BCMapTileFormatEnum.PNG);
                }
            } else {
                bcMapSource.setTileFormat(BCMapTileFormatEnum.PNG);
            }
            if (jsonObject.containsKey("ms")) {
                String tileSize = jsonObject.getString("ms");
                // Only exactly "512" gives 512-pixel tiles; anything else gives 256.
                if ("512".equals(tileSize)) {
                    bcMapSource.setTileSize(BCMapTileSizeEnum.TILE_512);
                } else {
                    bcMapSource.setTileSize(BCMapTileSizeEnum.TILE_256);
                }
            }
            if (jsonObject.containsKey("pt")) {
                String port = jsonObject.getString("pt");
                bcMapSource.setPort(Integer.parseInt(port));
            }
            if (jsonObject.containsKey("hn")) {
                String host = jsonObject.getString("hn");
                // Uses the basic decoder, which throws IllegalArgumentException on '-', '_' or
                // line breaks, and the default charset, unlike the name and url fields.
                bcMapSource.setHost(new String(Base64.getDecoder().decode(host)));
            }
            if (jsonObject.containsKey("ul")) {
                String ul = jsonObject.getString("ul");
                // The URL-safe alphabet uses '-' and '_' where basic Base64 has '+' and '/'.
                bcMapSource.setUrl(new String(Base64.getUrlDecoder().decode(ul), StandardCharsets.UTF_8));
            }
            if (jsonObject.containsKey("hs")) {
                String hostBeginNo = jsonObject.getString("hs");
                bcMapSource.setHostBeginNo(Integer.parseInt(hostBeginNo));
            }
            if (jsonObject.containsKey("he")) {
                String hostEndNo = jsonObject.getString("he");
                bcMapSource.setHostEndNo(Integer.parseInt(hostEndNo));
            }
            Log.d("name", bcMapSource.getName());
            Log.d("protocol", bcMapSource.getProtocol().getName());
            Log.d("maxZoom", bcMapSource.getMaxZoom() + "");
            Log.d("coordType", bcMapSource.getCoordType().name());
            Log.d("tileFormat", bcMapSource.getTileFormat().getSuffix());
            Log.d("tileSize", bcMapSource.getTileSize().getSize() + "");
            Log.d("host", bcMapSource.getHost());
            Log.d("port", bcMapSource.getPort() + "");
            Log.d("url", bcMapSource.getUrl());

            return getOviSource(bcMapSource);
        } catch (Exception ex) {
            // A bad number or bad Base64 in any field ends up here, and the method returns null.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 根据OviMapsource得到OnlineTileSourceBase对象
     */
    public static OnlineTileSourceBase getOviSource(BCMapSource bcMapSource) {
        List<String> urls = new ArrayList<>();
        // A port other than the usual 80 and 443 goes after the host name, before any path the
        // host carries.
        int port = bcMapSource.getPort();
        // The pattern matches everything before the first '/', and "$0" puts that match back ahead
        // of the port, so host srv{$serverpart}/maps with port 8080 becomes
        // srv{$serverpart}:8080/maps; the protocol is not checked, so 443 is dropped even for
        // HTTP.
        String host = port > 0 && port != 80 && port != 443
                ? bcMapSource.getHost().replaceFirst("^[^/]*", "$0:" + port) : bcMapSource.getHost();
        // A negative begin counts as 0, and an end that is missing or below begin counts as begin.
        // For example, hs=1 and he=3 give three base URLs for servers 1, 2 and 3.
        if (bcMapSource.getHost().contains("{$serverpart}")
                && (bcMapSource.getHostBeginNo() >= 0 || bcMapSource.getHostEndNo() >= 0)) {
            int min = 0, max = 0;
            if (bcMapSource.getHostBeginNo() < 0) {
                min = 0;
            } else {
                min = Math.max(bcMapSource.getHostBeginNo(), 0);
            }
            if (bcMapSource.getHostEndNo() < 0) {
                max = min;
            } else {
                max = Math.max(min, bcMapSource.getHostEndNo());
            }
            // Each number replaces every {$serverpart} in the host, giving one base URL per
            // server, and getBaseUrl in the source below returns one of them.
            for (int i = min; i <= max; i++) {
                urls.add(bcMapSource.getProtocol().getName() + host.replaceAll("\\{\\$serverpart\\}", String.valueOf(i)));
            }
        } else {
            // With no placeholder, or with neither server number set, a single base URL is used
            // and any {$serverpart} stays in the text.
            urls.add(bcMapSource.getProtocol().getName() + host);
        }

        // Zoom runs from 0 to the parsed maximum, and the base URL array always holds at least one
        // entry, since both branches above add one or more.
        return new OnlineTileSourceBase(bcMapSource.getName(), 0, bcMapSource.getMaxZoom() , bcMapSource.getTileSize().getSize(), bcMapSource.getTileFormat().getSuffix(), urls.toArray(new String[]{})) {
            @Override
            public String getTileURLString(final long pMapTileIndex) {
                String tileUrl;
                if (bcMapSource.getTileSize() == BCMapTileSizeEnum.TILE_256) {
                    // Each '>' becomes '?' before the placeholders are filled; for column 5, row
                    // 3, zoom 4 and template "/t>x={$x}&y={$y}&z={$z}" the result is the base URL
                    // plus "/t?x=5&y=3&z=4".
                    tileUrl = getBaseUrl() + bcMapSource.getUrl().replaceAll(">", "?")
                            .replaceAll("\\{\\$x\\}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                            .replaceAll("\\{\\$y\\}", String.valueOf(MapTileIndex.getY(pMapTileIndex)))
                            .replaceAll("\\{\\$z\\}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)));
                } else {
                    // For 512-pixel tiles the same column, row and zoom, unchanged, fill {$x/2},
                    // {$y/2} and {$z-1}, and a plain {$x}, {$y} or {$z} is left in the URL as
                    // written.
                    tileUrl = getBaseUrl() + bcMapSource.getUrl().replaceAll(">", "?")
                            .replaceAll("\\{\\$x/2\\}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                            .replaceAll("\\{\\$y/2\\}", String.valueOf(MapTileIndex.getY(pMapTileIndex)))
                            .replaceAll("\\{\\$z-1\\}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)));
                }

                Log.d("tileUrl", tileUrl);
                return tileUrl;
            }
        };
    }
}

/*
 * Turns a share string of query-style key/value pairs into an osmdroid online tile source.
 * getOviSource splits the string into pairs and fills a BCMapSource from the known keys, decoding
 * the Base64 ones. It then builds base URLs from the protocol, host and port. The returned source
 * fills the stored path template with tile coordinates each time a tile URL is requested. Any
 * failure while parsing gives null instead of a source.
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
     * Returns null for null or empty input, and for any exception while parsing, such as a
     * non-numeric zoom or port, or bad Base64.
     */
    public static OnlineTileSourceBase getOviSource(String oviShareStr) {
        if (oviShareStr == null || oviShareStr.isEmpty()) {
            return null;
        }
        try {
            BCMapSource bcMapSource = new BCMapSource();
            // The split is on both '?' and '&', so any prefix before '?' becomes its own piece and
            // is skipped because it has no '='. For example, "s?po=0&ml=18" gives "s", "po=0" and
            // "ml=18". The negative limit keeps trailing empty pieces, which are skipped the same
            // way.
            String[] arr = oviShareStr.split("[?&]", -2);
            JSONObject jsonObject = new JSONObject();
            for (String s : arr) {
                if (s.contains("=")) {
                    String[] arr2 = s.split("=", 2);
                    // Only the first '=' separates key from value, so a value may itself contain
                    // '=', such as Base64 padding. A repeated key keeps its last
                    // value.
                    if (arr2.length == 2) {
                        jsonObject.put(arr2[0], arr2[1]);
                    }
                }
            }
            if (jsonObject.containsKey("na")) {
                // The MIME decoder ignores characters outside the Base64 alphabet, so '_' is
                // turned back into '+' first and is not silently dropped.
                String name = jsonObject.getString("na").replaceAll("_", "+");
                bcMapSource.setName(new String(Base64.getMimeDecoder().decode(name), StandardCharsets.UTF_8));
            }
            if (jsonObject.containsKey("po")) {
                String protocol = jsonObject.getString("po");
                // "0" selects HTTP, and any other value, even an empty one, selects HTTPS. If the
                // key is absent, the protocol is not set here.
                if ("0".equals(protocol)) {
                    bcMapSource.setProtocol(BCMapProtocolEnum.HTTP);
                } else {
                    bcMapSource.setProtocol(BCMapProtocolEnum.HTTPS);
                }
            }
            if (jsonObject.containsKey("ml")) {
                bcMapSource.setMaxZoom(Integer.parseInt(jsonObject.getString("ml")));
            }
            if (jsonObject.containsKey("pn")) {
                String projection = jsonObject.getString("pn");
                // Only "0", "1" and "2" are recognised. Any other value leaves the coordinate type
                // unchanged.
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
                // The format defaults to PNG whether "mf" is missing or holds anything but "3".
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
                // Only the exact text "512" gives 512-pixel tiles. Every other value gives 256.
                if ("512".equals(tileSize)) {
                    bcMapSource.setTileSize(BCMapTileSizeEnum.TILE_512);
                } else {
                    bcMapSource.setTileSize(BCMapTileSizeEnum.TILE_256);
                }
            }
            if (jsonObject.containsKey("pt")) {
                bcMapSource.setPort(Integer.parseInt(jsonObject.getString("pt")));
            }
            if (jsonObject.containsKey("hn")) {
                // Unlike the name, the host uses the strict standard alphabet with the platform
                // charset, so a '-' or '_' throws and the method returns null.
                bcMapSource.setHost(new String(Base64.getDecoder().decode(jsonObject.getString("hn"))));
            }
            if (jsonObject.containsKey("ul")) {
                String ul = jsonObject.getString("ul");
                // The path uses the URL-safe alphabet ('-' and '_') and is read as UTF-8.
                bcMapSource.setUrl(new String(Base64.getUrlDecoder().decode(ul), StandardCharsets.UTF_8));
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
            List<String> urls = new ArrayList<>();
            // A port other than the usual 80 and 443 goes after the host name, before any path
            // the host carries.
            int port = bcMapSource.getPort();
            // The regex matches everything up to the first '/', and "$0" puts it back followed by
            // the port. With port 8080, "a{$serverpart}/v" becomes "a{$serverpart}:8080/v". A port
            // of 0, a negative port, 80 or 443 leaves the host as it is.
            String host = port > 0 && port != 80 && port != 443
                    ? bcMapSource.getHost().replaceFirst("^[^/]*", "$0:" + port) : bcMapSource.getHost();
            // The check uses the unported host, but the substitution is applied to the ported one.
            // With a begin number of 0 and an end number of 3, this gives four base URLs with 0,
            // 1, 2 and 3 in place of the placeholder. Otherwise a single base URL keeps the
            // placeholder text unchanged.
            if (bcMapSource.getHost().contains("{$serverpart}") && bcMapSource.getHostBeginNo() >= 0
                    && bcMapSource.getHostEndNo() >= bcMapSource.getHostBeginNo()) {
                for (int i = bcMapSource.getHostBeginNo(); i <= bcMapSource.getHostEndNo(); ++i) {
                    urls.add(bcMapSource.getProtocol().getName() + host.replaceAll("\\{\\$serverpart\\}"
                            , String.valueOf(i)));
                }
            } else {
                urls.add(bcMapSource.getProtocol().getName() + host);
            }
            // The minimum zoom is 0. osmdroid's getBaseUrl() picks one of these base URLs when
            // building each tile URL.
            return new OnlineTileSourceBase(bcMapSource.getName(), 0, bcMapSource.getMaxZoom()
                    , bcMapSource.getTileSize().getSize(), bcMapSource.getTileFormat().getSuffix(), urls.toArray(new String[0])) {
                // Each '>' in the path becomes '?', so the path can carry a query string. For
                // 256-pixel tiles, {$x}, {$y} and {$z} are replaced by the tile column, row and
                // zoom. For 512-pixel tiles, {$x/2}, {$y/2} and {$z-1} receive those same raw
                // values. So x=5, y=9, z=4 turns "/{$z-1}/{$x/2}/{$y/2}" into "/4/5/9".
                // Placeholders of the other size are left untouched.
                @Override
                public String getTileURLString(long pMapTileIndex) {
                    String tileUrl;
                    if (bcMapSource.getTileSize() == BCMapTileSizeEnum.TILE_256) {
                        tileUrl = getBaseUrl() + bcMapSource.getUrl()
                                .replaceAll(">", "?")
                                .replaceAll("\\{\\$x\\}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                                .replaceAll("\\{\\$y\\}", String.valueOf(MapTileIndex.getY(pMapTileIndex)))
                                .replaceAll("\\{\\$z\\}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)));
                    } else {
                        tileUrl = getBaseUrl() + bcMapSource.getUrl()
                                .replaceAll(">", "?")
                                .replaceAll("\\{\\$x\\/2\\}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                                .replaceAll("\\{\\$y\\/2\\}", String.valueOf(MapTileIndex.getY(pMapTileIndex)))
                                .replaceAll("\\{\\$z-1\\}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)));
                    }
                    Log.d("tileUrl", tileUrl);
                    return tileUrl;
                }
            };
        } catch (Exception ex) {
            // Every parsing error ends here, so callers only see null and must check for it.
            ex.printStackTrace();
            return null;
        }
    }
}

/*
 * Checks that BCMapUtil.getOviSource reads a share string of key=value pairs into an osmdroid tile
 * source. The host and URL template values are Base64, and the source's tile URLs fill in zoom, x,
 * y and a server number. The helpers encode those values and ask the built source for one tile's
 * URL.
 */
package com.solravo.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BCMapUtilTest {
  /**
   * Standard Base64 with the padding removed.
   */
  private static String b64(String s) {
    return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)).replace("=", "");
  }

  /**
   * URL-safe Base64 alphabet, with no padding.
   */
  private static String urlB64(String s) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Packs zoom, x and y into osmdroid's tile index before asking for that tile's URL.
   */
  private static String url(String share, int zoom, int x, int y) {
    OnlineTileSourceBase source = BCMapUtil.getOviSource(share);
    return source.getTileURLString(MapTileIndex.getTileIndex(zoom, x, y));
  }

  @Test
  public void shareStringGivesTileUrls() {
    // hs=1 and he=2 give a server range, so {$serverpart} becomes 1 or 2. This string is expected
    // to produce http and .jpg, while the shorter strings below get https.
    String share = "map?na=" + b64("Tiles") + "&po=0&hn=" + b64("t{$serverpart}.tiles.test/")
        + "&ul=" + urlB64("z{$z}/x{$x}/y{$y}>k=1") + "&mf=3&hs=1&he=2";
    OnlineTileSourceBase source = BCMapUtil.getOviSource(share);
    assertEquals("Tiles", source.name());
    assertEquals(".jpg", source.imageFilenameEnding());
    String tile = url(share, 5, 10, 12);
    // The server number may be either end of the range, so the pattern accepts t1 or t2.
    assertTrue(tile, tile.matches("http://t[12]\\.tiles\\.test/z5/x10/y12\\?k=1"));
    // An empty share string gives no source.
    assertNull(BCMapUtil.getOviSource(""));
  }

  @Test
  public void serverRangeWithoutEndUsesTheBeginServer() {
    String share = "na=" + b64("T") + "&hn=" + b64("s{$serverpart}.tiles.test/") + "&ul=" + urlB64("{$z}") + "&hs=3";
    assertEquals("https://s3.tiles.test/7", url(share, 7, 0, 0));
  }

  @Test
  public void portGoesAfterTheHostName() {
    // The port from pt is expected right after the host name, before the path.
    String share = "na=" + b64("T") + "&pt=8080&hn=" + b64("tiles.test/") + "&ul=" + urlB64("{$z}");
    assertEquals("https://tiles.test:8080/7", url(share, 7, 0, 0));
  }

  @Test
  public void paddedBase64ValuesAreRead() {
    String share = "hn=" + Base64.getEncoder().encodeToString("tiles.test/".getBytes(StandardCharsets.UTF_8)) + "&ul=" + urlB64("{$z}");
    assertEquals("https://tiles.test/7", url(share, 7, 0, 0));
  }
}

/*
 * Immutable bundle of the raw text input for one coordinate-to-station calculation: measured x, y
 * and z, thickness and included angle, plus the offset setting. Xy2KCore.checkCalEnable validates
 * these strings before calc parses them.
 */
package com.solravo.logic.xy2k;

import androidx.annotation.NonNull;

import com.solravo.logic.bean.MiddleStakingOffset;

public class XY2KParameters {

  public static final int PLATE_INDEX_MANUAL = 0;
  public static final int PLATE_INDEX_MIDDLE = 1;

  /**
   * Strings are kept as typed. An empty single coordinate or thickness is later treated as zero,
   * and an empty included angle as 90.
   */
  public final @NonNull String x;
  public final @NonNull String y;
  public final @NonNull String z;
  public final @NonNull String thickness;
  public final @NonNull String includeAngle;
  public final @NonNull MiddleStakingOffset middleStakingOffset;

  public XY2KParameters(
          @NonNull String x,
          @NonNull String y,
          @NonNull String z,
          @NonNull String thickness,
          @NonNull String includeAngle,
          @NonNull MiddleStakingOffset middleStakingOffset) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.thickness = thickness;
    this.includeAngle = includeAngle;
    this.middleStakingOffset = middleStakingOffset;
  }
}

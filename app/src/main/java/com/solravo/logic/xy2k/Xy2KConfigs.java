/*
 * Resolves every localized message and label that Xy2KCore reads, once, from an Android Context,
 * so calc works with plain strings. The groups are input validation errors, plate and move labels,
 * fill or cut direction words, chart point labels, and alignment-data checks.
 */
package com.solravo.logic.xy2k;

import android.content.Context;

import com.solravo.core.R;

public class Xy2KConfigs {

  public final String inputCannotEmptyString;
  public final String inputIllegalString;
  /**
   * Used when the parsed included angle is above 180; 180 itself passes.
   */
  public final String includedAngleMustSmallerThan180String;

  public final String mainPlateString;
  public final String outOfPlateString;
  /**
   * Shown as the plate name when no plate is found and the offset is exactly zero.
   */
  public final String middleDString;
  /**
   * Prefixes for the move distance in Dist2PlateSide; across the centre line only the inside
   * prefix is used.
   */
  public final String moveDInsideString;
  public final String moveDOutsideString;

  /**
   * Passed to the fill or cut formatter together with the signed difference of measured z minus
   * bottom height.
   */
  public final String downString;
  public final String upString;

  public final String measuredPointString;
  public final String designPointString;

  /**
   * Shown as toasts only when showToast is true. The jd and horizontal-list failures end
   * validation with success false, while the vertical-list ones only warn.
   */
  public final String jdListCanNotLessTwoElementString;
  public final String jdListMustBeginWithBeginPointString;
  public final String horListCanNotBeEmptyString;
  public final String verListCanNotBeEmptyString;
  public final String verListCanNotLessTwoElementString;

  /**
   * Each getString call runs here, so the text is fixed at construction and build a new instance
   * to pick up a changed locale.
   */
  public Xy2KConfigs(Context context) {
    this.inputCannotEmptyString = context.getString(R.string.input_can_not_empty);
    this.inputIllegalString = context.getString(R.string.input_illegal);
    this.includedAngleMustSmallerThan180String =
        context.getString(R.string.included_angle_must_smaller_than_180);
    this.mainPlateString = context.getString(R.string.main_plate);
    this.outOfPlateString = context.getString(R.string.out_of_plate);
    this.middleDString = context.getString(R.string.middle_d);
    this.moveDInsideString = context.getString(R.string.move_d_inside);
    this.moveDOutsideString = context.getString(R.string.move_d_outside);
    this.downString = context.getString(R.string.down);
    this.upString = context.getString(R.string.up);
    this.measuredPointString = context.getString(R.string.measured_point);
    this.designPointString = context.getString(R.string.design_point);
    this.jdListCanNotLessTwoElementString =
        context.getString(R.string.jd_list_can_not_less_two_element);
    this.jdListMustBeginWithBeginPointString =
        context.getString(R.string.jd_list_must_begin_with_begin_point);
    this.horListCanNotBeEmptyString = context.getString(R.string.hor_list_can_not_be_empty);
    this.verListCanNotBeEmptyString = context.getString(R.string.ver_list_can_not_empty);
    this.verListCanNotLessTwoElementString =
        context.getString(R.string.ver_list_can_not_less_two_element);
  }
}

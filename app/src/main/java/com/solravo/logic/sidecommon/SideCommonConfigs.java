/*
 * Resolves every localized message this logic needs from resources once, at construction, into
 * final fields. Logic classes can then build texts without holding a Context. The strings follow
 * the locale in effect when the object is built and do not change afterwards.
 */
package com.solravo.logic.sidecommon;

import android.content.Context;

import com.solravo.core.R;

public class SideCommonConfigs {
    /**
     * Messages for empty or invalid input, too-short or badly started point lists, an empty
     * horizontal list, a failed coordinate conversion and a missing section.
     */
    public final String inputCantEmptyString;
    public final String inputIllegalString;
    public final String jdListCantLessTwoElementString;
    public final String jdListMustBeginWithBeginPointString;
    public final String horListCantBeEmptyString;
    public final String xy2KFailString;
    public final String notFoundSectionString;

    /**
     * Labels for break results, section, fill or cut, and side. The last five are the element-type
     * names chosen by type code 0 to 4 in OnValueSelectListener.
     */
    public final String breakBoundsString;
    public final String underBreakString;
    public final String overBreakString;
    public final String currentScsString;
    public final String nameString;
    public final String fillCutString;
    public final String fillString;
    public final String cutString;
    public final String leftRightString;
    public final String leftString;
    public final String rightString;
    public final String hillSlopString;
    public final String platformString;
    public final String ditchInString;
    public final String ditchBottomString;
    public final String ditchOutString;

    /**
     * The pieces of the touched-feature description and of the second-point labels, joined in
     * OnValueSelectListener.
     */
    public final String theFeaturePointYouTouchedIsString;
    public final String pleaseTouchFeaturePointForStakingString;
    public final String beginString;
    public final String endString;
    public final String roadbedEdgeString;
    public final String mainPlateSideString;

    public final String pleaseChooseAtLeastOneScsString;

    /**
     * The Context only needs access to the app's string resources, and it is not stored.
     */
    public SideCommonConfigs(Context context) {
        inputCantEmptyString = context.getString(R.string.input_can_not_empty);
        inputIllegalString = context.getString(R.string.input_illegal);
        jdListCantLessTwoElementString = context.getString(R.string.jd_list_can_not_less_two_element);
        jdListMustBeginWithBeginPointString = context.getString(R.string.jd_list_must_begin_with_begin_point);
        horListCantBeEmptyString = context.getString(R.string.hor_list_can_not_be_empty);
        xy2KFailString = context.getString(R.string.xy2k_fail);
        notFoundSectionString = context.getString(R.string.not_found_section);

        breakBoundsString = context.getString(R.string.break_bounds);
        underBreakString = context.getString(R.string.under_break);
        overBreakString = context.getString(R.string.over_break);
        currentScsString = context.getString(R.string.current_scs);
        nameString = context.getString(R.string.name);
        fillCutString = context.getString(R.string.fill_cut);
        fillString = context.getString(R.string.fill);
        cutString = context.getString(R.string.cut);
        leftRightString = context.getString(R.string.left_right);
        leftString = context.getString(R.string.left);
        rightString = context.getString(R.string.right);
        hillSlopString = context.getString(R.string.hill_slope);
        platformString = context.getString(R.string.platform);
        ditchInString = context.getString(R.string.ditch_in);
        ditchBottomString = context.getString(R.string.ditch_bottom);
        ditchOutString = context.getString(R.string.ditch_out);

        theFeaturePointYouTouchedIsString = context.getString(R.string.the_feature_point_you_touched_is);
        pleaseTouchFeaturePointForStakingString = context.getString(R.string.please_touch_feature_point_for_staking);
        beginString = context.getString(R.string.begin);
        endString = context.getString(R.string.end);
        roadbedEdgeString = context.getString(R.string.roadbed_edge);
        mainPlateSideString = context.getString(R.string.main_plate_side);

        pleaseChooseAtLeastOneScsString = context.getString(R.string.please_choose_at_least_one_scs);
    }
}

/*
 * Loads localized texts from the core module's resources through a Context once, into public final
 * fields. The computation code can then build messages and labels without holding a Context. The
 * fields are grouped as input checks, plate and point labels, error messages about the jd, hor and
 * ver lists and k bounds, bottom-area move instructions, and two failure messages. Each text is
 * read once in the constructor, so it reflects the Context's configuration at that moment. After a
 * locale change, only a new instance returns texts in the new language.
 */
package com.solravo.logic.k2xy;

import android.content.Context;

import com.solravo.core.R;

public class K2XyConfigs {
    public final String inputIllegalString,
            includedAngleMustSmallerThan360String,
            mainPlateString,
            outOfPlateString,
            middleDString,
            downString,
            upString,
            measuredPointString,
            designPointString;

    //region ERROR
    public final String jdListCantLessTwoElementString,
            jdListMustBeginWithBeginPointString,
            horListCantBeEmptyString,
            verListCantBeEmptyString,
            verListCantLessTwoElementString,
            verListMustBeginWithBeginPointString,
            kCantBeEmptyString,
            kIsSmallerThanBeginString,
            kIsBiggerThanEndString,
            kIsInShortBreakChainIllegalString;
    //endregion

    //region bottom
    public final String moveForeString,
            moveBackString,
            moveLeftString,
            moveRightString,
            moveKBigger,
            moveKSmaller,
            moveDLeftString,
            moveDRightString,
            moveToCircleCenterString, moveAwayCircleCenterString;
    //endregion

    //region OTHER
    public final String xy2KFailString,
            k2XyzFailString;
    //endregion

    public K2XyConfigs(Context context) {
        // context.getString resolves against the Context's current locale, so these values are
        // fixed once this constructor finishes.
        inputIllegalString = context.getString(R.string.input_illegal);
        includedAngleMustSmallerThan360String = context.getString(R.string.included_angle_must_smaller_than_360);

        mainPlateString = context.getString(R.string.main_plate);
        outOfPlateString = context.getString(R.string.out_of_plate);
        middleDString = context.getString(R.string.middle_d);
        downString = context.getString(R.string.down);
        upString = context.getString(R.string.up);
        measuredPointString = context.getString(R.string.measured_point);
        designPointString = context.getString(R.string.design_point);
        // These error messages are only stored here. Which check produces each one is decided by
        // the code that reads these fields.
        jdListCantLessTwoElementString = context.getString(R.string.jd_list_can_not_less_two_element);
        jdListMustBeginWithBeginPointString = context.getString(R.string.jd_list_must_begin_with_begin_point);
        horListCantBeEmptyString = context.getString(R.string.hor_list_can_not_be_empty);
        verListCantBeEmptyString = context.getString(R.string.ver_list_can_not_empty);
        verListCantLessTwoElementString = context.getString(R.string.ver_list_can_not_less_two_element);
        verListMustBeginWithBeginPointString = context.getString(R.string.ver_list_must_begin_with_begin_point);
        kCantBeEmptyString = context.getString(R.string.k_can_not_be_empty);
        kIsSmallerThanBeginString = context.getString(R.string.k_is_smaller_than_begin);
        kIsBiggerThanEndString = context.getString(R.string.k_is_bigger_than_end);
        kIsInShortBreakChainIllegalString = context.getString(R.string.k_is_in_short_break_chain_illegal);

        //region BOTTOM
        moveForeString = context.getString(R.string.move_fore);
        // The bottom group holds paired direction texts, such as fore and back, left and right,
        // and toward or away from the circle centre.
        moveBackString = context.getString(R.string.move_back);
        moveLeftString = context.getString(R.string.move_left);
        moveRightString = context.getString(R.string.move_right);
        moveKBigger = context.getString(R.string.move_k_bigger);
        moveKSmaller = context.getString(R.string.move_k_smaller);
        moveDLeftString = context.getString(R.string.move_d_left);
        moveDRightString = context.getString(R.string.move_d_right);
        moveToCircleCenterString = context.getString(R.string.move_to_circle_center);
        moveAwayCircleCenterString = context.getString(R.string.move_away_circle_center);
        //endregion

        k2XyzFailString = context.getString(R.string.k2xyz_fail);
        // The last two texts are assigned in the reverse of their declared order. The order does
        // not matter, because Java requires each final field to be assigned exactly once before
        // the constructor ends.
        xy2KFailString = context.getString(R.string.xy2k_fail);
    }
}

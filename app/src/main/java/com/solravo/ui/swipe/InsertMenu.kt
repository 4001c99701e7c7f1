/*
 * Swipe menu button for insert; as a data class, equality and hashing use only the supplied
 * function.
 */
package com.solravo.ui.swipe

import com.solravo.surveyorBase.R
import com.daimajia.swipe.SwipeLayout

data class InsertMenu(override val function: (swipe: SwipeLayout, Int) -> Unit) : MenuButton(
    R.id.id_swipe_insert,
    R.string.insert,
    -1,
    R.color.md_light_blue_400,
    function = function
)

/*
 * Swipe menu button for edit with a light blue background; the caller supplies the action, taking
 * the layout and position.
 */
package com.solravo.ui.swipe

import com.solravo.surveyorBase.R
import com.daimajia.swipe.SwipeLayout

data class EditMenu(override val function: (swipe: SwipeLayout, Int) -> Unit) : MenuButton(
    R.id.id_swipe_edit,
    R.string.edit,
    -1,
    R.color.md_light_blue_400,
    function = function
)

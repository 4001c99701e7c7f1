/*
 * Swipe menu button for delete with a red background; as a data class, equality compares only the
 * supplied function.
 */
package com.solravo.ui.swipe

import com.solravo.surveyorBase.R
import com.daimajia.swipe.SwipeLayout

data class DelMenu(override val function: (swipe: SwipeLayout, Int) -> Unit) :
    MenuButton(
        R.id.id_swipe_del,
        R.string.delete,
        -1,
        R.color.md_red_400,
        function = function
    )

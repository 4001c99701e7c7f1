/*
 * Base class for swipe menu buttons; each subclass fixes the id, label and colors and passes in
 * the action.
 */
package com.solravo.ui.swipe

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ConvertUtils
import com.daimajia.swipe.SwipeLayout

/**
 * textColor is a color value but bkgColor is a resource id; width is mutable and defaults to 76 dp
 * converted to pixels.
 */
abstract class MenuButton(
    val id: Int,
    @StringRes val desc: Int,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorRes val bkgColor: Int,
    val textSize: Float = 18f,
    var width: Int = ConvertUtils.dp2px(76f),
    open val function: (swipe: SwipeLayout, position: Int) -> Unit,
)

/*
 * Shows swipe-menu buttons built from MenuButton descriptions, inside a direct SwipeLayout parent.
 * bindMenu stores the button array, adds one TextView per button and sizes this layout to their
 * summed widths. As the SwipeLayout reports reveal progress, onReveal shifts each child
 * horizontally. A click hands the parent SwipeLayout and the integer parsed from this layout's tag
 * to that button's function.
 */
package com.solravo.ui.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
class MenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), SwipeLayout.OnLayout, SwipeLayout.OnRevealListener {
    /**
     * Child index and array index must line up, because onReveal reads the width of array[i] for
     * child i.
     */
    private var array = emptyArray<MenuButton>()
    private var totalWidth = 0
    private var foldModel = false
    private var horizontalMargin = 0
    private var verticalMargin = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Runs job with this layout as receiver, so the block can call bindMenu directly.
     */
    fun createMenu(wrapContext: WeakReference<Context>, job: MenuLayout.() -> Unit) {
        this.job()
    }

    /**
     * Each view is added here as it is built, at the button's width and full height, using the
     * margins current at that moment.
     */
    private fun addMenuView(menuButton: MenuButton) = TextView(context).apply {
        text = resources.getString(menuButton.desc)
        id = menuButton.id
        gravity = Gravity.CENTER
        setTextColor(menuButton.textColor)
        textSize = menuButton.textSize
        setBackgroundColor(resources.getColor(menuButton.bkgColor))
        // The position passed to the menu callback is stored in this layout's tag
        setOnClickListener { view -> menuButton.function(findSwipeLayout(), this@MenuLayout.tag.toString().toInt()) }

        addView(this, FrameLayout.LayoutParams(menuButton.width, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            leftMargin = horizontalMargin
            rightMargin = horizontalMargin
            topMargin = verticalMargin
            bottomMargin = verticalMargin
        })
    }

    fun confirmDel() {

    }

    /**
     * Throws if the parent is not a SwipeLayout, so any click fails when this layout is nested
     * deeper.
     */
    private fun findSwipeLayout() = parent.let {
        if (it is SwipeLayout) it else throw RuntimeException("MenuLayout direct parent mast be a SwipeLayout")
    }

    fun bindMenu(array: Array<MenuButton>, foldModel: Boolean = false) {
        this.array = array
        this.foldModel = foldModel

        array.forEach {
            totalWidth += it.width
            addMenuView(it)
        }

        // For example, widths 80 and 120 give a layout 200 wide.
        layoutParams = FrameLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onLayout(v: SwipeLayout?) {

    }

    // Shifts each menu button by the widths of the buttons before it, or scaled by the reveal fraction in fold mode
    override fun onReveal(child: View?, edge: SwipeLayout.DragEdge?, fraction: Float, distance: Int) {
        (0 until childCount).forEach {
            var tranX = 0f

            if (foldModel) {
                // With widths [80, 120] and fraction 0.5, child 1 moves 0.5 × 120 × 1 = 60;
                // otherwise it moves 80, the width before it.
                tranX = fraction * array[it].width * it
            } else {
                (0 until it).forEach { i -> tranX += array[i].width }
            }

            getChildAt(it).translationX = tranX
        }
    }
}

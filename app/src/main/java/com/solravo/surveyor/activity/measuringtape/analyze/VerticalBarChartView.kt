/*
 * Draws a row of evenly spaced vertical bars whose heights are scaled against the largest value.
 * Each bar has a name label below it and a value label above it. `refresh` replaces the data and
 * requests a redraw. `onDraw` first draws all bars and bottom labels, then makes a second pass for
 * the value labels so they are painted over the bars. With 10 or more items only selected labels
 * are drawn. Colours, text sizes and bar width come from XML attributes when attrs are supplied.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.solravo.surveyorBase.R
import com.solravo.utils.Util

class VerticalBarChartView : View {
    /**
     * 底部文字颜色
     */
    private var bottomTextColor = -0x1
    /**
     * 底部文字大小
     */
    private var bottomTextSize = 20f
    /**
     * 顶部文字颜色
     */
    private var topTextColor = -0x1
    /**
     * 顶部文字大小
     */
    private var topTextSize = 20f
    /**
     * 柱子颜色
     */
    private var barColor = -0x1
    /**
     * 柱子宽度
     */
    private var barWidth = 20f

    /**
     * value sets the bar height relative to the maximum, and name is the bottom label.
     */
    data class Item(val value: Double, val name: String)

    /**
     * A single scratch Rect is reused for every text measurement in onDraw; each measurement
     * overwrites the last.
     */
    private val stringRectTool = Rect()

    private val dataList: MutableList<Item> = mutableListOf()

    /**
     * Copies the items into the view's own list, so later changes to the caller's list do not
     * affect what is drawn until the next refresh.
     */
    fun refresh(list: List<Item>) {
        dataList.clear()
        dataList.addAll(list)
        invalidate()
    }

    /**
     * The XML defaults (14 for text sizes, 40 for bar width) differ from the field initialisers
     * (20). A view built without attrs therefore keeps the field values.
     */
    private fun setAttribute(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalBarChartView)
        bottomTextColor = ta.getColor(
            R.styleable.VerticalBarChartView_bottomTextColor,
            Color.rgb(141, 141, 141)
        )
        bottomTextSize = ta.getDimension(R.styleable.VerticalBarChartView_bottomTextSize, 14f)
        topTextColor =
            ta.getColor(R.styleable.VerticalBarChartView_topTextColor, Color.rgb(33, 33, 33))
        topTextSize = ta.getDimension(R.styleable.VerticalBarChartView_topTextSize, 14f)
        barColor = ta.getColor(R.styleable.VerticalBarChartView_barColor, -0x1)
        barWidth = ta.getDimension(R.styleable.VerticalBarChartView_barWidth, 40f)
        ta.recycle()
    }

    /**
     * One paint is shared by all drawing. Colour, size and style are reset before each use. The
     * ROUND cap affects the bars drawn as lines.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        textSize = 30f
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Without both a context and attrs, no attributes are read and the field defaults stay in
        // effect.
        if (context == null || attrs == null) return
        setAttribute(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (context == null || attrs == null) return
        setAttribute(context, attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        if (context == null || attrs == null) return
        setAttribute(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gap is split equally between and around the bars. For example, a width of 1000, bar
        // width 40 and 5 items give (1000−200)/6 ≈ 133.3 for each of the 6 gaps.
        val n = dataList.size

        // 柱子之间（以及两端）的间距
        var j1 = (width - barWidth * n) / (n + 1)

        // 值的最大值
        var max: Double = Double.MIN_VALUE
        // Stays −1 when the list is empty, because the loops below then never run.
        var maxIndex = -1
        // 值的最小值
        var min: Double = Double.MAX_VALUE
        var minIndex = -1

        // Strict comparisons keep the first index when several items share the maximum or minimum
        // value.
        for (i in 0..<n) {
            dataList[i].value.let {
                if (it > max) {
                    max = it
                    maxIndex = i
                }
                if (it < min) {
                    min = it
                    minIndex = i
                }
            }
        }

        paint.apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER

            color = bottomTextColor
            textSize = bottomTextSize
            // A fixed sample string is measured so every label in a row uses the same height,
            // whatever its text.
            getTextBounds("Aa测试", 0, 4, stringRectTool)
        }
        val bottomTextHeight = stringRectTool.height().toFloat()

        paint.apply {
            color = topTextColor
            textSize = topTextSize
            getTextBounds("Aa测试", 0, 4, stringRectTool)
        }
        val topTextHeight = stringRectTool.height().toFloat()

        for (i in 0..<n) {
            val name = dataList[i].name
            val value = dataList[i].value

            paint.apply {

                color = bottomTextColor
                textSize = bottomTextSize
                style = Paint.Style.FILL
            }

            // This is the bar's centre. In the example above, item 0 sits at 133.3+20=153.3 and
            // item 1 at 2·133.3+20+40≈326.7.
            val x =
                ((i + 1) * j1
                        + barWidth / 2
                        + barWidth * i)

            // With 10 or more items only the first, middle and last names are drawn. For example,
            // with n=30 that is indices 0, 15 and 29.
            if (n < 10 || i == 0 || i == n - 1 || i == n / 2) {
                //底部文字
                paint.getTextBounds(name, 0, name.length, stringRectTool)
                val textWidth = stringRectTool.width()
                // Shifts the label so that its measured width stays inside the view's left and
                // right edges.
                val xValue = when {
                    (x - textWidth / 2.0f) < 0 -> textWidth / 2.0f
                    (x + textWidth / 2.0f) > width -> (width - textWidth / 2.0f)
                    else -> x
                }
                canvas?.drawText(
                    name, xValue,
                    height - bottomTextHeight, paint
                )
            }

            //柱子上部留白，底部留白
            val topSpaceAboveBar = 3 * topTextHeight //柱子上部留白
            val bottomSpaceBelowBar = 3 * bottomTextHeight //柱子底部留白
            // The usable bar height leaves three text-heights above and below. For example, a
            // height of 600 with both text heights at 20 gives 480, so a value of 5 against a
            // maximum of 10 gives a 240 px bar.
            val maxHeight = height - bottomSpaceBelowBar - topSpaceAboveBar
            val h = maxHeight * (value / max).toFloat() //柱子实际高度

            val barBottomY = height - bottomSpaceBelowBar

            paint.apply {
                color = barColor
                style = Paint.Style.STROKE
                strokeWidth = barWidth
            }
            // The bar is a line stroked barWidth wide. Its ROUND cap extends barWidth/2 past both
            // ends.
            canvas?.drawLine(x, barBottomY, x, barBottomY - h, paint)
        }

        // This second pass runs after every bar is drawn, so the value labels and their
        // backgrounds sit on top of neighbouring bars.
        for (i in 0..<n) {
            val value = dataList[i].value
            val x =
                ((i + 1) * j1
                        + barWidth / 2
                        + barWidth * i)

            val valueString = Util.formatDouble2String(value, 2)
            //柱子上部留白，底部留白
            val topSpaceAboveBar = 3 * topTextHeight //柱子上部留白
            val bottomSpaceBelowBar = 3 * bottomTextHeight //柱子底部留白
            val maxHeight = height - bottomSpaceBelowBar - topSpaceAboveBar
            val h = maxHeight * (value / max).toFloat() //柱子实际高度

            val barBottomY = height - bottomSpaceBelowBar

            paint.apply {
                color = topTextColor
                textSize = topTextSize
                style = Paint.Style.FILL
            }
            //数值绘制（数据较多时只绘制最大值和最小值）
            if (n < 10 || i == maxIndex || i == minIndex) {
                // With 10 or more items, only the bars holding the maximum and minimum values get
                // a value label.
                paint.getTextBounds(
                    valueString, 0, valueString.length,
                    stringRectTool
                )
                val centerX = x
                // The label sits one top-text-height above the bar top, with its vertical centre
                // half the text height above the baseline.
                val centerY = (barBottomY - h - topTextHeight
                        - stringRectTool.height() / 2.0f)

                paint.apply {
                    color = -0x1
                }
                // The label's background box is the measured text bounds padded by 5 px on each
                // side, filled with -0x1 (opaque white as an ARGB int).
                canvas?.drawRect(
                    x - stringRectTool.width() / 2.0f - 5f,
                    centerY - stringRectTool.height() / 2.0f - 5f,
                    x + stringRectTool.width() / 2.0f + 5f,
                    centerY + stringRectTool.height() / 2.0f + 5f, paint
                )
                paint.apply {
                    color = topTextColor
                }
                val textWidth = stringRectTool.width()
                val xValue = when {
                    (x - textWidth / 2.0f) < 0 -> textWidth / 2.0f
                    (x + textWidth / 2.0f) > width -> (width - textWidth / 2.0f)
                    else -> x
                }
                // The baseline matches the one used to position the background box. Only the x
                // position is clamped to the view edges.
                canvas?.drawText(
                    valueString, xValue,
                    barBottomY - h - topTextHeight, paint
                )
            }
        }
    }
}

/*
 * Draws a single dashed line through the middle of the view, either horizontally or vertically.
 * init reads dash gap, dash length, thickness, color and orientation from the DashesLine
 * attributes, with defaults of 5 dp, 5 dp, 1 dp, a text color and vertical. It builds a stroke
 * paint with a dash effect from these values. onDraw draws one line spanning the full width or
 * height. setBgColor changes only the paint color and redraws.
 */
package com.fennovo.course.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.starclass.R

/**
 * @desc 虚线view，支持水平和垂直方向
 */
class DashesLineView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint = Paint()
    private var orientation = HORIZONTAL

    init {
        // A null context throws here despite the nullable parameter.
        val a = context!!.obtainStyledAttributes(attrs, R.styleable.DashesLine)
        val dashGap = a.getDimensionPixelSize(R.styleable.DashesLine_dashGap, DensityUtils.dpToPx(5))
        val dashLength = a.getDimensionPixelSize(R.styleable.DashesLine_dashLength, DensityUtils.dpToPx(5))
        val dashThickness = a.getDimensionPixelSize(R.styleable.DashesLine_dashThickness, DensityUtils.dpToPx(1))
        val color = a.getColor(R.styleable.DashesLine_line_color, ContextCompat.getColor(context, R.color.sk_text_black))
        // When the attribute is absent the line is vertical; any value other than HORIZONTAL also
        // draws vertically, since onDraw checks only that one value.
        val orientation = a.getInt(R.styleable.DashesLine_orientation, VERTICAL)
        a.recycle()
        linePaint.apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = dashThickness.toFloat()
            // Intervals are [dash, gap] with phase 0: with the defaults, a 5 dp dash then a 5 dp
            // gap, repeating from the line's start.
            pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
        }
        this.orientation = orientation
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == HORIZONTAL) {
            // The stroke is centered on this y, so its thickness spreads evenly above and below
            // the middle.
            val center = height * 0.5f
            canvas.drawLine(0f, center, width.toFloat(), center, linePaint)
        } else {
            val center = width * 0.5f
            canvas.drawLine(center, 0f, center, height.toFloat(), linePaint)

        }
    }

    /**
     * 设置线条颜色
     *
     */
    fun setBgColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    companion object {
        /**
         * These values must match the integers the orientation attribute produces.
         */
        private val HORIZONTAL = 0
        private val VERTICAL = 1
    }
}

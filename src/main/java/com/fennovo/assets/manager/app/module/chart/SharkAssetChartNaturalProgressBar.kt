/*
 * Draws a bar split at the fraction progress/max: a sumColor segment on the left, a minusColor
 * segment on the right, and a slanted divider where they meet. When the empty flag is set, only an
 * outlined rounded border is drawn. Colours are read once in init. Each onDraw rebuilds the paints
 * and clears the scratch rects, then lays out the left segment, the right segment starting at its
 * edge, and finally the divider.
 */
package com.fennovo.assets.manager.app.module.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.fennovo.assets.manager.app.R
import com.fennovo.jizhang.utils.DensityUtils

class SharkAssetChartNaturalProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {


    private var sumColor = Color.argb(255, 0xfe, 0xd9, 0x53)
    private var minusColor = Color.parseColor("#3E4149")
    private var arrowColor = -0x1
    private var emptyColor = Color.parseColor("#6c6c6c")

    private var empty = false

    /**
     * A nonzero fraction below 0.04 is drawn as 0.04, and a fraction above 0.96 other than exactly
     * 1 is drawn as 0.96, so a tiny share on either side stays visible.
     */
    private val minThreshold = 0.04F
    private val maxThreshold = 0.96F
    /**
     * Half of this is the corner radius of every rounded shape, and the square fill strips are
     * inset from the rounded ends by this full amount.
     */
    private val barHeight = DensityUtils.dp(19)
    /**
     * The divider's top edge reaches this far right of the join and its bottom edge this far left
     * of it.
     */
    private val arrowWidth = DensityUtils.dp(10)

    private val sumRect = RectF()
    private val sumFillRect = RectF()
    private val minusRect = RectF()
    private val minusFillRect = RectF()
    private val arrowRect = RectF()

    private val sumPaint = Paint()
    private val minusPaint = Paint()
    private val arrowPaint = Paint()
    private val borderRect = RectF()
    private val borderPaint = Paint()

    init {
        context?.let {
            val typedArray = it.obtainStyledAttributes(attrs, R.styleable.SharkAssetChartProgressBar)
            sumColor = typedArray.getColor(R.styleable.SharkAssetChartProgressBar_sumColor, sumColor)
            minusColor = typedArray.getColor(R.styleable.SharkAssetChartProgressBar_minusColor, minusColor)
            arrowColor = typedArray.getColor(R.styleable.SharkAssetChartProgressBar_minusColor, arrowColor)
            emptyColor = typedArray.getColor(R.styleable.SharkAssetChartProgressBar_emptyColor, emptyColor)
            typedArray.recycle()
        }
        configurePaints()
    }

    private fun drawBorder(canvas: Canvas) {
        borderRect.left = 0F
        borderRect.right = width.toFloat()
        borderRect.top = 0F
        borderRect.bottom = height.toFloat()
        canvas.drawRoundRect(borderRect, barHeight / 2.0F, barHeight / 2.0F, borderPaint)
    }

    private fun configurePaints() {
        sumPaint.color = sumColor
        sumPaint.isAntiAlias = true

        minusPaint.color = minusColor
        minusPaint.isAntiAlias = true

        arrowPaint.color = arrowColor
        arrowPaint.isAntiAlias = true

        borderPaint.color = emptyColor
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 0.3F
    }

    override fun onDraw(canvas: Canvas) {
        sumPaint.reset()
        minusPaint.reset()
        arrowPaint.reset()
        borderPaint.reset()
        configurePaints()
        sumRect.set(0F, 0F, 0F, 0F)
        sumFillRect.set(0F, 0F, 0F, 0F)
        minusRect.set(0F, 0F, 0F, 0F)
        minusFillRect.set(0F, 0F, 0F, 0F)
        arrowRect.set(0F, 0F, 0F, 0F)

        val max = max
        var sumWidthPercent = progress.toFloat() / max.toFloat()

        if (empty) {
            drawBorder(canvas)
            return
        }

        // Keep very small or very large shares visible, except for exact 0 and 1
        if (sumWidthPercent < minThreshold && sumWidthPercent != 0.0f) {
            // For example, 1 of 100 gives 0.01 and is drawn as 0.04, while 97 of 100 gives 0.97
            // and is drawn as 0.96.
            sumWidthPercent = minThreshold
        } else if (sumWidthPercent > maxThreshold && sumWidthPercent != 1.0f) {
            sumWidthPercent = maxThreshold
        }

        if (sumWidthPercent != 0.0f) {
            sumRect.left = 0F
            sumRect.top = 0F
            sumRect.right = width * sumWidthPercent
            sumRect.bottom = height.toFloat()
            // Keeps the left segment at least half a bar height wide so its rounded end still
            // fits.
            if (sumRect.width() < barHeight / 2.0f) {
                sumRect.right = barHeight / 2.0f
            }

            canvas.drawRoundRect(sumRect, barHeight / 2.0F, barHeight / 2.0F, sumPaint)

            // Square off the inner end of the rounded segment
            sumFillRect.set(sumRect)
            // A square strip starting one bar height from the left keeps the left rounding and
            // squares the join. Near the view's right edge the strip is pulled back so the right
            // rounding shows instead.
            sumFillRect.left = barHeight.toFloat()
            if (width.toFloat() - sumFillRect.right < barHeight) {
                sumFillRect.right -= barHeight
            }

            canvas.drawRect(sumFillRect, sumPaint)
        }

        if (sumWidthPercent != 1.0f) {
            // Starts where the left segment ended, or at 0 when the share is 0 because sumRect was
            // cleared.
            minusRect.left = sumRect.right
            minusRect.top = 0F
            minusRect.right = width.toFloat()
            minusRect.bottom = height.toFloat()

            canvas.drawRoundRect(minusRect, barHeight / 2.0F, barHeight / 2.0F, minusPaint)

            minusFillRect.set(minusRect)
            // The strip always stops one bar height short of the right edge, which keeps that
            // rounding. It is pushed right only when the segment starts near the left edge.
            if (minusFillRect.left < barHeight) {
                minusFillRect.left += barHeight
            }

            minusFillRect.right -= barHeight

            canvas.drawRect(minusFillRect, minusPaint)
        }

        // Slanted divider between the two segments
        if (sumWidthPercent != 0.0f && sumWidthPercent != 1.0f) {
            arrowRect.left = sumRect.right + arrowWidth
            arrowRect.top = 0F
            arrowRect.right = sumRect.right
            arrowRect.bottom = height.toFloat()

            val path = Path()
            path.moveTo(sumRect.right, 0F)
            path.lineTo(sumRect.right + arrowWidth, 0F)
            path.lineTo(sumRect.right, height.toFloat())
            path.lineTo(sumRect.right - arrowWidth, height.toFloat())
            path.lineTo(sumRect.right, 0F)
            path.close()
            canvas.drawPath(path, arrowPaint)
        }
    }

    /**
     * Only stores the flag, and the change shows on the next onDraw.
     */
    fun setEmpty(isEmpty: Boolean) {
        empty = isEmpty
    }
}

/*
 * Fills a rectangle with a downward curve beneath it, both in one colour. onBoundsChange rebuilds
 * both paths from the new size and draw only fills them, so nothing shows before bounds are set.
 */
package com.fennovo.jizhang.module.sns.profile

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.fennovo.jizhang.utils.DensityUtils

class WaveBackgroundDrawable : Drawable() {

    private val rectPaint: Paint = Paint()
    private val wavePaint: Paint = Paint()
    private val rectPath: Path = Path()
    private val wavePath: Path = Path()
    /**
     * Depth of the curve in pixels, 20 dp converted; the rectangle stops this far above the bottom
     * edge.
     */
    private var waveHeight: Float = DensityUtils.dpToPx(20).toFloat()

    init {
        rectPaint.color = Color.parseColor("#ffda44")
        rectPaint.isAntiAlias = true
        wavePaint.color = Color.parseColor("#ffda44")
        wavePaint.isAntiAlias = true
    }

    fun setFillColor(@ColorInt color: Int): WaveBackgroundDrawable {
        rectPaint.color = color
        wavePaint.color = color
        return this
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun draw(canvas: Canvas) {
        // Closing adds the rectangle's left edge and a straight chord that brings the curve back
        // to its start.
        rectPath.close()
        wavePath.close()
        canvas.drawPath(rectPath, rectPaint)
        canvas.drawPath(wavePath, wavePaint)
    }

    /**
     * 在这里计算出矩形和底部弧形的Path
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectPath.reset()
        wavePath.reset()

        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        rectPath.moveTo(0F, 0F)
        rectPath.lineTo(width, 0F)
        rectPath.lineTo(width, height - waveHeight)
        rectPath.lineTo(0F, height - waveHeight)
        wavePath.moveTo(0F, height - waveHeight)
        // With the control point waveHeight below the bounds, the curve's midpoint lands at y =
        // (2(h - w) + 2(h + w)) / 4 = h. So height 200 and waveHeight 60 give a rectangle ending
        // at y 140 and a curve touching y 200 at mid-width.
        wavePath.quadTo(width / 2, height + waveHeight, width, height - waveHeight)
    }

}

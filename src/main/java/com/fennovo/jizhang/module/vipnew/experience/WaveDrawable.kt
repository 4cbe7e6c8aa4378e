/*
 * Drawable that paints two white filled shapes. One is a rectangle the size of the bounds, shifted
 * down by offset. Above it, a dome curves up to the top edge, so the drawable's upper edge looks
 * like a wave. Both paths are rebuilt on each bounds change and only painted in draw.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.fennovo.jizhang.utils.DensityUtils

class WaveDrawable : Drawable() {
    private val topPaint = Paint()
    private val bottomPaint = Paint()

    private val topPath = Path()
    private val bottomPath = Path()


    /**
     * At density 3, 20 dp gives offset 60 px. For bounds of 300 by 100 px, the rectangle covers y
     * 60 to 160. The curve runs from (0, 60) to (300, 60) with control point (150, -60), which
     * puts its peak at y 0, the top of the bounds.
     */
    private var offset = DensityUtils.dpToPx(20).toFloat()

    init {
        topPaint.color = Color.parseColor("#ffffff")
        topPaint.isAntiAlias = true

        bottomPaint.color = Color.parseColor("#ffffff")
        bottomPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        topPath.close()
        bottomPath.close()
        canvas.drawPath(topPath, topPaint)
        canvas.drawPath(bottomPath, bottomPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity() = 0

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        topPath.reset()
        bottomPath.reset()
        val width = bounds.width().toFloat()
        val heat = bounds.height().toFloat()

        topPath.moveTo(0f, heat + offset)
        topPath.lineTo(width, heat + offset)
        topPath.lineTo(width, offset)
        topPath.lineTo(0f, offset)


        bottomPath.moveTo(0f, offset)
        bottomPath.quadTo(width / 2, -offset, width, offset)
    }
}

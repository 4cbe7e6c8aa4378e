/*
 * Fills its bounds with one solid color whose bottom edge bulges downward in a curve.
 * onBoundsChange rebuilds two paths: a rectangle ending curveHeight above the bottom, and a
 * quadratic curve between that line's two ends. draw closes and fills both paths with the same
 * color. The paths are empty until bounds are set, so nothing is drawn before then.
 */
package com.fennovo.course.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.fennovo.jizhang.utils.DensityUtils

class CurvedBottomDrawable(curveHeightDp: Int?, color: Int?) : Drawable() {
    private var curveHeight = DensityUtils.dpToPx(20).toFloat()
    private val topPaint = Paint()
    private val bottomPaint = Paint()
    private val topPath = Path()
    private val bottomPath = Path()

    init {
        // A null height falls back to 20 dp, and a null color falls back to a fixed yellow.
        curveHeight = DensityUtils.dpToPx(curveHeightDp ?: 20).toFloat()
        topPaint.color = color ?: Color.parseColor("#ffda44")
        topPaint.isAntiAlias = true

        bottomPaint.color = color ?: Color.parseColor("#ffda44")
        bottomPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        // Closing joins the curve's two endpoints, so the bulge is filled as a segment below the
        // rectangle.
        topPath.close()
        bottomPath.close()
        canvas.drawPath(topPath, topPaint)
        canvas.drawPath(bottomPath, bottomPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return 0
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        topPath.reset()
        bottomPath.reset()
        val rectWidth = bounds.width().toFloat()
        val rectHeight = bounds.height().toFloat()
        topPath.moveTo(0f, 0f)
        topPath.lineTo(rectWidth, 0f)
        topPath.lineTo(rectWidth, rectHeight - curveHeight)
        topPath.lineTo(0f, rectHeight - curveHeight)
        bottomPath.moveTo(0f, rectHeight - curveHeight)
        // The control point lies curveHeight below the bottom, and the curve only reaches halfway
        // to it. With height 100 and curve 20, the ends are at y=80, the control point is at 120,
        // and the lowest point is exactly 100.
        bottomPath.quadTo(rectWidth / 2, rectHeight + curveHeight, rectWidth, rectHeight - curveHeight)
    }

}

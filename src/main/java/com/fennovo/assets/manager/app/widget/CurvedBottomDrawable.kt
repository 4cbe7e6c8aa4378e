/*
 * Fills its bounds with one solid color whose bottom edge bulges downward in a curve.
 * onBoundsChange rebuilds two paths from the new size: a rectangle that stops curveHeight above
 * the bottom, and a curved cap under it across the full width. draw then fills both paths with the
 * same color. Until bounds are first set, both paths are empty and nothing is drawn.
 */
package com.fennovo.assets.manager.app.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.fennovo.jizhang.utils.DensityUtils

/**
 * 底部带弧形的纯色背景 Drawable
 */
class CurvedBottomDrawable(mCurveHeight: Int?, color: Int?) : Drawable() {

    private var curveHeight = DensityUtils.dpToPx(20)
    private val bodyPaint = Paint()
    private val curvePaint = Paint()
    private val bodyPath = Path()
    private val curvePath = Path()

    init {
        // A null height falls back to 20 dp, and the value is converted to pixels, replacing the
        // field's initial value.
        curveHeight = DensityUtils.dpToPx(mCurveHeight ?: 20)
        bodyPaint.color = color ?: Color.parseColor("#ffda44")
        bodyPaint.isAntiAlias = true
        curvePaint.color = color ?: Color.parseColor("#ffda44")
        curvePaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        // close() joins each path's last point back to its start, so the rectangle and the curve
        // fill as closed shapes.
        bodyPath.close()
        curvePath.close()

        //draw body
        canvas.drawPath(bodyPath, bodyPaint)
        //draw curve
        canvas.drawPath(curvePath, curvePaint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(cf: ColorFilter?) = Unit

    override fun getOpacity(): Int {
       return PixelFormat.UNKNOWN
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        bodyPath.reset()
        curvePath.reset()

        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()



        //region body
        bodyPath.moveTo(0f, 0f)
        bodyPath.lineTo(width, 0f)
        // The strip below this line is left for the curve, so the strip's corners stay
        // transparent.
        bodyPath.lineTo(width, height - curveHeight)
        bodyPath.lineTo(0f, height - curveHeight)

        //endregion

        //region curve
        curvePath.moveTo(0f, height - curveHeight)
        // The control point sits 2 × curveHeight below the end points, so the curve's midpoint
        // reaches exactly the bottom edge: with height 200 and curveHeight 40, the ends are at 160
        // and the middle is at 0.25·160 + 0.5·240 + 0.25·160 = 200.
        curvePath.quadTo(width / 2, height + curveHeight, width, height - curveHeight)
        //endregion

    }

}

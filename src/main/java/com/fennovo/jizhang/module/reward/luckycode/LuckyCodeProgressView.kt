/*
 * Draws an image clipped to a rounded rectangle that fills the view, with the corner radius set in
 * dp or in pixels. Changing the radius schedules a redraw.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LuckyCodeProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var radius: Float = dpToPx(4f)
    private val path = Path()
    private val rect = RectF()

    fun dpToPx(dp: Float): Float {
        // Adds 0.5 before any later truncation, for example 4dp at density 2 gives 8.5.
        return dp * resources.displayMetrics.density + 0.5f
    }

    protected override fun onDraw(canvas: Canvas) {
        rect[0f, 0f, width.toFloat()] = height.toFloat()
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping before the superclass draws keeps the image inside the rounded corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    fun setRadiusDp(dp: Float) {
        radius = dpToPx(dp)
        // postInvalidate lets the radius be changed from any thread.
        postInvalidate()
    }

    fun setRadiusPx(px: Int) {
        radius = px.toFloat()
        postInvalidate()
    }
}

/*
 * Draws a filled triangle pointing down, in the dark colour. Its base runs along the top edge and
 * its tip sits at the bottom centre. Each onDraw call rebuilds the one reused Path from the view's
 * current width and height and then fills it. So the shape always scales to whatever size the
 * layout gives the view.
 */
package com.fennovo.assets.manager.app.module.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SharkAssetsChartLineFloatTriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr){

    private val darkColor = Color.parseColor("#343233")
    private val lightColor = Color.parseColor("#8d8d8d")
    /**
     * onDraw sets this to width on every call, so the starting value of 30 only applies before the
     * first draw.
     */
    private var triangleWidth  = 30

    private val path = Path()
    private val paint = Paint()

    init {
        paint.color = darkColor
        paint.isAntiAlias = true
    }

    val shadowPaint = Paint()


    init {
        shadowPaint.isAntiAlias = true
        shadowPaint.color = darkColor
        shadowPaint.style = Paint.Style.FILL

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Because triangleWidth equals width, startX always comes out as 0. For example, width 40
        // and height 20 give a base from (0,0) to (40,0) and a tip at (20,20).
        triangleWidth = width

        // 三点坐标
        val startX = (width-triangleWidth)/2
        val centerX = width/2
        val startY = 0
        val centerY = height

        // 绘制Path
        path.reset()
        path.moveTo(startX.toFloat(), startY.toFloat())
        path.lineTo((startX+triangleWidth).toFloat(), startY.toFloat())
        path.lineTo(centerX.toFloat(), centerY.toFloat())
        path.lineTo(startX.toFloat(), startY.toFloat())
        path.close()
        // The canvas parameter is nullable in this override, so nothing is drawn when it is null.
        canvas?.drawPath(path, paint)


        // 设置阴影
        shadowPaint.setShadowLayer(10f, 0f, 5f, lightColor)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Replaces the chart library's X axis line drawing so that the bottom axis line ends in a
 * right-pointing arrow past the content area. renderAxisLine styles the shared axis paint from the
 * XAxis settings and draws the top and/or bottom line by position. It then passes the bottom
 * line's right end to drawArrow, which reuses that paint.
 */
package com.fennovo.jizhang.widget.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class XAxisArrowRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Draws a 24 px shaft from (x, y) and two 10 px barbs back from its tip: x 500 gives a tip at
     * 524 with barbs ending at (514, y-10) and (514, y+10).
     */
    private fun drawArrow(c: Canvas, x: Float, y: Float) {
        val width = 24
        val tipLength = 10f
        val endX = x + width
        c.drawLine(x, y, endX, y, mAxisLinePaint)

        c.drawLine(endX, y, endX - tipLength, y - tipLength, mAxisLinePaint)
        c.drawLine(endX, y, endX - tipLength, y + tipLength, mAxisLinePaint)
    }

    override fun renderAxisLine(c: Canvas) {

        if (!mXAxis.isDrawAxisLineEnabled || !mXAxis.isEnabled) return;

        mAxisLinePaint.color = mXAxis.axisLineColor
        mAxisLinePaint.strokeWidth = mXAxis.axisLineWidth
        mAxisLinePaint.pathEffect = mXAxis.axisLineDashPathEffect

        // BOTH_SIDED matches this branch and the next one, so both lines are drawn, and only the
        // bottom line gets an arrow.
        if (mXAxis.position == XAxis.XAxisPosition.TOP
            || mXAxis.position == XAxis.XAxisPosition.TOP_INSIDE
            || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            c.drawLine(
                mViewPortHandler.contentLeft(),
                mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(),
                mViewPortHandler.contentTop(), mAxisLinePaint
            )
        }

        if (mXAxis.position == XAxis.XAxisPosition.BOTTOM
            || mXAxis.position == XAxis.XAxisPosition.BOTTOM_INSIDE
            || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            c.drawLine(
                mViewPortHandler.contentLeft(),
                mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(),
                mViewPortHandler.contentBottom(), mAxisLinePaint
            )

            drawArrow(c, mViewPortHandler.contentRight(), mViewPortHandler.contentBottom())
        }
    }
}

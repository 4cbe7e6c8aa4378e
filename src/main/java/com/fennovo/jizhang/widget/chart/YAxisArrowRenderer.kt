/*
 * Replaces the chart library's Y axis line drawing so that a left-dependent axis line ends in an
 * upward arrow above the content top. renderAxisLine returns early when the axis or its line is
 * disabled, sets color and width on the shared axis paint, and draws one vertical line on the left
 * or right content edge.
 */
package com.fennovo.jizhang.widget.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class YAxisArrowRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    private fun drawArrow(c: Canvas, x: Float, y: Float) {
        val tipLength = 10f
        val endY = y - tipLength
        c.drawLine(x, y, x, endY, mAxisLinePaint)

        c.drawLine(x, endY, x - tipLength, endY + tipLength, mAxisLinePaint)
        c.drawLine(x, endY, x + tipLength, endY + tipLength, mAxisLinePaint)
    }

    override fun renderAxisLine(c: Canvas) {
        if (!mYAxis.isEnabled) return

        if (!mYAxis.isDrawAxisLineEnabled) return

        mAxisLinePaint.color = mYAxis.axisLineColor
        mAxisLinePaint.strokeWidth = mYAxis.axisLineWidth

        if (mYAxis.axisDependency == YAxis.AxisDependency.LEFT) {
            c.drawLine(
                mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint
            )

            drawArrow(c, mViewPortHandler.contentLeft(), mViewPortHandler.contentTop())
        } else {
            c.drawLine(
                mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint
            )
        }
    }
}

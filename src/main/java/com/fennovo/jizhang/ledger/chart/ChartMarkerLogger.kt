/*
 * Serves as a chart marker that draws nothing and has no offset. Its only visible effect is
 * logging each refreshed entry together with the popup window's pinned flag.
 */
package com.fennovo.jizhang.ledger.chart

import android.graphics.Canvas
import android.util.Log
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow

class ChartMarkerLogger(private val window: ChartMarkerPopupWindow) : IMarker {
    override fun getOffset(): MPPointF? {
        return null
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        Log.d("chart_marker", "refreshContent:$e isStart:${window.isPinned}")
    }

    /**
     * This stays empty, and both offset methods return null, so the chart renders no marker of its
     * own.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        //do nothing
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF? {
        return null
    }
}

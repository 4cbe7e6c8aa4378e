/*
 * Chart marker that draws nothing and returns null offsets; it only logs each refresh with the
 * popup's pinned flag, while the view holder's showTop3 shows the visible marker in a
 * ChartMarkerPopupWindow.
 */
package com.fennovo.jizhang.module.bill.month2

import android.graphics.Canvas
import android.util.Log
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow

class PopupMarker(private val popupWindow: ChartMarkerPopupWindow) :
    IMarker {

    override fun getOffset(): MPPointF? {
        return null
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        Log.d("devuser", "refreshContent:$e isStart:${popupWindow.isPinned}")

    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF? {
        return null
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {

    }

}

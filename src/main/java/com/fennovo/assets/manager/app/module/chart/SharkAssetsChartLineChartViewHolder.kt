/*
 * Draws a series of amounts as a line chart inside a list row and shows a popup with the value of
 * the point being touched. init sets up the chart's touch, axis and renderer options once. bind
 * rebuilds the entries at x positions 1..n and sets the axis ranges and formatters. It also
 * attaches selection and gesture listeners that share one popup and its dismiss-pending flag.
 * positionPopup turns a point's chart values into screen pixels from the content rect and the axis
 * maxima, then places the popup.
 */
package com.fennovo.assets.manager.app.module.chart

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart

class SharkAssetsChartLineChartViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SharkAssetsChartLineChartViewHolder = R.layout.shark_assets_chart_item_assets_line_chart.let { SharkAssetsChartLineChartViewHolder(layoutInflater.inflate(it, parent, false)) }
    }

    private var assetsLineChartView: TextView? = null
    private var yearSelectorView: TextView? = null
    /**
     * Called with the year TextView when it is tapped; while it is null, taps do nothing.
     */
    var yearSelectListener: ChartLabelBinder? = null
    var lineChart: MyLineChart? = null
        private set

    init {
        lineChart = itemView.findViewById(R.id.lineChart)
        assetsLineChartView = itemView.findViewById(R.id.assetsLineChartTv)
        yearSelectorView = itemView.findViewById(R.id.yearSelector)
        yearSelectorView?.setOnClickListener { yearSelectListener?.bindLabel(it as TextView) }
        lineChart?.setNoDataText("没有数据")
        lineChart?.legend?.form = Legend.LegendForm.NONE
        lineChart?.setScaleXEnabled(false)
        lineChart?.setScaleYEnabled(false)
        lineChart?.setPinchZoom(false)
        lineChart?.setTouchEnabled(true)
        lineChart?.setDragEnabled(true)
        lineChart?.setDoubleTapToZoomEnabled(false)
        lineChart?.setHighlightPerTapEnabled(true)
        lineChart?.setHighlightPerDragEnabled(true)
        val description = Description()
        description.text = ""
        lineChart?.description = description
        val viewPortHandler = lineChart?.viewPortHandler
        val xAxis = lineChart?.xAxis
        val leftAxisTransformer = lineChart?.getTransformer(YAxis.AxisDependency.LEFT)
        // Builds the replacement x-axis renderer from the chart's own viewport, x axis and
        // left-axis transformer, so it must run after the chart is found.
        lineChart?.xAxisRenderer = AvoidClippingXAxisRenderer(viewPortHandler, xAxis, leftAxisTransformer)
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawAxisLine(true)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.textColor = Color.parseColor("#6c6c6c")
        xAxis?.setAvoidFirstLastClipping(true)
        // A starting value only; bind forces 12 labels.
        xAxis?.setLabelCount(8, true)
        // No formatter until bind supplies one built from its points.
        xAxis?.valueFormatter = null
    }

    override fun bind(item: ChartItem?) {
        yearSelectorView?.text = item?.yearText
        assetsLineChartView?.text = item?.title

        val yVals = ArrayList<Entry>()

        // Keyed by the same float x as each entry, so MonthLabelFormatter can map an axis value
        // back to its point.
        val chartBeanMap = HashMap<Float, ChartItem.LineChartPoint>()
        // Returns with only the titles updated when extra is null; the chart keeps its previous
        // data.
        val lineItems = item?.extra as ArrayList<ChartItem.LineChartPoint>? ?: return
        // Starts at 0, so empty or all-negative data gives a zero axis maximum, and positionPopup
        // then returns without showing anything.
        var maximumY = 0f
        // Points sit at x = 1, 2, ..., n; for example, 12 points span 1..12, which the pixel math
        // in positionPopup assumes.
        var xIndex = 1f
        lineItems.forEach {
            val y = it.amount
            if (maximumY < y) {
                maximumY = y.toFloat()
            }
            val entry = Entry(xIndex, y.toFloat())
            // Keeps the raw amount; positionPopup reads it back with a Double cast.
            entry.data = y
            chartBeanMap[xIndex] = it
            yVals.add(entry)
            xIndex += 1
        }

        // With points at x 1..12, forcing 12 labels puts one label on each whole x. A value that
        // matches no map key gets a blank label.
        lineChart?.xAxis?.setLabelCount(12, true)
        lineChart?.xAxis?.valueFormatter = MonthLabelFormatter(chartBeanMap)

        lineChart?.axisRight?.isEnabled = false
        lineChart?.axisLeft?.setDrawLabels(false)
        lineChart?.axisLeft?.setDrawAxisLine(false)
        // The left axis runs from 0 to the largest amount, and its labels and line are hidden; it
        // only sets the vertical scale.
        lineChart?.axisLeft?.setLabelCount(1, true)
        lineChart?.axisLeft?.axisMinimum = 0f
        lineChart?.axisLeft?.axisMaximum = maximumY
        lineChart?.axisLeft?.valueFormatter = AxisMaximumFormatter

        val set1 = GradientLineDataSet(yVals, null)
        set1.lineWidth = 0.5f
        set1.circleRadius = 3f
        set1.setCircleColor(Color.rgb(52, 50, 51))
        set1.setCircleColorHole(Color.rgb(254, 217, 83))
        set1.circleHoleRadius = 2.5f
        set1.color = Color.rgb(70, 68, 69)
        set1.setDrawValues(false)
        val circleColors = ArrayList<Int>()
        val innerColors = ArrayList<Int>()
        // One color per point: every outer ring is the same, and the inner fill depends on the
        // value; zero or negative amounts get white.
        for (i in 0 until yVals.size) {
            circleColors.add(Color.rgb(52, 50, 51))
            if (yVals[i].y > 0) {
                innerColors.add(Color.rgb(254, 217, 83))
            } else {
                innerColors.add(Color.WHITE)
            }
        }
        set1.setCircleColors(circleColors)
        set1.setInnerColors(innerColors)
        val data = LineData()
        data.addDataSet(set1)
        lineChart?.data = data

        lineChart?.isDragDecelerationEnabled = false
        // Each bind creates a new popup and float view and replaces both listeners, so the
        // listeners always search this bind's yVals.
        lineChart?.let {
            val floatView = View.inflate(itemView.context, R.layout.shark_assets_chart_float_layout, null) as SharkAssetsChartLineFloatView
            val popupWindow = SharkAssetsChartPopupWindow(itemView.context)
            popupWindow.contentView = floatView
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() = Unit
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Marks the popup so that the next gesture end schedules its auto-dismiss.
                    popupWindow.setDismissPending(true)
                    e?.let { yVals.find { item -> item.x == e.x }?.let { entry -> positionPopup(entry, popupWindow, floatView) } }
                }
            })
            it.onChartGestureListener = object : OnChartGestureListener {
                override fun onChartSingleTapped(me: MotionEvent?) = Unit
                // Runs only while the pending flag is set and clears it, so each gesture schedules
                // one auto-dismiss.
                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    if (popupWindow.getDismissPending()) {
                        popupWindow.setDismissPending(false)
                        popupWindow.scheduleAutoDismiss()
                    }
                }

                override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    popupWindow.setDismissPending(true)
                    // Shows the popup for the entry under the finger as soon as a gesture starts,
                    // not only once a highlight is made.
                    it.getEntryByTouchPoint(me.x, me.y)?.let {
                        yVals.find { item -> item.x == it.x }?.let { entry -> positionPopup(entry, popupWindow, floatView) }
                    }
                }

                override fun onChartLongPressed(me: MotionEvent?) = Unit
                override fun onChartDoubleTapped(me: MotionEvent?) = Unit
                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = Unit
                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) = Unit
                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) = Unit
            }
        }
    }

    // Shows the value popup above the given point, shifting its arrow so it stays inside the chart.
    private fun positionPopup(entry: Entry, popupWindow: SharkAssetsChartPopupWindow, floatView: SharkAssetsChartLineFloatView) {
        if (lineChart == null) {
            return
        }
        // Only works when the amount stored in entry.data is a Double.
        val value = entry.data as Double
        floatView.setChartFloatText(value)
        val contentRectLeft = lineChart?.viewPortHandler?.contentLeft()
        val contentRectRight = lineChart?.viewPortHandler?.contentRight()
        val contentRectTop = lineChart?.viewPortHandler?.contentTop()
        val contentRectBottom = lineChart?.viewPortHandler?.contentBottom()
        val xAxis = lineChart?.xAxis
        val leftAxis = lineChart?.axisLeft
        val maxXAxis = xAxis?.axisMaximum
        val maxLeftAxis = leftAxis?.axisMaximum
        // A zero axis maximum would make the vertical scale divide by zero, so no popup is shown.
        if (maxLeftAxis == 0F) {
            return
        }
        val locationOnScreen = Rect()
        lineChart?.getGlobalVisibleRect(locationOnScreen)
        val plotHeight = contentRectBottom!! - contentRectTop!!
        val yColumnHeightRatio = if (maxLeftAxis != 0F) plotHeight / maxLeftAxis!! else 0F
        // Pixels per x step across n-1 gaps; for example, content from 40 to 640 with a maximum of
        // 12 gives 600/11 ≈ 54.5, and x = 3 lands at 40 + 2·54.5 ≈ 149 plus the chart's screen
        // left.
        val xColumnWidthRatio = (contentRectRight!! - contentRectLeft!!) / (maxXAxis!! - 1)
        val xPoint = entry.x
        val yPoint = entry.y
        val x = contentRectLeft + locationOnScreen.left + (xPoint - 1) * xColumnWidthRatio
        // Screen y grows downward, so the value is subtracted from the bottom; for example, top
        // 20, height 300, maximum 1000 and y 250 give 20 + 300 − 75 = 245 plus the chart's screen
        // top.
        val y = contentRectTop + locationOnScreen.top + plotHeight - yPoint * yColumnHeightRatio
        // Dismisses a popup that is already showing so that showAtLocation can place it again.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        // Half the content width, used to center the popup over the point.
        val offset = popupWindow.getContentWidth() / 2
        Log.d("chartdev", "xOffset=" + offset)
        // Near the right edge the offset grows past half the width; for example, width 200, right
        // edge 1080 and x 1030 leave 50 < 100, which gives an xOffset of 150.
        if (locationOnScreen.right - x < offset) {
            floatView.xOffset = (popupWindow.getContentWidth() - (locationOnScreen.right - x)).toInt()
        } else if (offset > x) {
            // Near the left edge, where x is less than half the width, the offset equals x itself.
            floatView.xOffset = x.toInt()
        } else {
            floatView.xOffset = offset
        }
        // Puts the popup's top-left corner half its width left of the point and its full height
        // above it.
        popupWindow.showAtLocation(lineChart!!, Gravity.TOP or Gravity.LEFT, x.toInt() - offset, y.toInt() - popupWindow.getContentHeight())
    }

    // Draws no labels; raises the axis maximum when a value exceeds it.
    private object AxisMaximumFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            if (axis.axisMaximum < value) {
                axis.axisMaximum = value
            }
            return ""
        }
    }

    /**
     * Labels only quarter months (3, 6, 9 and 12); other months and axis values that match no
     * point return an empty label.
     */
    private class MonthLabelFormatter(val chartBeanMap: HashMap<Float, ChartItem.LineChartPoint>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // Matches only on an exact float key, so only values landing on a whole x position
            // find a point.
            chartBeanMap.get(value)?.let {
                if (it.month == 3) {
                    return "3月"
                } else if (it.month == 6) {
                    return "6月"
                } else if (it.month == 9) {
                    return "9月"
                } else if (it.month == 12) {
                    return "12月"
                }
            }
            return ""
        }
    }
}

/*
 * Renders a list of points as a line chart in a RecyclerView row and shows a bubble with the
 * amount above the point being touched. The constructor sets up touch handling and the axes once.
 * Each call to bind rebuilds the entries, the axis range, the colour of each point and a new
 * popup. Entries sit at x = index + 1 and carry the amount as their data. The selection listener
 * and the gesture listener both map a touched entry back to bind's list, and showFloatForEntry
 * turns its values into screen pixels. Gesture start and value selection mark the popup as
 * dismiss-pending, and gesture end then calls scheduleAutoDismiss.
 */
package com.fennovo.jizhang.assets.chart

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
import com.fennovo.assets.manager.app.module.chart.ChartLabelBinder
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.assets.manager.app.module.chart.ChartItem.LineChartPoint
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartLineFloatView
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartPopupWindow
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * Binds a ChartItem whose extra is a list of LineChartPoint as a line chart. Tapping or
 * dragging over a point shows a bubble with that point's amount.
 */
class AssetsChartLineChartViewHolder(view: View) :
    BaseRecycleViewHolder<ChartItem>(view) {
    /**
     * Nullable because the layout may lack this id; every use goes through a safe call, and
     * showFloatForEntry returns early when it is null.
     */
    var lineChart: MyLineChart? = view.findViewById(R.id.chart)
        private set
    private val subtitleView: TextView? = view.findViewById(R.id.subtitleView)
    private val actionView: TextView? = view.findViewById(R.id.action)
    /**
     * Resolved once when the holder is built; it fills the circle holes, and the inner colour of
     * points above zero.
     */
    private val highlightColor =
        SkinManager.resolveContextAttr(context, R.attr.color_highlight)
    var presenter: ChartLabelBinder? = null

    init {
        // Passes the action TextView to presenter; clicks do nothing while presenter is null.
        actionView?.setOnClickListener { presenter?.bindLabel(it as TextView) }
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
        val transformer = lineChart?.getTransformer(YAxis.AxisDependency.LEFT)
        // Swaps in a custom x-axis renderer built from the chart's own viewport handler, x axis
        // and left-axis transformer.
        lineChart?.setXAxisRenderer(AvoidClippingXAxisRenderer(viewPortHandler, xAxis, transformer))
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawAxisLine(true)
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setTextColor(Color.parseColor("#6c6c6c"))
        xAxis?.setAvoidFirstLastClipping(true)
        // This count of 8 and the null formatter only hold until the first bind, which sets 12
        // labels and a MonthLabelFormatter.
        xAxis?.setLabelCount(8, true)
        xAxis?.valueFormatter = null
    }

    override fun bind(item: ChartItem?) {
        actionView?.text = item?.yearText
        subtitleView?.text = item?.title
        val yVals = ArrayList<Entry>()
        val chartBeanMap = HashMap<Float, LineChartPoint>()
        // A null item or null extra returns here after the texts are set, so the chart keeps the
        // previous bind's data; an extra that is not an ArrayList throws ClassCastException.
        val lineChartPoints = item?.extra as ArrayList<LineChartPoint>? ?: return
        // Starts at 0, so the left axis never tops out below zero; if every amount is zero or
        // negative it stays 0, and showFloatForEntry then shows no bubble.
        var maxY = 0f
        lineChartPoints.forEachIndexed { index, lineItem ->
            if (maxY < lineItem.amount) {
                maxY = lineItem.amount.toFloat()
            }
            // x starts at 1, so three points land at x = 1, 2, 3; the amount itself goes into data
            // so the bubble can show it without the Float conversion applied to y.
            val entry = Entry((index + 1).toFloat(), lineItem.amount.toFloat()).apply {
                data = lineItem.amount
            }
            // Keyed by the same 1-based x, so MonthLabelFormatter can turn an axis value back into
            // its point.
            chartBeanMap[(index + 1).toFloat()] = lineItem
            yVals.add(entry)
        }
        val xAxis = lineChart?.xAxis
        // A forced count spaces the labels evenly from the axis minimum to the maximum; any
        // position that does not equal an entry's x exactly gets an empty label from the
        // formatter.
        xAxis?.setLabelCount(12, true)
        xAxis?.valueFormatter = MonthLabelFormatter(chartBeanMap)
        lineChart?.axisRight?.isEnabled = false
        lineChart?.axisLeft?.setDrawLabels(false)
        lineChart?.axisLeft?.setDrawAxisLine(false)
        // The left axis draws no labels or line; it only fixes the vertical range 0..maxY, which
        // showFloatForEntry reads back as yAxisRange.
        lineChart?.axisLeft?.setLabelCount(1, true)
        lineChart?.axisLeft?.axisMinimum = 0f
        lineChart?.axisLeft?.axisMaximum = maxY
        // Shared singleton that raises this axis's maximum whenever it is asked to format a value
        // above it.
        lineChart?.axisLeft?.valueFormatter = AxisMaxFormatter
        val set1 = GradientLineDataSet(yVals, null)
        set1.setLineWidth(0.5f)
        set1.setCircleRadius(3f)
        set1.setCircleColor(Color.rgb(52, 50, 51))
        set1.setCircleColorHole(highlightColor)
        set1.setCircleHoleRadius(2.5f)
        set1.color = Color.rgb(70, 68, 69)
        set1.setDrawValues(false)
        val colorList = ArrayList<Int>()
        val inLineList = ArrayList<Int>()
        // Adds one circle colour and one inner colour per entry, in entry order; a point above
        // zero gets highlightColor and zero or below gets white.
        for (index in yVals.indices) {
            colorList.add(Color.rgb(52, 50, 51))
            if (yVals[index].y > 0) {
                inLineList.add(highlightColor)
            } else {
                inLineList.add(Color.WHITE)
            }
        }
        set1.setCircleColors(colorList)
        set1.setInnerColors(inLineList)
        val lineData = LineData()
        lineData.addDataSet(set1)
        lineChart?.data = lineData
        lineChart?.isDragDecelerationEnabled = false

        /**
         * 气泡
         */
        val floatView =
            View.inflate(itemView.context, R.layout.shark_assets_chart_line_float, null) as SharkAssetsChartLineFloatView
        // Each bind makes a new float view and popup, captured by the listeners below; those
        // listeners replace the ones from the previous bind.
        val popupWindow = SharkAssetsChartPopupWindow(itemView.context)
        popupWindow.contentView = floatView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lineChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Set before the null check, so the next gesture end schedules auto-dismiss even
                // when no entry was selected.
                popupWindow.setDismissPending(true)
                if (e == null) {
                    return
                }
                // Scans this bind's entries for the first one with the same x, shows the bubble
                // for it and stops.
                val it = yVals.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.x == e.x) {
                        showFloatForEntry(entry, popupWindow, floatView)
                        break
                    }
                }
            }

            override fun onNothingSelected() {}
        })
        // Only gesture start and gesture end do any work; the other callbacks are empty.
        lineChart?.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Gesture start and value selection both set the flag, so each finished gesture
                // clears it and calls scheduleAutoDismiss once.
                if (popupWindow.getDismissPending()) {
                    popupWindow.setDismissPending(false)
                    popupWindow.scheduleAutoDismiss()
                }
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                popupWindow.setDismissPending(true)
                // Looks up the entry under the finger directly, so a bubble also appears when a
                // gesture starts, not only through value selection.
                val e = lineChart?.getEntryByTouchPoint(me.x, me.y)
                if (e == null) {
                    return
                }
                val it = yVals.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    if (entry.x == e.x) {
                        showFloatForEntry(entry, popupWindow, floatView)
                        break
                    }
                }
            }
        }
    }

    /**
     * Converts an entry's x/y into screen pixels from the content area and the axis maxima.
     * Example: content left 40, right 1040, xMax 12 gives 1000/11 ≈ 90.9 px per step, so x = 4
     * lands at 40 + rect.left + 3 × 90.9 ≈ 312.7 + rect.left. Content top 20, bottom 420, yMax
     * 2000 gives 0.2 px per unit, so y = 500 lands at 20 + rect.top + 400 − 100 = 320 + rect.top.
     */
    private fun showFloatForEntry(
        data: Entry,
        popupWindow: SharkAssetsChartPopupWindow,
        floatView: SharkAssetsChartLineFloatView
    ) {
        if (lineChart == null) {
            return
        }
        // Throws ClassCastException unless the entry's data is a Double; bind stores
        // lineItem.amount there.
        val amount = data.data as Double
        floatView.setChartFloatText(amount)
        val x = data.x
        val y = data.y
        val contentMinX = lineChart?.viewPortHandler?.contentLeft()!!
        val contentMaxX = lineChart?.viewPortHandler?.contentRight()!!
        val contentMinY = lineChart?.viewPortHandler?.contentTop()!!
        val contentMaxY = lineChart?.viewPortHandler?.contentBottom()!!
        val xAxisRange = lineChart?.xAxis?.axisMaximum!!
        val yAxisRange = lineChart?.axisLeft?.axisMaximum!!
        // Returns before yPixelRate would divide by zero.
        if (yAxisRange == 0f) {
            return
        }
        val rect = Rect()
        // rect.left/top move the chart-relative content coordinates into the coordinates that
        // showAtLocation takes.
        lineChart?.getGlobalVisibleRect(rect)
        val yPixelRate = (contentMaxY - contentMinY) / yAxisRange
        // Divides by xAxisRange − 1 and subtracts 1 from x below, because entries start at x = 1.
        val xPixelRate = (contentMaxX - contentMinX) / (xAxisRange - 1)
        val newX = x
        val newY = y
        val posX = contentMinX + rect.left + (newX - 1) * xPixelRate
        val posY = contentMinY + rect.top + (contentMaxY - contentMinY) - newY * yPixelRate
        // PopupWindow.showAtLocation does nothing while the popup is already showing, so it is
        // dismissed first to reappear at the new point.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        val contentWidth = popupWindow.getContentWidth()
        val xOffset = contentWidth / 2
        Log.d("chartdev", "xOffset=$xOffset")
        // The popup is always placed at posX − half width; only floatView.xOffset changes.
        // Example: width 200, rect.right 1080, posX 1020 leaves a 60 px gap, so xOffset = 200 − 60
        // = 140; with posX 70 near the left it is 70; otherwise it is 100.
        if ((rect.right - posX) < xOffset) {
            floatView.xOffset = (contentWidth - (rect.right - posX)).toInt()
        } else if (xOffset > posX) {
            floatView.xOffset = posX.toInt()
        } else {
            floatView.xOffset = xOffset
        }
        // Anchors the popup's top-left so the bubble is centred on the point horizontally and its
        // bottom edge sits at the point's height.
        popupWindow.showAtLocation(
            lineChart!!,
            Gravity.TOP or Gravity.LEFT,
            posX.toInt() - xOffset,
            posY.toInt() - popupWindow.getContentHeight()
        )
    }

    /**
     * Returns a label only for points whose month is 3, 6, 9 or 12, found by exact float key;
     * every other value, or a value not in the map, gives an empty string.
     */
    private class MonthLabelFormatter(val chartBeanMap: HashMap<Float, LineChartPoint>) :
        IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            when {
                chartBeanMap[value] != null && chartBeanMap[value]?.month == 3 -> {
                    return "3月"
                }
                chartBeanMap[value] != null && chartBeanMap[value]?.month == 6 -> {
                    return "6月"
                }
                chartBeanMap[value] != null && chartBeanMap[value]?.month == 9 -> {
                    return "9月"
                }
                chartBeanMap[value] != null && chartBeanMap[value]?.month == 12 -> {
                    return "12月"
                }
            }
            return ""
        }

    }

    /**
     * One instance shared by all holders; it always returns an empty label, and it raises the
     * passed axis's maximum when value exceeds it.
     */
    private object AxisMaxFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (axis!!.axisMaximum < value) {
                axis.axisMaximum = value
            }
            return ""
        }

    }

    companion object {
        /**
         * Inflates without attaching to parent, leaving the RecyclerView to add the row.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): AssetsChartLineChartViewHolder {
            return AssetsChartLineChartViewHolder(layoutInflater.inflate(R.layout.assets_chart_line_chart, parent, false))
        }
    }
}

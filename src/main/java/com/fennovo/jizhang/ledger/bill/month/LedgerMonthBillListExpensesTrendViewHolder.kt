/*
 * Draws the monthly expense trend card in a bill list: the header texts plus a line chart of each
 * point's amount, with an optional dashed horizontal line. bind() shows or hides the card from the
 * item's ChartFilter payload and hands its range to renderChart, which builds the entries, axes,
 * data sets and listeners. Each renderChart call creates a new ChartMarkerPopupWindow and marker
 * view, and its gesture and selection listeners share them. Both listeners set the window's pinned
 * flag before calling showTop3Marker, which does nothing unless pinned is true; the end of a
 * gesture clears it and schedules the dismiss.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import com.fennovo.jizhang.databinding.SkBillMonthListExpensesTrendBinding
import com.fennovo.jizhang.ledger.chart.LedgerTop3MarkerView
import com.fennovo.jizhang.module.bill.month2.MonthBillItem
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

/**
 * View holder for one trend row. Chart options that never change are set once in init; everything
 * that depends on the item is reapplied in bind.
 */
class LedgerMonthBillListExpensesTrendViewHolder(
    private val mBinding: SkBillMonthListExpensesTrendBinding
) : BaseRecycleViewHolder<MonthBillItem>(mBinding.root) {

    companion object Factory {
        /**
         * Inflates the row without attaching it to group; the RecyclerView attaches it.
         */
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): LedgerMonthBillListExpensesTrendViewHolder {
            return LedgerMonthBillListExpensesTrendViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.sk_bill_month_list_expenses_trend, group, false)
            )
        }
    }

    /**
     * Turns off zoom on both axes but keeps drag and tap highlighting, because the highlight
     * callbacks are what open the popup.
     */
    init {
        // 基础设置
        mBinding.lineChart.apply {
            setNoDataText("")
            legend.form = Legend.LegendForm.NONE
            isScaleXEnabled = false
            isScaleYEnabled = false
            setPinchZoom(false)
            setTouchEnabled(true)

            setDragEnabled(true)
            setDoubleTapToZoomEnabled(false)
            setHighlightPerTapEnabled(true)
            setHighlightPerDragEnabled(true)

            // chart内部文字留出一定距离 标准 dpToPx
            extraLeftOffset = DensityUtils.dpToPx(10).toFloat()
            extraRightOffset = DensityUtils.dpToPx(10).toFloat()

            // 禁用描述
            description = Description().apply { text = "" }
            val xAxis = getXAxis()
            val yl = getTransformer(YAxis.AxisDependency.LEFT)
            // Replaces the default X axis renderer with AvoidClippingXAxisRenderer, built from the
            // same viewport handler and left-axis transformer the chart uses.
            this.setXAxisRenderer(AvoidClippingXAxisRenderer(viewPortHandler, xAxis, yl))
        }
    }

    override fun bind(item: MonthBillItem?) {
        // A null item or a payload of null gives a null filter, which falls into the hidden
        // branch; a payload of another type throws ClassCastException.
        val filter = item?.payload as MonthBillItem.ChartFilter?
        if (filter?.note != null && filter.note != "0") {
            mBinding.root.visibility = View.VISIBLE
            mBinding.itemExpensesTrendView.visibility = View.VISIBLE

            val minMargin = LedgerMonthBillActivity.sideMargin
            // The card falls back to 10dp when the activity's sideMargin is 0, while the chart
            // uses the raw value, so with a margin of 0 the chart spans the card edge to edge.
            val sideMargin = if (LedgerMonthBillActivity.sideMargin == 0) DensityUtils.dpToPx(10) else LedgerMonthBillActivity.sideMargin
            (mBinding.itemExpensesTrendView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(sideMargin, 0, sideMargin, 0)
            }
            (mBinding.lineChart.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(minMargin, 0, minMargin, 0)
            }

            mBinding.itemExpensesTrendTip.text = "支出趋势"
            mBinding.monthTotal.text = filter.note
            mBinding.monthAverage.text = filter.label
            mBinding.oneDayExpensesTop.text = filter?.range?.getBalanceText()
            mBinding.oneDayExpensesTopDate.text = filter?.range?.getDateText()
            // Without a range the texts are set to null and the chart keeps whatever it last drew.
            filter?.range?.let { mBinding.lineChart.renderChart(it) }
        } else {
            mBinding.root.visibility = View.GONE
            mBinding.itemExpensesTrendView.visibility = View.GONE
        }
    }

    /**
     * Maps an axis value to the date label of the point at that x. The value is rounded to the
     * nearest whole number first, so 3.4 looks up key 3.0; a missing key gives an empty label.
     */
    private class DateAxisFormatter(private val map: HashMap<Float, ChartData2.ChartBean>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return map[Math.round(value) / 1f].let { it?.monthY ?: "" }
        }
    }

    /**
     * Formats every left-axis label as empty, and as a side effect raises axisMaximum to any label
     * value above it.
     */
    private object AxisMaxExpander : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            if (axis.axisMaximum < value) axis.axisMaximum = value
            return ""
        }
    }

    /**
     * Marker 专为了去日志, 具体显示还是由popup 完成
     */
    class TrendMarker(private val window: ChartMarkerPopupWindow) : IMarker {
        /**
         * Returns null for both offsets and draws nothing; the visible content is the popup window
         * opened by showTop3Marker.
         */
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF? {
            return null
        }

        override fun refreshContent(e: Entry, highlight: Highlight) {
            Log.d("devtag", "refreshContent:" + e + " isStart:" + window.pinned)
        }

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        }

        override fun getOffset(): MPPointF? {
            return null
        }

    }

    /**
     * Extension on the chart so the listeners can reach both the chart and this holder's context.
     * An empty bean list returns before anything changes, so the chart keeps its previous data.
     */
    private fun MyLineChart.renderChart(chartData: ChartData2) {
        val list = chartData.chartBeans
        if (list.isEmpty()) return
        val xAxis = getXAxis()
        val labelMap = HashMap<Float, ChartData2.ChartBean>()
        val signMap = HashMap<Float, ChartData2.ChartBean>()

        // Starts at 0, so the left axis maximum is never below 0 even if every amount is negative.
        var maxValue = 0f
        val sourceData = ArrayList<Entry>()
        val averageData = ArrayList<Entry>()
        // x 从 1 开始
        list.forEachIndexed { i, e ->
            val amountValue = e.getAmountValue()
            if (amountValue > maxValue) maxValue = amountValue
            // Bean i gets x = i + 1; three beans give x = 1, 2, 3. showTop3Marker's position
            // formula relies on x starting at 1.
            Entry(i + 1f, amountValue).apply {
                data = e.asChartPoint()
            }.also {
                sourceData.add(it)
                labelMap[it.x] = e
            }
        }

        // timestamp is used as the y value of a flat line with one entry per bean; 0 means no such
        // line is drawn.
        val n = chartData.timestamp
        if (n != 0L) {
            list.forEachIndexed { i, e ->
                Entry(i + 1f, n.toFloat()).apply {
                    data = e.asAverageLine()
                }.also {
                    averageData.add(it)
                    signMap[it.x] = e
                }
            }
        }

        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#6c6c6c"));
        xAxis.setAvoidFirstLastClipping(true)
        // Forces exactly 8 evenly spaced labels. Their values fall between whole x positions, and
        // DateAxisFormatter rounds each to the nearest bean.
        xAxis.setLabelCount(8, true)

        xAxis.valueFormatter = DateAxisFormatter(labelMap)

        axisRight.setEnabled(false)
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setLabelCount(1, true);

        axisLeft.gridColor = Color.parseColor("#EBEBEB")
        axisLeft.axisMinimum = 0f
        axisLeft.axisMaximum = maxValue
        axisLeft.valueFormatter = AxisMaxExpander

        val pointColor = SkinManager.resolveContextAttr(this@LedgerMonthBillListExpensesTrendViewHolder.context, R.attr.skColorChartPoint)
        // Fills the main curve with a gradient drawable and colours every point circle with the
        // skin's chart point colour and a white hole.
        val dataSet1: GradientLineDataSet = GradientLineDataSet(sourceData, null).apply {
            // 折线样式
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(this@LedgerMonthBillListExpensesTrendViewHolder.context, R.drawable.sk_ic_chart_gradient)
            lineWidth = 2f
            circleRadius = 3f
            setCircleColor(pointColor)
            setCircleColorHole(Color.WHITE)


            circleHoleRadius = 2f
            color = pointColor
            setDrawValues(false)
        }
        // One circle colour and one inner colour for each entry, so both lists match sourceData in
        // size.
        dataSet1.setCircleColors(ArrayList<Int>().apply {
            sourceData.forEach { _ -> add(pointColor) }
        })
        dataSet1.setInnerColors(ArrayList<Int>().apply {
            sourceData.forEach { _ -> add(Color.WHITE) }
        })
        val data: LineData = LineData(dataSet1)

        //画直线
        if (averageData.isNotEmpty()) {
            // A thin grey dashed line with no circles or values, added as the second data set only
            // when the timestamp line exists.
            val dataSet2 = LineDataSet(averageData, null)
            dataSet2.enableDashedLine(25f, 25f, 0f);
            dataSet2.lineWidth = 0.5f
            dataSet2.setDrawCircles(false)
            dataSet2.setDrawCircleHole(false)
            dataSet2.color = Color.rgb(217, 217, 217)
            dataSet2.setDrawValues(false)
            data.addDataSet(dataSet2)
        }

        setData(data)

        // 惯性滚动
        setDragDecelerationEnabled(false)


        val marker = LedgerTop3MarkerView(this@LedgerMonthBillListExpensesTrendViewHolder.context)

        // The popup holds the marker view and has a transparent background. It is created again on
        // every render, along with the listeners, which replace the previous ones.
        val window = ChartMarkerPopupWindow(this@LedgerMonthBillListExpensesTrendViewHolder.context).apply {
            contentView = marker
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                // Pinning must come before showTop3Marker, which returns early when pinned is
                // false.
                window.pinned = true
                val select = getEntryByTouchPoint(me.x, me.y) ?: return
                // Looks up the curve entry with the same x, so a touch on the dashed line still
                // shows the curve point's popup.
                val find = sourceData.find { it.x == select.x }
                find?.also {
                    showTop3Marker(this@renderChart, it, window, marker)
                }
                Log.d("devtag", "onChartGestureStart: entry $select" )
            }

            // Only clears and dismisses if the window is still pinned, so a second end event does
            // nothing.
            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                if (window.pinned) {
                    window.pinned = false
                    window.scheduleDismiss()
                }
                Log.d("devtag", "onChartGestureEnd: entry ${getEntryByTouchPoint(me.x, me.y)}")
            }

            override fun onChartLongPressed(me: MotionEvent) {}
            override fun onChartDoubleTapped(me: MotionEvent) {}
            override fun onChartSingleTapped(me: MotionEvent) {}
            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}

        })
        // TrendMarker only logs refreshContent; the chart's own marker drawing stays empty.
        setMarker(TrendMarker(window))
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                window.pinned = true
                val find = sourceData.find { it.x == e.x }
                find?.also {
                    showTop3Marker(this@renderChart, it, window, marker)
                }
                Log.d("devtag", "onValueSelected e${e.x}:${e.y}")
            }

            override fun onNothingSelected() {
            }
        })

    }

    /**
     * Places the top-3 popup above the curve point e and loads its content. It needs pinned ==
     * true and skips an entry equal to the one already shown.
     */
    fun showTop3Marker(
        lineChart: MyLineChart,
        e: Entry,
        popupWindow: ChartMarkerPopupWindow,
        top3MarkerView: LedgerTop3MarkerView
    ) {
        if (popupWindow.pinned.not()) {
            Log.d("devtag", "showTop3 is start false return")
            return
        }
        if (e == popupWindow.entry) return
        // The entry is stored before the chart-point check, so a rejected entry still counts as
        // shown and a repeat of it also returns early.
        popupWindow.entry = e
        (e.data as? ChartData2.ChartBean)?.also {
            if (it.isChartPoint.not()) {
                Log.d("devtag", "date is not chartPoint")
                return
            }
        }
        // 图标在屏幕上的位置
        val rect = Rect()
        lineChart.getGlobalVisibleRect(rect)

        val contentLeft = lineChart.viewPortHandler.contentLeft()
        val contentRight = lineChart.viewPortHandler.contentRight()
        val contentTop = lineChart.viewPortHandler.contentTop()
        val contentBottom = lineChart.viewPortHandler.contentBottom()
        val xAxisMaxValue = lineChart.xAxis.axisMaximum //x轴的最大值
        val yAxisMaxValue = lineChart.axisLeft.axisMaximum //y轴的最大值
        // Returns early when the y maximum is 0, since it is the divisor below.
        if (yAxisMaxValue == 0f) return
        // Maps x linearly from 1..xAxisMaxValue onto the content width. With left 20, right 620,
        // max 31 and x 16: 20 + 600 / 30 * 15 = 320.
        val valueX = contentLeft + ((contentRight - contentLeft) / (xAxisMaxValue - 1) * (e.x - 1))
        val valueY = (contentBottom - contentTop) / yAxisMaxValue * e.y
        val midLeft = rect.left + valueX
        // valueY measures up from the content bottom, so the screen y is the chart's top plus the
        // content bottom minus valueY.
        val midTop = contentTop + rect.top + (contentBottom - contentTop) - valueY

        val top3Width = resources.getDimensionPixelSize(R.dimen.top3_width)
        val defaultOffsetX = top3Width / 2
        val data = e.data
        if (data != null) {
            // If less than half the popup width fits to the right of the point, the offset becomes
            // width minus that space: width 200, right 700, point 650 gives 200 - 50 = 150. Near
            // the left edge the offset becomes the point's x; otherwise half the width.
            val offsetX = rect.right - midLeft < defaultOffsetX
            if (offsetX)
                top3MarkerView.setXOffSet(top3Width - (rect.right - midLeft))
            else if (defaultOffsetX > midLeft)
                top3MarkerView.setXOffSet(midLeft)
            else top3MarkerView.setXOffSet(defaultOffsetX.toFloat())
            if (data is ChartData2.ChartBean) {
                // Content loads asynchronously, and the popup opens only when the marker view
                // calls show().
                top3MarkerView.loadTop3ByDate(data, "expenses", "month", object : LedgerTop3MarkerView.ShowCallback {
                    override fun show() {
                        if (popupWindow.isShowing) popupWindow.dismiss()
                        SoundManager.playSoundIfEnabled(4, context)
                        // Closes any open popup before reopening it. The new one is centred on the
                        // point by half the popup width, with its bottom at the point's y.
                        popupWindow.showAtLocation(lineChart, Gravity.LEFT or Gravity.TOP, midLeft.toInt() - defaultOffsetX, midTop.toInt() - popupWindow.contentHeight)
                    }
                })
            }
        }
    }

}

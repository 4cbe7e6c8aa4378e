/*
 * Binds a DailySummary detail item into a list row that draws per-point totals as a filled line
 * chart, with an optional dashed average line. The constructor configures the chart once. bind
 * sets the row and chart margins, calls setItem, then hands chartItem to bindChart, which rebuilds
 * the data sets, axes, marker popup and gesture listener on each call. A gesture start pins the
 * popup and shows it above the touched trend point through showMarkerAt, and the gesture end
 * unpins it and schedules its dismissal. markerPopup keeps the popup from the latest bindChart
 * call so offsetMarker can move it while the list scrolls.
 */
package com.fennovo.jizhang.family.detail

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesTrendBinding
import com.fennovo.jizhang.family.views.ChartGroup
import com.fennovo.jizhang.family.views.ChartGroup.ChartBean
import com.fennovo.jizhang.family.views.MarkerView
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

class FamilyBillItemExpTrendVH(private val binding: SkFamilyBillDetailItemExpensesTrendBinding) :
    BaseRecycleViewHolder<DetailItem>(binding.root) {

    /**
     * Null until bindChart has run with at least one entry, so offsetMarker does nothing before
     * then.
     */
    private var markerPopup: ChartMarkerPopupWindow? = null

    init {
        with(binding.lineChart) {
            // Empty text keeps the chart blank while it has no data, for example when bindChart
            // returned early on empty entries.
            setNoDataText("")
            this.legend.run { form = Legend.LegendForm.NONE }
            this.setScaleXEnabled(false)
            this.setScaleYEnabled(false)
            this.setPinchZoom(false)
            this.setTouchEnabled(true)
            this.setDragEnabled(true)
            this.setDoubleTapToZoomEnabled(false)
            this.setHighlightPerTapEnabled(true)
            this.setHighlightPerDragEnabled(true)
            this.setExtraLeftOffset(DensityUtils.dp2px(10).toFloat())
            this.setExtraRightOffset(DensityUtils.dp2px(10).toFloat())
        }
        val description = Description()
        description.text = ""
        binding.lineChart.description = description

        val viewPortHandler = binding.lineChart.viewPortHandler
        val xAxis = binding.lineChart.xAxis
        val trans = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)

        // The renderer is replaced here, once per holder, so bindChart only reconfigures the x
        // axis and never swaps its renderer.
        binding.lineChart.setXAxisRenderer(
            AvoidClippingXAxisRenderer(
                viewPortHandler,
                xAxis,
                trans
            )
        )
    }

    /**
     * Only DailySummary payloads are bound; a null item, null data or any other type leaves the
     * row showing whatever it was bound to before.
     */
    override fun bind(dataItem: DetailItem?) {
        dataItem?.data?.let {
            if (it is DetailItem.DailySummary) {
                binding.apply {
                    (rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        FamilyBillDetailFragment.getFoldMargin(),
                        0,
                        FamilyBillDetailFragment.getFoldMargin(),
                        DensityUtils.dp2px(10)
                    )
                    // If the fold margin equals 10dp in pixels, the chart gets no side margin; any
                    // other value, such as 24px, is applied again inside the row.
                    val cMargin = FamilyBillDetailFragment.getFoldMargin()
                        .let { margin -> if (margin == DensityUtils.dp2px(10)) 0 else margin }
                    (lineChart.layoutParams as ViewGroup.MarginLayoutParams)
                        .setMargins(cMargin, 0, cMargin, DensityUtils.dp2px(10))
                    setItem(it)

                    // With no chartItem the chart keeps its previous data and listener.
                    it.chartItem?.let {
                        bindChart(binding.lineChart, it)
                    }
                }
            }
        }
    }

    /**
     * 滑动列表时，跟随一起滑动
     */
    fun offsetMarker(offset: Int) {
        // Shifts the popup vertically by offset pixels and keeps its x, width and height, so the
        // caller passes the list's scroll delta.
        markerPopup?.let {
            val y = it.y + offset
            markerPopup?.update(it.x, y, it.width, it.height)
        }
    }

    /**
     * Returns early on null or empty entries, leaving the previous data, popup and listener in
     * place.
     */
    private fun bindChart(lineChart: MyLineChart, bean: ChartGroup) {
        val entries = bean.entries
        if (entries == null || entries.isEmpty()) {
            return
        }

        val xAxis = lineChart.xAxis

        val entryData = ArrayList<Entry>()
        val averages = ArrayList<Entry>()
        val map = HashMap<Float, ChartBean>()
        var maxAmount = 0f
        // Each point's x is its 1-based index, so entries [a, b, c] get x 1, 2, 3; map uses the
        // same float keys so MapAxisFormatter can find the label for each point.
        entries.forEachIndexed { index, item ->
            val value = item.totalValue
            if (maxAmount < value) {
                // maxAmount starts at 0, so when every total is 0 or negative the axis maximum
                // stays 0 and showMarkerAt later returns early.
                maxAmount = value
            }

            // x 坐标从 1 开始
            val xValue = index + 1 + 0.0f
            val entry1 = Entry(xValue, value)
            entry1.data = item.copyAsChartPoint()
            entryData.add(entry1)
            map.put(xValue, item)
        }
        // The average comes from bean.id, and 0 or null draws no average line; for example, id 300
        // with three entries gives points (1,300), (2,300) and (3,300), each marked as an
        // average-line bean.
        val average = bean.id ?: 0L // averange
        if (average != 0L) {
            entries.forEachIndexed { index, item ->
                val entry = Entry(index + 1 + 0.0f, average.toFloat())
                entry.data = item.copyAsAverageLine()
                averages.add(entry)
            }
        }
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.parseColor("#8E99A1")
        xAxis.setAvoidFirstLastClipping(true)
        // Exactly 8 labels are forced evenly across the x range, so label positions can fall
        // between points; MapAxisFormatter rounds them, for example 1.57 to 2.
        xAxis.setLabelCount(8, true)
        xAxis.setValueFormatter(MapAxisFormatter(map))

        lineChart.axisRight.isEnabled = false

        lineChart.axisLeft.setDrawLabels(false)
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisLeft.setLabelCount(1, true)
        lineChart.axisLeft.gridColor = Color.parseColor("#EBEBEB")
        lineChart.axisLeft.axisMinimum = 0f
        // Axis top equals the largest total, and showMarkerAt converts values to pixels using this
        // maximum.
        lineChart.axisLeft.axisMaximum = maxAmount
        lineChart.axisLeft.valueFormatter = AxisMaxFormatter

        // The skin colour is used for the line, the circle outlines and every per-point circle
        // colour.
        val color = SkinManager.resolveContextAttr(context, R.attr.adapter_item_selector_color)

        // create a dataset and give it a type
        val entry = GradientLineDataSet(entryData, null)
        entry.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        entry.setDrawFilled(true) // 填充区域
        entry.fillDrawable = ContextCompat.getDrawable(context, R.drawable.sk_chart_fill_bg)
        entry.lineWidth = 2f // 线条宽度
        entry.circleRadius = 3f // 定点圆圈半径
        entry.setCircleColor(color) // 定点圆圈的颜色
        entry.setCircleColorHole(Color.WHITE) // 定点圆中间空心部分 通过此颜色来打造圆环
        entry.setCircleHoleRadius(2f) // 定点圆中间空心部分圆的大小
        entry.color = color     // 折线的颜色
        entry.setDrawValues(false);//是否绘制显示数据

        // 设置折线每个圆点的颜色
        val colors = ArrayList<Int>()
        val highlightColors = ArrayList<Int>()
        // One circle colour and one inner colour per trend point, so both lists match entryData in
        // size.
        entryData.forEachIndexed { index, entry ->
            colors.add(color)
            highlightColors.add(Color.WHITE)
        }
        // 设置每个点的颜色
        entry.setCircleColors(colors)
        entry.setInnerColors(highlightColors)

        // create a data object with the datasets
        val data: LineData = LineData(entry)
        // The average set is added after the trend set, so it sits at index 1 of the data.
        if (averages.isNotEmpty()) {
            val avgEntry = LineDataSet(averages, null)
            avgEntry.enableDashedLine(25f, 25f, 0f)
            avgEntry.lineWidth = 0.4f
            avgEntry.setDrawCircles(false)
            avgEntry.setDrawCircleHole(false)
            avgEntry.color = Color.rgb(217, 217, 217)
            avgEntry.setDrawValues(false)
            data.addDataSet(avgEntry)
        }
        lineChart.data = data
        lineChart.setDragDecelerationEnabled(false)

        // A new marker view and popup are created on every bindChart call; markerPopup is
        // repointed, so offsetMarker only moves the newest popup.
        val markerView = MarkerView(context)
        val popup = ChartMarkerPopupWindow(context)
        markerPopup = popup
        popup.contentView = markerView
        popup.setBackgroundDrawable(ColorDrawable(0))

        // The listener is replaced on each bind and captures this bind's entryData, popup and
        // marker view.
        val listener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                // Pinning comes first because showMarkerAt returns at once unless the popup is
                // pinned.
                popup.pinned = true

                // The touched entry may come from the average line, so it is matched by x against
                // entryData to show the trend point at the same position.
                val entry: Entry = lineChart.getEntryByTouchPoint(me.x, me.y) ?: return
                for (e: Entry in entryData) {
                    if (e.x == entry.x) {
                        showMarkerAt(lineChart, e, popup, markerView)
                        break
                    }
                }
            }

            override fun onChartGestureEnd(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                // Dismissal is scheduled only once per pinned gesture.
                if (popup.pinned) {
                    popup.pinned = false
                    popup.scheduleDismiss()
                }
            }

            // Long press, double tap, single tap, fling, scale and translate need no handling,
            // since the marker is driven only by gesture start and end.
            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartSingleTapped(me: MotionEvent) {
            }

            override fun onChartFling(
                me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            }
        }
        lineChart.onChartGestureListener = listener
    }

    private fun showMarkerAt(
        chart: MyLineChart,
        entry: Entry,
        popup: ChartMarkerPopupWindow,
        markerView: MarkerView
    ) {
        // Skips re-showing the point that is already displayed.
        if (!popup.pinned) return
        if (entry == popup.entry) return
        // The entry is stored before the checks below, so a rejected entry still counts as shown.
        popup.entry = entry
        val v = entry.data
        // Average-line beans are not chart points, so no marker is shown for them.
        if (v is ChartBean && !v.isChartPoint) return
        val offsetWindow = Rect()
        chart.getGlobalVisibleRect(offsetWindow)
        val contentLeft = chart.viewPortHandler.contentLeft()
        val contentRight = chart.viewPortHandler.contentRight()
        val contentTop = chart.viewPortHandler.contentTop()
        val contentBottom = chart.viewPortHandler.contentBottom()
        val xMax = chart.xAxis.axisMaximum
        val yMax = chart.axisLeft.axisMaximum
        // A zero maximum gives no vertical scale, so nothing is shown.
        if (yMax == 0f) return
        val heightRange = contentBottom - contentTop
        val perY = if (yMax != 0f) heightRange / yMax else 0f
        val widthRange = contentRight - contentLeft
        // Pixels per x step over the range 1 to xMax; for example, a 600px width with xMax 7 gives
        // perX 100, so x 3 sits 200px right of contentLeft, plus the chart's global left offset.
        val perX = widthRange / (xMax - 1)
        val x = contentLeft + perX * (entry.x - 1) + offsetWindow.left
        // Measured up from the content bottom; for example, height 300 with yMax 600 gives perY
        // 0.5, so a value of 200 sits 100px above the bottom.
        val y = contentTop + offsetWindow.top + heightRange - entry.y * perY
        // The marker width is used to centre the popup on x.
        val markerWidth = resources.getDimensionPixelSize(R.dimen.top3_width)
        val horW = markerWidth / 2
        // 计算，不要溢出列表
        entry.data?.let {
            // With markerWidth 200 (horW 100) and right edge 1000, x 950 leaves 50 < 100, so 150
            // goes to setXOffSet; x 60 passes 60; otherwise 100 is passed.
            val totalWidth = offsetWindow.right
            if (totalWidth - x < horW) {// 溢出列表屏幕右侧
                markerView.setXOffSet((markerWidth - (totalWidth - x)))
            } else if (horW > x) {// 溢出列表屏幕左侧
                markerView.setXOffSet(x)
            } else {
                markerView.setXOffSet(horW.toFloat())
            }
            when (it) {
                is ChartBean -> {
                    markerView.setData(it.marker)
                    // PopupWindow.showAtLocation does nothing while the popup is already showing,
                    // so it is dismissed first so it can move to the new point.
                    if (popup.isShowing) {
                        popup.dismiss()
                    }
                    SoundManager.playSoundIfEnabled(4, context)
                    // Left edge at x minus half the marker width and bottom edge at y, so the
                    // popup sits above the point.
                    popup.showAtLocation(
                        chart,
                        Gravity.TOP or Gravity.LEFT,
                        x.toInt() - horW,
                        y.toInt() - popup.contentHeight
                    )
                }
                else -> {}
            }
        }
    }

}

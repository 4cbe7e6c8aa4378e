/*
 * Renders the expense trend card of a month bill list. bind shows or hides the card from the
 * item's payload and hands the payload's range to setupChart, which draws a filled curve of
 * amounts, an optional flat dashed line and the touch listeners. A touch or a value selection pins
 * a ChartMarkerPopupWindow and calls showTop3, which turns the entry's chart values into screen
 * coordinates and shows the popup above the point once the marker view calls back. When the
 * gesture ends, the popup is unpinned and its dismissal is scheduled. updatePopupPosition moves
 * the most recently created popup vertically.
 */
package com.fennovo.jizhang.module.bill.month2

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import com.fennovo.jizhang.databinding.SkBillMonthListExpensesTrendBinding
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.chart.ChartData2.ChartBean
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow
import com.fennovo.jizhang.module.chart.Top3MarkerView
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

/**
 * <p>
 * Description: 月账单页面，账单列表支出趋势封装类
 * </p>
 */
internal class MonthBillListExpensesTrendViewHolder(private val binding: SkBillMonthListExpensesTrendBinding) :
    BaseRecycleViewHolder<MonthBillItem?>(binding.root) {

    /**
     * Latest popup created by setupChart; each call replaces it, and updatePopupPosition moves
     * only this one.
     */
    private var popupWindow: ChartMarkerPopupWindow? = null

    /**
     * Chart settings that do not depend on bound data are applied once per holder here; setupChart
     * applies the rest on every bind.
     */
    init {
        val chart = binding.lineChart
        chart.setNoDataText("")
        // 隐藏折线前的图例样式
        chart.legend.form = Legend.LegendForm.NONE

        // 禁止缩放
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false

        // 禁止X，Y轴一起缩放
        chart.setPinchZoom(false)

        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.isDoubleTapToZoomEnabled = false
        // Tapping or dragging across points raises highlights, which reach onValueSelected in
        // setupChart and drive the popup.
        chart.isHighlightPerTapEnabled = true
        chart.isHighlightPerDragEnabled = true

        chart.extraLeftOffset = DensityUtils.dpToPx(10).toFloat()
        chart.extraRightOffset = DensityUtils.dpToPx(10).toFloat()

        // 隐藏图表的描述
        val description = Description()
        description.text = ""
        chart.description = description


        // Replaces the default X axis renderer with AvoidClippingXAxisRenderer, built on the
        // left-axis transformer.
        chart.setXAxisRenderer(
            AvoidClippingXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
    }


    /**
     * Rebuilds data, axes and listeners from chartData; an empty chartBeans list returns before
     * the chart is touched, so whatever was set earlier stays.
     */
    private fun setupChart(chart: MyLineChart, chartData: ChartData2) {
        val chartBeans: List<ChartBean> = chartData.chartBeans
        if (chartBeans.isEmpty()) {
            return
        }
        //设置x轴
        val xAxis = chart.xAxis
        val labelMap = HashMap<Float, ChartBean?>()
        val chartX2chartBeanMap = HashMap<Float, ChartBean?>()
        val yVals = ArrayList<Entry>()
        val averageEntries = ArrayList<Entry>()
        var max = 0f
        // X positions start at 1, not 0; the pixel math in showTop3 subtracts 1 on the same basis,
        // so both must change together.
        var index = 1
        for (entry in chartBeans) {
            val yValue = entry.amountValue
            if (max < yValue) {
                max = yValue
            }
            val xValue = index + 0f
            val dataSetEntry = Entry(xValue, yValue)
            dataSetEntry.data = entry.asChartPoint()
            yVals.add(dataSetEntry)
            //Entry的x轴索引 和 原始数据的映射
            labelMap[xValue] = entry
            index++
        }
        val timestamp = chartData.timestamp
        // A non-zero timestamp adds a second series with one point per bean, all at y equal to
        // timestamp, which draws as a flat line; zero leaves averageEntries empty and skips that
        // series.
        if (timestamp != 0L) {
            var averageIndex = 1
            for (chartBean in chartBeans) {
                val xValue = averageIndex + 0f
                val yValue = timestamp.toFloat()

                val averageEntry = Entry(xValue, yValue)
                averageEntry.data = chartBean.asAverageLine()
                chartX2chartBeanMap[xValue] = chartBean
                averageEntries.add(averageEntry)
                averageIndex += 1
            }
        }
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = "#6c6c6c".toColorInt()
        xAxis.setAvoidFirstLastClipping(true)
        //labelCount 表示x轴Y一共有多少个表格线，force代表强制只有这么多，默认为false，小于1不显示
        xAxis.setLabelCount(8, true)
        // With a forced count, label positions are spaced evenly and can fall between entries, so
        // XLabelFormatter rounds each position to the nearest x before looking it up in labelMap.
        xAxis.valueFormatter = XLabelFormatter(labelMap)
        val rightAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawAxisLine(false)

        chart.axisLeft.setLabelCount(1, true)

        val axisLeft = chart.getAxisLeft()
        axisLeft.gridColor = "#EBEBEB".toColorInt()
        axisLeft.axisMinimum = 0f
        // The left axis spans 0 to the largest amount, so the top point reaches the content top;
        // showTop3 reads this maximum back for its vertical pixel mapping.
        axisLeft.axisMaximum = max
        axisLeft.valueFormatter = AxisMaxFormatter

        val color = SkinManager.resolveContextAttr(context, R.attr.skValueColor)
        //线
        //创建数据
        val set1 = GradientLineDataSet(yVals, null)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.setDrawFilled(true)
        set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chart_trend_bg_svg)
        //设置线的宽度
        set1.lineWidth = 2f
        set1.circleRadius = 3f
        set1.setCircleColor(color)
        set1.setCircleColorHole(Color.WHITE)
        set1.circleHoleRadius = 2f
        set1.color = color
        set1.setDrawValues(false)
        // One circle color and one inner color per entry, so both lists match yVals in size.
        val cvc = ArrayList<Int?>()
        val ivc = ArrayList<Int?>()
        val size = yVals.size
        for (i in 0..<size) {
            cvc.add(color)
            ivc.add(Color.WHITE)
        }
        set1.circleColors = cvc
        set1.setInnerColors(ivc)

        val dataSets = ArrayList<ILineDataSet?>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        if (averageEntries.isNotEmpty()) {
            val set2 = LineDataSet(averageEntries, null)
            set2.enableDashedLine(25f, 25f, 0f) //(实线长度，虚线，偏移量)
            set2.lineWidth = 0.5f
            set2.setDrawCircles(false)//隐藏数据节点的小圆点
            set2.setDrawCircleHole(false)
            set2.color = Color.rgb(217, 217, 217)
            set2.setDrawValues(false)//不显示数值
            data.addDataSet(set2)
        }
        //设置数据
        chart.setData(data)

        // 平移过程中的阻尼系数，默认为true，如果设置为false，则手指抬起平移会立即停止，不会有缓慢滚动的效果。
        chart.isDragDecelerationEnabled = false

        // A new marker view and popup are created on every call and captured by the listeners
        // below; the field keeps only the latest one.
        val top3MarkerView = Top3MarkerView(context)
        val popupWindow = ChartMarkerPopupWindow(context).also {
            this.popupWindow = it
        }
        popupWindow.contentView = top3MarkerView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        chart.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Pinning first lets showTop3 proceed. The touched entry may belong to either
                // series, so it is matched by x against yVals and the popup always uses the
                // curve's entry. If nothing is under the touch, the popup stays pinned until the
                // gesture ends.
                popupWindow.isPinned = true
                val entry = chart.getEntryByTouchPoint(me.x, me.y) ?: return
                for (e in yVals) {
                    if (e.x == entry.x) {
                        showTop3(chart, e, popupWindow, top3MarkerView)
                        break
                    }
                }
                Log.d("devuser", "onChartGestureStart: entry $entry")
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Unpinning makes later showTop3 calls return early, and the popup then dismisses
                // on its own schedule.
                if (popupWindow.isPinned) {
                    popupWindow.isPinned = false
                    popupWindow.scheduleDismiss()
                }
                val entry = chart.getEntryByTouchPoint(me.x, me.y)
                Log.d("devuser", "onChartGestureEnd: entry $entry")
            }

            override fun onChartLongPressed(me: MotionEvent?) {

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

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

            }
        })

        // PopupMarker draws nothing; the visible marker is the popup window shown by showTop3.
        chart.setMarker(PopupMarker(popupWindow))

        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                popupWindow.isPinned = true
                // The same x matching as at gesture start, so a selection on the dashed line also
                // shows the curve's point.
                for (entry in yVals) {
                    if (entry.x == e.x) {
                        showTop3(chart, entry, popupWindow, top3MarkerView)
                        break
                    }
                }
                Log.d("devuser", "onValueSelected e" + e.x + ":" + e.y)
            }

            override fun onNothingSelected() {

            }
        })

    }

    /**
     * Shows the top-3 popup for an entry of the main series. It returns without showing when the
     * popup is not pinned, when the entry equals the one last recorded, when the entry's data is a
     * ChartBean that is not a chart point, or when the left axis maximum is 0.
     */
    fun showTop3(
        chart: MyLineChart,
        entry: Entry,
        popupWindow: ChartMarkerPopupWindow,
        top3MarkerView: Top3MarkerView
    ) {
        if (!popupWindow.isPinned) {
            Log.d("devuser", "showTop3 is start false return")
            return
        }
        if (entry == popupWindow.entry) {
            // 防止重复显示
            return
        }
        // The entry is recorded before the chart-point check, so a rejected entry is also
        // remembered and a repeat call for it stops at the equality check.
        popupWindow.entry = entry
        val anyData = entry.data
        if (anyData is ChartBean) {
            if (!anyData.isChartPoint) {
                Log.d("devuser", "date is not chartPoint")
                return
            }
        }
        // The chart's global rect converts the in-chart pixel position into the screen coordinates
        // that showAtLocation needs.
        val rect = Rect()
        chart.getGlobalVisibleRect(rect)

        //1.将坐标转为图表的viewport坐标系的像素位置
        val contentLeft = chart.viewPortHandler.contentLeft()
        val contentRight = chart.viewPortHandler.contentRight()
        val contentTop = chart.viewPortHandler.contentTop()
        val contentBottom = chart.viewPortHandler.contentBottom()
        val xMax = chart.getXAxis().axisMaximum
        val yMax = chart.getAxisLeft().axisMaximum
        if (yMax == 0f) {
            return
        }
        val height = contentBottom - contentTop

        // Linear map from x, which starts at 1, to pixels: with contentLeft 20, contentRight 320,
        // xMax 31 and entry.x 16, pixelX = 20 + 15 * (300 / 30) = 170.
        val pixelX =
            contentLeft + (entry.x - 1f) * ((contentRight - contentLeft) / (xMax - 1f))
        // Pixel y grows downward: with contentTop 10, height 200, yMax 500 and entry.y 250, pixelY
        // = 10 + (200 - 100) = 110.
        val pixelY =
            contentTop + (height - entry.y * (height / yMax))

        //显示的x坐标
        val x = pixelX + rect.left
        //显示的y坐标
        val y = pixelY + rect.top

        val widthPixel = context.resources.getDimensionPixelSize(R.dimen.top3_width)

        // Half the popup width; showAtLocation places the popup's left edge this far left of the
        // point.
        val minusX = (widthPixel / 2)

        if (anyData != null) {
            // With a width of 200 (minusX 100), a point 40px from the chart's right edge gives an
            // offset of 160, a point at screen x 60 gives 60, and any other point gives 100.
            if (rect.right - x < minusX) {
                top3MarkerView.setXOffSet((widthPixel - (rect.right - x)))
            } else if (minusX > x) {
                top3MarkerView.setXOffSet(x)
            } else {
                top3MarkerView.setXOffSet(minusX.toFloat())
            }
            if (anyData is ChartBean) {
                // The popup is shown only from this callback, which is handed to bindCategory with
                // the bean. A popup that is already showing is dismissed first, and subtracting
                // contentHeight places the new one above the point.
                val onShowTop3: Top3MarkerView.ShowCallback =
                    object : Top3MarkerView.ShowCallback {
                        override fun show() {
                            if (popupWindow.isShowing) {
                                popupWindow.dismiss()
                            }
                            SoundManager.playSoundIfEnabled(4, context)
                            popupWindow.showAtLocation(
                                chart,
                                Gravity.TOP or Gravity.START,
                                x.toInt() - minusX,
                                y.toInt() - popupWindow.contentHeight
                            )
                        }
                    }
                top3MarkerView.bindCategory(anyData, "expenses", "month", onShowTop3)
            }
        }
    }

    /**
     * Hides the whole card when the payload's note is null or "0"; otherwise it fills the texts
     * from the payload and builds the chart from its range.
     */
    override fun bind(item: MonthBillItem?) {
        // A null item or payload gives null and hides the card; a payload of any other type throws
        // ClassCastException.
        val data = item?.payload as MonthBillItem.ChartFilter?
        if (data?.note == null || data.note == "0") {
            binding.root.isVisible = false
            binding.itemExpensesTrendView.isVisible = false
        } else {
            binding.root.isVisible = true
            binding.itemExpensesTrendView.isVisible = true
            // A zero padding falls back to 10dp for the card margin, while the chart margin below
            // uses the raw value, which may stay 0.
            var padding = MonthBillActivity.horizontalPadding()
            if (padding == 0) {
                padding = DensityUtils.dpToPx(10)
            }
            val lp = binding.itemExpensesTrendView.layoutParams as MarginLayoutParams
            lp.setMargins(padding, 0, padding, 0)

            val padding2 = MonthBillActivity.horizontalPadding()
            val lp2 = binding.lineChart.layoutParams as MarginLayoutParams
            lp2.setMargins(padding2, 0, padding2, 0)

            binding.itemExpensesTrendTip.text = "支出趋势"
            binding.monthTotal.text = data.note
            binding.monthAverage.text = data.label
            val range = data.range
            binding.oneDayExpensesTop.text = range?.getBalanceText()
            binding.oneDayExpensesTopDate.text = range?.getDateText()
            // Without a range, setupChart is not called and the chart keeps its previous content.
            range?.let { setupChart(binding.lineChart, it) }
        }
    }

    companion object {
        fun inflate(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
        ): MonthBillListExpensesTrendViewHolder {
            // attachToRoot is false so that the RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<SkBillMonthListExpensesTrendBinding>(
                layoutInflater,
                R.layout.sk_bill_month_list_expenses_trend,
                group,
                false
            )
            return MonthBillListExpensesTrendViewHolder(binding)
        }
    }

    /**
     * Keeps the popup's x, adds dy to its y and ignores dx; it does nothing until setupChart has
     * created a popup.
     */
    fun updatePopupPosition(dx: Int, dy: Int) {
        popupWindow?.let { popup ->
            val x = popup.x
            // 按纵向偏移量更新弹窗位置
            val newY = popup.y + dy
            popupWindow?.update(
                x,
                newY,
                popup.width,
                popup.height
            )
        }
    }
}

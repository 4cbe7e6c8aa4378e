/*
 * Shows a year of asset amounts as a line chart inside a list row, with a popup above whichever
 * point is selected or touched. The init block sets chart behaviour once per holder: no zoom, with
 * drag and tap highlighting on and a custom x-axis renderer. Each bind shifts the amounts so the
 * lowest sits at zero, draws a flat baseline where zero falls plus the shifted value line, and
 * installs selection and gesture listeners that share one freshly created popup. Those listeners
 * hand the matching value-line entry to showFloatWindow, which turns chart coordinates into window
 * pixels.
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
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import kotlin.math.abs

/**
 * Holder for one chart row; a click on the year selector is forwarded to the ChartLabelBinder set
 * at the time of the click.
 */
class SharkAssetsChartNaturalLineChartViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): SharkAssetsChartNaturalLineChartViewHolder {
            // The view is inflated without attaching it to the parent, because the list attaches
            // row views itself.
            val view: View = layoutInflater.inflate(
                R.layout.shark_assets_chart_item_assets_line_chart,
                parent,
                false
            )
            return SharkAssetsChartNaturalLineChartViewHolder(
                view
            )
        }
    }

    private val rootView = view
    /**
     * The view is looked up as nullable, so every chart call below uses safe calls and does
     * nothing if the layout lacks it.
     */
    val lineChart: MyLineChart? = view.findViewById(R.id.lineChart)
    private val summaryText: TextView? = rootView.findViewById(R.id.assetsLineChartTv)
    private val yearSelector: TextView? = rootView.findViewById(R.id.yearSelector)
    /**
     * This field is read at click time, not at construction, so it can be set or replaced at any
     * point after the holder is created.
     */
    private var yearListener: ChartLabelBinder? = null
    fun getYearListener(): ChartLabelBinder? = yearListener
    fun setYearListener(yearListener: ChartLabelBinder?) {
        this.yearListener = yearListener
    }

    init {
        yearSelector?.setOnClickListener {
            // The clicked view is the selector TextView, so the cast holds; with a null listener
            // the click does nothing.
            if (yearListener != null) yearListener?.bindLabel(it as TextView)
        }
        lineChart?.setNoDataText("没有数据")
        lineChart?.getLegend()?.setForm(Legend.LegendForm.NONE)
        // Zoom stays off in every form, while touch, drag and per-tap and per-drag highlighting
        // stay on, so a drag moves the highlight instead of scaling.
        lineChart?.setScaleXEnabled(false)
        lineChart?.setScaleYEnabled(false)
        lineChart?.setPinchZoom(false)
        lineChart?.setTouchEnabled(true)
        lineChart?.setDragEnabled(true)
        lineChart?.setDoubleTapToZoomEnabled(false)
        lineChart?.setHighlightPerTapEnabled(true)
        lineChart?.setHighlightPerDragEnabled(true) // 开启拖拽高亮

        // An empty description text keeps the chart's caption from showing.
        val description = Description()
        description.text = ""
        lineChart?.description = description
        val viewPortHandler = lineChart?.viewPortHandler
        val xAxis = lineChart?.xAxis
        val leftAxisTransformer = lineChart?.getTransformer(YAxis.AxisDependency.LEFT)
        lineChart?.setXAxisRenderer(
            AvoidClippingXAxisRenderer(
                viewPortHandler,
                xAxis,
                leftAxisTransformer
            )
        )

        xAxis?.setDrawGridLines(false) // 不画竖线
        xAxis?.setDrawAxisLine(true) // 画X轴线
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setTextColor(Color.parseColor("#6c6c6c"))
        xAxis?.setAvoidFirstLastClipping(true)
        // Eight forced labels hold only until a bind with data, which switches to twelve labels
        // and the month formatter.
        xAxis?.setLabelCount(8, true)
        // Passing null makes the axis fall back to the library's default number formatter.
        xAxis?.setValueFormatter(null)
    }


    /**
     * 在选中的点上方显示浮窗
     */
    private fun showFloatWindow(
        date: Double,
        entry: Entry,
        mPopupWindow: SharkAssetsChartPopupWindow,
        floatView: SharkAssetsChartLineFloatView
    ) {
        // The local copy shadows the nullable property so the rest can use it directly; with no
        // chart, no popup is shown.
        val lineChart = lineChart ?: return
        floatView.setChartFloatText(date)
        // Content bounds are in chart-view pixels; adding the chart's global visible rect below
        // turns them into global coordinates for showAtLocation.
        val paddingLeft = lineChart.viewPortHandler.contentLeft()
        val paddingRight = lineChart.viewPortHandler.contentRight()
        val paddingTop = lineChart.viewPortHandler.contentTop()
        val paddingBottom = lineChart.viewPortHandler.contentBottom()

        val xAxis = lineChart.xAxis
        val yAxis = lineChart.axisLeft
        val xMax = xAxis.axisMaximum
        val yMax = yAxis.axisMaximum
        // A zero left-axis maximum means every amount was zero; returning here avoids dividing by
        // it.
        if (yMax == 0f) return

        val chartRect = Rect()
        lineChart.getGlobalVisibleRect(chartRect)

        // 比例系数
        val xScale = if (yMax != 0f) (paddingBottom - paddingTop) / yMax else 0f
        // xScale is pixels per unit of y (content height over the axis maximum), and yScale is
        // pixels per x step, because x runs from 1 to xMax.
        val yScale = (paddingRight - paddingLeft) / (xMax - 1)

        // <---- 单位像素表示的点源坐标 ----->
        val pointX = (entry.x - 1) * yScale + paddingLeft + chartRect.left
        val yValue = entry.y
        // Screen y grows downward, so the point is the content bottom minus the scaled value; the
        // left axis starts at 0, so a value of 0 lands on the content bottom.
        val pointY = paddingTop + chartRect.top + (paddingBottom - paddingTop) - yValue * xScale

        // Dismissing first lets the same popup be shown again at the new point.
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
        val xOffset = mPopupWindow.getContentWidth() / 2
        Log.d("chartdebug", "xOffset=${xOffset}")
        // Near the right edge, the value is the popup width minus the point's distance to the
        // chart's right edge; for example, width 200, right 1080 and point 1000 give 120. Near the
        // left edge, it is the point's own x, for example 60.
        if (chartRect.right - pointX < xOffset) {
            floatView.xOffset = (mPopupWindow.getContentWidth() - (chartRect.right - pointX)).toInt()
        } else if (xOffset > pointX) {
            floatView.xOffset = pointX.toInt()
        } else {
            floatView.xOffset = xOffset
        }

        // LEFT|TOP gravity makes the coordinates the popup's top-left corner: half a content width
        // left of the point and one content height above it.
        mPopupWindow.showAtLocation(
            lineChart, Gravity.LEFT or Gravity.TOP,
            pointX.toInt() - xOffset, pointY.toInt() - mPopupWindow.getContentHeight()
        )

    }

    override fun bind(item: ChartItem?) {
        // A null item blanks both texts and, having no extra list, leaves the chart as it was.
        yearSelector?.text = item?.yearText
        summaryText?.text = item?.title
        val topLineList: MutableList<Entry> = ArrayList<Entry>()
        val bottomLineList: MutableList<Entry> = ArrayList<Entry>()
        val dataMap = hashMapOf<Float, ChartItem.LineChartPoint>()

        // The cast checks only that extra is an ArrayList or null; the element type is not checked
        // here.
        val chartData =
            item?.extra as ArrayList<ChartItem.LineChartPoint>?
        if (chartData != null) {
            // Both bounds start at 0, so maxValue is never negative, minValue is never positive,
            // and zero always lies within the range.
            var maxValue = 0f
            var minValue = 0f
            for (data in chartData) {
                val amount = data.amount.toFloat()
                if (maxValue < amount) maxValue = amount
                if (minValue > amount) minValue = amount
            }
            // baseValue is where an amount of 0 lands after every amount is shifted up by
            // -minValue; it stays 0 when nothing is negative.
            val baseValue = kotlin.math.abs(minValue)

            var bEntry: Entry
            // X positions start at 1, which showFloatWindow relies on when it subtracts 1 from
            // entry.x.
            var index = 1
            for (data in chartData) {
                // Every baseline entry sits at baseValue, so the baseline is flat at amount zero.
                bEntry = Entry(index.toFloat(), baseValue)
                bottomLineList.add(bEntry)
                index += 1
            }

            index = 1
            for (data in chartData) {
                // Because minValue never exceeds any amount, this equals amount - minValue; for
                // example, amounts -50, 20 and 100 give baseValue 50 and y values 0, 70 and 150.
                val amount = kotlin.math.abs(minValue - data.amount)
                bEntry = Entry(index.toFloat(), amount.toFloat())
                // The raw amount rides on the entry, so the listeners can show it unshifted.
                bEntry.setData(data.amount)
                // dataMap is keyed by the same float x positions that the month formatter is asked
                // about.
                dataMap[index.toFloat()] = data
                topLineList.add(bEntry)
                index += 1
            }

            val xAxis = lineChart?.xAxis
            // With twelve points, the range 1 to 12 spread over twelve forced labels gives a step
            // of exactly 1, so each label position matches a dataMap key; other point counts yield
            // fractional positions that find no key.
            xAxis?.setLabelCount(12, true)
            // When all amounts are at or below zero and at least one is negative, the baseline
            // runs along the top edge, so the labels move up beside it.
            if (maxValue <= 0 && minValue < 0) {
                xAxis?.position = XAxis.XAxisPosition.TOP
            } else {
                // Mixed signs get a fixed height of 180 dp, which stays for later binds of this
                // reused holder.
                if (minValue < 0) {
                    val layoutParams = lineChart?.layoutParams
                    layoutParams?.height = DensityUtils.dp2px(180)
                    lineChart?.layoutParams = layoutParams
                }
                xAxis?.position = XAxis.XAxisPosition.BOTTOM
            }
            // sum equals maxValue - minValue, the full shifted range, so the highest point reaches
            // the top of the left axis.
            val sum = abs(maxValue) + abs(minValue)
            xAxis?.setValueFormatter(MonthLabelFormatter(dataMap))
            lineChart?.axisRight?.setEnabled(false)
            lineChart?.axisLeft?.setDrawLabels(false)
            lineChart?.axisLeft?.setDrawAxisLine(false)
            lineChart?.axisLeft?.setLabelCount(1, true)
            lineChart?.axisLeft?.setAxisMinimum(0f)
            lineChart?.axisLeft?.setAxisMaximum(sum)
            // EmptyLabelFormatter hides the left labels and raises the axis maximum if it is asked
            // to format a larger value.
            lineChart?.axisLeft?.setValueFormatter(EmptyLabelFormatter)

            val set1: GradientLineDataSet?
            val set3: GradientLineDataSet?
            set1 = GradientLineDataSet(bottomLineList, null)
            set1.setLineWidth(0.5f)
            set1.setDrawCircles(false) // 不显示圆点
            set1.setDrawCircleHole(false) // 不显示空心圆点
            set1.setColor(Color.argb(255, 194, 194, 194))
            set1.setDrawValues(false)

            set3 = GradientLineDataSet(topLineList, null)
            set3.setLineWidth(0.5f)
            set3.setCircleRadius(3f) // 设置有圆点
            set3.setCircleColor(Color.rgb(52, 50, 51))
            set3.setCircleColorHole(Color.rgb(254, 217, 83))
            set3.setCircleHoleRadius(2.5f)
            set3.setColor(Color.rgb(70, 68, 69)) // 正常颜色
            set3.setDrawValues(false)

            val outColor = arrayListOf<Int>()
            val innerlColor = mutableListOf<Int>()
            // The loop adds one colour per top entry, in the same order; comparing entry.y with
            // baseValue is the same as comparing the raw amount with zero.
            for (i in topLineList.indices) {
                outColor.add(Color.rgb(52, 50, 51))
                val entry = topLineList[i]
                if (entry.y > baseValue
                ) { // 上涨
                    innerlColor.add(Color.rgb(254, 217, 83))
                } else if (entry.y < baseValue
                ) { // 下跌
                    innerlColor.add(Color.argb(255, 199, 199, 199))
                } else {
                    innerlColor.add(Color.WHITE) // 无变化
                }
            }
            set3.setCircleColors(outColor)
            set3.setInnerColors(innerlColor)

            // set1 goes in first and set3 is added after it, so the value line is dataset index 1
            // and is drawn over the baseline.
            val dataSets = mutableListOf<ILineDataSet>(set1)
            val data = LineData(*dataSets.toTypedArray())
            data.addDataSet(set3)
            lineChart?.data = data
            lineChart?.setDragDecelerationEnabled(false)


            // A new float view and popup are created on every bind, and both listeners close over
            // them, so each rebind installs listeners tied to a fresh popup.
            val mViewGroup = View.inflate(itemView.context, R.layout.shark_assets_chart_float_layout, null) as SharkAssetsChartLineFloatView
            val mPopupWindow = SharkAssetsChartPopupWindow(itemView.context);
            mPopupWindow.contentView = mViewGroup
            // ColorDrawable(0) is fully transparent.
            mPopupWindow.setBackgroundDrawable(ColorDrawable(0))
            lineChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

                override fun onValueSelected(entry1: Entry?, h: Highlight?) {
                    // The pending flag tells the gesture end handler to schedule an automatic
                    // dismiss.
                    mPopupWindow.setDismissPending(true)
                    // The selected entry may belong to the baseline; matching on x against
                    // topLineList always picks the value-line point at that position, whose data
                    // holds the raw amount.
                    entry1?.let { entry ->
                        topLineList.forEach {
                            if (it.x == entry.x) {
                                if (xAxis?.position == XAxis.XAxisPosition.TOP) {
                                    // This cast relies on the amount stored by setData being a
                                    // Double.
                                    val date = it.getData() as Double
                                    showFloatWindow(
                                        date,
                                        it,
                                        mPopupWindow,
                                        mViewGroup
                                    )
                                } else {
                                    val date = it.getData() as Double
                                    showFloatWindow(
                                        date,
                                        it,
                                        mPopupWindow,
                                        mViewGroup
                                    )
                                }
                                // This return leaves onValueSelected itself, not just the forEach
                                // lambda, so only the first match is shown.
                                return
                            }
                        }
                    }
                }

                override fun onNothingSelected() {
                    // not-used
                }
            })
            lineChart?.setOnChartGestureListener(object : OnChartGestureListener {
                override fun onChartGestureStart(
                    me: MotionEvent,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                    mPopupWindow.setDismissPending(true)
                    // The touch-down point is resolved to an entry, so the popup can appear as
                    // soon as the finger lands.
                    lineChart?.getEntryByTouchPoint(me.x, me.y)?.let { entry ->
                        topLineList.forEach {
                            if (it.x == entry.x) {
                                if (xAxis?.position == XAxis.XAxisPosition.TOP) {
                                    val date = it.getData() as Double
                                    showFloatWindow(
                                        date,
                                        it,
                                        mPopupWindow,
                                        mViewGroup
                                    )
                                } else {
                                    val date = it.getData() as Double
                                    showFloatWindow(
                                        date,
                                        it,
                                        mPopupWindow,
                                        mViewGroup
                                    )
                                }
                                // This is the same non-local return as above; it ends
                                // onChartGestureStart after the first match.
                                return
                            }
                        }
                    }
                }

                override fun onChartGestureEnd(
                    me: MotionEvent?,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                    // Only a gesture that set the pending flag schedules an auto-dismiss, and
                    // clearing the flag first keeps a repeated end event from scheduling it again.
                    if (mPopupWindow.getDismissPending()) {
                        mPopupWindow.setDismissPending(false)
                        mPopupWindow.scheduleAutoDismiss()
                    }
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                    // not-used
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                    // not-used
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    // not-used
                }

                override fun onChartFling(
                    me1: MotionEvent?,
                    me2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ) {
                    // not-used
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    // not-used
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                    // not-used
                }

            })
        }
    }

}

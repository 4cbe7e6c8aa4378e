/*
 * Renders one RecyclerView row as a yearly line chart of amounts, using MPAndroidChart. The
 * constructor finds the chart, year and subtitle views and sets the chart's fixed behaviour once.
 * bind turns the item's LineChartPoint list into shifted entries, a flat zero baseline, axis
 * bounds and month labels, and installs new selection and gesture listeners. Taps and drags go
 * through those listeners to positionFloatView, which maps an entry back to screen pixels and
 * shows a popup with the unshifted amount. A gesture start marks the popup as dismiss-pending, and
 * the gesture end hands it to scheduleAutoDismiss.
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
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.assets.manager.app.module.chart.ChartLabelBinder
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartLineFloatView
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartPopupWindow
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet
import com.fennovo.jizhang.common.widget.chart.MyLineChart
import com.fennovo.jizhang.module.skin.SkinManager

class AssetsChartNaturalLineChartViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {

    private var subtitleView: TextView? = null
    /**
     * Receives the year TextView when it is clicked; a click does nothing while this is null.
     */
    var listener: ChartLabelBinder? = null
    var chart: MyLineChart? = null
        private set
    private var yearText: TextView? = null
    private val rootView = view
    /**
     * Read once from the current skin when the holder is built, then used for the circle hole and
     * for points above zero.
     */
    private val accentColor: Int = SkinManager.instance.resolveContextAttr(context, R.attr.skin_accent_color)

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): AssetsChartNaturalLineChartViewHolder {
            val itemView: View = layoutInflater.inflate(R.layout.item_assets_chart_natural_line_chart, parent, false)
            return AssetsChartNaturalLineChartViewHolder(itemView)
        }
    }
    init {
        chart = view.findViewById(R.id.chart)
        subtitleView = rootView.findViewById<TextView>(R.id.subtitleView)
        yearText = rootView.findViewById<TextView>(R.id.yearText)
        yearText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.bindLabel((v as TextView))
            }
        })
        chart?.setNoDataText("没有数据")
        chart?.legend?.form = Legend.LegendForm.NONE
        // With scaling and zoom off the data always fits the viewport, so a drag mainly moves the
        // highlight from point to point.
        chart?.setScaleXEnabled(false)
        chart?.setScaleYEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setTouchEnabled(true)
        chart?.setDragEnabled(true)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setHighlightPerTapEnabled(true)
        chart?.setHighlightPerDragEnabled(true)
        val description = Description()
        description.text = ""
        chart?.description = description

        // The custom x-axis renderer uses the left-axis transformer, which is the same axis whose
        // range bind sets to cover the shifted values.
        val avoidClippingXAxisRenderer = AvoidClippingXAxisRenderer(
            chart?.viewPortHandler,
            chart?.xAxis,
            chart?.getTransformer(YAxis.AxisDependency.LEFT)
        )
        chart?.setXAxisRenderer(avoidClippingXAxisRenderer)

        val xAxis = chart?.xAxis
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawAxisLine(true)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.textColor = Color.parseColor("#6c6c6c")
        xAxis?.setAvoidFirstLastClipping(true)
        xAxis?.setLabelCount(8, true)
        // There are no month labels until bind installs MonthAxisValueFormatter with that item's
        // point map.
        xAxis?.valueFormatter = null
    }

    /**
     * Converts an entry's chart coordinates to screen pixels by hand and shows the popup centred
     * above that point. It assumes x runs from 1 to the x-axis maximum across the content width,
     * and y runs from 0 to the left-axis maximum across the content height. Both horizontal ends
     * are moved right by 13dp plus the fold margin. It returns early if the chart is missing or
     * the left-axis maximum is 0, which also keeps the y ratio from dividing by zero.
     */
    private fun positionFloatView(amount: Double, entry: Entry, popup: SharkAssetsChartPopupWindow, floatView: SharkAssetsChartLineFloatView) {
        if (chart == null) return
        floatView.setChartFloatText(amount)
        val xIconOffset: Int = DensityUtils.dpToPx(13)
        val xPadding = (chart?.viewPortHandler?.contentLeft() ?: 0f) + xIconOffset + AssetsAppletChartFragment.getFoldMargin()
        val endX = (chart?.viewPortHandler?.contentRight() ?: 0f) + xIconOffset + AssetsAppletChartFragment.getFoldMargin()
        val height = chart?.viewPortHandler?.contentTop() ?: 0f
        val bottom = chart?.viewPortHandler?.contentBottom() ?: 0f
        val xAxis = chart?.xAxis
        val yAxis = chart?.axisLeft
        val maxX = xAxis?.axisMaximum ?: 0f
        // Despite its name, this holds the left-axis maximum, which is the shifted range totalY
        // set in bind.
        val minY = yAxis?.axisMaximum ?: 0f
        if (minY == 0f) return
        val location: Rect = Rect()
        // Only location.top and location.right are used: the chart's on-screen top moves y into
        // window coordinates, and its right edge bounds the popup.
        chart?.getGlobalVisibleRect(location)
        val chartHeight = bottom - height
        val yRatio = if (minY != 0f) chartHeight / minY else 0f
        // Example: with xPadding 100, endX 1000 and maxX 12, the step is 900/11, about 81.8 px, so
        // x=1 lands at 100 and x=12 lands at 1000.
        val xStepSpace = (endX - xPadding) / (maxX - 1)
        val x = entry.x
        val y = entry.y
        val xPixel = xPadding + (x - 1) * xStepSpace
        // Screen y grows downward, so a shifted value of 0 falls on the content bottom and the
        // axis maximum on the content top. Example: content top 20, chart top 300, height 400,
        // maximum 150 and y 80 give 720-80*400/150, about 506.7.
        val yPixel = height + location.top + chartHeight - y * yRatio
        // An open popup is closed first so that showAtLocation below opens it at the new position.
        if (popup.isShowing) {
            popup.dismiss()
        }
        val floatWidth = popup.getContentWidth()
        val xOffset = floatWidth / 2
        Log.d("someuser", "xOffset=$xOffset")
        // keep the float view inside the visible chart near the edges
        if (location.right - xPixel < xOffset) {
            // Example with a 200 px popup and the chart's right edge at 1080: a point at 1020 is
            // 60 px from the edge, so the offset is 200-60=140. That is the point's distance from
            // the popup's left side if the popup sits flush with that right edge.
            floatView.xOffset = (floatWidth - (location.right - xPixel)).toInt()
        } else if (xOffset > xPixel) {
            // A point at 40 px gets offset 40, which is its distance from the popup's left side if
            // the popup sits flush at x 0.
            floatView.xOffset = xPixel.toInt()
        } else {
            floatView.xOffset = xOffset
        }
        // The window is always requested at xPixel minus half its width, with its full height
        // above the point; only the float view's offset changes near the edges.
        popup.showAtLocation(chart, Gravity.TOP or Gravity.LEFT,
            xPixel.toInt() - xOffset,
            yPixel.toInt() - popup.getContentHeight())
    }

    /**
     * Shifts every amount by the size of the lowest one so all entries are non-negative, and
     * numbers x as 1, 2, 3 in list order. It returns after setting the two texts if extra is not a
     * list of points.
     */
    override fun bind(data: ChartItem?) {
        yearText?.text = data?.yearText + "年"
        subtitleView?.text = data?.title
        val list = ArrayList<Entry>()
        val lineList = ArrayList<Entry>()
        val map = HashMap<Float, ChartItem.LineChartPoint>()
        val chartDataList = data?.extra as ArrayList<ChartItem.LineChartPoint>?
        if (chartDataList == null) return

        // Both start at 0, so min never goes above 0 and max never goes below 0. An all-positive
        // list keeps min at 0 and its values unshifted.
        var min = 0.toFloat()
        var max = 0.toFloat()
        chartDataList.forEach {
            val amount = it.amount.toFloat()
            if (max < amount) {
                max = amount
            }
            if (min > amount) {
                min = amount
            }
        }

        // values are shifted up so that the lowest one sits at zero; this line marks the real zero
        val zeroY = Math.abs(min)
        // The baseline set has one point per item at height zeroY, which draws a flat line across
        // the whole range.
        var tmpX = 1
        for (chartBean in chartDataList) {
            val entry = Entry((tmpX).toFloat(), (zeroY).toFloat())
            lineList.add(entry)
            tmpX++
        }
        tmpX = 1
        for (chartBean in chartDataList) {
            val amount = chartBean.amount

            // min never exceeds an amount, so this equals amount minus min. Example: amounts -50,
            // 30, 100 give min -50, zeroY 50 and shifted y values 0, 80, 150.
            val tmpY = Math.abs(min - amount)
            val entry = Entry((tmpX).toFloat(), (tmpY).toFloat())
            // The unshifted amount is kept on the entry for the popup. The map lets the x-axis
            // formatter find each point's month from its x.
            entry.data = amount
            map[tmpX.toFloat()] = chartBean
            list.add(entry)
            tmpX++
        }

        val xAxis = chart?.xAxis
        xAxis?.setLabelCount(12, true)
        // If all amounts are at or below zero and some are negative, the axis goes on top.
        // Non-negative data keeps the axis at the bottom. Mixed signs also keep it at the bottom
        // and make the chart 180dp tall.
        if(max <= 0 && min < 0){
            xAxis?.position = XAxis.XAxisPosition.TOP
        } else if (min >= 0) {
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
        } else {
            val params = chart?.layoutParams
            params?.height = DensityUtils.dpToPx(180)
            chart?.layoutParams = params
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
        }

        // The left axis spans 0 to this total, which equals the largest shifted value; in the
        // example above it is 100 + 50 = 150.
        val totalY = Math.abs(max) + Math.abs(min)

        xAxis?.valueFormatter = MonthAxisValueFormatter(map)
        chart?.axisRight?.isEnabled = false
        chart?.axisLeft?.setDrawLabels(false)
        chart?.axisLeft?.setDrawAxisLine(false)
        chart?.axisLeft?.setLabelCount(1, true)
        chart?.axisLeft?.axisMinimum = 0f

        chart?.axisLeft?.axisMaximum = totalY

        chart?.axisLeft?.valueFormatter = AxisMaxFormatter

        // The grey baseline is the first set in LineData and the value line the second.
        val lineDataSet: GradientLineDataSet = GradientLineDataSet(lineList, null)
        lineDataSet.lineWidth = 0.5f
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.color = Color.argb(255, 194, 194, 194)
        lineDataSet.setDrawValues(false)



        val dataSet: GradientLineDataSet = GradientLineDataSet(list, null)
        dataSet.lineWidth = 0.5f
        dataSet.circleRadius = 3f
        dataSet.circleHoleRadius = 2.5f
        dataSet.setCircleColor(Color.rgb(52, 50, 51))
        dataSet.setCircleColorHole(accentColor)
        dataSet.color = Color.rgb(70, 68, 69)
        dataSet.setDrawValues(false)
        val colors = ArrayList<Int>()
        val innerColors = ArrayList<Int>()
        // Hole colours show the sign: accent above zero, light grey below zero, white at exactly
        // zero. Every ring uses the same dark colour. In the example above the holes are grey,
        // accent, accent.
        for (i in list.indices) {
            colors.add(Color.rgb(52, 50, 51))
            val entry = list[i]
            if(entry.y > zeroY){
                innerColors.add(accentColor)
            } else if (entry.y < zeroY){
                innerColors.add(Color.argb(255, 199, 199, 199))
            } else {
                innerColors.add(Color.WHITE)
            }
        }
        dataSet.setCircleColors(colors)
        dataSet.setInnerColors(innerColors)
        val lineData: LineData = LineData(lineDataSet)
        lineData.addDataSet(dataSet)

        chart?.data = lineData
        chart?.setDragDecelerationEnabled(false)

        // Each bind creates a new float view and popup, and the listeners below capture them
        // together with this bind's entry list.
        val createFloatView =
            View.inflate(itemView.context, R.layout.item_assets_chart_line_float, null) as SharkAssetsChartLineFloatView
        val popup: SharkAssetsChartPopupWindow =
            SharkAssetsChartPopupWindow(itemView.context)
        popup.contentView = createFloatView
        popup.setBackgroundDrawable(ColorDrawable(0))
        chart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Marked as pending so that the gesture end can schedule the auto dismiss.
                popup.setDismissPending(true)
                if (e != null) {
                    // Entries are matched by x so that the popup reads the original amount stored
                    // in data.
                    for (entry in list) {
                        if(entry.x == e.x) {
                            var amount: Double
                            if(xAxis?.position == XAxis.XAxisPosition.TOP) {
                                amount = entry.data as Double
                            } else {
                                amount = entry.data as Double
                            }
                            positionFloatView(amount, entry, popup, createFloatView)
                            break
                        }
                    }
                }
            }

            override fun onNothingSelected() {
            }
        })

        chart?.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                popup.setDismissPending(true)
                // Looks up the touched entry directly so the popup appears as soon as a gesture
                // starts, not only after a highlight.
                val processTouchEvent: Entry? = chart?.getEntryByTouchPoint(me.x, me.y)
                if(processTouchEvent != null) {
                    for (entry in list) {
                        if(entry.x == processTouchEvent.x) {
                            var amount: Double
                            if(xAxis?.position == XAxis.XAxisPosition.TOP) {
                                amount = entry.data as Double
                            } else {
                                amount = entry.data as Double
                            }
                            positionFloatView(amount, entry, popup, createFloatView)
                            break
                        }
                    }
                }
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Only a gesture that marked the popup pending triggers scheduleAutoDismiss. The
                // flag is then cleared so it runs once per gesture.
                if (popup.getDismissPending()) {
                    popup.setDismissPending(false)
                    popup.scheduleAutoDismiss()
                }
            }

            override fun onChartLongPressed(me: MotionEvent?) {

            }

            override fun onChartDoubleTapped(me: MotionEvent?) {

            }

            override fun onChartSingleTapped(me: MotionEvent?) {

            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {

            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

            }
        })
    }

        /**
         * Labels only the points whose month is 1, 3, 6, 9 or 12. Any other x value, including one
         * with no point in the map, gets an empty label. The lookup uses the exact float key,
         * which matches because bind uses whole-number x values.
         */
        class MonthAxisValueFormatter(private val chartBeanMap: HashMap<Float, ChartItem.LineChartPoint>) :
            IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            val chartBean: ChartItem.LineChartPoint? = chartBeanMap[value]
            return if (chartBean != null) {
                    if (chartBean.month == 1) {
                    "1月"
                } else if (chartBean.month == 3) {
                    "3月"
                } else if (chartBean.month == 6) {
                    "6月"
                } else if (chartBean.month == 9) {
                    "9月"
                } else if (chartBean.month == 12) {
                    "12月"
                } else {
                    ""
                }
            } else {
                ""
            }
        }
    }

    /**
     * Returns no text for any left-axis value, and raises the axis maximum whenever it is asked to
     * format a value above that maximum.
     */
    private object AxisMaxFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            if(axis.axisMaximum < value) {
                axis.axisMaximum = value
            }
            return ""
        }
    }


}

/*
 * Shows the yearly income card with a title, an icon, a year caption and a bar chart with one bar
 * per entry. The constructor looks up the views once and applies the chart settings that never
 * change. bind then positions the amount block, loads the icon from the card's title path and
 * builds fresh bar data on every call, so a reused holder shows the latest card.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.fennovo.jizhang.R
import com.fennovo.jizhang.config.PreferenceUtils
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.chart.SkBarChart

/**
 * 年度收入趋势
 */
internal class YearBillItemIncomeTrendViewHolder(rootView: View, listener: YearBillListener?) :
    YearBillItemBaseViewHolder<YearBillCard>(rootView, listener) {

    private var titleView: TextView? = null
    private var amountView: TextView? = null
    private var totalView: TextView? = null
    private var iconView: SimpleDraweeView? = null

    private var chart: SkBarChart? = null

    companion object IncomeTrendFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemIncomeTrendViewHolder {
            return YearBillItemIncomeTrendViewHolder(inflater.inflate(R.layout.sk_bill_year_item_income_trend, parent, false), listener)
        }
    }

    init {
        bindTitle("年收入趋势页")

        titleView = itemView.findViewById(R.id.titleView)
        titleView?.visibility = View.GONE
        // The title is shown only when the stored guide state is above 1; otherwise it stays GONE,
        // as set on the line above.
        if (PreferenceUtils.getBillYearGuideShowState() > 1) {
            titleView?.visibility = View.VISIBLE
        }

        amountView = itemView.findViewById(R.id.amountView)
        totalView = itemView.findViewById(R.id.totalView)
        iconView = itemView.findViewById(R.id.iconView)
        chart = itemView.findViewById(R.id.chart)

        // An empty no-data text keeps the chart blank until bind supplies data.
        chart?.setNoDataText("")

        chart?.legend?.form = Legend.LegendForm.NONE

        chart?.isScaleXEnabled = false
        chart?.isScaleYEnabled = false
        chart?.setPinchZoom(false)

        // Touch and drag stay on while scaling, double-tap zoom and highlighting are off, so
        // touches never zoom or highlight a bar.
        chart?.setTouchEnabled(true)
        chart?.isDragEnabled = true
        chart?.isDoubleTapToZoomEnabled = false
        chart?.isHighlightPerTapEnabled = false
        chart?.isHighlightPerDragEnabled = false

        val desc = Description()
        desc.text = ""
        chart?.description = desc


        // Pins the left axis at zero so every bar grows from the baseline.
        chart?.axisLeft?.axisMinimum = 0f
    }

    override fun bind(data: YearBillCard?) {
        // Cards whose payload is not bar chart data are ignored, and the holder keeps whatever it
        // showed before.
        if (data?.data is YearBillCard.BarChartData) {
            setPositionTag(data.position)
            val cardData = data.data as YearBillCard.BarChartData

            // The cast requires amountView to exist with margin layout params; otherwise it
            // throws.
            val lp = amountView?.layoutParams as ViewGroup.MarginLayoutParams
            val left = DensityUtils.dp(39)
            var top = DensityUtils.dp(60)
            val realWidth = DensityUtils.getTransparentBarWidth(context, DensityUtils.getScreenWidth())
            // 窄屏时改用页头高度作为上边距
            if (realWidth <= 640) {
                top = resources.getDimensionPixelSize(R.dimen.sk_page_header_height)
            }

            // This runs after the narrow-screen check, so a positive horizontal padding always
            // wins with a 10dp top margin.
            if (YearBillFragment.getHorizontalPadding() > 0) {
                top = DensityUtils.dp(10)
            }
            lp.setMargins(left, top, 0, 0)

            // The title holds a local file path that becomes a file-scheme URI for the icon; a
            // null or empty title leaves the previous icon in place.
            if (!data.title.isNullOrEmpty()) {
                Uri.Builder()
                        .scheme(UriUtil.LOCAL_FILE_SCHEME)
                        .path(data.title)
                        .build().let {
                            iconView?.setImageURI(it)
                        }
            }
            totalView?.text = "${cardData.getYear()}年收入"
            chart?.axisLeft?.setDrawLabels(false)
            chart?.axisLeft?.setDrawGridLines(false)

            chart?.axisRight?.setDrawLabels(false)
            chart?.axisRight?.setDrawAxisLine(false)
            chart?.axisRight?.setDrawGridLines(false)

            val xAxis = chart?.xAxis
            xAxis?.setDrawGridLines(false)
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.textColor = Color.parseColor("#343233")
            xAxis?.axisLineColor = Color.parseColor("#E0E0E0")
            xAxis?.axisLineWidth = 1f
            xAxis?.yOffset = 10f
            // Asks for one label per bar without forcing the exact count, and XAxisIndexFormatter
            // numbers the labels from 1.
            xAxis?.setLabelCount(cardData.getBarEntries().size, false)
            xAxis?.valueFormatter = XAxisIndexFormatter
            val leftAxis = chart?.axisLeft
            leftAxis?.axisLineColor = Color.parseColor("#ffffff")
            leftAxis?.axisLineWidth = 2f

            val netBarSet = BarDataSet(cardData.getBarEntries(), "")
            netBarSet.color = Color.parseColor("#FF7800")
            netBarSet.valueTextColor = Color.parseColor("#343233")
            netBarSet.valueTextSize = 8f
            // With 0 decimals, values under 1000 print as whole numbers, so 850.4 shows "850".
            netBarSet.valueFormatter = AmountValueFormatter(0)
            // This local shadows the bind parameter, so from here on data means the chart data.
            val data = BarData(netBarSet)
            data.barWidth = 0.45f
            chart?.data = data
        }
    }
}

/*
 * Binds the income row of the month bill list. The payload, read as MonthCategoryData, supplies
 * the month title, one inflated summary row per category total, and an optional trends list drawn
 * as a bar chart. Chart behaviour (no zoom, drag allowed, no highlight, custom x-axis renderer) is
 * configured once in init. bind then only sets styling and data, so a holder reused for another
 * month keeps that setup.
 */
package com.fennovo.jizhang.module.bill.month2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthIncomeBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView
import com.fennovo.jizhang.utils.DensityUtils

class MonthBillListIncomeViewHolder(private val binding: SkBillMonthIncomeBinding, private val type: Int) : BaseRecycleViewHolder<MonthBillItem?>(binding.root) {
    /**
     * Runs once per holder. The chart can be dragged but not zoomed or highlighted, and the left
     * axis starts at 0 so bars grow from a zero baseline.
     */
    init {
        val chart = binding.barChart
        chart.setNoDataText("")
        val legend = chart.legend
        legend.form = Legend.LegendForm.NONE
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.setPinchZoom(false)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.axisLeft.axisMinimum = 0.0f
        val desc = Description()
        desc.text = ""
        chart.description = desc
        val viewPortHandler = chart.viewPortHandler
        val x = chart.xAxis
        val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        // The renderer uses the left axis's transformer, which matches the axis the bar data is
        // plotted against by default.
        val xRenderer: MonthAxisRenderer = MonthAxisRenderer(viewPortHandler, x, transformer)
        chart.setXAxisRenderer(xRenderer)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun bind(item: MonthBillItem?) {
        // A non-null payload of another type throws here. A null item gives null, which hides the
        // row below.
        val data = item?.payload as MonthBillItem.MonthCategoryData?
        val totals = data?.categoryTotals
        if (data == null || totals.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            binding.listLayout.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
            binding.listLayout.visibility = View.VISIBLE
        }
        var padding = MonthBillActivity.sidePadding()
        if (type == 2) {
            padding = LedgerMonthBillActivity.sidePadding()
        }
        // Unlike the expense row, this row also gets 16dp of top padding.
        binding.listLayout.setPadding(padding,
            DensityUtils.dp(16),
            padding, 0)
        binding.titleText.text = "收入"
        binding.totalText.text = data.month

        // The summary rows are cleared first. Without this, each rebind of a reused holder would
        // append duplicate category rows.
        binding.totalLayout.removeAllViews()
        // The loop variable shadows the bind parameter item. Inside the loop, item is one category
        // total.
        for (item in totals) {
            val itemView = View.inflate(context, R.layout.sk_bill_income_summary_item, null)
            val iconView = itemView.findViewById<SkinThemeCateIconView>(R.id.iconImage)
            val nameText = itemView.findViewById<TextView>(R.id.itemText)
            val percentText = itemView.findViewById<TextView>(R.id.percentText)
            val amountText = itemView.findViewById<TextView>(R.id.amountText)
            val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
            // The first two entries of the returned icon list are passed to the themed icon view.
            // The list must hold at least two entries or get throws.
            val icons = CategoryIconMapper.instance.getCategoryIcons(item.category_icon_name)
            iconView.setImageResources(icons.get(0), icons.get(1))
            nameText.text = item.category_name
            percentText.text = item.percentage
            amountText.text = item.account
            progressBar.progress = item.getAverageLine()
            binding.totalLayout.addView(itemView)
        }

        // When trends is null, the chart is left untouched and keeps whatever data it last had.
        val trends = data.trends
        if (trends != null) {
            val chart = binding.barChart
            chart.axisLeft.setDrawLabels(false)
            chart.axisLeft.setDrawGridLines(false)

            chart.axisRight.setDrawLabels(false)
            chart.axisRight.setDrawAxisLine(false)
            chart.axisRight.setDrawGridLines(false)

            val x = chart.xAxis
            x.setDrawGridLines(false)
            x.position = XAxis.XAxisPosition.BOTTOM
            x.textColor = Color.parseColor("#8E99A1")
            x.axisLineColor = Color.parseColor("#EFEFEF")
            x.axisLineWidth = 0.48f
            x.yOffset = 10f
            val values = ArrayList<BarEntry>()

            // The false flag means the label count is not forced, so the axis may show fewer than
            // 6 labels.
            x.setLabelCount(6, false)
            // Bars use their index in trends as the x value, so the formatter can map each x back
            // to the same trend's month.
            x.setValueFormatter(MonthValueFormatter(trends))
            val y = chart.axisLeft
            y.axisLineColor = Color.parseColor("#EFEFEF")
            y.axisLineWidth = 0.48f

            val themeColor = SkinManager.resolveContextAttr(context, R.attr.skThemeColor)
            val colors = ArrayList<Int?>()

            val textColors = ArrayList<Int?>()
            // Every bar gets the same theme color and a value text of #1C1D20 at 60% alpha. A null
            // month_total draws a bar of height 0. For example, trends with totals [1200, null,
            // 15000] give bars at x 0, 1 and 2 with heights 1200, 0 and 15000.
            for (i in trends.indices) {
                val trend = trends.get(i)
                val expenses: Double? = trend.month_total()
                val color = themeColor
                colors.add(color)
                textColors.add(SkinManager.withAlpha(0.6f, Color.parseColor("#1C1D20")))
                val entry = BarEntry(i.toFloat(), if (expenses != null) expenses.toFloat() else 0f)
                values.add(entry)
            }

            val dataSet = BarDataSet(values, "")
            dataSet.colors = colors
            dataSet.setValueTextColors(textColors)
            dataSet.valueTextSize = 11f
            // Bar labels show whole numbers up to 9999 and switch to the 万 form above that. For
            // example, 15000 is labelled "1.5万".
            dataSet.setValueFormatter(WanValueFormatter(0))
            val barData = BarData(dataSet)
            // Bars sit one x unit apart, so a width of 0.35 leaves a gap of about two thirds of a
            // slot between neighbours.
            barData.barWidth = 0.35f
            chart.setData(barData)
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, type: Int): MonthBillListIncomeViewHolder {
            val binding = DataBindingUtil.inflate<SkBillMonthIncomeBinding>(
                layoutInflater, R.layout.sk_bill_month_income,
                parent, false)

            return MonthBillListIncomeViewHolder(binding, type)
        }
    }
}

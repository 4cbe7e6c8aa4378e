/*
 * Shows a bar chart of monthly expense totals and, under it, a ranked list of categories whose
 * spending changed between two months. init configures the chart once: no zoom or highlight, a
 * left axis starting at zero, and a MonthAxisRenderer for the x axis. bind then feeds it one bar
 * per trend entry, with labels from MonthLabelFormatter and bar values from WanValueFormatter. The
 * whole card is hidden when there are no trends or the last month's total is null or zero. The
 * type given at creation only chooses which screen's horizontal padding applies.
 */
package com.fennovo.jizhang.module.bill.month2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.fennovo.jizhang.databinding.SkBillMonthListExpensesCompareBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MoneyFormatter

class MonthBillListExpensesCompareViewHolder(
    private val binding: SkBillMonthListExpensesCompareBinding,
    private val type:  Int
) : BaseRecycleViewHolder<MonthBillItem>(binding.root) {
    
    companion object {
        /**
         * Inflates the compare layout without attaching it to the parent and passes type on, where
         * bind uses it to choose the padding.
         */
        fun create(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            type: Int
        ): MonthBillListExpensesCompareViewHolder {
            return MonthBillListExpensesCompareViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.sk_bill_month_list_expenses_compare,
                    viewGroup,
                    false
                ), type
            )
        }
    }
    
    
    /**
     * Chart settings that do not depend on item data run once per holder, so bind only redoes the
     * axis styling and the data.
     */
    init {
        val barChart = binding.barChart
        barChart.setNoDataText("")
        val barLegend = barChart.legend
        barLegend.form = Legend.LegendForm.NONE
        // Touch and drag only, no zoom or highlight
        barChart.setScaleXEnabled(false)
        barChart.setScaleYEnabled(false)
        barChart.setPinchZoom(false)
        barChart.setTouchEnabled(true)
        barChart.setDragEnabled(true)
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setHighlightPerTapEnabled(false)
        barChart.setHighlightPerDragEnabled(false)
        barChart.axisLeft.axisMinimum = 0f
        val description = Description().apply { text = "" }
        barChart.description = description
        val yAxisLeft = barChart.axisLeft
        yAxisLeft.axisMinimum = 0f
        val viewPortHandler = barChart.getViewPortHandler()
        val xAxis = barChart.xAxis
        // The custom renderer receives the chart's view port, x axis and left-axis transformer,
        // and setting it replaces the chart's default x-axis renderer.
        val trans = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        
        // 初始化类 MonthAxisRenderer
        val barChartRenderer = MonthAxisRenderer(viewPortHandler, xAxis, trans)
        
        // 设置自定义渲染器
        barChart.setXAxisRenderer(barChartRenderer)
    }
    
    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    override fun bind(item: MonthBillItem?) {
        val monthOverrunInfo = item?.payload as MonthBillItem.MonthTrendSummary?
        val overruns = monthOverrunInfo?.overruns
        val monthTrends = monthOverrunInfo?.trends
        // With no trends the card collapses and bind returns before touching the chart, so any
        // earlier data set stays on it.
        if (monthTrends == null) {
            binding.root.visibility = View.GONE
            binding.itemExpensesCompareView.visibility = View.GONE
            return
        }
        // Only the final entry decides: trends with totals 1200, 800 and 0.0 hide the card even
        // though earlier months have spending.
        val lastTrend = monthTrends.last()
        if (lastTrend.month_total() == null || lastTrend.month_total() == 0.0) {
            binding.root.visibility = View.GONE
            binding.itemExpensesCompareView.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.itemExpensesCompareView.visibility = View.VISIBLE
            // Padding defaults to the month bill screen's value, and type 2 switches to the ledger
            // screen's value; it is applied to both sides, with 16dp at the top and none at the
            // bottom.
            var p = MonthBillActivity.horizontalPadding();
            // the ledger list takes its padding from the ledger screen
            if (type == 2) {
                p = LedgerMonthBillActivity.horizontalPadding()
            } 
            binding.itemExpensesCompareView.setPadding(p, DensityUtils.dp2px(16), p, 0)
            binding.itemExpensesCompareTip.text = "月支出对比"
            val barChart = binding.barChart
            val leftAxis = barChart.axisLeft
            // Both y axes lose their labels and grid lines, so amounts are read only from the
            // value text on each bar.
            leftAxis.setDrawLabels(false)
            leftAxis.setDrawGridLines(false)
            val rightAxis = barChart.axisRight
            rightAxis.setDrawLabels(false)
            rightAxis.setDrawAxisLine(false)
            rightAxis.setDrawGridLines(false)
            
            val xAxis = barChart.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = Color.parseColor("#8E99A1")
            xAxis.axisLineColor = Color.parseColor("#EFEFEF");
            xAxis.axisLineWidth = .48f
            xAxis.yOffset = 10f
            val barEntries = ArrayList<BarEntry>()
            // Six labels are requested without forcing them, so the chart may draw fewer when it
            // spaces them out.
            xAxis.setLabelCount(6, false)
            // The formatter keeps this bind's trend list, and the x values below are list indexes,
            // so label i names monthTrends[i].
            xAxis.valueFormatter = MonthLabelFormatter(monthTrends)
            val yAxisLeft = barChart.axisLeft
            yAxisLeft.axisLineColor = Color.parseColor("#EFEFEF");
            yAxisLeft.axisLineWidth = .48f
            
            val normalColor =
                SkinManager.resolveContextAttr(context, R.attr.skColor1)
            val colors = ArrayList<Int>()
            val txColors = ArrayList<Int>()
            val textCount = monthTrends.size
            // Bar i sits at x = i and gets one list entry for its bar color (the skin's first
            // color) and one for its text color (dark at 60% alpha).
            for (i in 0 until textCount) {
                val monthTrend = monthTrends[i]
                val current = monthTrend.month_total()
                colors.add(normalColor)
                txColors.add(SkinManager.withAlpha(0.6f, Color.parseColor("#1C1D20")))
                // A null total becomes a zero-height bar rather than a missing entry, so bar
                // indexes stay aligned with the label formatter.
                val percentTotal = current?.toFloat() ?: 0f
                barEntries.add(
                    BarEntry(
                        i.toFloat(),
                        percentTotal
                    )
                )
            }
            val barDataSet = BarDataSet(barEntries, "")
            barDataSet.colors = colors
            barDataSet.setValueTextColors(txColors)
            barDataSet.valueTextSize = 11f // Set value text size
            // With zero decimals, 8500 shows as 8500, while 12345 becomes 1.2345 and shows as
            // 1.2万.
            barDataSet.valueFormatter = WanValueFormatter(0)
            val barData = BarData(barDataSet)
            // Bar width is measured in x-axis units, so each bar fills 0.35 of the 1.0 step
            // between months.
            barData.setBarWidth(0.35f)
            barChart.setData(barData)
            
            
            // detail
            if (overruns.isNullOrEmpty()) {
                binding.monthCategoryTopTitle.visibility = View.GONE
                binding.monthCategoryLayout.visibility = View.GONE
            } else {
                binding.monthCategoryTopTitle.visibility = View.VISIBLE
                binding.monthCategoryLayout.visibility = View.VISIBLE
                // set summary text
                binding.monthCategoryTopTitle.text =
                    "${monthOverrunInfo?.thisMonth}月对比${monthOverrunInfo?.lastMonth}月变化前三的类别"
                // Old rows are removed first; otherwise a recycled holder would append to the
                // previous item's rows.
                binding.monthCategoryLayout.removeAllViews()
                overruns.forEachIndexed { index, overrunCategory ->
                    val itemView = View.inflate(context, R.layout.item_overrun_category, null)
                    val indexText = itemView.findViewById<TextView>(R.id.indexText)
                    val itemText = itemView.findViewById<TextView>(R.id.itemText)
                    val itemUpDownText = itemView.findViewById<TextView>(R.id.itemUpDownText)
                    val itemUpDownImg = itemView.findViewById<ImageView>(R.id.itemUpDownImg)
                    val itemAmountText = itemView.findViewById<TextView>(R.id.itemAmountText)
                    val iconView = itemView.findViewById<SkinThemeCateIconView>(R.id.iconView)
    
                    indexText.text = (index + 1).toString()
                    itemText.text = overrunCategory.category_name
                    // The amount is shown without its sign; the direction comes only from the
                    // label and marker below, where zero counts as a decrease.
                    itemAmountText.text =
                        MoneyFormatter.flexDecimalFormat.format(Math.abs(overrunCategory.overrun))
                    if (overrunCategory.overrun > 0) {
                        itemUpDownImg.setImageResource(R.drawable.bg_rectangle_cd3b2e)
                        itemUpDownText.text = "增长"
                    } else {
                        itemUpDownImg.setImageResource(R.drawable.bg_rectangle_00a870)
                        itemUpDownText.text = "下降"
                    }
                    // The icon view receives elements 0 and 1 of the array the mapper returns for
                    // the category's icon name.
                    val categoryIcons = CategoryIconMapper.instance.getCategoryIcons(
                        overrunCategory.category_icon_name
                    )
                    iconView.setImageResources(categoryIcons[0], categoryIcons[1])
                    binding.monthCategoryLayout.addView(itemView)
                }
            }
        }
    }
}

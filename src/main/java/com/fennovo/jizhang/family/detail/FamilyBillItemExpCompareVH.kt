/*
 * Binds the spending-trend card: a bar chart of monthly totals and a list of categories whose
 * spending went up or down. Chart settings that do not depend on data are applied once in the
 * constructor. This includes the custom month axis renderer. bind stores the data in the binding
 * and then calls bindChart and bindOverrunList, which both read it back from mBinding.item, so
 * that assignment must come first. Two formatters shape the chart text: month labels come from the
 * trend list, and bar values above 9999 are shortened to units of 万 with one decimal.
 */
package com.fennovo.jizhang.family.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCompareBinding
import com.fennovo.jizhang.databinding.SkFamilyMainItemAccountDetailBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.module.bill.month2.MonthAxisRenderer
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.widget.chart.MyBarChart
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class FamilyBillItemExpCompareVH(
    private val mBinding: SkFamilyBillDetailItemExpensesCompareBinding,
    private val inflater: LayoutInflater
) : BaseRecycleViewHolder<DetailItem>(mBinding.root) {

    init {
        // Runs once per holder, not on every bind.
        initializeBarChart(mBinding.barChart)
    }

    override fun bind(item: DetailItem?) {
        val data = item?.data ?: return
        // Any other data type leaves the views unchanged.
        if (data is DetailItem.TrendOverrunData) {
            (mBinding.rootLl.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                FamilyBillDetailFragment.getFoldMargin(),
                0,
                FamilyBillDetailFragment.getFoldMargin(),
                DensityUtils.dpToPx(10)
            )
            // Must come before the two calls below, which read the data from mBinding.item rather
            // than taking it as a parameter.
            mBinding.item = data
            bindChart()
            bindOverrunList()
        }
    }

    private fun bindChart() {
        val item = mBinding.item ?: return
        // Null trends returns before the chart is touched, so any previous bars remain.
        val monthTrends = item.trends ?: return
        val barChart = mBinding.barChart
        
        // Both vertical axes hide labels and grid lines, so only bar values and month labels carry
        // numbers.
        barChart.axisLeft.run {
            setDrawLabels(false)
            setDrawGridLines(false)
        }
        barChart.axisRight.run {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
        
        val xAxis = barChart.xAxis
        xAxis.run {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = Color.parseColor("#8E99A1") // #8E99A1
            setAxisLineColor(Color.parseColor("#EFEFEF"))
            setAxisLineWidth(0.48f)
        }
        
        val barEntries = mutableListOf<BarEntry>()
        
        // Asks for about six labels without forcing exact spacing.
        xAxis.setLabelCount(6, false)
        // Bar x values are list indexes, so the formatter can map each axis value straight back to
        // its month.
        xAxis.valueFormatter = MonthLabelFormatter(monthTrends)
        
        val leftAxis = barChart.axisLeft
        leftAxis.run {
            setAxisLineColor(Color.parseColor("#EFEFEF")) 
            setAxisLineWidth(0.48f)
        }
        
        val barColor = SkinManager.resolveContextAttr(context, R.attr.skColorPrimary)
        val colors = mutableListOf<Int>()
        val valueTextColor = mutableListOf<Int>()
        
        // Every bar gets the same skin primary color and the same value text color at 60% alpha,
        // one entry per month.
        monthTrends.forEachIndexed { index, monthTrend ->
            colors.add(barColor)
            valueTextColor.add(SkinManager.withAlpha(0.6f, Color.parseColor("#1C1D20")))
            // Example: the entry at index 2 with totalAccount 1520.5 becomes BarEntry(2f,
            // 1520.5f); a zero total becomes a 0f bar.
            barEntries.add(BarEntry(index.toFloat(), monthTrend.totalAccount.takeIf { it != 0.0 }?.toFloat() ?: 0f))
        }
        
        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.setColors(colors)
        barDataSet.setValueTextColors(valueTextColor)
        barDataSet.setValueTextSize(11f)
        barDataSet.setValueFormatter(BarValueFormatter())
        
        val barData = BarData(barDataSet)
        // Bars are one x unit apart, so each takes 35% of its slot.
        barData.setBarWidth(0.35f)
        barChart.setData(barData)
        // Triggers a redraw with the new data.
        barChart.invalidate()
    }

    private fun bindOverrunList() {
        mBinding.llContentContainer.removeAllViews()
        
        // The heading is hidden only when overruns is non-null and empty; a null list keeps it
        // visible.
        mBinding.tvDescription.visibility = if (mBinding.item?.overruns?.isEmpty() == true) View.GONE else View.VISIBLE
        
        // 为每个overrun创建ItemView
        mBinding.item?.overruns?.forEachIndexed { index, overrunCategory ->
            val itemView = createOverrunItemView(index + 1, overrunCategory, mBinding.llContentContainer)
            // Rows are appended in list order and numbered from 1.
            mBinding.llContentContainer.addView(itemView)
        }
    }

    /**
     * Reuses the account-detail row: date and nickname are hidden, and the comparison arrow is
     * shown instead.
     */
    private fun createOverrunItemView(index: Int, overrunCategory: OverrunCategory, parent: ViewGroup): View {
        val itemBinding = SkFamilyMainItemAccountDetailBinding.inflate(inflater, parent, false)
        
        itemBinding.tvDate.visibility = View.GONE
        itemBinding.tvUserNick.visibility = View.GONE
        itemBinding.ivCompare.visibility = View.VISIBLE
        
        itemBinding.tvIndex.text = index.toString()
        itemBinding.tvCate.text = overrunCategory.category_name
        
        // The icon is looked up by its icon name, and the first two entries are used.
        val iconConfig = CategoryIconMapper.instance.getCategoryIcons(overrunCategory.category_icon_name)
        itemBinding.themeIcon.setIcon(iconConfig[0], iconConfig[1])
        
        // Only the magnitude is shown; the direction comes from the arrow and the label. For
        // example, -320 shows the formatted 320 with a down arrow and "下降".
        val overRunString = MoneyFormatter.flexDecimalFormat.format(abs(overrunCategory.overrun))
        
        // Strictly greater, so a zero overrun takes the downward branch.
        if (overrunCategory.overrun > 0) {
            itemBinding.ivCompare.setImageResource(R.drawable.sk_family_trend_up)
            itemBinding.tvAdd.text = "增长"
            itemBinding.tvAccount.text = overRunString
        } else {
            itemBinding.ivCompare.setImageResource(R.drawable.sk_family_trend_down)
            itemBinding.tvAdd.text = "下降"
            itemBinding.tvAccount.text = overRunString
        }
        
        return itemBinding.root
    }
    
    private class MonthLabelFormatter(private val monthTrends: List<FamilyCategory.MonthTrend>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // The axis value is truncated to a list index, so values outside the trend list's
            // range would throw. A leading zero is dropped: "03" becomes "3月", while "12" stays
            // "12月".
            val monthString = monthTrends[value.toInt()].month
            return (if (monthString.startsWith("0")) monthString.replaceFirst("0", "") else monthString) + "月"
        }
    }

    /**
     * Zero default decimals, so values up to 9999 are shown as whole numbers.
     */
    class BarValueFormatter : DefaultValueFormatter(0) {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            // Example: 31250 becomes 3.125, which rounds HALF_UP to "3.1万"; 20000 gives "2万"
            // because #.# drops the trailing zero.
            if (value > 9999) { // 显示1位小数：3.1万
                val format = DecimalFormat("#.#")
                format.maximumFractionDigits = 1
                format.roundingMode = RoundingMode.HALF_UP
                return format.format(value / 10000f) + "万"
            }
            return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
        }

        /**
         * Builds the pattern "#0", then a dot and one zero per decimal digit: 0 gives "#0" and 2
         * gives "#0.00". The loop is empty when the count is 0.
         */
        override fun setup(mDecimalDigits: Int) {
            this.mDecimalDigits = mDecimalDigits
            val sb = StringBuffer()
            for (i in 0..mDecimalDigits - 1) {
                if (i == 0) {
                    sb.append(".")
                }
                sb.append("0")
            }
            mFormat = DecimalFormat("#0$sb")
        }
    }

    private fun initializeBarChart(barChart: MyBarChart) {
        // An empty no-data text keeps the chart blank until data arrives.
        barChart.setNoDataText("")
        
        val legend = barChart.legend
        legend.form = Legend.LegendForm.NONE
        
        // Zoom of every kind and highlighting are off, while touch and drag stay on.
        barChart.isScaleXEnabled = false
        barChart.isScaleYEnabled = false
        barChart.setPinchZoom(false)
        barChart.setTouchEnabled(true)
        barChart.setDragEnabled(true)
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setHighlightPerTapEnabled(false)
        barChart.setHighlightPerDragEnabled(false)
        
        val leftAxis = barChart.axisLeft
        // Starts the value axis at zero so bar heights are proportional to the totals.
        leftAxis.axisMinimum = 0f
        
        val description = Description()
        description.text = ""
        barChart.description = description

        val viewPortHandler = barChart.viewPortHandler
        val xAxis = barChart.xAxis
        // The renderer gets the left-axis transformer, which is the axis that BarDataSet entries
        // map to by default.
        val transformer = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        val monthAxisRenderer = MonthAxisRenderer(
            viewPortHandler,
            xAxis,
            transformer
        )
        barChart.setXAxisRenderer(monthAxisRenderer)
    }

}

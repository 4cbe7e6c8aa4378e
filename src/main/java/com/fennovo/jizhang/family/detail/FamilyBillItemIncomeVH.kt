/*
 * Binds a detail list item holding category totals into a card with a monthly bar chart and one
 * row per category. The constructor's init block sets the chart's fixed interaction options once
 * per holder, and each bind then rebuilds the axis styling, the bar data and the category rows.
 * bind must store the data in binding.item before calling renderChart and renderCategories,
 * because both read their input from binding.item rather than from a parameter. Bar value labels
 * go through AmountValueFormatter, and x-axis labels go through MonthLabelFormatter, which maps
 * each bar index back to its month.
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
import com.fennovo.jizhang.databinding.SkFamilyBillDetailIncomeItemBinding
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemIncomeBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.module.bill.month2.MonthAxisRenderer
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import java.math.RoundingMode
import java.text.DecimalFormat

class FamilyBillItemIncomeVH(
    private val binding: SkFamilyBillDetailItemIncomeBinding,
    private val inflater: LayoutInflater
) : BaseRecycleViewHolder<DetailItem>(binding.root) {

    /**
     * Dragging stays on, while scaling, pinch zoom, double-tap zoom and tap or drag highlighting
     * are off. The empty no-data text and description keep placeholder text off the card. A
     * left-axis minimum of 0 makes every bar start at the baseline.
     */
    init {
        binding.barChart.apply {
            setNoDataText("")
            legend.form = Legend.LegendForm.NONE
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(false)
            setTouchEnabled(true)
            setDragEnabled(true)
            setDoubleTapToZoomEnabled(false)
            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            axisLeft.axisMinimum = 0f
            description = Description().apply { text = "" }
            setXAxisRenderer(MonthAxisRenderer(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
        }
    }

    /**
     * Returns without touching the chart when binding.item or its monthTrends is null. Otherwise
     * it replaces the chart's data on every call, so a recycled holder never keeps bars from an
     * earlier item.
     */
    private fun renderChart() {
        val totals = binding.item?.monthTrends ?: return
        val chart = binding.barChart
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)

        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.parseColor("#8E99A1")
        xAxis.axisLineColor = Color.parseColor("#EFEFEF")
        xAxis.axisLineWidth = 0.48f

        val values = ArrayList<BarEntry>()

        //设置x轴显示6个标签
        xAxis.setLabelCount(6, false)
        // The formatter looks up totals by the bar's x value, so it depends on the bars being
        // placed at x = 0 to size-1 in the loop below.
        xAxis.valueFormatter = MonthLabelFormatter(totals)

        val leftAxis = chart.axisLeft
        leftAxis.axisLineColor = Color.parseColor("#EFEFEF")
        leftAxis.axisLineWidth = 0.48f

        // Every bar gets the same theme-resolved color, and every value label is the same dark
        // color at 60% alpha. Both lists are sized to match the entries.
        val color = SkinManager.resolveContextAttr(context, com.fennovo.jizhang.R.attr.color_999)

        val colors = mutableListOf<Int>()
        val fontColors = mutableListOf<Int>()
        for (i in totals.indices) {
            colors.add(color)
            fontColors.add(SkinManager.withAlpha(0.6f, Color.parseColor("#1C1D20")))

            val entry = totals[i]
            // Each month becomes a bar at x = its index, with height totalAccount. For example, a
            // third month totalling 1234.5 gives BarEntry(2f, 1234.5f).
            val value: Float = if (entry.totalAccount == 0.0) 0f else entry.totalAccount.toFloat()
            values.add(BarEntry(i.toFloat(), value))
        }
        val set1 = BarDataSet(values, "")
        set1.colors = colors
        set1.valueTextColors = fontColors
        set1.valueTextSize = 11f
        set1.valueFormatter = AmountValueFormatter()
        val dataSets = BarData(set1)
        // The bar width is a fraction of the 1-unit spacing between consecutive x indices, which
        // leaves gaps between the bars.
        dataSets.barWidth = 0.35f
        chart.data = dataSets
    }

    /**
     * Inflates one category row without attaching it, and the caller adds it. The icon mapper's
     * result must hold at least two elements, since indices 0 and 1 are read. Percentage and
     * amount are shown as the strings supplied, and getAverageLine sets the bar's fill.
     */
    private fun createCategoryView(item: CategoryMonthTotal, parent: ViewGroup): View {
        val cellBinding = SkFamilyBillDetailIncomeItemBinding.inflate(inflater, parent, false)
        CategoryIconMapper.instance.getCategoryIcons(item.category_icon_name).let {
            cellBinding.mCategoryIcon.setIcon(it[0], it[1])
        }
        cellBinding.tvCate.text = item.category_name
        cellBinding.tvPercent.text = item.percentage
        cellBinding.tvAccount.text = item.account
        cellBinding.progressBar.apply {
            progressDrawable = this@FamilyBillItemIncomeVH.context.getDrawable(R.drawable.sk_family_bill_detail_income_progress_bar)
            this.progress = item.getAverageLine()
        }
        return cellBinding.root
    }

    private fun renderCategories() {
        // Clearing first stops a rebound, recycled holder from appending duplicate rows. A null
        // totals list leaves the container empty.
        binding.llContentContainer.removeAllViews()
        binding.item?.totals?.let {
            for (item in it) {
                binding.llContentContainer.addView(createCategoryView(item, binding.llContentContainer))
            }
        }
    }

    /**
     * Items whose data is not CategoryTotalsData are ignored, and the views keep whatever they
     * showed before. Side margins come from the fragment's fold margin, with 10dp below the card.
     */
    override fun bind(item: DetailItem?) {
        if (item?.data is DetailItem.CategoryTotalsData) {
            val layoutParams = binding.rootLl.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(FamilyBillDetailFragment.getFoldMargin(), 0, FamilyBillDetailFragment.getFoldMargin(), DensityUtils.dp2px(10))
            this.binding.item = item.data as DetailItem.CategoryTotalsData
            this.renderChart()
            this.renderCategories()
        }
    }

    /**
     * The float x value is truncated to a list index, and one leading zero is dropped. For
     * example, "03" becomes "3月" and "12" stays "12月". An x value outside the list's indices
     * throws.
     */
    internal class MonthLabelFormatter(private val list: List<FamilyCategory.MonthTrend>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            var month = list[value.toInt()].month
            if (month.startsWith("0")) {
                month = month.replaceFirst("0", "")
            }
            return month + "月"
        }
    }

    /**
     * Built with 0 digits. setup builds the pattern "#0" followed by "." and one zero per digit,
     * so 2 digits gives "#0.00" and 0 digits gives "#0".
     */
    class AmountValueFormatter : DefaultValueFormatter(0) {
        override fun setup(digits: Int) {
            this.mDecimalDigits = digits
            val buffer = StringBuffer()
            for (i in 0 until digits) {
                if (i == 0) {
                    buffer.append(".")
                }
                buffer.append("0")
            }

            this.mFormat = DecimalFormat("#0" + buffer)
        }

        /**
         * Values above 9999 are divided by 10000 and rounded HALF_UP to at most one decimal, with
         * a 万 suffix. For example, 12345 gives "1.2万" and 20000 gives "2万", because "#.#" drops a
         * trailing zero. Values up to 9999 use the parent's whole-number format.
         */
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            var result: String
            if (value > 9999) {
                val mFormat = DecimalFormat("#.#")
                mFormat.maximumFractionDigits = 1
                mFormat.roundingMode = RoundingMode.HALF_UP
                result = mFormat.format(value / 10000) + "万"
            } else {
                result = super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
            }
            return result
        }
    }
}

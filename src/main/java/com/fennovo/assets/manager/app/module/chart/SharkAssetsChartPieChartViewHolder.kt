/*
 * Binds one chart row to a pie chart and a legend table below it. The init block loads six slice
 * colours and one no-data colour and sets up the chart's hole and legend once. Each bind call then
 * rebuilds the table and the chart data from the row. The row's extra field carries the pie items,
 * and each item adds one slice value and one inflated legend row with its category, percent text
 * and colour. The centre text stacks the row's percent over its amount text, and when all amounts
 * add up to zero the chart draws one plain ring instead of the slices.
 */
package com.fennovo.assets.manager.app.module.chart

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

import java.text.DecimalFormat

class SharkAssetsChartPieChartViewHolder(view: View) :
    BaseRecycleViewHolder<ChartItem>(view) {

    private val rootView: View = view
    private val chartTitleView: TextView = rootView.findViewById(R.id.chartTitle)
    private val pieChart: PieChart? = rootView.findViewById(R.id.assetsPieChart)
    private val pieTable: ViewGroup? = rootView.findViewById(R.id.assetsPieTable)
    private val DF = DecimalFormat("##0.00")
    private val sliceColors = ArrayList<Int>()
    private val noDataColors = ArrayList<Int>()
    private lateinit var layoutInflater: LayoutInflater

    init{
        layoutInflater = LayoutInflater.from(view.context)
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color1))
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color2))
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color3))
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color4))
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color5))
        sliceColors.add(rootView.resources.getColor(R.color.shark_assets_pie_color6))

        noDataColors.add(rootView.resources.getColor(R.color.shark_assets_pie_no_data))
        pieChart?.legend?.isEnabled = false
        pieChart?.setDrawSlicesUnderHole(false)
        pieChart?.description?.isEnabled = false
        // MPAndroidChart takes both radii as a percent of the chart radius, so setting them equal
        // makes the ring a band of the outer 35 percent with no translucent halo showing past the
        // hole.
        pieChart?.holeRadius = 65f
        pieChart?.transparentCircleRadius = 65f
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SharkAssetsChartPieChartViewHolder {
            // Inflates with attachToRoot false because the RecyclerView adds the item view itself.
            val view = layoutInflater.inflate(R.layout.shark_assets_chart_item_assets_pie_chart, group, false)
            return SharkAssetsChartPieChartViewHolder(view)
        }
    }

    private fun buildCenterText(centerTopText: String?, centerBottomText: String?): SpannableString {
        val text = "$centerTopText\n$centerBottomText"
        val s = SpannableString(text)
        // 调整百分比大小，对齐样式
        s.setSpan(RelativeSizeSpan(0.8f), 0, 3, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 0, 3, 0)
        val grey = ContextCompat.getColor(itemView.context, R.color.assets_text_grey)
        s.setSpan(ForegroundColorSpan(grey), 0, 3, 0)
        s.setSpan(StyleSpan(Typeface.BOLD), 4, s.length, 0)
        // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices keep
        // the default font for the amount but still get bold, 1.2 size and the dark colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val DIN = Typeface.createFromAsset(context.assets, "DINAlternateBold.ttf")
            s.setSpan(TypefaceSpan(DIN), 4, s.length, 0)
        }
        s.setSpan(RelativeSizeSpan(1.2f), 4, s.length, 0)
        val darkGrey = ContextCompat.getColor(itemView.context, R.color.shark_assets_text_color)
        s.setSpan(ForegroundColorSpan(darkGrey), 4, s.length, 0)
        return s
    }

    override fun bind(item: ChartItem?) {
        chartTitleView.text = item?.title
        // With a null item or a null extra, only the title changes, and the previous table and
        // chart are left as they were.
        val pieItems = item?.extra as ArrayList<ChartItem.PieChartItem>?
        if(pieItems != null){
            var pieTotalAmount = 0.0

            // The holder is recycled, so old legend rows must be cleared first or each rebind
            // would append another full set.
            pieTable?.removeAllViews()
            var entries = ArrayList<PieEntry>()
            pieItems.forEach {
                // The total is only used below to detect the all-zero case.
                pieTotalAmount += it.amount

                entries.add(PieEntry(it.amount.toFloat()))

                val catItem = layoutInflater.inflate(R.layout.shark_assets_chart_item_assets_pie_chart_category_list, null)
                val color: View? = catItem?.findViewById(R.id.categoryColor)
                val categoryName: TextView? = catItem?.findViewById(R.id.categoryName)
                val percent: TextView? = catItem?.findViewById(R.id.categoryPercent)
                categoryName?.text = it.category
                percent?.text = it.percentText
                // The swatch takes a colour resource id from the item itself, not from
                // sliceColors.
                color?.setBackgroundResource(it.getColor())
                pieTable?.addView(catItem)
            }
            pieChart?.centerText = buildCenterText(item?.percent, item?.amountText)
            // For example, amounts 0 and 0 give a total of 0, so the chart gets one entry of 1.0
            // painted in the no-data colour and shows a full ring; the legend rows built above
            // still appear.
            if(pieTotalAmount == 0.0){
                // show no data
                entries = ArrayList<PieEntry>()
                entries.add(PieEntry(1.0f))
                var set = PieDataSet(entries, "")
                set.setColors(noDataColors)
                set.sliceSpace = 0f
                var dt = PieData(set)
                dt?.setDrawValues(false)
                pieChart?.let {
                    it.data = dt
                }
            }else {
                var set = PieDataSet(entries, "")
                // MPAndroidChart picks colours by index modulo the list size, so with seven items
                // the seventh slice reuses the first colour.
                set.setColors(sliceColors)
                set.sliceSpace = 0f
                var dt = PieData(set)
                // Values are not drawn on the slices; the legend table carries the numbers.
                dt?.setDrawValues(false)
                pieChart?.let {
                    it.data = dt
                }
            }
        }
    }
}

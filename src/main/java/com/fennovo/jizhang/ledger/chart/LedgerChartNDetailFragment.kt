/*
 * Fragment that draws one chart page from the arguments set by newInstance or newSubTypeInstance.
 * onViewCreated first subscribes to the view model's updateState, then asks it to load. It picks a
 * per-category refresh when the subType flag is set and a whole-category-type refresh otherwise.
 * Each update redraws the line chart, the pie chart and the item rows from chartDetail. The
 * date_type argument drives both the load call and the choice of x-axis label formatter.
 */
package com.fennovo.jizhang.ledger.chart

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.LedgerFragmentChartDetailBinding
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.skin.ThemeApplier
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * One chart page of LedgerChartGroupFragment: a period of a category type, or (sub-type mode) one
 * category of that period. The data comes from LedgerChartDetailsViewModel.
 */
class LedgerChartNDetailFragment : LedgerAppletBaseFragment(), ThemeApplier {
    private lateinit var mBinding: LedgerFragmentChartDetailBinding
    /**
     * viewModels() scopes the view model to this fragment, so each chart page keeps its own data
     * even when several pages share one host.
     */
    private val viewModel: LedgerChartDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LedgerFragmentChartDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before loadData means an update posted while loading still arrives. LiveData
        // also redelivers its latest value to a re-created view.
        viewModel.updateState.observe(viewLifecycleOwner) { showCategories() }
        loadData()
    }

    /** The period's line, its categories' pie, and a row each with its name and amount, as the main chart shows them. */
    private fun showCategories() {
        // Nothing is redrawn until chartDetail holds data.
        val chartData = viewModel.chartDetail.get() ?: return
        showLine(chartData)
        showPie(chartData)
        val rows = mBinding.root.findViewById<ViewGroup>(R.id.itemsContainer)
        // Runs on every update, so the old rows are cleared first; otherwise each update would
        // append duplicates.
        rows.removeAllViews()
        // A null categoryItems leaves the container empty.
        chartData.categoryItems?.forEach { item ->
            val row = layoutInflater.inflate(R.layout.sk_subview_chart_item_list, rows, false)
            row.findViewById<TextView>(R.id.itemText).text = item.name
            row.findViewById<TextView>(R.id.amountText).text = item.getAmountText()
            rows.addView(row)
        }
    }

    /** One point a day (week, month) or a month (year), labelled by the formatter of the period. */
    private fun showLine(chartData: ChartData2) {
        val lineChart = mBinding.root.findViewById<LineChart>(R.id.line_chart)
        val labels = HashMap<Float, ChartData2.ChartBean>()
        val values = ArrayList<Entry>()
        // X values start at 1: the bean at index i sits at x = i + 1 and is stored in labels under
        // the same key, so a formatter can find the bean for any x. Three beans give points at x
        // 1, 2 and 3. A null chartBeans leaves the line empty.
        chartData.chartBeans?.forEachIndexed { i, bean ->
            labels[i + 1f] = bean
            values.add(Entry(i + 1f, bean.getAmountValue()))
        }
        // Any other date_type, including a missing one, uses the week formatter.
        lineChart.xAxis.valueFormatter = when (arguments?.getString("date_type")) {
            LedgerChartFragment.yearType -> YearLabelFormatter(labels)
            LedgerChartFragment.monthType -> RoundedIndexLabelFormatter(labels)
            else -> WeekYLabelFormatter(labels)
        }
        lineChart.description.isEnabled = false
        lineChart.data = LineData(LineDataSet(values, ""))
    }

    /** The top categories' slices (up to six, the rest as 其它); grey when the period has none. */
    private fun showPie(chartData: ChartData2) {
        val pieChart = mBinding.root.findViewById<PieChart>(R.id.pieChart)
        val entries = ArrayList<PieEntry>()
        // Slices carry only amounts and no labels, so each colour is matched to a slice purely by
        // position.
        chartData.topItems?.forEach { entries.add(PieEntry(it.amount.toFloat())) }
        val dataSet = PieDataSet(entries, "")
        // An empty period still draws a full circle, using one placeholder entry of 1 in flat grey
        // instead of the palette.
        if (entries.isEmpty()) {
            entries.add(PieEntry(1f))
            dataSet.setColor(android.graphics.Color.parseColor("#e6e9e8"))
        } else {
            // The six colour resources are resolved to colour ints through the fragment's context,
            // one per slice position.
            dataSet.setColors(listOf(R.color.sk_pie_color1, R.color.sk_pie_color2, R.color.sk_pie_color3,
                R.color.sk_pie_color4, R.color.sk_pie_color5, R.color.sk_pie_color6)
                .map { ContextCompat.getColor(requireContext(), it) })
        }
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.centerText = chartData.periodLabel
        // Slice values are hidden; only the period label in the centre is shown as text.
        pieChart.data = PieData(dataSet).apply { setDrawValues(false) }
    }

    private fun loadData() {
        // Without a bean argument nothing loads, and the page stays blank.
        val bean: WeekMonthYearBean = arguments?.getParcelable("bean") ?: return
        val dateType = arguments?.getString("date_type") ?: ""
        // Comparing with true treats a missing arguments bundle as the whole-type mode.
        if (arguments?.getBoolean("subType") == true) {
            // Passes the categoryId plus the fixed values "account" and an empty string; a missing
            // id becomes an empty string.
            viewModel.refreshCategoryDetails(bean, arguments?.getString("categoryId") ?: "", dateType, "account", "")
        } else {
            viewModel.refreshChart(bean, arguments?.getString("category_type") ?: "", dateType)
        }
    }

    override fun applyTheme(theme: Resources.Theme) {
        // The page layout holds no themed views of its own; the host re-applies the theme on skin change.
        mBinding.root.invalidate()
    }

    companion object {
        /**
         * No subType flag is stored here, so loadData takes the refreshChart path.
         */
        fun newInstance(
            bean: WeekMonthYearBean,
            categoryType: String,
            dateType: String,
            currentFragmentTag: String
        ): LedgerChartNDetailFragment {
            val fragment = LedgerChartNDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("bean", bean)
                putString("category_type", categoryType)
                putString("date_type", dateType)
                putString("currentFragmentTag", currentFragmentTag)
            }
            return fragment
        }

        /**
         * The parameter order differs from newInstance: the tag comes before the category type and
         * date type. The subType flag set here makes loadData call refreshCategoryDetails.
         */
        fun newSubTypeInstance(
            bean: WeekMonthYearBean,
            categoryId: String,
            currentFragmentTag: String,
            categoryType: String,
            dateType: String,
            categoryName: String
        ): LedgerChartNDetailFragment {
            val fragment = LedgerChartNDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("bean", bean)
                putString("categoryId", categoryId)
                putString("currentFragmentTag", currentFragmentTag)
                putString("category_type", categoryType)
                putString("date_type", dateType)
                putString("categoryName", categoryName)
                putBoolean("subType", true)
            }
            return fragment
        }
    }
}

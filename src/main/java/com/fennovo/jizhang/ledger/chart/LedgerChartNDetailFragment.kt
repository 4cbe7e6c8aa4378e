package com.fennovo.jizhang.ledger.chart

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.LedgerFragmentChartDetailBinding
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.module.skin.ThemeApplier

/**
 * One chart page of LedgerChartGroupFragment: a period of a category type, or (sub-type mode) one
 * category of that period. The data comes from LedgerChartDetailsViewModel.
 */
class LedgerChartNDetailFragment : LedgerAppletBaseFragment(), ThemeApplier {
    private lateinit var mBinding: LedgerFragmentChartDetailBinding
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
        viewModel.updateState.observe(viewLifecycleOwner) { showCategories() }
        loadData()
    }

    /** The period's categories, a row each with its name and amount, as the main chart lists them. */
    private fun showCategories() {
        val rows = mBinding.root as ViewGroup
        rows.removeAllViews()
        viewModel.chartDetail.get()?.categoryItems?.forEach { item ->
            val row = layoutInflater.inflate(R.layout.sk_subview_chart_item_list, rows, false)
            row.findViewById<TextView>(R.id.itemText).text = item.name
            row.findViewById<TextView>(R.id.amountText).text = item.getAmountText()
            rows.addView(row)
        }
    }

    private fun loadData() {
        val bean: WeekMonthYearBean = arguments?.getParcelable("bean") ?: return
        val dateType = arguments?.getString("date_type") ?: ""
        if (arguments?.getBoolean("subType") == true) {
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

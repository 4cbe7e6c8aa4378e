/*
 * Shows a two-page pager of expense and income categories for picking the category whose records
 * will be moved, with a category selector on top switching pages. The layout binding is inflated
 * in onCreateView, and every later hook depends on it. onViewCreated wires the selector and
 * installs the page adapter. The adapter gets this fragment as its provider, and createFragment
 * builds each page for a category-type string. Horizontal padding is applied when the view is
 * built and again on every configuration change.
 */
package com.fennovo.jizhang.ledger.datachange

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingActivityBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout
import com.fennovo.jizhang.utils.DensityUtils

class LedgerDataChangeSelectGroupFragment : LedgerAppletBaseFragment() , SkLabelSettingPageAdapter.FragmentProvider{
    private lateinit var binding: SkLedgerLabelSettingActivityBinding
    private lateinit var pageAdapter: SkLabelSettingPageAdapter



    /**
     * Gives the pager a fold margin on both sides on a foldable display and no side padding
     * otherwise; the bottom padding comes from dp2px(0) in both cases.
     */
    private fun updatePadding() {
        val bottomPadding: Int = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin: Int = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.viewPager.setPadding(foldMargin, 0, foldMargin, bottomPadding)
        } else {
            binding.viewPager.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * This runs after onViewCreated, so the binding is already inflated when the toolbar and
     * header views are adjusted here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("选择转出类别",true);
        binding.menuLayout.visibility = View.VISIBLE;
        binding.themeImage.visibility = View.GONE
    }

    /**
     * Fold state and screen size can change without the view being rebuilt, so the padding is
     * recomputed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SkLedgerLabelSettingActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.setScanScroll(false)
        // Expenses map to page 0 and income to page 1. The false argument switches pages without a
        // scroll animation.
        binding.categorySelector.setOnCategorySelectorListener(object : CategorySelectorLayout.CategorySelectorListener{
            override fun onExpensesSelected() {
                binding.viewPager.setCurrentItem(0,false)
            }

            override fun onIncomeSelected() {
                binding.viewPager.setCurrentItem(1,false)
            }
        })
        // Starts the selector on expenses so it agrees with page 0, the pager's first page.
        binding.categorySelector.selectExpenses()

        // The child fragment manager makes this fragment own the page fragments; passing this
        // makes createFragment the page factory.
        pageAdapter = SkLabelSettingPageAdapter( childFragmentManager ,this)
        // The order of this list fixes the page indexes that the selector callbacks above rely on:
        // expenses first, then income.
        var items = mutableListOf<SkLabelSettingPageAdapter.FragmentItem>().also {
            it.add(SkLabelSettingPageAdapter.FragmentItem("支出" , "expenses"))
            it.add(SkLabelSettingPageAdapter.FragmentItem("收入" , "income"))
        }
        pageAdapter.setFragmentItems(ArrayList(items))
        binding.viewPager.adapter = pageAdapter
        updatePadding()
    }

    companion object {
        fun newInstance(): LedgerDataChangeSelectGroupFragment = LedgerDataChangeSelectGroupFragment()
    }

    /**
     * Builds one page of the pager, a LedgerDataChangeSelectFragment for the given category-type
     * string.
     */
    override fun createFragment(categoryType: String): Fragment {
       return LedgerDataChangeSelectFragment.newInstance(categoryType)
    }
}

/*
 * Shows a two-page label settings screen, with an expenses page and an income page held in a view
 * pager. A category selector switches the pages: expenses is page 0 and income is page 1. The
 * fragment is passed to the pager adapter as its FragmentProvider and answers createFragment with
 * a LedgerLabelSettingFragment for the requested category type. The view binding is inflated in
 * onCreateView and wired in onViewCreated, and the toolbar title is set once the activity is
 * created. Tapping the theme image plays two sounds and opens the label remark settings activity.
 */
package com.fennovo.jizhang.ledger.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingActivityBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.setting.LedgerLabelRemarkSettingsActivity
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout

/**
 * 账单标签设置-支出-收入分组
 */
class LedgerLabelSettingGroupFragment : LedgerAppletBaseFragment(), SkLabelSettingPageAdapter.FragmentProvider {
    /**
     * Assigned in onCreateView, so any access before the view is created throws because the
     * property is lateinit.
     */
    private lateinit var mBinding: SkLedgerLabelSettingActivityBinding
    private lateinit var mLabelPageAdapter: SkLabelSettingPageAdapter

    companion object {
        /**
         * 创建NewInstance
         * @return LedgerLabelSettingGroupFragment 实例
         */
        fun create(): LedgerLabelSettingGroupFragment {
            return LedgerLabelSettingGroupFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("标签设置", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkLedgerLabelSettingActivityBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.viewPager.scanScroll = false
        // Selector callbacks switch pages without animation, so they depend on the item order
        // added below: expenses is index 0 and income is index 1.
        mBinding.categorySelector.setOnCategorySelectorListener(object : CategorySelectorLayout.CategorySelectorListener {
            override fun onExpensesSelected() {
                mBinding.viewPager.setCurrentItem(0, false)
            }

            override fun onIncomeSelected() {
                mBinding.viewPager.setCurrentItem(1, false)
            }

        })
        mBinding.themeImage.setOnClickListener { _ ->
            playSound(0)
            playSound(4)

            LedgerLabelRemarkSettingsActivity.start(activity)
        }
        // The screen opens on expenses, which matches page 0 of the pager.
        mBinding.categorySelector.selectExpenses()
        // Passing this makes this fragment the adapter's FragmentProvider, so page fragments come
        // from createFragment below.
        mLabelPageAdapter = SkLabelSettingPageAdapter(childFragmentManager, this)
        val fragments = ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        // Adding expenses first and income second fixes the page indices used by the selector
        // listener above. The type strings match the "expenses" check in the view model.
        fragments.add(SkLabelSettingPageAdapter.FragmentItem("支出", "expenses"))
        fragments.add(SkLabelSettingPageAdapter.FragmentItem("收入", "income"))
        mLabelPageAdapter.setFragmentItems(fragments)
        mBinding.viewPager.adapter = mLabelPageAdapter
    }

    /**
     * Passes the category type string unchanged to LedgerLabelSettingFragment.newInstance.
     */
    override fun createFragment(categoryType: String): Fragment {
        return LedgerLabelSettingFragment.newInstance(categoryType)
    }
}

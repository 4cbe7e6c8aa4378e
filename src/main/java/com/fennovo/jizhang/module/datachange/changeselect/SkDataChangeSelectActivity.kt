/*
 * Shows a two-page screen for choosing the category to move data out of, with expenses on the
 * first page and income on the second. A CategorySelectorLayout serves as the tab bar, and its
 * listener jumps the pager to page 0 or 1 without animation. The pages come from
 * SkLabelSettingPageAdapter, which calls back createFragment with a category type to build one
 * SkDataChangeSelectFragment per page. Pager padding is recomputed at creation and again on every
 * configuration change, because the foldable check can change while the screen stays open.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.viewpager.MyViewPager

class SkDataChangeSelectActivity : BaseSubToolbarActivity(), SkLabelSettingPageAdapter.FragmentProvider {

    private lateinit var mViewPager: MyViewPager
    private lateinit var mLabelPageAdapter: SkLabelSettingPageAdapter

    private lateinit var mCategorySelectorLayout: CategorySelectorLayout

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 处理屏幕变化时候的padding
        updatePagerPadding()
    }

    /**
     * Foldable displays get sk_fold_margin on both the left and the right, and all other displays
     * get zero horizontal padding. mViewPager must already be assigned, so onCreate calls this
     * only after findViewById.
     */
    private fun updatePagerPadding() {
        // 只有折叠屏时候需要左右padding
        val pagerPaddingBottom = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mViewPager.setPadding(foldMargin, 0, foldMargin, pagerPaddingBottom)
        } else {
            mViewPager.setPadding(0, 0, 0, pagerPaddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_datachange_select_activity)
        initToolbar("选择转出类别")
        mViewPager = findViewById(R.id.view_pager)
        mViewPager.setScanScroll(false)
        mCategorySelectorLayout = findViewById(R.id.categorySelectorLayout)
        // The listener is set before selectExpenses below, so any callback that call fires already
        // reaches the pager.
        mCategorySelectorLayout.setOnCategorySelectorListener(object : CategorySelectorLayout.CategorySelectorListener {

            override fun onExpensesSelected() {
                mViewPager.setCurrentItem(0, false)
            }

            override fun onIncomeSelected() {
                mViewPager.setCurrentItem(1, false)
            }

        })

        updatePagerPadding()
        mCategorySelectorLayout.selectExpenses()

        mLabelPageAdapter = SkLabelSettingPageAdapter(supportFragmentManager, this)

        // Item order fixes the page indices, with expenses at 0 and income at 1. These must match
        // the indices the selector listener switches to.
        val fragmentItems = java.util.ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        fragmentItems.add(SkLabelSettingPageAdapter.FragmentItem("支出", "expenses"))
        fragmentItems.add(SkLabelSettingPageAdapter.FragmentItem("收入", "income"))
        mLabelPageAdapter.setFragmentItems(fragmentItems)
        mViewPager.setAdapter(mLabelPageAdapter)
    }

    override fun createFragment(categoryType: String): Fragment = SkDataChangeSelectFragment.newInstance(categoryType)

    companion object {

        // A null activity starts nothing.
        fun start(activity: Activity?) {
            activity?.let {
                val intent = Intent(activity, SkDataChangeSelectActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}

/*
 * Label settings screen with two pages, expenses and income, inside a pager. A category selector
 * in the header chooses the page. The activity also acts as the adapter's FragmentProvider and
 * builds a SkLabelSettingFragment for each category type. A toolbar image button opens the
 * recommended-remark settings page.
 */
package com.fennovo.jizhang.module.label

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout
import com.fennovo.jizhang.widget.viewpager.MyViewPager

/**
 * 标签设置页。
 */
class SkLabelSettingActivity : BaseSubToolbarActivity(), SkLabelSettingPageAdapter.FragmentProvider {

    private lateinit var viewPager: MyViewPager
    private lateinit var categorySelector: CategorySelectorLayout
    private lateinit var pageAdapter: SkLabelSettingPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.sk_label_setting_activity)
        setToolbarTitle("标签设置")
        val rightBtn = findViewById<View>(R.id.rightTitleBtnImage) as ImageView
        rightBtn.visibility = View.VISIBLE
        // Plays two sound effects, then opens SkLabelRemarkSettingActivity.
        rightBtn.setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            SkLabelRemarkSettingActivity.start(this)
        }
        viewPager = findViewById(R.id.view_pager)
        viewPager.setScanScroll(false)
        categorySelector = findViewById(R.id.categorySelectorLayout)
        // Page indices 0 and 1 must match the order in which the pages are added below, expenses
        // first and then income. Reordering one without the other shows the wrong list.
        categorySelector.setOnCategorySelectorListener(object : CategorySelectorLayout.CategorySelectorListener {
            override fun onExpensesSelected() {
                viewPager.setCurrentItem(0, false)
            }

            override fun onIncomeSelected() {
                viewPager.setCurrentItem(1, false)
            }
        })
        // Expenses is selected before the adapter is attached, so the header starts on the first
        // page's category.
        categorySelector.selectExpenses()
        pageAdapter = SkLabelSettingPageAdapter(supportFragmentManager, this)
        val pages = ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        pages.add(SkLabelSettingPageAdapter.FragmentItem("支出", "expenses"))
        pages.add(SkLabelSettingPageAdapter.FragmentItem("收入", "income"))
        pageAdapter.setFragmentItems(pages)
        viewPager.setAdapter(pageAdapter)
    }

    /**
     * Builds the page fragment for a category type string. The page list above uses "expenses" and
     * "income".
     */
    override fun createFragment(categoryType: String): Fragment {
        return SkLabelSettingFragment.createInstance(categoryType)
    }

    companion object Launcher {
        fun start(context: Context?) {
            // A null context is ignored, and nothing is started.
            context ?: return
            context.startActivity(Intent(context, SkLabelSettingActivity::class.java))
        }
    }
}

/*
 * Hosts LedgerChartFragment in category mode for one category and period. start packs the period
 * bean and the category and date settings into Intent extras. The getters read those extras back
 * on every access, giving empty strings for missing text and null for a missing bean. onCreate
 * hands the values to LedgerChartFragment.newCategoryInstance.
 */
package com.fennovo.jizhang.ledger.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerChartCategoryDetailActivity : LedgerAppletBaseActivity() {

    var sortOrder = "account"

    companion object {
        /**
         * Any argument may be null; only the bean stays null on the receiving side, while the
         * string extras read back as empty strings.
         */
        fun start(
            context: Context,
            bean: WeekMonthYearBean?,
            categoryId: String?,
            categoryType: String?,
            dateType: String?,
            categoryName: String?,
            currentFragmentTag: String?
        ) {
            val intent = Intent(context, LedgerChartCategoryDetailActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("categoryName", categoryName)
            intent.putExtra("categoryType", categoryType)
            intent.putExtra("currentFragmentTag", currentFragmentTag)
            intent.putExtra("dateType", dateType)
            context.startActivity(intent)
        }
    }

    val bean: WeekMonthYearBean?
        get() = intent.getParcelableExtra("bean")
    val categoryId: String
        get() = intent.getStringExtra("categoryId") ?: ""
    val categoryType: String
        get() = intent.getStringExtra("categoryType") ?: ""
    val dateType: String
        get() = intent.getStringExtra("dateType") ?: ""
    val currentFragmentTag: String
        get() = intent.getStringExtra("currentFragmentTag") ?: ""
    val categoryName: String
        get() = intent.getStringExtra("categoryName") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
        // commitAllowingStateLoss lets the add run even after state has been saved; that addition
        // is then not part of the saved state.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                LedgerChartFragment.newCategoryInstance(
                    bean,
                    categoryId,
                    categoryType,
                    dateType,
                    currentFragmentTag,
                    categoryName
                )
            )
            .commitAllowingStateLoss()
        }
    }
}

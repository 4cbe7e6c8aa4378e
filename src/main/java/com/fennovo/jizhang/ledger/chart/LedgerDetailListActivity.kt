/*
 * Shows the income and expense detail list for one category, member and date range. A caller
 * launches it through start, which packs the arguments into intent extras. onCreate copies those
 * extras into an activity-scoped view model, sets the toolbar title and a date-range subtitle,
 * logs the query parameters, and then attaches the list fragment.
 */
package com.fennovo.jizhang.ledger.chart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import logging.core.Logger

class LedgerDetailListActivity : LedgerAppletBaseTitleActivity() {
    override fun shouldInitToolbar(): Boolean {
        return true
    }

    override fun layoutRes(): Int {
        return 2131493171
    }

    private lateinit var viewModel: LedgerDetailListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so its fields survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(LedgerDetailListViewModel::class.java)
        // Any missing extra becomes an empty string. The only exception is the category type,
        // which falls back to "expenses".
        viewModel.keyword = intent.getStringExtra(KEY_CATEGORY_NAME) ?: ""
        setToolbarTitle("${viewModel.keyword}收支明细", true)
        viewModel.startDate = intent.getStringExtra(KEY_START_DATE) ?: ""
        viewModel.endDate = intent.getStringExtra(KEY_END_DATE) ?: ""
        viewModel.memberId = intent.getStringExtra(KEY_FIX_UID) ?: ""
        viewModel.categoryType =
            intent.getStringExtra(KEY_FIX_TYPE) ?: "expenses"
        viewModel.categoryId = intent.getStringExtra(KEY_SELECTED_CID) ?: ""
        val subtitle = findViewById<TextView>(R.id.tv_subtitle)
        // 起止日期同年时，结束日期省略年份；日期格式异常时显示完整日期
        val title = try {
            // For start "YYYY-MM-DD" and end "YYYY-MM-DD" in the same year, the subtitle reads
            // "YYYY.MM.DD － MM.DD". A start or end shorter than four characters, such as an empty
            // extra, makes subSequence throw, and the catch branch then prints both dates in full.
            val startYear = viewModel.startDate.subSequence(0, 4)
            val endYear = viewModel.endDate.subSequence(0, 4)
            // The full dotted end date is built first and only swapped for the month-day part when
            // the years match. An end date shorter than five characters throws here as well.
            val endDateStr = viewModel.endDate.replace("-", ".")
                .let { if (startYear == endYear) viewModel.endDate.subSequence(5, viewModel.endDate.length).toString().replace("-", ".") else it }
            "${viewModel.startDate.replace("-", ".")} － $endDateStr"
        } catch (e: Exception) {
            "${viewModel.startDate.replace("-", ".")} － ${viewModel.endDate.replace("-", ".")}"
        }
        subtitle.text = title
        Logger.tag("detail_list").log(
            "start date: ${viewModel.startDate}, end date: ${viewModel.endDate},"
                    + " type: ${viewModel.categoryType}, uid: ${viewModel.memberId}, cid:${viewModel.categoryId}"
        )
        // The fragment is attached only after every view model field above has been filled.
        startFragment(LedgerDetailListFragment.create(), "ledger_detail_list")
    }

    companion object {
        private const val KEY_START_DATE = "start_date"
        private const val KEY_END_DATE = "end_date"
        private const val KEY_FIX_TYPE = "fix_type"
        private const val KEY_FIX_UID = "fix_uid"
        private const val KEY_SELECTED_CID = "select_cid"
        private const val KEY_DISPLAY_DATE = "display_date"
        private const val KEY_CATEGORY_NAME = "categoryName"
        /**
         * This does nothing when activity is null. Otherwise each argument goes into the extra key
         * that onCreate reads back.
         */
        fun start(
            activity: Activity?, date: String, startDate: String, endDate: String,
            uid: String, type: String, cid: String, categoryName: String
        ) {
            activity?.let {
                val intent = Intent(activity, LedgerDetailListActivity::class.java)
                intent.putExtra(KEY_DISPLAY_DATE, date)
                intent.putExtra(KEY_START_DATE, startDate)
                intent.putExtra(KEY_END_DATE, endDate)
                intent.putExtra(KEY_FIX_UID, uid)
                intent.putExtra(KEY_FIX_TYPE, type)
                intent.putExtra(KEY_SELECTED_CID, cid)
                intent.putExtra(KEY_CATEGORY_NAME, categoryName)
                activity.startActivity(intent)

            }
        }
    }
}

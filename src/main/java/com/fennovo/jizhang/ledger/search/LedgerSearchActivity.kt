/*
 * Opens the ledger search screen with optional preset filters. The companion starters pack filter
 * values into Intent extras, and onCreate reads them back into an activity-scoped
 * LedgerSearchViewModel. It then attaches LedgerSearchFragment under the tag "ledger_search", so
 * every view model field is set before the fragment is added.
 */
package com.fennovo.jizhang.ledger.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.utils.DateUtils2

class LedgerSearchActivity : LedgerAppletBaseActivity() {

    private lateinit var mViewModel: LedgerSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        mViewModel = ViewModelProviders.of(this).get(LedgerSearchViewModel::class.java)
        // Only startWithSearchNoLabel sets this extra, so launches from start and startWithFilters
        // read the default false.
        mViewModel.isFilterOnly = intent.getBooleanExtra(EXTRA_SEARCH_NO_LABEL, false)

        // A missing or null label becomes empty, and trimming turns a whitespace-only label into
        // empty too.
        val label = intent.getStringExtra(EXTRA_LABEL) ?: ""
        mViewModel.label = label.trim()

        val categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""
        // The category name extra is stored in categoryTypeMain, while the main-type extra below
        // goes to categoryType.
        mViewModel.categoryTypeMain = categoryName

        val cid = intent.getLongExtra(EXTRA_CID, 0L)
        // Zero is both the read default and the starters' default, so it means no category id and
        // maps to an empty string; 1234 becomes "1234".
        mViewModel.cid = if (cid == 0L) "" else cid.toString()

        val categoryMainType = intent.getStringExtra(EXTRA_CATEGORY_MAIN_TYPE) ?: ""
        mViewModel.categoryType = categoryMainType

        val startDateStr = intent.getStringExtra(EXTRA_START_DATE)
        val endDateStr = intent.getStringExtra(EXTRA_END_DATE)
        // Null or empty date strings leave the view model's existing dates untouched.
        if (!startDateStr.isNullOrEmpty()) {
            mViewModel.startDate = DateUtils2.parseIsoDate(startDateStr)
        }
        if (!endDateStr.isNullOrEmpty()) {
            mViewModel.endDate = DateUtils2.parseIsoDate(endDateStr)
        }

        // This runs only after both dates are assigned, so it sees the final pair.
        mViewModel.swapDatesIfReversed()

        startFragment(LedgerSearchFragment.newInstance(), "ledger_search")
    }

    companion object {
        private const val EXTRA_LABEL: String = "label"
        private const val EXTRA_SEARCH_NO_LABEL: String = "search_no_label"
        private const val EXTRA_CATEGORY_NAME: String = "category_name"
        private const val EXTRA_CID: String = "cid"
        private const val EXTRA_CATEGORY_MAIN_TYPE: String = "category_main_type"
        private const val EXTRA_START_DATE: String = "start_date"
        private const val EXTRA_END_DATE: String = "end_date"

        /**
         * No extras are added, so onCreate falls back to every default: not filter-only, empty
         * label, and empty cid.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, LedgerSearchActivity::class.java))
        }

        fun startWithFilters(
            activity: Activity?,
            label: String? = null,
            cid: Long = 0,
            categoryName: String? = null,
            categoryMainType: String? = null,
            startDate: String? = null,
            endDate: String? = null
        ) {
            // Null arguments are stored as null string extras, which onCreate turns back into
            // empty strings. Date strings must be in a form DateUtils2.parseIsoDate accepts.
            activity?.startActivity(Intent(activity, LedgerSearchActivity::class.java).apply {
                putExtra(EXTRA_LABEL, label)
                putExtra(EXTRA_CID, cid)
                putExtra(EXTRA_CATEGORY_NAME, categoryName)
                putExtra(EXTRA_CATEGORY_MAIN_TYPE, categoryMainType)
                putExtra(EXTRA_START_DATE, startDate)
                putExtra(EXTRA_END_DATE, endDate)
            })
        }

        /**
         * Unlike startWithFilters, this sets the filter-only flag and passes no label. All
         * starters do nothing when activity is null.
         */
        fun startWithSearchNoLabel(
            activity: Activity?,
            cid: Long = 0,
            categoryName: String? = null,
            categoryMainType: String? = null,
            startDate: String? = null,
            endDate: String? = null,
            from: String = ""
        ) {
            activity?.startActivity(Intent(activity, LedgerSearchActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_NO_LABEL, true)
                putExtra(EXTRA_CID, cid)
                putExtra(EXTRA_CATEGORY_NAME, categoryName)
                putExtra(EXTRA_CATEGORY_MAIN_TYPE, categoryMainType)
                putExtra(EXTRA_START_DATE, startDate)
                putExtra(EXTRA_END_DATE, endDate)
                putExtra("from", from)
            })
        }
    }
}

/*
 * Hosts the search screen. The companion starters pack search criteria into Intent extras, and
 * onCreate copies those extras into the activity-scoped SkSearchViewModel before adding
 * SkSearchFragment. The extra keys written by the starters must match the keys read in onCreate.
 * There are three ways in: no criteria, a label search, or a filter-only search without a label.
 */
package com.fennovo.jizhang.module.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.utils.DateUtils2

class SkSearchActivity : BaseAppJizhangActivity() {

    private lateinit var mViewModel: SkSearchViewModel

    companion object {

        /**
         * No extras are set, so onCreate falls back to an empty label, cid and category name, with
         * isFilterOnly false.
         */
        fun start(activity: Activity?) {
            activity?.run {
                val intent = Intent(activity, SkSearchActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * 搜索指定标签的账本
         */
        fun startWithLabel(
            activity: Activity?,
            label: String,
            cid: String?,
            categoryName: String?,
            categoryMainType: String?,
            startDate: String?,
            endDate: String?,
            from: String?
        ) {
            activity?.run {
                val intent = Intent(activity, SkSearchActivity::class.java)
                // A null argument is stored as a null extra. onCreate then reads it back as null
                // and applies its empty-string or skip fallback.
                intent.putExtra("label", label)
                intent.putExtra("cid", cid)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("category_main_type", categoryMainType)
                intent.putExtra("start_date", startDate)
                intent.putExtra("end_date", endDate)
                intent.putExtra("from", from)
                startActivity(intent)
            }
        }

        /**
         * 搜索不带标签的账本
         */
        fun startSearchNoLabel(
            activity: Activity?,
            cid: String?,
            categoryName: String?,
            categoryMainType: String?,
            startDate: String?,
            endDate: String?,
            from: String?
        ) {
            activity?.run {
                val intent = Intent(activity, SkSearchActivity::class.java)
                // This sets search_no_label instead of label, so onCreate makes isFilterOnly true
                // and leaves the label empty.
                intent.putExtra("search_no_label", true)
                intent.putExtra("cid", cid)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("category_main_type", categoryMainType)
                intent.putExtra("start_date", startDate)
                intent.putExtra("end_date", endDate)
                intent.putExtra("from", from)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The skin is applied before setContentView, so the layout is inflated with the chosen
        // skin already set.
        com.fennovo.jizhang.module.skin.SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        mViewModel = ViewModelProviders.of(this).get(SkSearchViewModel::class.java)
        mViewModel.isFilterOnly = intent.getBooleanExtra("search_no_label", false)
        val label = intent.getStringExtra("label") ?: ""
        // Surrounding spaces are dropped, so "  food " becomes "food", and a label of only spaces
        // becomes empty.
        mViewModel.label = label.trim()
        mViewModel.categoryTypeMain = intent.getStringExtra("category_name") ?: ""
        mViewModel.cid = intent.getStringExtra("cid") ?: ""
        // The view model's own categoryType is kept unless the extra is present.
        intent.getStringExtra("category_main_type")?.run {
            mViewModel.categoryType = this
        }
        val startDateStr = intent.getStringExtra("start_date")
        val endDateStr = intent.getStringExtra("end_date")
        // An absent or empty date leaves the view model's existing value in place rather than
        // parsing it.
        if (startDateStr.isNullOrEmpty().not()) {
            mViewModel.startDate = DateUtils2.parseIsoDate(startDateStr)
        }
        if (endDateStr.isNullOrEmpty().not()) {
            mViewModel.endDate = DateUtils2.parseIsoDate(endDateStr)
        }
        // This runs only after both optional dates are assigned, so it sees the final pair.
        mViewModel.swapDatesIfReversed()

        // 来源
        val from = intent.getStringExtra("from") ?: ""
        // The from extra is also used as the search hint. An empty value skips the analytics event
        // below.
        mViewModel.searchHint = from


        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SkSearchFragment.newInstance())
                .commitAllowingStateLoss()

        if (mViewModel.searchHint.isNotEmpty()) {
            // The logged value is prefixed with a fixed label before the source, for example a
            // source "home" yields that label followed by "home".
            EventTracker.logEventValue("tagSearchResult", "来源_${mViewModel.searchHint}")
        }

    }

}

/*
 * Opens the month bill screen for a year and month passed as string extras, titles it, and lists
 * the cards of MonthBillListAdapter backed by MonthBillViewModel. The companion's start builds the
 * intent and plays a slide-up transition only for a top-level launch. onCreate sets the shared
 * side margin before the adapter is attached, wires the list and the binding, and asks the view
 * model to load the month last.
 */
package com.fennovo.jizhang.module.bill.month2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkBillMonthActivityBinding
import com.fennovo.jizhang.module.bill.BillSappBaseActivity
import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView
import com.fennovo.jizhang.utils.DateUtils2

/**
 * 月账单：一个月的收支卡片列表（用户信息、结余、支出、趋势、对比、收入、成就）。
 */
class MonthBillActivity : BillSappBaseActivity() {

    companion object {
        /**
         * Side padding of the cards, set from the fold-screen margin when the screen opens and
         * shared by every card holder.
         */
        private var sideMargin = 0

        /**
         * horizontalPadding, sidePadding and getContentPadding all return the same margin.
         */
        fun horizontalPadding() = sideMargin

        fun sidePadding() = sideMargin

        fun getContentPadding() = sideMargin

        fun start(activity: Activity?, year: String, month: String, isSub: Boolean) {
            // A null activity makes start do nothing.
            if (activity == null) return
            val intent = Intent(activity, MonthBillActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("isSub", isSub)
            activity.startActivity(intent)
            // Sub launches keep the default transition; a top-level launch slides the new screen
            // up while the caller fades out.
            if (!isSub) {
                activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
        }
    }

    private lateinit var mBinding: SkBillMonthActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_bill_month_activity)
        onViewCreated()
        // Missing extras become empty strings, so the title and loadData receive "" rather than
        // null.
        val year = intent.getStringExtra("year") ?: ""
        val month = intent.getStringExtra("month") ?: ""
        val isSub = intent.getBooleanExtra("isSub", false)
        setTitleWithBack("${year}年${DateUtils2.removeFirstZero(month)}月账单", isSub)

        // The margin is set before the adapter exists so the card holders read it on their first
        // bind; it is 0 on a non-foldable display and is overwritten by each new instance.
        sideMargin = if (AppUtils.isFoldableDisplay(this)) {
            resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            0
        }

        val viewModel = ViewModelProviders.of(this).get(MonthBillViewModel::class.java)
        // The adapter starts from the view model's default items; loadData below supplies the
        // month's values.
        val adapter = MonthBillListAdapter(this, viewModel.getDefaultItems())
        adapter.setRankingListener(object : BillExpensesRankingView.SeeMoreClickListener {
            override fun onSeeMoreClick() {
                // The ranking card's see-more opens the detail list for the same year, month and
                // isSub.
                MonthBillDetailListActivity.launch(this@MonthBillActivity, year, month, isSub)
            }
        })
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = adapter
        mBinding.viewModel = viewModel
        // Runs only after the list and binding are wired, so loaded data has somewhere to go.
        viewModel.loadData(year, month)
    }
}

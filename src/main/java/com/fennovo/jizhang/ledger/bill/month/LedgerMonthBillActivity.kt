/*
 * Screen listing a ledger's month bill for the year and month passed in its intent. onCreate sets
 * the layout and builds the toolbar title from those two strings. It then records the side margin
 * in the companion before creating the list adapter, and finally hands the view model both to the
 * binding and to loadMonth. The adapter starts from the view model's default items. The ranking
 * card's see-more link opens the detail list for the same year and month.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerBillMonthActivityBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView
import com.fennovo.jizhang.utils.DateUtils2

/**
 * 账本月账单：当前账本一个月的收支卡片列表。
 */
class LedgerMonthBillActivity : LedgerAppletBaseTitleActivity() {

    companion object {
        /**
         * Side margin of the cards, set from the fold-screen margin when the screen opens and
         * shared by every card holder.
         */
        var sideMargin = 0
            /**
             * Only this class can write it. Because it lives in the companion, a later-opened
             * instance overwrites the value every instance reads.
             */
            private set

        /**
         * This and the two accessors below all return the same value.
         */
        fun horizontalPadding() = sideMargin

        fun sidePadding() = sideMargin

        fun getContentPadding() = sideMargin

        fun start(activity: Activity?, year: String, month: String) {
            // A null activity makes start do nothing.
            if (activity == null) return
            val intent = Intent(activity, LedgerMonthBillActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            activity.startActivity(intent)
        }
    }

    private lateinit var mBinding: LedgerBillMonthActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ledger_bill_month_activity)
        onViewCreated()
        initToolbar()
        val year = intent.getStringExtra("year") ?: ""
        val month = intent.getStringExtra("month") ?: ""
        setToolbarTitle("${year}年${DateUtils2.removeFirstZero(month)}月账单", true)

        // Set before the adapter below is created, so any card holder reading it sees this
        // screen's value. Non-foldable displays use 0.
        sideMargin = if (AppUtils.isFoldableDisplay(this)) {
            resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            0
        }

        val viewModel = ViewModelProviders.of(this).get(LedgerMonthBillViewModel::class.java)
        // toMutableList gives the adapter its own changeable copy of the default items.
        val adapter = LedgerMonthBillListAdapter(this, viewModel.buildDefaultItems().toMutableList())
        adapter.setRankingListener(object : BillExpensesRankingView.SeeMoreClickListener {
            override fun onSeeMoreClick() {
                LedgerMonthBillDetailListActivity.launch(this@LedgerMonthBillActivity, year, month)
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.viewModel = viewModel
        // Called last, once the list and the binding already hold the adapter and view model.
        viewModel.loadMonth(year, month)
    }
}

/*
 * Shows a paged list of expense records for the year and month passed as intent extras, titled
 * with that year and month. onCreate binds the layout, attaches a view model scoped to this
 * activity, sets up the list with a divider, and routes pull-to-refresh to reloadFor and load-more
 * to loadMore. The view model's two LiveData events then end the refresh layout's spinners. The
 * first load is started at the end of onCreate through the same path as pull-to-refresh.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.LedgerBillMonthDetailListActivityBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.module.bill.month2.MonthBillDetailListAdapter
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class LedgerMonthBillDetailListActivity : LedgerAppletBaseTitleActivity() {

    lateinit var mBinding: LedgerBillMonthDetailListActivityBinding

    companion object Launcher {
        /**
         * Both values travel as strings under the keys "year" and "month", which getYearExtra and
         * getMonthExtra read back.
         */
        fun launch(context: Context, year: String, month: String) {
            val intent = Intent(context, LedgerMonthBillDetailListActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            context.startActivity(intent)
        }
    }

    private fun getMonthExtra(): String {
        // A missing extra becomes an empty string, so neither the title nor the view model gets
        // null.
        return intent.getStringExtra("month") ?: ""
    }

    private fun getYearExtra(): String {
        return intent.getStringExtra("year") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.ledger_bill_month_detail_list_activity) as LedgerBillMonthDetailListActivityBinding
        onViewCreated()

        initToolbar()
        // The title is the year, then the month passed through DateUtils2.removeFirstZero, then the
        // "月支出排行" suffix.
        setToolbarTitle(getYearExtra() + "年" + DateUtils2.removeFirstZero(getMonthExtra()) + "月支出排行", true)

        // ViewModelProviders.of(this) keeps one view model per activity, so it survives
        // configuration changes along with its list and offset.
        mBinding.viewModel = ViewModelProviders.of(this)
            .get(LedgerMonthBillDetailListActivityViewModel::class.java)


        mBinding.billDetailListView.layoutManager = LinearLayoutManager(this)
        mBinding.billDetailListView.adapter = MonthBillDetailListAdapter(this)

        // Light gray #EBEBEB divider, 0.3dp thick, inset 59dp on the left, and also drawn after
        // the last row.
        mBinding.billDetailListView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).apply {
                color(Color.parseColor("#EBEBEB"))
                margin(DensityUtils.dp2px(59), 0)
                size(DensityUtils.dip2px(this@LedgerMonthBillDetailListActivity, 0.3f))
                showLastDivider()
            }.build()
        )

        mBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    reloadData()
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    loadNextPage()
                }
            })
        }

        // Any value ends the refresh spinner. The view model posts this after every page load,
        // load-more pages included.
        mBinding.viewModel?.refreshDoneEvent?.observe(this, Observer {
            mBinding.refreshLayout.finishRefresh()
        })
        mBinding.viewModel?.loadMoreDoneEvent?.observe(this, Observer {
            // "no_more" puts the footer into its no-more-data state; any other value only ends the
            // current load-more.
            when (it) {
                "no_more" -> {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        })

        reloadData()
    }

    private fun reloadData() {
        // The extras are passed again on every refresh so the view model's stored year, month and
        // offset are reset.
        mBinding.viewModel?.reloadFor(getYearExtra(), getMonthExtra())
    }

    private fun loadNextPage() {
        mBinding.viewModel?.loadMore()
    }
}

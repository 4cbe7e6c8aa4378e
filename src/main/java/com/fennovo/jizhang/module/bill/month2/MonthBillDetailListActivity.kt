/*
 * Shows one month's expense ranking as a paged list. A caller starts it through launch with a
 * year, a month and an isSub flag, and onCreate then builds the title, the list and the refresh
 * layout. The view model fetches the pages and answers through two LiveData signals: any
 * loadingSignal value ends a refresh, and a loadMoreSignal value ends a load-more, with "no_more"
 * marking the end of the data. Pull-to-refresh is off, so the first page comes from the last call
 * in onCreate and later pages come from the load-more gesture.
 */
package com.fennovo.jizhang.module.bill.month2

import android.app.Activity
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
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthDetailListActivityBinding
import com.fennovo.jizhang.module.bill.BillSappBaseActivity
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MonthBillDetailListActivity : BillSappBaseActivity() {

    companion object Launcher {
        /**
         * Passes year and month as string extras, which readYearExtra and readMonthExtra read back
         * later; isSub also picks the back style in setTitleWithBack.
         */
        fun launch(context: Context, year: String, month: String, isSub: Boolean) {
            val intent = Intent(context, MonthBillDetailListActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("isSub", isSub)
            context.startActivity(intent)
            // overridePendingTransition must follow startActivity to affect this launch, and it
            // needs an Activity, so the slide-up animation is used only for non-sub launches from
            // an Activity context.
            if (context is Activity) {
                if (!isSub) {
                    context.overridePendingTransition(
                        R.anim.bottom_to_top_in,
                        R.anim.fade_out,
                    )
                }
            }
        }
    }

    /**
     * Assigned first thing in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkBillMonthDetailListActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.sk_bill_month_detail_list_activity)
        onViewCreated()
        // Missing extras become empty strings here rather than null.
        val title =
            "${readYearExtra()}年${DateUtils2.removeFirstZero(readMonthExtra())}月支出排行"
        setTitleWithBack(title, intent.getBooleanExtra("isSub", false))
        // ViewModelProviders keeps the same view model across configuration changes, but onCreate
        // still reloads the first page each time it runs.
        mBinding.viewModel = ViewModelProviders.of(this).get(
            MonthBillDetailListActivityViewModel::class.java
        )
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = MonthBillDetailListAdapter(this)
        val itemDecoration = HorizontalDividerItemDecoration.Builder(this).apply {
            color(Color.parseColor("#EBEBEB"))
            // The left inset is 59 dp (17+20+13+9) and the right inset is 0.
            margin(DensityUtils.dpToPx(17 + 20 + 13 + 9), 0)
            // The line is 0.3 dp thick, converted through the Context overload of dpToPx.
            size(DensityUtils.dpToPx(this@MonthBillDetailListActivity, 0.3f))
            showLastDivider()
        }.build()
        mBinding.listView.addItemDecoration(itemDecoration)
        // With refresh disabled the user cannot pull to refresh, so the listener below is wired to
        // loadFirstPage but the gesture cannot fire it.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFirstPage()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadNextPage()
            }
        })
        // Any posted value, even an empty string, ends the refresh animation; the view model posts
        // one after every query, whether it succeeds or fails.
        mBinding.viewModel?.loadingSignal?.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                mBinding.refreshLayout.finishRefresh()
            }
        })
        mBinding.viewModel?.loadMoreSignal?.observe(this, object : Observer<String> {
            override fun onChanged(event: String) {
                // "no_more" locks load-more so the layout stops asking for pages; any other value
                // only ends the current load-more.
                when (event) {
                    "no_more" -> {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    else -> {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        })
        // Starts the first page once the observers are attached, so the first signal is not
        // missed.
        loadFirstPage()
    }

    private fun readMonthExtra(): String {
        return intent.getStringExtra("month") ?: ""
    }

    private fun readYearExtra(): String {
        return intent.getStringExtra("year") ?: ""
    }

    /**
     * Resets the view model's offset to zero and requests the first page again.
     */
    private fun loadFirstPage() {
        mBinding.viewModel?.loadMonth(
            readYearExtra(),
            readMonthExtra()
        )
    }

    /**
     * Uses the year and month stored by the last loadMonth call, starting from the offset the view
     * model keeps.
     */
    private fun loadNextPage() {
        mBinding.viewModel?.loadMore()
    }

}

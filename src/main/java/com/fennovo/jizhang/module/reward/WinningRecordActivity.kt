/*
 * Shows the user's winning records as a paged list with pull-to-refresh and load-more.
 * WinningRecordViewModel does the loading and reports progress as status strings through
 * statusLiveData. The observer turns each status into changes on the loading spinner, the refresh
 * layout and the error view. onCreate must assign the view model to the binding before setupViews,
 * observeViewState and initData, because every one of them reaches it through mBinding.viewModel.
 * A tapped record is handed to WinningPrizeRouter, which picks the screen to open.
 */
package com.fennovo.jizhang.module.reward

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkRewardWinningRecordActivityBinding
import com.fennovo.jizhang.module.reward.adapter.WinningRecordAdapter
import com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder
import com.fennovo.jizhang.module.reward.viewmodel.WinningRecordViewModel
import com.fennovo.jizhang.net.resp.NetRespWinningRecord
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * The activity acts as its own item-click, refresh and load-more listener. It is registered for
 * all three in setupViews.
 */
class WinningRecordActivity :
        BaseSubToolbarActivity(),
        WinningRecordViewHolder.OnItemClickListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    companion object Launcher {

        /**
         * A null context is ignored, so nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, WinningRecordActivity::class.java))
        }
    }

    /**
     * This is assigned in onCreate by DataBindingUtil. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkRewardWinningRecordActivityBinding

    /**
     * This starts the first page load. If viewModel were still null, the safe call would make it
     * do nothing.
     */
    private fun initData() {
        refreshRecords()
    }

    private fun observeViewState() {
        // The observer is tied to this activity's lifecycle. Null values and status strings not
        // matched below are ignored.
        mBinding.viewModel?.statusLiveData?.observe(this, Observer { view ->
            view?.also {
                when (it) {
                    "fail" -> {
                        // Every branch hides the spinner if it is still showing, whether it came
                        // from the first load or from a retry at 288.
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        // Load-more stays off after a failure until a later "success" turns it
                        // back on at 237.
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        // The error view also serves as the retry target. Taps on it only reload
                        // when the view model reports a failure (see 287).
                        mBinding.loadErrorView.setErrorText("加载失败，轻触屏幕重新加载")
                        mBinding.loadErrorView.setErrorImageResource(R.drawable.sk_common_load_error_ic)
                        mBinding.loadErrorView.visibility = View.VISIBLE
                    }
                    "no_data" -> {
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.refreshLayout.finishRefresh()
                        // No load-more request is finished here, only the refresh.
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        mBinding.loadErrorView.setErrorText("暂无数据")
                        mBinding.loadErrorView.setErrorImageResource(R.drawable.no_data)
                        mBinding.loadErrorView.visibility = View.VISIBLE
                    }
                    "success" -> {
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.loadErrorView.visibility = View.GONE
                        mBinding.refreshLayout.finishRefresh()
                        // This runs after a successful first-page load or refresh, so paging can
                        // continue.
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    "success_load_more" -> {
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.loadErrorView.visibility = View.GONE
                        // This only ends the load-more spinner. Whether load-more is enabled is
                        // left as it was.
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    "success_no_more" -> {
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.loadErrorView.visibility = View.GONE
                        // The first page was also the last one, so the footer shows that there is
                        // no more data.
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    }

                    "success_load_more_no_more" -> {
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.loadErrorView.visibility = View.GONE
                        // A later page was the last one, so further load-more calls stop.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
    }

    private fun setupViews() {
        mBinding.winningRecordListView.layoutManager = LinearLayoutManager(this)
        // The activity receives item clicks from the adapter, which passes each one to
        // onItemClick.
        mBinding.winningRecordListView.adapter = WinningRecordAdapter(this).apply {
            setListener(this@WinningRecordActivity)
        }
        mBinding.winningRecordListView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this@WinningRecordActivity)
                .color(Color.parseColor("#E7EBEE"))
                .margin(resources.getDimensionPixelSize(R.dimen.fd_normal_space), 0)
                .showLastDivider()
                .sizeResId(R.dimen.fd_decoration_size)
                .build()
        )

        // This activity is registered as both refresh-layout listeners. onLoadMore asks for the next page
        // and onRefresh reloads from the start.
        mBinding.refreshLayout.setOnRefreshListener(this)
        // The safe-call chain in refreshRecords and loadMoreRecords means the listeners do nothing
        // if no view model is bound.
        mBinding.refreshLayout.setOnLoadMoreListener(this)

        mBinding.loadErrorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                // A tap while the view shows "暂无数据" does not reload, because only a failed state
                // passes this check.
                if (mBinding.viewModel?.isLoadFailed() == true) {
                    // The spinner is shown before reloading. The next status from the view model
                    // hides it again.
                    mBinding.avLoading.smoothToShow()
                    refreshRecords()
                }
            }
        })
    }

    private fun refreshRecords() {
        mBinding.viewModel?.reload()
    }

    private fun loadMoreRecords() {
        mBinding.viewModel?.loadNextPage()
    }

    private fun updatePadding() {
        // Foldable displays get side padding. Otherwise the padding is reset to 0, so padding from
        // an earlier folded state does not stay.
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.winningRecordListView.setPadding(margin, 0, margin, 0)
        } else {
            mBinding.winningRecordListView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onItemClick(item: NetRespWinningRecord.WinningRecordItem) {
        // The router decides, by prize type, whether to open a screen. Some types open nothing.
        WinningPrizeRouter.routePrize(this, item)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreRecords()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRecords()
    }


    /**
     * When this callback runs, the padding is worked out again for the new screen shape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated and bound before any mBinding access below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_reward_winning_record_activity)
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true)
        // The view model is scoped to this activity through ViewModelProviders. It is set here
        // before setupViews, observeViewState and initData, since all of them read
        // mBinding.viewModel.
        mBinding.viewModel = ViewModelProviders.of(this).get(WinningRecordViewModel::class.java)
        setToolbarTitle("中奖记录")
        setupViews()
        observeViewState()
        initData()
        // This sets the starting padding for the current display. Afterwards, only
        // onConfigurationChanged updates it.
        updatePadding()
    }
}

/*
 * Shows the user's reward records as a paged list that grows only by load-more, since
 * pull-to-refresh is disabled. onCreate binds the ViewModel, sets up the list, the divider, the
 * retry and load-more listeners, subscribes to two LiveData streams and only then calls reload.
 * "load_finish" on loadFinishLiveData ends any loading visuals and enables load-more from
 * getHasMore. stateLiveData switches between the empty view, the network error view and neither.
 * Side padding of the list depends on a foldable-display check and is recomputed on configuration
 * changes.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkActivityRewardDetailBinding
import com.fennovo.jizhang.module.reward.adapter.RewardDetailAdapter
import com.fennovo.jizhang.module.reward.viewmodel.RewardDetailViewModel
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class RewardDetailActivity : BaseSubToolbarActivity() {
    /**
     * Set at the start of onCreate; all other methods rely on it.
     */
    private lateinit var mDataBinding: SkActivityRewardDetailBinding

    companion object RewardDetailLauncher {
        /**
         * A null activity does nothing; no extras are passed.
         */
        fun start(context: Activity?) {
            context?.let {
                val intent = Intent(it, RewardDetailActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_reward_detail)
        mDataBinding.viewModel = ViewModelProviders.of(this).get(RewardDetailViewModel::class.java)
        initToolbar()
        setToolbarTitle(getString(R.string.reward_detail))
        // The list and observers are set up before reload so that the first page's results reach
        // them.
        setupList()
        observeViewModel()
        mDataBinding.viewModel?.reload()
        updateListPadding()
    }

    private fun observeViewModel() {
        // 订阅加载完成事件
        mDataBinding.viewModel?.loadFinishLiveData?.observe(this, Observer<String?> {
            when(it) {
                "load_finish" -> {
                    // 刷新列表加载完成
                    mDataBinding.loadingView.hide()
                    mDataBinding.refreshLayout.finishLoadMore()
                    // A null ViewModel or result counts as no more data, e.g. hasMore false stops
                    // further load-more calls.
                    mDataBinding.refreshLayout.setEnableLoadMore(mDataBinding.viewModel?.getHasMore()?:false)
                }
            }
        })

        // 订阅页面状态数据
        mDataBinding.viewModel?.stateLiveData?.observe(this, Observer<String?> {
            // Empty and error views are never shown together; unrecognised values leave both
            // unchanged.
            when(it) {
                "no_data" -> {
                    mDataBinding.noDataView.isVisible = true
                    mDataBinding.errorView.isVisible = false
                }
                "net_error" -> {
                    mDataBinding.noDataView.isVisible = false
                    mDataBinding.errorView.isVisible = true
                }
                "hide" -> {
                    mDataBinding.noDataView.isVisible = false
                    mDataBinding.errorView.isVisible = false
                }
            }
        })
    }

    private fun setupList() {
        // 设置列表布局管理器
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 设置适配器
        mDataBinding.recyclerView.adapter = RewardDetailAdapter(this)
        // 添加分割线
        val dividerSize = resources.getDimensionPixelSize(2131165931)
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
            .color(ContextCompat.getColor(this, 2131100191))
            .margin(dividerSize, 0)
            .size(DensityUtils.dp2px(this, 0.3f))
            .build()
        )
        // Only load-more can trigger paging here; the first page comes from reload.
        mDataBinding.refreshLayout.setEnableRefresh(false)
        // 设置错误界面点击重新加载事件
        mDataBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                // The loading view shown here is hidden again when "load_finish" arrives.
                mDataBinding.loadingView.show()
                mDataBinding.viewModel?.reload()
            }
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener(object: OnLoadMoreListener{
            // Completion arrives as "load_finish", which calls finishLoadMore and re-evaluates
            // whether load-more stays enabled.
            override fun onLoadMore(it: RefreshLayout) {
                // 加载数据
                mDataBinding.viewModel?.nextPage()
            }
        })
    }

    private fun updateListPadding() {
        // The else branch resets the padding to zero, so leaving a foldable layout clears the
        // earlier padding.
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mDataBinding.recyclerView.setPadding(padding, 0, padding, 0)
        }else {
            mDataBinding.recyclerView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes padding for configuration changes delivered to this activity, such as folding
        // or unfolding.
        updateListPadding()
    }
}

/*
 * Shows a paged list of follower messages with pull-to-refresh, load-more and a follow button on
 * each row. initData must run before initViews, because it creates the view model and wires the
 * list, refresh header and retry handler that initViews and the listeners rely on.
 * FollowerActionHandler updates a row's relation in place, redraws the row, then asks the view
 * model to send the request. The view model reports back through string state values, a
 * load-finished signal, toast messages and row positions to redraw.
 */
package com.fennovo.jizhang.module.message

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.message.adapter.MsgFollowerListAdapter
import com.fennovo.jizhang.module.message.adapter.viewholder.FollowerActionListener
import com.fennovo.jizhang.module.message.model.MsgFollowerItem
import com.fennovo.jizhang.module.message.viewmodel.MsgFollowerListViewModel
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.databinding.SkActivityMessageFollowerListBinding

class MsgFollowerListActivity : MessageListBaseActivity<SkActivityMessageFollowerListBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * The extra key "hasNewMsg" must match the key read in initViews.
         */
        fun launch(context: Context, hasNewMsg: Boolean) {
            val intent = Intent(context, MsgFollowerListActivity::class.java)
                .putExtra("hasNewMsg", hasNewMsg)
            context.startActivity(intent)
        }
    }

    /**
     * Receives row button taps from the adapter and works directly on the activity's binding and
     * view model.
     */
    class FollowerActionHandler internal constructor(private val activity: MsgFollowerListActivity) :
        FollowerActionListener {

        override fun onFollow(position: Int, item: MsgFollowerItem) {
            // The relation is captured before it is overwritten, so follow() receives the value
            // the row had when tapped, not the updated one.
            val oldRelation = item.relation
            // A relation of 0 follows at once, for example 0 becomes 1000 and follow(0, uid) is
            // sent; any other value first asks for confirmation and then sets 1001.
            if (item.relation == 0) {
                // 更新界面
                item.relation = 1000
                activity.mDataBinding.recyclerView.adapter?.notifyItemChanged(position)
                // 发送请求
                activity.mDataBinding.viewModel?.follow(oldRelation, item.topic_uid)
            } else {
                // Nothing changes on screen or over the network unless the positive button is
                // pressed.
                activity.showUnfollowConfirm {
                    // 更新界面
                    item.relation = 1001
                    activity.mDataBinding.recyclerView.adapter?.notifyItemChanged(position)
                    // 发送请求
                    activity.mDataBinding.viewModel?.follow(oldRelation, item.topic_uid)
                }
            }
        }

        override fun onUnfollow(position: Int, item: MsgFollowerItem) {
            // Opens the profile screen for the row's topic_uid.
            SnsMyProfileActivity.start(activity, item.topic_uid)
        }
    }

    /**
     * The callback runs only on the positive button; the negative button just dismisses the
     * dialog.
     */
    private fun showUnfollowConfirm(callback: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage("确定不再关注？")
            .setPositiveButton("确定") { _, _ ->
                callback()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun getLayoutResourceID(): Int {
        return R.layout.sk_activity_message_follower_list
    }

    override fun getViewModel(): BaseViewModel {
        // The !! throws if this is called before initData assigns the view model.
        return mDataBinding.viewModel!!
    }

    override fun initData() {
        //DataBinding
        mDataBinding.viewModel = ViewModelProviders.of(this)[MsgFollowerListViewModel::class.java]
        //基础设置
        setToolbarTitle("新增关注")
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = MsgFollowerListAdapter(this, FollowerActionHandler(this))
        //移除动画
        (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        //设置刷新的参数
        mDataBinding.refreshLayout?.run {
            val refreshHeader = SnsClassicsHeader(this@MsgFollowerListActivity)
            refreshHeader.setTextSizeTitle(15F)
            refreshHeader.setTextSizeTime(15F)
            refreshHeader.setEnableLastTime(true)
            refreshHeader.setTextTimeMarginTop(10F)
            refreshHeader.setDrawableSize(12F)
            setRefreshHeader(refreshHeader)
        }
        mDataBinding.refreshLayout?.setOnRefreshListener(this)
        mDataBinding.refreshLayout?.setOnLoadMoreListener(this)
        mDataBinding.errorView?.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                // autoRefresh ends up in onRefresh, which reloads from the first page.
                mDataBinding.refreshLayout?.autoRefresh()
            }
        }
    }

    override fun initViews() {
        //是否有新消息
        intent.getBooleanExtra("hasNewMsg", false)
        // Only the three known states switch the error and empty views. Any other non-empty string
        // is treated as a message and shown as a toast.
        mDataBinding.viewModel?.stateLiveData?.observe(this, Observer {
            when (it) {
                "net_error" -> {
                    mDataBinding.errorView.visibility = View.VISIBLE
                    mDataBinding.noDataView.visibility = View.GONE
                }
                "empty" -> {
                    mDataBinding.errorView.visibility = View.GONE
                    mDataBinding.noDataView.visibility = View.VISIBLE
                }
                "content" -> {
                    mDataBinding.errorView.visibility = View.GONE
                    mDataBinding.noDataView.visibility = View.GONE
                }
                else -> {
                    if (!it.isNullOrEmpty()) showToast(it)
                }
            }
        })
        mDataBinding.viewModel?.loadStateLiveData?.observe(this, Observer {
            when (it) {
                "load_finish" -> {
                    if (mDataBinding.loadingView.visibility == View.VISIBLE) mDataBinding.loadingView.smoothToHide()
                    // Both the refresh and the load-more spinners are finished, because either one
                    // may have started this load.
                    mDataBinding.refreshLayout.finishRefresh()
                    mDataBinding.refreshLayout.finishLoadMore()
                    // If the view model is null, the elvis default of true means the footer is not
                    // marked as having no more data.
                    mDataBinding.footer.setNoMoreData(!(mDataBinding.viewModel?.hasMore2 ?: true))
                }
            }
        })
        mDataBinding.viewModel?.errorLiveData?.observe(this, Observer {
            if (!it.isNullOrEmpty()) showToast(it)
        })
        mDataBinding.viewModel?.positionLiveData?.observe(this, Observer {
            // Positions that are negative or past the current item count are ignored, for example
            // a stale index after the list has shrunk.
            if (it != null && it >= 0 && it < (mDataBinding.recyclerView.adapter?.itemCount ?: 0)) {
                mDataBinding.recyclerView.adapter?.notifyItemChanged(it)
            }
        })
        mDataBinding.viewModel?.followErrorLiveData?.observe(this, Observer {
            if (it.isNullOrEmpty()) return@Observer
            showToast(it)
        })
        //开始刷新
        mDataBinding.viewModel?.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pulling up to load more asks the view model for the next page.
        mDataBinding.viewModel?.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mDataBinding.viewModel?.refresh()
    }

}

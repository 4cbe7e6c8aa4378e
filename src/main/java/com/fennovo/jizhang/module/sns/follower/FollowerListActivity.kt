/*
 * Shows the followers (type 0) or the followed users (type 1) of the user named in the launch
 * intent. onCreate reads the intent extras, binds the layout, attaches a FollowerListViewModel,
 * sets up load-more and the adapter, subscribes to the view model's LiveData, and then asks for
 * the first load. Results come back only through those observers, which switch the error view, the
 * loading spinner, the list footer and toasts. Row button taps go through FollowerItemHandler,
 * which changes the item in place, redraws its row and forwards the change to the view model.
 */
package com.fennovo.jizhang.module.sns.follower

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkActivitySnsFollowerListBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.user.UserManager

/**
 * 粉丝 / 关注 列表页
 *
 *   - type=0 粉丝列表
 *   - type=1 关注列表（取消关注需二次确认）
 */
class FollowerListActivity : BaseSubToolbarActivity() {

    private var userName = ""
    private var targetUid = ""
    /**
     * When the intent carries no type this is 1. Any value other than 0 or 1 gives an empty title
     * and an empty hint.
     */
    private var listType = 1

    /**
     * Public so FollowerItemHandler can reach the adapter and the view model. It is assigned in
     * onCreate, so reading it earlier throws.
     */
    lateinit var dataBinding: SkActivitySnsFollowerListBinding

    companion object {
        /**
         * The context may be null, in which case the intent is built but no activity is started.
         */
        fun start(context: Context?, name: String, uid: String, type: Int) {
            val intent = Intent(context, FollowerListActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("uid", uid)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    fun isLoginRequired(): Boolean = false

    /**
     * Attached to the error view only in the net_error state. It shows the spinner again and
     * reloads with the current type and uid.
     */
    private val retryListener = SnsLoadErrorView.RetryListener {
        showLoading(true)
        dataBinding.viewModel?.refresh(listType, targetUid)
    }

    /**
     * For example, userName "A" with type 0 gives "A的粉丝".
     */
    private fun buildTitle(): String = when (listType) {
        0 -> "${userName}的粉丝"
        1 -> "${userName}的关注"
        else -> ""
    }

    private fun buildEmptyHint(): String = when (listType) {
        0 -> "还没有粉丝哦"
        1 -> "还没有关注任何人哦"
        else -> ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userName = intent.getStringExtra("name") ?: ""
        targetUid = intent.getStringExtra("uid") ?: ""
        listType = intent.getIntExtra("type", 1)

        // The binding must exist before the view model, the toolbar title and the list can be set
        // up below.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_sns_follower_list)
        dataBinding.viewModel = ViewModelProviders.of(this).get(FollowerListViewModel::class.java)

        setToolbarTitle(buildTitle())
        applyDefaultStatusBar()

        // Paging uses the same type and uid as the first load. The animation is ended in the
        // loadStatus observer, not here.
        dataBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                dataBinding.viewModel?.loadList(listType, targetUid)
            }
        })
        dataBinding.rvList.layoutManager = LinearLayoutManager(this)
        // Change animations are turned off on the next line, so notifyItemChanged redraws a single
        // row without a crossfade.
        dataBinding.rvList.adapter = FollowerListAdapter(this, FollowerItemHandler(this))
        (dataBinding.rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        observeViewModel()
        // The first load starts only after every observer is attached.
        dataBinding.viewModel?.refresh(listType, targetUid)
    }

    /**
     * Holds the activity so it can reach the adapter and view model through dataBinding.
     */
    private class FollowerItemHandler(
        private val activity: FollowerListActivity
    ) : FollowerItemListener {

        /**
         * Opens the tapped user's profile page.
         */
        override fun onFollow(position: Int, item: FollowerListItem) {
            SnsMyProfileActivity.start(activity, item.topic_uid)
        }

        override fun onUnfollow(position: Int, item: FollowerListItem) {
            // A logged-out user is sent to login and nothing changes.
            if (!UserManager.isLoggedIn()) {
                UserManager.startLogin(activity)
                return
            }
            // The relation is captured before it is changed and passed to follow, so the view
            // model gets the state the user acted on, not the new one.
            val oldRelation = item.relation
            if (item.relation == 0) {
                // 未关注，直接关注，不需要二次确认
                item.relation = 1000
                // The row is redrawn right away, before the view model reports any result.
                activity.dataBinding.rvList.adapter?.notifyItemChanged(position)
                activity.dataBinding.viewModel?.follow(oldRelation, item.topic_uid)
                activity.updateRelationState(true)
            } else {
                // 已关注：取消关注前二次确认
                activity.showUnfollowDialog {
                    item.relation = 1001
                    activity.dataBinding.rvList.adapter?.notifyItemChanged(position)
                    activity.dataBinding.viewModel?.follow(oldRelation, item.topic_uid)
                    activity.updateRelationState(false)
                }
            }
        }
    }

    // 关注状态变化回调，目前不做处理
    private fun updateRelationState(follow: Boolean) {}

    private fun observeViewModel() {
        // 加载状态 + 错误提示
        dataBinding.viewModel?.stateLiveData?.observe(
            this,
            Observer { state: String? ->
                when (state) {
                    "content" -> dataBinding.errorView.visibility = View.GONE
                    "empty" -> {
                        // The empty state clears the retry listener, so tapping the hint does not
                        // reload.
                        dataBinding.errorView.setErrorText(buildEmptyHint())
                        dataBinding.errorView.retryListener = null
                        dataBinding.errorView.visibility = View.VISIBLE
                    }
                    "net_error" -> {
                        dataBinding.errorView.setErrorText("加载失败，轻触屏幕重新加载")
                        dataBinding.errorView.retryListener = retryListener
                        dataBinding.errorView.visibility = View.VISIBLE
                    }
                }
                // Every state, including an unknown string, hides the spinner.
                showLoading(false)
            }
        )

        // 加载完成，结束刷新动画
        dataBinding.viewModel?.loadStatus?.observe(
            this,
            Observer { status: String? ->
                if (status == "load_finish") {
                    dataBinding.refreshLayout.finishLoadMore()
                    // If hasMore() returns false, the footer shows no more data. If the view model
                    // is null, the list is treated as having more.
                    dataBinding.footer.setNoMoreData(!(dataBinding.viewModel?.hasMore() ?: true))
                }
                showLoading(false)
            }
        )

        // 提示信息（toast）
        dataBinding.viewModel?.messageLiveData?.observe(
            this,
            Observer { message: String? ->
                if (message != null && message.isNotEmpty()) {
                    showToast(message)
                }
                showLoading(false)
            }
        )

        // 单条关系行刷新
        dataBinding.viewModel?.updatedPosition?.observe(
            this,
            Observer { index: Int? ->
                val pos = index ?: return@Observer
                // Stale positions are dropped. For example, index 5 with 3 items is ignored.
                if (pos < 0) return@Observer
                val adapter = dataBinding.rvList.adapter ?: return@Observer
                if (pos < adapter.itemCount) {
                    adapter.notifyItemChanged(pos)
                }
            }
        )

        // 关注操作提示
        dataBinding.viewModel?.followMessage?.observe(
            this,
            Observer { msg: String? ->
                if (msg != null && msg.isNotEmpty()) {
                    showToast(msg)
                }
            }
        )
    }

    private fun showLoading(visible: Boolean) {
        // Skips touching the view once the activity is finishing or stopped.
        if (isFinishing || isStopped()) return
        dataBinding.avLoading?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showUnfollowDialog(confirmAction: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage("确定不再关注？")
            .setPositiveButton("确定") { _, _ ->
                confirmAction.invoke()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 110 reloads the list and shows the spinner again.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            showLoading(true)
            dataBinding.viewModel?.refresh(listType, targetUid)
        }
    }
}

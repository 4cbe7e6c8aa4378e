/*
 * Shows a list of message categories that the user can pull down to refresh, with data loaded
 * through MessageViewModel. onCreate binds the layout, sets up the view model, the refresh header
 * and the adapter, logs an entry event, observes the view model's state and then starts the first
 * load. When the state becomes "finish", both the first load and any pull refresh end: the header
 * stops and the loading view hides. Tapping an item opens a detail screen, marks that item read
 * and redraws its row. The screen listens on EventBus from onCreate until onDestroy.
 */
package com.fennovo.jizhang.module.message

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.common.recycleview.OnItemClickListener
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkActivityMessageBinding
import com.fennovo.jizhang.module.message.adapter.MessageAdapter
import com.fennovo.jizhang.module.message.viewmodel.MessageViewModel
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageActivity : BaseSubToolbarActivity(), OnItemClickListener {
    private var recyclerView: RecyclerView? = null
    lateinit var mBinding: SkActivityMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The matching unregister is in onDestroy; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_message)
        initToolbar()
        setToolbarTitle("消息")
        // The view model is attached before the refresh listener, the observer and the first load
        // read it through mBinding.viewModel.
        mBinding.viewModel = ViewModelProviders.of(this)[MessageViewModel::class.java]
        // Only pull-down refresh is enabled; the list has no load-more paging.
        mBinding.refreshLayout.setEnableLoadMore(false)
        val refreshLayout = mBinding.refreshLayout

        val classicsHeader = SnsClassicsHeader(this)
        classicsHeader.setTextSizeTitle(15F)
        classicsHeader.setTextSizeTime(15F)
        classicsHeader.setEnableLastTime(true)
        classicsHeader.setTextTimeMarginTop(10F)
        classicsHeader.setDrawableSize(12F)
        refreshLayout.setRefreshHeader(classicsHeader)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.viewModel?.refreshNotices()
            }
        })

        recyclerView = mBinding.recyclerView
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.let{
            val adapter = MessageAdapter(this@MessageActivity)
            adapter.setOnItemClickListener(this@MessageActivity)
            it.adapter = adapter
        }
        val unReadMsgCount = MessagePreferences.getInstance().unreadNoticeCount

        // The label depends only on whether the stored unread count is above zero: a count of 3
        // logs the first label and 0 logs the second.
        EventTracker.logEventWithLabel(applicationContext, "SQenterMessage", if (unReadMsgCount > 0) "有新消息" else "无新消息")

        // Only the "finish" value is handled; any other state string is ignored.
        mBinding.viewModel?.state?.observe(this, Observer<String> { state ->
            when (state) {
                "finish" -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.loadingView.visibility = View.GONE
                }
            }
        })
        // The first load starts after the observer is attached, so its "finish" state is caught
        // and the loading view hides.
        mBinding.viewModel?.refreshNotices()

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Closes this screen when an event aimed at the message screen arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: ReferInfo) {
        if ("message" == event.refer) {
            finish()
        }
    }


    override fun onItemClick(view: View, position: Int) {
        // If getItem returns null, the click does nothing.
        var item = mBinding.viewModel?.getItem(position)

        item?.let {
            if (it.type == 2) {
                MsgFollowerListActivity.launch(this, it.hasCount())
            } else {
                MessageListActivity.start(this, it.type, it.name, it.hasCount())
            }
            // The item is marked read after its screen is launched. notifyItemChanged then redraws
            // only this row, so its unread look updates without reloading the whole list.
            mBinding.viewModel?.markRead(position)
            recyclerView?.adapter?.apply {
                notifyItemChanged(position)
            }
        }

    }
}

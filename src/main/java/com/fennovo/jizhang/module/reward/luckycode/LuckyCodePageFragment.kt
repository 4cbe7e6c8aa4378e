/*
 * Shows the lucky-code page list backed by LuckyCodePageViewModel through data binding.
 * onCreateView inflates the layout and attaches the ViewModel, onViewCreated wires the recycler,
 * pull-to-refresh, empty view and retry, and onActivityCreated registers for EventBus, observes
 * the status and starts the first load. Refresh, retry and any ResultCode event all reload through
 * loadPage, and a "finish" status ends the refresh animation. The fragment also serves as the row
 * click listener, opening the detail screen for the chosen page.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeFragmentBinding
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LuckyCodePageFragment : BaseAppJizhangFragment(), LuckyCodeActionListener2 {

    /**
     * Assigned in onCreateView; onActivityCreated and onViewCreated run after it, so it is
     * initialized whenever they use it.
     */
    private lateinit var mDataBinding: SkRewardLuckyCodeFragmentBinding

    companion object {
        fun newInstance(): LuckyCodePageFragment {
            return LuckyCodePageFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registration pairs with the unregister in onDestroy; while registered, ResultCode events
        // reload the page.
        EventBus.getDefault().register(this)

        observeStatus()

        mDataBinding.viewModel?.loadPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate<SkRewardLuckyCodeFragmentBinding>(
            inflater,
            R.layout.sk_reward_lucky_code_fragment,
            container,
            false
        )
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes of
        // the fragment.
        mDataBinding.viewModel = ViewModelProviders.of(this).get(LuckyCodePageViewModel::class.java)

        mDataBinding.viewModel?.observeMessage(this, messageObserver)

        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the loading observers tied to the view being destroyed so they do not outlive it.
        mDataBinding.viewModel?.removeLoadingObservers(this);
    }

    private fun setupViews() {
        // Tapping the empty view opens the winning records screen.
        mDataBinding.emptyView.setOnClickListener {
            WinningRecordActivity.start(activity)
        }

        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.adapter = LuckyCodePageAdapter(context!!, this)

        mDataBinding.refreshLayout.setOnRefreshListener {
            mDataBinding.viewModel?.loadPage()
        }

        mDataBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                mDataBinding.viewModel?.loadPage()
            }
        }
    }

    private fun observeStatus() {
        mDataBinding.viewModel?.statusLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                // Only "finish" matters here; it ends the pull-to-refresh animation whether the
                // load succeeded or failed.
                if (t == "finish") {
                    mDataBinding.refreshLayout.finishRefresh()
                }
            }
        })
    }

    override fun onItemClick(page: LuckyCodePageItem?) {
        if (page == null) {
            return
        }

        // An empty top item has no activity or period to open, so the click is ignored.
        if (page is LuckyCodePageTopItem && page.isEmpty) {
            return
        }

        LuckyCodeDetailActivity.start(activity, page.activity_id, page.period_id)

        EventTracker.logEventValue("integralL_IntegralInd", "点击去夺宝")
    }

    /**
     * Any ResultCode event posted on the default bus reloads the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultCode) {
        mDataBinding.viewModel?.loadPage()
    }
}

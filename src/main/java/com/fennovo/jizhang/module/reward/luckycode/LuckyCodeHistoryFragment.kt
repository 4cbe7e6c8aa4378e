/*
 * Shows the paged list of past results with pull-to-refresh and load-more. onCreateView inflates
 * the binding and attaches a fragment-scoped LuckyCodeHistoryViewModel along with the message
 * observer. onViewCreated wires the list, the retry button and the refresh and load-more
 * listeners. onActivityCreated then reads activity_id, observes status to stop the refresh
 * layout's indicators, and starts the first reload. Refresh calls reload, while load-more and
 * retry call requestHistory.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeHistoryFragmentBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView

class LuckyCodeHistoryFragment: BaseAppJizhangFragment() {
   private lateinit var mDataBinding: SkRewardLuckyCodeHistoryFragmentBinding

   /**
    * Filled from the arguments in initViewModel, with 0 if absent. The listeners read it when they
    * fire, not when they are registered.
    */
   private var activityId: Int = 0

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      initViewModel()
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      mDataBinding = DataBindingUtil.inflate(inflater, R.layout.sk_reward_lucky_code_history_fragment, container, false)

      val viewModel = ViewModelProviders.of(this).get(LuckyCodeHistoryViewModel::class.java)
      mDataBinding.viewModel = viewModel

      mDataBinding.viewModel?.observeMessage(this, messageObserver)

      return mDataBinding.root
   }

   override fun onDestroyView() {
      super.onDestroyView()

      mDataBinding.viewModel?.removeLoadingObservers(this)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      initViews()
   }

   private fun initViewModel() {
      val args = arguments
      activityId = args?.getInt("activity_id") ?: 0

      // Every status change ends both the refresh and the load-more indicators. When the ViewModel
      // reports the list as exhausted, both are marked as having no more data, so further
      // load-more is not offered.
      mDataBinding.viewModel?.status?.observe(this, Observer {
         if (mDataBinding.viewModel?.isExhausted() == true) {
            mDataBinding.refreshLayout.finishRefreshWithNoMoreData()
            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
         } else {
            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
         }
      })

      // Initial load. It runs after the binding's viewModel has been set in onCreateView.
      mDataBinding.viewModel?.reload(activityId)
   }

   private fun initViews() {
      mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
      mDataBinding.recyclerView.adapter = LuckyCodeHistoryAdapter(context!!)

      mDataBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
         override fun onRetry() {
            // Retry calls requestHistory rather than reload, the same call as load-more.
            mDataBinding.viewModel?.requestHistory(activityId)
         }
      }

      mDataBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
         override fun onRefresh(refreshLayout: RefreshLayout) {
            mDataBinding.viewModel?.reload(activityId)
         }
      })

      mDataBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
         override fun onLoadMore(refreshLayout: RefreshLayout) {
            mDataBinding.viewModel?.requestHistory(activityId)
         }
      })
   }

   companion object {
      fun newInstance(activityId: Int): LuckyCodeHistoryFragment {
         val args = Bundle()
         args.putInt("activity_id", activityId)

         val fragment = LuckyCodeHistoryFragment()
         fragment.arguments = args
         return fragment
      }
   }
}

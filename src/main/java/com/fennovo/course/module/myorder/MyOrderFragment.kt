/*
 * Shows the order list. The view model is scoped to this fragment and built by
 * MyOrderModelFactory. The first load runs in onActivityCreated with isShowLoad true, while
 * pull-to-refresh and onRetry reload with false. Two string LiveData signals from the view model
 * stop the refresh animation and reveal the empty view.
 */
package com.fennovo.course.module.myorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.ViewModelDelegates
import com.fennovo.starclass.databinding.SkCourseMyOrderFragmentBinding

class MyOrderFragment: SkCourseBaseFragment<MyOrderViewModel>() {
    lateinit var mBinding: SkCourseMyOrderFragmentBinding

    /**
     * The view model lives in this fragment's own viewModelStore, and the factory supplies the
     * Application it needs.
     */
    override val viewModel: MyOrderViewModel by ViewModelDelegates.createViewModelLazy(
        this, MyOrderViewModel::class,
        { viewModelStore },
        { MyOrderModelFactory.create(this) })

    /**
     * Retry hides the error view and reloads with false, so the view model skips its restoreHide
     * and postHide steps.
     */
    override fun onRetry() {
        hideLoadError()
        viewModel.loadOrders(false)
    }

    companion object Factory {
        fun newInstance(): MyOrderFragment = MyOrderFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadOrders(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observers set up in onViewCreated are reached through mBinding.viewModel with safe
        // calls. If this assignment were missing, they would silently register nothing.
        mBinding = SkCourseMyOrderFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@MyOrderFragment.viewModel
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)
        bindLoadingIndicator(mBinding.avLoading)
        mBinding.MyOrderRlv.layoutManager = LinearLayoutManager(context)
        // The adapter is given only a context here; no order list is passed to it in this method.
        mBinding.MyOrderRlv.adapter = OrderAdapter(context)
        mBinding.orderListRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mBinding.orderEmptyRl.setVisibility(View.GONE)
                viewModel.loadOrders(false)
            }
        })

        // Only the "finishRefresh" value acts, and any other string is ignored. The view model
        // posts it on both success and failure, so the refresh header stops either way.
        mBinding.viewModel?.getRefreshState()?.observe(this, Observer {
            when (it) {
                "finishRefresh" -> {
                    mBinding.orderListRefreshLayout.finishRefresh()
                }
            }
        })

        // This observer only ever makes the empty view visible. A pull hides it before reloading.
        mBinding.viewModel?.getEmptyState()?.observe(this, Observer {
            when (it) {
                "showEmpty" -> {
                    mBinding.orderEmptyRl.setVisibility(View.VISIBLE)
                }
            }
        })
    }
}

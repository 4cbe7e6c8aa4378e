/*
 * Shows the user's questions in a pull-to-refresh list backed by MyQuestionViewModel. The first
 * load and retry show the loading indicator. Pull-to-refresh reloads from the start without it,
 * and load-more appends the next page. The view model reports results as strings through two
 * LiveData fields: loadState stops the refresh or load-more animation and sets the no-more-data
 * flag, and emptyState reveals the empty placeholder.
 */
package com.fennovo.course.module.myquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.viewModels
import com.fennovo.starclass.databinding.SkCourseMyQuestionFragmentBinding

class MyQuestionFragment : SkCourseBaseFragment<MyQuestionViewModel>() {
    override val viewModel: MyQuestionViewModel by viewModels {
        MyQuestionModelFactory.from(this)
    }

    lateinit var mBinding: SkCourseMyQuestionFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the binding, adapter and observers already exist when this
        // first load, with the indicator shown and the offset reset, reports back.
        viewModel.loadQuestions(true,false)


    }

    override fun onRetry() {
        // Clears the error view, then reloads from offset zero with the indicator shown.
        hideLoadError()
        viewModel.loadQuestions(true,false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkCourseMyQuestionFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel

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
        mBinding.MyOrderRlv.adapter = MyQuestionAdapter(context)
        mBinding.refreshLayout.setOnRefreshListener {
            // Hidden here because emptyState can only make the placeholder visible. Without this,
            // a refresh that returns items would leave it showing.
            mBinding.orderEmptyRl.visibility = View.GONE
            viewModel.loadQuestions(false,false)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadQuestions(false,true)
        }
        // finishhasmore and finishnomore come from a successful load and also decide whether
        // load-more stays enabled. finish comes from a failed load and leaves that flag unchanged.
        mBinding.viewModel?.loadState?.observe(this) {
            when(it){
                "finishhasmore" ->{
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setNoMoreData(false)
                }
                "finishnomore" ->{
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setNoMoreData(true)
                }
                "finish" ->{
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
        mBinding.viewModel?.emptyState?.observe(this) {
            when (it) {
                "showEmpty" -> {
                    mBinding.orderEmptyRl.visibility = View.VISIBLE
                }
            }
        }

    }

    companion object {
        fun create(): MyQuestionFragment {
            return MyQuestionFragment()
        }
    }

}

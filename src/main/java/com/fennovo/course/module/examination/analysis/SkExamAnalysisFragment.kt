/*
 * Shows the answer analysis for one course as a list. newInstance stores the course id in the
 * arguments. onCreateView inflates the data-bound layout and attaches the ViewModel, and
 * onViewCreated sets up the list, its adapter and the retry action. onActivityCreated then reads
 * the course id and starts the first load. The first load and every retry call loadAnalysis with
 * the same stored id.
 */
package com.fennovo.course.module.examination.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkExamAnalysisFragmentBinding

class SkExamAnalysisFragment : SkCourseBaseFragment<SkExamAnalysisViewModel>() {

    companion object Factory{
        fun newInstance(courseId: Int): SkExamAnalysisFragment {
            val fragment = SkExamAnalysisFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ViewModelProviders.of(this) returns the same instance on each call for this fragment, so the
     * binding, the first load and retries all share one ViewModel.
     */
    override fun provideViewModel(): SkExamAnalysisViewModel = ViewModelProviders.of(this).get(
        SkExamAnalysisViewModel::class.java)

    private lateinit var mDataBinding: SkExamAnalysisFragmentBinding

    private var courseId = 0 /*课程id*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View{
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.sk_exam_analysis_fragment, container, false
        )
        mDataBinding.viewModel = provideViewModel()
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadAnalysis; otherwise courseId is still 0 when the first load is
        // requested.
        readArguments()
        provideViewModel().loadAnalysis(courseId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun readArguments() {
        // Missing arguments or a missing key both give 0.
        courseId = arguments?.getInt("course_id", 0) ?: 0
    }

    private fun setupRecycler() {

        //控件初始化
        mDataBinding.rvAnalysis.layoutManager = LinearLayoutManager(context)
        mDataBinding.rvAnalysis.adapter = SkExamAnalysisAdapter(context)
        mDataBinding.errorView.setRetryListener(object  : LoadErrorView.RetryListener{
            override fun onRetry() {
                // Retry reuses the courseId read in onActivityCreated, so it reloads the same
                // course.
                provideViewModel().loadAnalysis(courseId)
            }
        })
    }
}

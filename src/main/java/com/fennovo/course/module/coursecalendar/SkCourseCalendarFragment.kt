/*
 * Shows a course's calendar list with pull-to-refresh. onCreateView inflates the data-bound layout
 * and sets the view model on it. onActivityCreated runs afterward and wires the error and loading
 * views, the list and the refresh listener, then observes the view model's events and starts the
 * first load. Every load reads course_id from the arguments that newInstance sets and goes through
 * loadCalendar.
 */
package com.fennovo.course.module.coursecalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseCalendarFragmentBinding

class SkCourseCalendarFragment : SkCourseBaseFragment<SkCourseCalendarViewModel>() {

    private lateinit var mBinding: SkCourseCalendarFragmentBinding

    private fun loadData(showLoad:Boolean){
        // Stays 0 when the fragment has no arguments, for example when it was created without
        // newInstance.
        var courseId = 0
        arguments?.let {
            courseId = it.getInt("course_id")
        }
        // Skipped silently if the binding has no view model.
        mBinding.viewModel?.loadCalendar(courseId,showLoad)
    }

    override fun onRetry() {
        hideLoadError()
        // A retry shows the loading indicator again, as the first load does.
        loadData(true)
    }

    override fun provideViewModel(): SkCourseCalendarViewModel {
        return ViewModelProviders.of(this).get(SkCourseCalendarViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)
        bindLoadingIndicator(mBinding.avLoading)

        val adapter = CalendarExpandableAdapter(context)
        mBinding.courseCalenderRlv.layoutManager = LinearLayoutManager(context)
        mBinding.courseCalenderRlv.adapter = adapter

        // Pull-to-refresh reloads without the loading indicator
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(false)
        }

        // ViewModelProviders returns the fragment-scoped instance, so this is the same view model
        // that was bound in onCreateView. The view model posts finishRefresh after both success
        // and failure, so the refresh spinner stops either way.
        provideViewModel().events?.observe(this, Observer {
            when (it) {
                "finishRefresh" -> {
                    mBinding.refreshLayout.finishRefresh()
                    adapter.refreshAllGroups()
                }
            }
        })

        loadData(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_course_calendar_fragment,
            container,
            false
        )
        mBinding.viewModel = provideViewModel()

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        fun newInstance(courseId:Int): SkCourseCalendarFragment {
            val fragment = SkCourseCalendarFragment()
            val args = Bundle()
            args.putInt("course_id", courseId)
            fragment.arguments = args
            return fragment
        }
    }
}

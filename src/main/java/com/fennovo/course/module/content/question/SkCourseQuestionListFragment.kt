/*
 * Shows the paged question list for one chapter in a SmartRefresh layout bound to a view model.
 * Arguments are read in onActivityCreated, and only then does it start observing and run the first
 * load. setup reloads from the start, loadMore asks for the next page, and the view model reports
 * back through string results in resultLiveData. Those results end the refresh or load-more state,
 * and its no-more-data form is chosen from hasMore. The activity calls loadData(true) after a
 * question is posted, which makes the next refresh_finish scroll the list to the top once.
 */
package com.fennovo.course.module.content.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.module.question.AskActivity
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseQuestionListFragmentBinding

class SkCourseQuestionListFragment :
    SkCourseBaseFragment<SkCourseQuestionListViewModel>() {
    /**
     * ViewModelProviders returns the same instance for this fragment on each access, so reading
     * the property repeatedly does not create new view models.
     */
    override val viewModel: SkCourseQuestionListViewModel
        get() = ViewModelProviders.of(this).get(SkCourseQuestionListViewModel::class.java)

    private lateinit var mBinding: SkCourseQuestionListFragmentBinding

    private fun observeViewModel() {
        // Only "load_finish" and "refresh_finish" are handled; any other value from resultLiveData is
        // ignored.
        viewModel.resultLiveData.observe(this, Observer {
            when (it) {
                "load_finish" -> {
                    if (viewModel.hasMore) {
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                "refresh_finish" -> {
                    if (viewModel.hasMore) {
                        mBinding.refreshLayout.finishRefresh()
                    } else {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    }

                    // The flag is cleared right away, so only the refresh that loadData(true)
                    // started scrolls to the top; later pull-downs keep their position.
                    if (askPostSuccess) {
                        askPostSuccess = false

                        mBinding.rvQuestion.layoutManager?.scrollToPosition(0)
                    }
                }
            }
        })
    }

    private fun setupViews() {
        // With no item animator, rows are not animated when the list data changes.
        mBinding.rvQuestion.itemAnimator = null
        // Listeners set up below read courseId and the other fields only when they fire, so they
        // see the values assigned later in onActivityCreated.
        mBinding.rvQuestion.layoutManager = LinearLayoutManager(context)
        mBinding.rvQuestion.adapter = SkCourseQuestionListAdapter(context)
        mBinding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                // Same as loadData, loading is set before setup; the pull-down path calls setup without
                // setting it.
                viewModel.loading.set(true)
                viewModel.setup(courseId, chapterId, courseName, imageUrl)
            }
        })
        // pulling down reloads the list from the start
        mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            viewModel.setup(courseId, chapterId, courseName, imageUrl)
        })

        mBinding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            // When hasMore is false, loadMore() is not called and the load-more state is ended at once with
            // finishLoadMoreWithNoMoreData().
            if (viewModel.hasMore) {
                viewModel.loadMore()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        // Tapping the empty-state image opens the ask screen for this same course and chapter.
        mBinding.emptyImage.setOnClickListener {
            AskActivity.launcher.start(activity,courseId,chapterId,courseName,imageUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_course_question_list_fragment,
            container,
            false
        )
        // The layout's binding expressions read state from this view model.
        mBinding.viewModel = viewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Stay 0 or "" until onActivityCreated copies them from the arguments.
     */
    private var courseId: Int = 0
    private var chapterId: Int = 0
    private var askPostSuccess: Boolean = false
    private var courseName: String = ""
    private var imageUrl: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getInt gives 0 for a missing key, and the elvis gives 0 when there are no arguments at
        // all.
        courseId = arguments?.getInt("course_id") ?: 0
        chapterId = arguments?.getInt("chapter_id") ?: 0
        courseName = arguments?.getString("course_name", "") ?: ""
        imageUrl = arguments?.getString("image_url", "") ?: ""

        observeViewModel()
        // observeViewModel runs before loadData, so the first result from resultLiveData already
        // has an observer to end the refresh state.
        loadData()
    }

    /**
     * The default is false, so the first load in onActivityCreated never scrolls to the top; only
     * the activity's call after a post passes true.
     */
    fun loadData(askPostSuccess: Boolean = false) {
        this.askPostSuccess = askPostSuccess
        viewModel.loading.set(true)
        viewModel.setup(courseId, chapterId, courseName, imageUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object Factory {
        fun newInstance(
            courseId: Int,
            courseName: String,
            chapterId: Int,
            img: String
        ): SkCourseQuestionListFragment {
            val fr = SkCourseQuestionListFragment()
            fr.arguments = Bundle().also {
                it.putInt("course_id", courseId)
                it.putString("course_name", courseName)
                it.putInt("chapter_id", chapterId)
                it.putString("image_url", img)
            }

            return fr
        }
    }
}

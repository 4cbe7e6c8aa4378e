/*
 * Shows a course as expandable chapter groups and sends each tapped item to the screen that its
 * jump_type selects. Arguments from newInstance seed the view model in onViewCreated, and
 * onActivityCreated then triggers the first loadCourseDetail. Retry, pull-to-refresh and EventBus
 * events reload through the same method with different flags. The view model drives the UI back
 * through refreshState, loadingState and openGroupIndex, which this fragment observes to control
 * the refresh header, content visibility and the expanded group. EventBus registration spans
 * onAttach to onDestroy, and the handlers rely on mBinding and its adapter already being set up.
 */
package com.fennovo.course.module.course

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.viewModels
import com.fennovo.course.data.bean.ChapterInfoBean
import com.fennovo.course.data.bean.ChapterListBean
import com.fennovo.course.module.achievement.SkAchievementActivity
import com.fennovo.course.module.content.SkBanbanInfoActivity
import com.fennovo.course.module.content.SkCourseContentActivity
import com.fennovo.course.module.content.SkReadBookActivity
import com.fennovo.course.module.coursecalendar.SkCourseCalendarActivity
import com.fennovo.course.module.examination.SkExamActivity
import com.fennovo.course.module.exercises.ExerciseFlag
import com.fennovo.course.module.exercises.SkExercisesActivity
import com.fennovo.course.module.graduateresult.GraduateResultActivity
import com.fennovo.course.module.graduation.SkDiplomaActivity
import com.fennovo.course.module.questionnaire.SkQuestionnaireActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseCourseFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseFragment : SkCourseBaseFragment<CourseViewModel>() {
    /**
     * Built by CourseViewModelFactory.create(this) through the base package's viewModels delegate;
     * the binding also receives this same instance in onCreateView.
     */
    override val viewModel: CourseViewModel by viewModels { CourseViewModelFactory.create(this) }
    /**
     * Assigned in onCreateView, so every member that touches it must run after that point, or the
     * lateinit access throws.
     */
    lateinit var mBinding: SkCourseCourseFragmentBinding


    companion object {
        /**
         * These keys must match the ones read back in onViewCreated; there a missing id reads as 0
         * and a missing name as an empty string.
         */
        fun newInstance(courseId: Int, courseName: String): CourseFragment {
            val fragment = CourseFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("course_name", courseName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * On a foldable display the content gets the sk_fold_margin dimension as left and right
     * padding; otherwise all padding is reset to 0, so a previously applied fold margin is
     * removed.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.courseContentLl.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.courseContentLl.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Hides the error view, then reissues exactly the same request as the first load.
     */
    override fun onRetry() {
        hideLoadError()
        viewModel.loadCourseDetail(true, false, 0)
    }

    /**
     * The first load starts here, after onViewCreated has already seeded groupIndex and selectedId
     * from the arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadCourseDetail(true, false, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    /**
     * Reapplies the side padding on every configuration change, because the foldable check may
     * give a different answer afterwards.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's viewModel variable is set here, and the observers below reach the view
        // model through mBinding.viewModel, so they see this same instance.
        mBinding = SkCourseCourseFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@CourseFragment.viewModel
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CourseConstants) {
        // Reloads with the second argument true, unlike the initial and retry loads, and passes
        // the adapter's selectedIndex instead of 0.
        val adapter = mBinding.XiaoBaiCourseRlv.adapter as ExpandableAdapter
        viewModel.loadCourseDetail(
            true, true, adapter.selectedIndex
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExerciseFlag) {
        val adapter = mBinding.XiaoBaiCourseRlv.adapter as ExpandableAdapter
        viewModel.loadCourseDetail(
            true, true, adapter.selectedIndex
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)
        bindLoadingIndicator(mBinding.avLoading)

        // courseId is stored as groupIndex and courseName as selectedId on the view model; the
        // destination screens below receive them back through groupIndexValue and selectedId.
        val courseId = arguments?.getInt("course_id") ?: 0
        viewModel.groupIndex.set(courseId)
        val courseName = arguments?.getString("course_name") ?: ""
        viewModel.selectedId = courseName
        mBinding.XiaoBaiCourseRlv.layoutManager = LinearLayoutManager(context)
        val adapter = ExpandableAdapter(context)
        mBinding.XiaoBaiCourseRlv.adapter = adapter
        adapter.setOnHeaderClickListener(object : GroupedRecyclerViewAdapter.OnHeaderClickListener {
            override fun onHeaderClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder?,
                groupPosition: Int
            ) {
                val mAdapter = adapter as ExpandableAdapter
                // 已展开则收起；锁定则提示；否则收起其他分组后展开当前分组
                if (!mAdapter.isGroupExpanded(groupPosition)) {
                    if (mAdapter.isGroupLocked(groupPosition)) {
                        showToast(mAdapter.getLockDesc(groupPosition))
                        return
                    }
                    // Only one group stays open at a time: all groups are collapsed first, and
                    // expanding the tapped group is posted to the list to run 100 ms later.
                    mAdapter.collapseAllGroups()
                    mBinding.XiaoBaiCourseRlv.postDelayed(
                        { mAdapter.setGroupExpanded(groupPosition, false) },
                        100
                    )
                } else {
                    mAdapter.collapseGroup(groupPosition)
                }
            }
        })
        adapter.setOnChildClickListener(object : GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder?,
                groupPosition: Int,
                childPosition: Int
            ) {
                // Assumes the adapter's group and child positions index viewModel.items and each
                // chapter_list in the same order; any other element type in items throws
                // ClassCastException at this cast.
                val item = viewModel.items[groupPosition] as ChapterInfoBean
                val chapterItem = item.chapter_list[childPosition] as ChapterListBean
                // jump_type selects the destination, and values outside 1..11 do nothing. Each
                // cha_id.toInt() below throws NumberFormatException if cha_id is not a whole
                // number.
                when (chapterItem.jump_type) {
                    1 -> {
                        // The info screen opens only while courseOpen is true. The !! throws
                        // if it is unset.
                        if (viewModel.courseOpen.get()!!) {
                            SkBanbanInfoActivity.start(
                                activity,
                                viewModel.groupIndexValue,
                                viewModel.selectedId,
                                false
                            )
                        } else {
                            showToast("课程已结束")
                        }
                    }
                    2 -> {
                        // 问卷调查
                        if (chapterItem.finish_status == "1") {
                            showToast("该问卷已经填写过啦~")
                        } else {
                            SkQuestionnaireActivity.launch(activity, viewModel.groupIndexValue)
                        }
                    }
                    3 -> {
                        //读书笔记
                        SkReadBookActivity.start(
                            activity, chapterItem.cha_id.toInt(), viewModel.selectedId
                        )
                    }
                    4 -> {
                        //课程日历
                        SkCourseCalendarActivity.start(activity, viewModel.groupIndexValue)
                    }
                    5 -> {
                        //课后作业
                        val lastItem =
                            (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition - 1]
                        // Homework is gated on the item just before it in the same chapter: a
                        // finish_status of "0" there shows a reminder, and any other value opens
                        // the exercises. Because it reads childPosition - 1, this item must not be
                        // first in its chapter list.
                        if (lastItem.finish_status == "0") {
                            showToast("请先学习课程哦")
                        } else {
                            // This re-read returns the same element as chapterItem above; its
                            // cha_id becomes the exercise id.
                            val chapterItem =
                                (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition] as ChapterListBean
                            SkExercisesActivity.start(
                                activity,
                                viewModel.groupIndexValue,
                                viewModel.selectedId,
                                chapterItem.cha_id.toInt(),
                                false
                            )
                        }
                    }
                    6 -> {
                        //课程内容
                        SkCourseContentActivity.start(
                            activity,
                            viewModel.groupIndexValue,
                            viewModel.selectedId,
                            chapterItem.cha_id.toInt()
                        )
                    }
                    7 -> {
                        //领取成就卡
                        val lastItem =
                            (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition - 1]
                        // The achievement card is gated on the preceding item in the chapter,
                        // which must not be "0"; this type likewise can't sit at child position 0.
                        if (lastItem.finish_status == "0") {
                            showToast("请先完成作业再领取成就卡哦")
                        } else {
                            val chapterItem =
                                (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition] as ChapterListBean
                            SkAchievementActivity.start(
                                activity, viewModel.groupIndexValue, chapterItem.cha_id.toInt()
                            )
                        }
                    }
                    8 -> {
                        //毕业考试
                        SkExamActivity.start(
                            activity, viewModel.groupIndexValue, viewModel.selectedId
                        )
                    }
                    9 -> {
                        // Unlike the other branches, this one passes the fragment's context and
                        // converts the group index to a string.
                        GraduateResultActivity.start(context, viewModel.groupIndexValue.toString())
                    }
                    10 -> {
                        val lastItem =
                            (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition - 1]
                        // The diploma is gated on the preceding item, the exam entry; a
                        // finish_status of "0" there shows a reminder instead.
                        if (lastItem.finish_status == "0") {
                            showToast("请先完成毕业考试哦~")
                        } else {
                            //领取证书
                            SkDiplomaActivity.start(activity, viewModel.groupIndexValue)
                        }
                    }
                    // Unlike type 2, this branch opens the questionnaire without checking
                    // finish_status.
                    11 -> {
                        //问卷调查
                        SkQuestionnaireActivity.launch(activity, viewModel.groupIndexValue)
                    }
                }
            }
        })
        // Pull-to-refresh reloads with the first argument false, unlike the initial, retry and
        // event paths, and always passes 0 as the index.
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadCourseDetail(false, false, 0)
            }
        })

        // refreshState strings drive the refresh header; any value other than the two matched
        // below is ignored.
        mBinding.viewModel?.refreshState?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(s: String?) {
                when (s) {
                    "autoRefresh" -> {
                        mBinding.refreshLayout.autoRefresh()
                    }
                    "finishRefresh" -> {
                        mBinding.refreshLayout.finishRefresh()
                    }
                }
            }
        })

        // loadingState shows or hides the whole content container; other values leave its
        // visibility unchanged.
        mBinding.viewModel?.loadingState?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(s: String?) {
                when (s) {
                    "show" -> {
                        mBinding.courseContentLl.visibility = View.VISIBLE
                    }
                    "hide" -> {
                        mBinding.courseContentLl.visibility = View.GONE
                    }
                }
            }
        })


        // Expands whichever group the view model posts; a null value throws at element!!.
        mBinding.viewModel?.openGroupIndex?.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(element: Int?) {
                adapter.expandGroup(element!!)
                // After 10 ms, an index above 4 scrolls the page to 360 dp. For example, index 5
                // scrolls to dpToPx(360), while index 4 or lower leaves the scroll position as it
                // is.
                mBinding.scrollView.postDelayed({
                    if (element > 4) {
                        mBinding.scrollView.scrollTo(0, DensityUtils.dpToPx(360))
                    }
                }, 10)
            }
        })
        // Tapping the title applies the same courseOpen rule as jump_type 1.
        mBinding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewModel.courseOpen.get()!!) {
                    SkBanbanInfoActivity.start(
                        activity, viewModel.groupIndexValue, viewModel.selectedId, false
                    )
                } else {
                    showToast("课程已结束")
                }
            }
        })

        // Applies the initial side padding once the binding and its views exist.
        updatePadding()
    }
}

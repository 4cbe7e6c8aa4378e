/*
 * Shows a course's chapters as a grouped, expandable list backed by PlusViewModel. onViewCreated
 * builds a PlusExpandableAdapter and wires two kinds of clicks. Header clicks collapse every
 * chapter before opening the tapped one. Lesson clicks pass buy and lock checks and are then
 * routed by jump_type to a destination activity. Two LiveData observers follow the model:
 * openIndex expands and scrolls to a chapter, and isBuyLive pushes the purchase status into the
 * adapter chosen by viewModel.mode. Click handling reads viewModel.items by group position, so
 * those items must line up with the adapter's groups.
 */
package com.fennovo.course.module.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.activityViewModels
import com.fennovo.course.data.bean.ChapterInfoBean
import com.fennovo.course.module.achievement.SkAchievementActivity
import com.fennovo.course.module.content.SkBanbanInfoActivity
import com.fennovo.course.module.content.SkCourseContentActivity
import com.fennovo.course.module.content.SkReadBookActivity
import com.fennovo.course.module.coursecalendar.SkCourseCalendarActivity
import com.fennovo.course.module.examination.SkExamActivity
import com.fennovo.course.module.exercises.SkExercisesActivity
import com.fennovo.course.module.graduateresult.GraduateResultActivity
import com.fennovo.course.module.graduation.SkDiplomaActivity
import com.fennovo.course.module.questionnaire.SkQuestionnaireActivity
import com.fennovo.starclass.databinding.SkCoursePlusListFragmentBinding

class PlusListFragment : SkCourseBaseFragment<PlusViewModel>() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: SkCoursePlusListFragmentBinding

    override val viewModel: PlusViewModel by activityViewModels { PlusViewModelFactory.fromFragment(this) }

    lateinit var mPlusExpandableAdapter: PlusExpandableAdapter

    companion object Factory {
        fun newInstance(): PlusListFragment {
            return PlusListFragment()
        }
    }

    /**
     * Returns the adapter's expandedIndex, not a count of groups. mBinding must already be set and
     * the RecyclerView's adapter must be a PlusExpandableAdapter, or the access or the cast
     * throws.
     */
    public val groupCount : Int
        get() = (mBinding.PlusCourseRlv.adapter as PlusExpandableAdapter).expandedIndex


    override fun onRetry() {

    }

    /**
     * Mode 1 sends the status to the expandable adapter on the list. Mode 2 stores it in a
     * class-level field of PlusListUnexpandedAdapter, shared by every user of that class. Any
     * other mode ignores it.
     */
    fun updateBuyStatus(isBuy: String) {
        when {
            viewModel.mode.get() == 1 ->{
                (mBinding.PlusCourseRlv.adapter as PlusExpandableAdapter).setAuditionFlag(isBuy)
            }
            viewModel.mode.get() == 2 ->{
                PlusListUnexpandedAdapter.buyStatus = isBuy
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        mBinding = SkCoursePlusListFragmentBinding.inflate(inflater, container, false)
        // Layout expressions then read the same model, and the observers in onViewCreated reach it
        // through mBinding.viewModel.
        mBinding.viewModel=this.viewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.PlusCourseRlv.layoutManager =
            LinearLayoutManager(context)
        mPlusExpandableAdapter = PlusExpandableAdapter(context)
        mPlusExpandableAdapter.setOnHeaderClickListener(object :GroupedRecyclerViewAdapter.OnHeaderClickListener{
            override fun onHeaderClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder?,
                groupPosition: Int
            ) {
                (adapter as PlusExpandableAdapter).run {
                    // Tapping an open chapter only closes it. Tapping a closed one closes all
                    // chapters first and then opens the tapped one.
                    if (isExpanded(groupPosition)) {
                        collapseChapter(groupPosition)
                    } else {
                        // 关闭其他章节
                        collapseAllChapters()
                        // The expansion is posted 100 ms later, so it runs after
                        // collapseAllChapters instead of in the same pass.
                        mBinding.PlusCourseRlv.postDelayed({
                            expandChapter(groupPosition,false)
                        }, 100)
                    }
                }
            }
        })

        mPlusExpandableAdapter.setOnChildClickListener(object :GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder?,
                groupPosition: Int,
                childPosition: Int
            ) {
                // groupPosition and childPosition index viewModel.items directly, so each item
                // must be a ChapterInfoBean in adapter order, or the cast fails.
                val item = viewModel.items[groupPosition] as ChapterInfoBean
                val chapterItemBean =item.chapter_list[childPosition]

                val jump_type = (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition].jump_type
                val lock_status = (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition].lock_status
                val lock_desc = (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition].lock_desc

                // Buy status "0" with lock_status 0 shows the purchase prompt. A bought course
                // with lock_status 0 shows lock_desc instead. Any nonzero lock_status goes on to
                // the jump_type routing.
                if(viewModel.buyStatus.get() == "0" && lock_status == 0){
                    showToast("请购买后再学习课程哦~")
                }else{
                    if (lock_status == 0) showToast(lock_desc)
                    else{
                        when(jump_type){
                            6 ->{  //阅读-听课

                                // The previous-lesson check applies only when both positions are
                                // above 0, so the first chapter and the first lesson of each
                                // chapter are never held back. Example: group 2, child 3, where
                                // child 2 has finish_status "0", gives true.
                                val presOneCourse =  if (childPosition > 0 && groupPosition > 0) {
                                    (viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition - 1].finish_status == "0"
                                } else {
                                    false
                                }
                                // The check holds a lesson back only for buyers, that is buy
                                // status "1". Other buy values open the content directly.
                                if (presOneCourse &&  viewModel.buyStatus.get() == "1") {
                                    showToast("请先学习上一节~")
                                } else {
                                    SkCourseContentActivity.start(
                                        activity,
                                        viewModel.courseIdInt, viewModel.courseName.get()?:"",chapterItemBean.cha_id.toInt())
                                }

                            }
                            1 ->{//班班课
                                if(lock_status == 0){
                                    when(viewModel.plusData.get()!!.is_end){
                                        "0" ->{
                                            showToast(lock_desc)
                                        }
                                        else ->{
                                            showToast("课程已结束")
                                        }
                                    }
                                }else{
                                    SkBanbanInfoActivity.start(activity,viewModel.courseIdInt,viewModel.courseName.get()?:"",false)
                                }

                            }
                            2 ->{  //问卷调查
                                // finish_status "1" blocks reopening; any other value launches the
                                // questionnaire with the course id.
                                if(chapterItemBean.finish_status == "1") showToast("该问卷已经填写过啦~")
                                else SkQuestionnaireActivity.launch(activity,viewModel.courseIdInt)
                            }
                            3 ->{  //图书典籍
                                // Passes the chapter's cha_id as an Int together with the course
                                // name, not the course id.
                                SkReadBookActivity.start(activity,chapterItemBean.cha_id.toInt(),viewModel.courseName.get()?:"")
                            }
                            4 ->{  //课程大纲
                                SkCourseCalendarActivity.start(activity,viewModel.courseIdInt)
                            }
                            5 ->{ //课后作业
                                SkExercisesActivity.start(activity,viewModel.courseIdInt,viewModel.courseName.get()?:"",chapterItemBean.cha_id.toInt(),true)
                            }
                            7 ->{  //毕业活动
                                SkAchievementActivity.start(activity,viewModel.courseIdInt,chapterItemBean.cha_id.toInt())
                            }
                            8 ->{ //毕业考试
                                SkExamActivity.start(activity,viewModel.courseIdInt,viewModel.courseName.get()?:"")
                            }
                            9 ->{  //毕业报告
                                // This destination takes the course id as a String and is started
                                // with context rather than activity.
                                var courseId = viewModel.courseIdInt.toString()
                                GraduateResultActivity.start(context, courseId)
                            }
                            10 ->{ //毕业证书
                                // Gates on the lesson just before this one in the same chapter;
                                // the toast calls it the exam. finish_status "0" blocks opening
                                // the certificate.
                                if((viewModel.items[groupPosition] as ChapterInfoBean).chapter_list[childPosition - 1].finish_status == "0"){
                                    showToast("请先完成毕业考试哦~")
                                }else{
                                    SkDiplomaActivity.start(activity,viewModel.courseIdInt)
                                }

                            }

                        }
                    }
                }



            }

        })


        mBinding.PlusCourseRlv.adapter = mPlusExpandableAdapter

        // The 10 ms post runs the expansion after the adapter set just above is attached. The list
        // then scrolls to the top and down by it × 56 dp. Example: index 3 scrolls by dpToPx(168).
        mBinding.viewModel?.openIndex?.observe(viewLifecycleOwner,{
            mBinding.PlusCourseRlv.postDelayed({
                mPlusExpandableAdapter.expandChapter(it!!)
                mBinding.PlusCourseRlv.scrollToPosition(0)
                mBinding.PlusCourseRlv.scrollBy(0,DensityUtils.dpToPx(it*56))
            },10)
        })



        // Each emitted value goes through updateBuyStatus, where the mode decides which adapter
        // receives it.
        mBinding.viewModel?.isBuyLive?.observe(viewLifecycleOwner, Observer { it0 ->
            updateBuyStatus(it0!!)
        })
    }

}

/*
 * Shows the chapter list of a course and turns a tapped chapter into a toast or into a jump to the
 * screen its jump_type selects. onCreateView inflates the binding and gives it the view model.
 * onViewCreated then attaches a linear layout manager and a PlusListUnexpandedAdapter that has
 * this fragment as its listener, so row taps come back to onChapterClick. onChapterClick reads the
 * purchase status from the view model and the lock, jump and id fields from the tapped bean. It
 * then starts the target activity with the course id and, for some screens, the course name.
 */
package com.fennovo.course.module.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.fennovo.starclass.databinding.SkCoursePlusUnexpandedListFragmentBinding

class PlusListUnexpandedFragment  : SkCourseBaseFragment<PlusViewModel>(),PlusChapterCallback{
    override fun onRetry() {

    }
    companion object{
        fun newInstance() = PlusListUnexpandedFragment()
    }

    /**
     * The view model comes from activityViewModels with a factory built from this fragment.
     * mBinding.viewModel and every branch of onChapterClick read the course id, name and purchase
     * status from it.
     */
    override val viewModel: PlusViewModel by activityViewModels<PlusViewModel> { PlusViewModelFactory.fromFragment(this) }

    /**
     * The steps run in a fixed order. An unbought, locked chapter gets the purchase prompt. A
     * bought but locked chapter shows its lock_desc as the toast. Only unlocked chapters reach the
     * jump_type switch. For example, buyStatus "1" with lock_status "0" and lock_desc "Opens
     * Monday" shows the toast "Opens Monday".
     */
    override fun onChapterClick(item: ChapterInfoBean) {
        // lock_status, jump_type and cha_id are parsed with toInt, which throws
        // NumberFormatException on a non-numeric string.
        var lockStatus=item.lock_status.toInt()
        var contentUrl=item.lock_desc
                if (viewModel.buyStatus.get()=="0"&&lockStatus==0){
                    showToast("请购买后再学习课程哦~")
                    return
                }
                if(lockStatus==0){
                    showToast(contentUrl)
                    return
                }
                var jumpType=item.jump_type.toInt()
                // Each jump_type from 1 to 10 opens its own screen; any other value falls into the
                // empty else and the tap does nothing.
                when(jumpType){
                    1->{
                        if(lockStatus==0){
                            if(viewModel.plusData.get()!!.is_end=="0"){
                                showToast(contentUrl)
                            }else{
                                showToast("课程已结束")
                            }
                        }else{
                            SkBanbanInfoActivity.start(
                                activity,
                                viewModel.courseIdInt,
                                viewModel.courseName.get() ?: "",
                                false
                            )
                        }
                    }
                    2->{
                        // A questionnaire with finish_status "1" is not reopened; the user only
                        // gets a toast saying it was already filled in.
                        if(item.finish_status=="1"){
                            showToast("该问卷已经填写过啦~")
                            return
                        }
                        SkQuestionnaireActivity.launch(
                            activity,
                            viewModel.courseIdInt
                        )
                    }
                    3->{
                        SkReadBookActivity.start(
                            activity, item.cha_id.toInt(), viewModel.courseName.get() ?: ""
                        )
                    }
                    4->{
                        SkCourseCalendarActivity.start(
                            activity,
                            viewModel.courseIdInt
                        )
                    }
                    5->{
                        SkExercisesActivity.start(
                            activity,
                            viewModel.courseIdInt,
                            viewModel.courseName.get() ?: "",
                            item.cha_id.toInt(),
                            true
                        )
                    }
                    6->{
                        SkCourseContentActivity.start(
                            activity,
                            viewModel.courseIdInt,
                            viewModel.courseName.get() ?: "",
                            item.cha_id.toInt())
                    }
                    7->{
                        SkAchievementActivity.launcher.start(activity,viewModel.courseIdInt,item.cha_id.toInt())
                    }
                    8->{
                        SkExamActivity.starter.start(
                            activity,
                            viewModel.courseIdInt,
                            viewModel.courseName.get() ?: ""
                        )
                    }
                    9->{
                        // Unlike the other branches, this one passes the fragment's context and
                        // passes the course id as a String.
                        GraduateResultActivity.launcher.start(context,viewModel.courseIdInt.toString())
                    }
                    10->{
                        SkDiplomaActivity.launcher.start(activity,viewModel.courseIdInt)
                    }
                    else->{}
                }
    }
    /**
     * Assigned in onCreateView. onViewCreated reads it, and the fragment lifecycle runs that
     * afterwards; reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding :SkCoursePlusUnexpandedListFragmentBinding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding=SkCoursePlusUnexpandedListFragmentBinding.inflate(inflater,container,false)
        mBinding.viewModel=viewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created each time the view is created, with this fragment as its
        // PlusChapterCallback.
        mBinding.PlusUnexpandedCourseRlv.layoutManager = LinearLayoutManager(context)
        val unexpandListAdapter=PlusListUnexpandedAdapter(context,this)
        mBinding.PlusUnexpandedCourseRlv.adapter =unexpandListAdapter
    }
}

/*
 * Binds the list's header row by handing the summary built in SkCourseQuestionListViewModel to the
 * layout's data binding; the companion factory inflates it without attaching to the parent.
 */
package com.fennovo.course.module.content.question

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.starclass.databinding.SkCourseQuestionAndAnswerTopBinding

class SkQuestionTopViewHolder(dataBinding: SkCourseQuestionAndAnswerTopBinding) :
    BaseRecycleViewHolder<SkCourseQABean>(dataBinding.root) {

    companion object SkQuestionTopViewHolderFactory {
        fun create(layoutInflater: LayoutInflater,group: ViewGroup?): SkQuestionTopViewHolder {
            return SkQuestionTopViewHolder(
                SkCourseQuestionAndAnswerTopBinding.inflate(
                    layoutInflater,
                    group,
                    false
                )
            )
        }
    }

    private val binding = dataBinding

    override fun bind(bean: SkCourseQABean?) {
        // The cast requires this holder to receive only the SkCourseSummary header; any other bean
        // or null throws.
        binding.summary = bean as SkCourseQuestionListViewModel.SkCourseSummary
    }
}

/*
 * Binds one question row: the bean goes to the layout's data binding and the answer icon is chosen
 * from the bean's noAnswer result, through a companion factory that inflates the row without
 * attaching it to the parent.
 */
package com.fennovo.course.module.content.question

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseQuestionAndAnswerItemBinding

class SkQuestionItemViewHolder(dataBinding: SkCourseQuestionAndAnswerItemBinding) :
    BaseRecycleViewHolder<SkCourseQABean>(dataBinding.root) {

    companion object SkQuestionItemViewHolderFactory {
        fun create(layoutInflater: LayoutInflater,group: ViewGroup?): SkQuestionItemViewHolder {
            return SkQuestionItemViewHolder(
                SkCourseQuestionAndAnswerItemBinding.inflate(
                    layoutInflater,
                    group,
                    false
                )
            )
        }
    }

    private val binding = dataBinding

    override fun bind(bean: SkCourseQABean?) {
        binding.qaBean = bean
        // The icon is set on every bind because holders are reused; a null bean falls to the green
        // icon.
        if (bean != null && bean.noAnswer()) {
            binding.answerImage.setImageResource(R.drawable.sk_icon_answer_waiting)
        } else {
            binding.answerImage.setImageResource(R.drawable.sk_icon_answer_green)
        }
    }
}

/*
 * Shows one answer option as a SkOptionTextView whose selected state and background follow the
 * bound item's isChecked flag. A click reports the row's layoutPosition and the last bound item to
 * onAnswerSaved. The holder itself never sets isChecked, so its look changes only when the item is
 * bound again.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.course.module.questionnaire.QuestionnaireCallback
import com.fennovo.course.module.questionnaire.widget.SkOptionTextView
import com.fennovo.starclass.R

class SkQuestionOptionViewHolder(rootView: View, callback: QuestionnaireCallback?) : BaseRecycleViewHolder<QuestionItem>(rootView) {


    private var question: QuestionItem? = null
    private var optionView: SkOptionTextView? = null

    init {
        optionView = rootView.findViewById(R.id.tv_option)
        // question is read when the click happens, so a click before the first bind passes null.
        optionView?.setOnClickListener {
            callback?.onAnswerSaved(layoutPosition, question)
        }
    }

    override fun bind(item: QuestionItem?) {
        question = item
        //设置item的标题
        optionView?.text = question?.optionText
        //设置item的选中状态
        val checked = question?.isChecked ?: false
        optionView?.isSelected = checked
        if (optionView?.isSelected == true) {
            optionView?.setBackgroundResource(R.drawable.shape_rectangle_30_ffe424)
        } else {
            optionView?.setBackgroundResource(R.drawable.shape_rectangle_30_f6f7f8)
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, callback: QuestionnaireCallback?): SkQuestionOptionViewHolder {
            val view = layoutInflater.inflate(R.layout.sk_item_question_option, group, false)
            return SkQuestionOptionViewHolder(view, callback)
        }
    }
}

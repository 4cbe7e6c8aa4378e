/*
 * Renders a question's title text, decorated according to the question kind. bind picks one of
 * three branches: one appends a highlighted "（多选）" tag, one strips a trailing "（单选）", and the
 * fallback shows the raw text with the bottom spacer visible; the first two branches hide the
 * spacer.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.text.ClipboardHelper
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.starclass.R

/**
 * 纯文字展示
 *
 */
class SkQuestionTxtViewHolder(rootView: View) : BaseRecycleViewHolder<QuestionItem>(rootView) {

    private val textView:TextView? =itemView.findViewById(R.id.tv_txt)
    private val hiddenView:TextView? =null
    private val spaceView:View? =itemView.findViewById(R.id.space_bottom)


    override fun bind(t: QuestionItem?) {
        // The 4-char suffix is stripped first and then re-added, so it appears exactly once; for
        // "Q（多选）", questionText becomes "Q" and the styled range is 1..5.
        if (t != null && t.isSingleChoice()) {
            var questionText: String =t.questionText
            if (questionText.endsWith("（多选）")) {
                questionText = questionText.substring(0, questionText.length - 4)
            }
            val fullText = questionText + "（多选）"
            // highlightText receives the suffix's start and end indexes together with the colour
            // "#BABEC2" and 13.
            textView?.setText(
                ClipboardHelper.highlightText(
                    fullText,
                    questionText.length,
                    fullText.length,
                    "#BABEC2",
                    13
                )
            )
            spaceView?.setVisibility(View.GONE)
        } else if (t != null && t.isTextOrDate()) {
            spaceView?.setVisibility(View.GONE)
            var questionText: String =t.questionText
            // Drops a trailing 4-char "（单选）" tag; any other text is shown unchanged.
            if (questionText.endsWith("（单选）")) {
                questionText = questionText.substring(0, questionText.length - 4)
            }
            textView?.setText(questionText)
        } else {
            // Fallback branch, also reached for a null item, which sets the text to null.
            textView?.text=t?.questionText
            hiddenView?.visibility = View.GONE
            spaceView?.visibility = (View.VISIBLE)
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SkQuestionTxtViewHolder {
            val itemView: View = layoutInflater.inflate(R.layout.sk_item_question_txt, parent, false)
            return SkQuestionTxtViewHolder(itemView)
        }
    }


}

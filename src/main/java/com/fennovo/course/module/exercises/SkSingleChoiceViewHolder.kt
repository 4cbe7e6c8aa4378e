/*
 * Shows one single-choice exercise as a card whose option rows are inflated by hand into llOptions
 * on each bind. An unanswered question gets clickable rows that report the row position, the bound
 * bean and the option id kept in the row's tag to ExerciseCallback. An answered question gets
 * disabled rows marked correct or wrong, plus an analysis block. The Factory builds the binding
 * and passes the inflater on, which is used to build the option rows.
 */
package com.fennovo.course.module.exercises

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.exercises.SkExercisesBean
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkExercisesSingleChoiceBinding

class SkSingleChoiceViewHolder(val binding: SkExercisesSingleChoiceBinding, private val inflater: LayoutInflater, val listener: ExerciseCallback) : BaseRecycleViewHolder<SkExercisesBean>(binding.root) {

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: ExerciseCallback): SkSingleChoiceViewHolder {
            val binding = SkExercisesSingleChoiceBinding.inflate(layoutInflater, parent, false)
            return SkSingleChoiceViewHolder(binding, layoutInflater, listener)
        }
    }

    /**
     * Builds one row labelled like "A.text"; an iconRes of 0 falls back to the blank option icon.
     * The click handler reads the bound bean and layoutPosition when the click happens, not when
     * the row is made, and it relies on the caller setting the row's tag to the option id.
     */
    private fun createOptionView(index: String, text: String, iconRes: Int): View {
        val view = inflater.inflate(R.layout.sk_exercises_option_item, binding.llOptions, false)
        val iconView = view.findViewById<ImageView>(R.id.iv_choice)
        val textView = view.findViewById<TextView>(R.id.tv_text)
        textView.text = StringBuilder(index).append(".").append(text)
        if (iconRes == 0) {
            iconView.setImageResource(R.drawable.sk_icon_question_option_none)
        } else {
            iconView.setImageResource(iconRes)
        }
        view.setOnClickListener {
            val exercisesBean = binding.exercise
            listener.onExerciseAnswer(layoutPosition, exercisesBean, it.tag.toString())
        }
        return view
    }

    override fun bind(bean: SkExercisesBean?) {
        binding.exercise = bean
        if (bean == null) return
        var userAnswerIndex = ""
        binding.llOptions.isVisible = true
        // Old option rows are removed first because holders are recycled and the rows would
        // otherwise pile up.
        binding.llOptions.removeAllViews()
        if (!bean.isDone) {
            binding.exercise?.options?.forEach { option ->
                binding.llOptions.let { parent ->
                    val view = createOptionView(option.option_index, option.option_txt, R.drawable.sk_icon_question_option_none)
                    // Only unanswered questions get enabled rows; rows of answered questions are
                    // disabled below, so their click handler does not fire.
                    view.isEnabled = true
                    view.tag = option.option_id.toString()
                    parent.addView(view)
                }
            }
        } else {
            // The chosen option gets the correct or wrong icon, and the correct option keeps the
            // blank icon when it was not chosen. userAnswerIndex always ends up holding the
            // correct option's index label. Example: if B is correct and C was chosen, C gets the
            // wrong icon, B the blank icon, and userAnswerIndex becomes B.
            binding.exercise?.options?.forEach { option ->
                val iconRes = if (option.isEqual(bean.user_answer_option_id)) {
                    //自己选择的选项
                    if (option.isEqual(bean.answer_option_id)) {
                        userAnswerIndex = option.option_index
                        R.drawable.sk_icon_question_option_correct
                    } else {
                        R.drawable.sk_icon_question_option_wrong
                    }
                } else {
                    if (option.isEqual(bean.answer_option_id)) {
                        userAnswerIndex = option.option_index
                        R.drawable.sk_icon_question_option_none
                    } else {
                        R.drawable.sk_icon_question_option_none
                    }
                }
                binding.llOptions.let { parent ->
                    val view = createOptionView(option.option_index, option.option_txt, iconRes)
                    view.isEnabled = false
                    view.tag = option.option_id.toString()
                    parent.addView(view)
                }
            }
        }
        if (bean.isDone) {
            binding.llAnalysis.isVisible = true
            // Only a value of true shows the correct-answer text; false or anything else falls to
            // the wrong-answer branch.
            when (bean.isCorrect) {
                true -> {
                    binding.tvAnswerType.text = "回答正确"
                    binding.tvAnswerType.setTextColor(Color.parseColor("#12B029"))
                }

                else -> {
                    binding.tvAnswerType.text = "回答错误"
                    binding.tvAnswerType.setTextColor(Color.parseColor("#F43A3A"))
                }
            }
            val analysisText = StringBuilder()
            // When a correct option was matched, the text shows the correct-answer label, that
            // option's index and then answer_txt; when none was matched, only answer_txt is shown.
            if (userAnswerIndex.isNotEmpty()) {
                analysisText.append("正确答案：").append(userAnswerIndex)
                analysisText.append("，").append(bean.answer_txt)
            } else {
                analysisText.append(bean.answer_txt)
            }

            binding.tvAnalysis.text = analysisText
        } else {
            binding.llAnalysis.isGone = true
        }
    }
}

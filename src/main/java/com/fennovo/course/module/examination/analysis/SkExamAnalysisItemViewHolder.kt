/*
 * Renders one answered exam question in the analysis list. bind rebuilds one row per option on
 * every call, so a recycled holder keeps no rows from its previous question. It marks the row the
 * user picked as right or wrong and writes a verdict plus an analysis line naming the correct
 * option. Each row is styled from three drawable ids, where 0 means an unpicked row, and that same
 * zero test also picks its margins.
 */
package com.fennovo.course.module.examination.analysis

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkExamAnalysisItemBinding

class SkExamAnalysisItemViewHolder(
    private val binding: SkExamAnalysisItemBinding,
    private val inflater: LayoutInflater
) : BaseRecycleViewHolder<SkExamAnalysisQuestionBean>(binding.root) {

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): SkExamAnalysisItemViewHolder {
            return SkExamAnalysisItemViewHolder(
                SkExamAnalysisItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), layoutInflater
            )
        }
    }

    override fun bind(t: SkExamAnalysisQuestionBean?) {
        // The question is bound before the null check, so a null item clears the layout's bound
        // data instead of leaving the previous question's.
        binding.question = t
        t ?: return
        // Holds the index label of the correct option; it stays empty if no option matches
        // answer_option_id, which switches the analysis text to its short form.
        var rightOption: String? = ""
        binding.llOptions.visibility = View.VISIBLE
        binding.llOptions.removeAllViews()
        binding.question ?.options ?.forEach { option ->
            val optionIndex: Int
            val optionBg: Int
            val iconRes: Int
            if (option.isEqual(t.user_answer_option_id)) {   //当前选项是用户选择的选项
                if (option.isEqual(t.answer_option_id)) {//答对了
                    rightOption = option.option_index
                    optionIndex = R.drawable.shape_rectangle_left_4_12b029
                    optionBg = R.drawable.shape_rectangle_4_white_stroke_12b029
                    iconRes = R.drawable.sk_icon_right_green
                } else {
                    optionIndex = R.drawable.shape_rectangle_left_4_f43a3a
                    optionBg = R.drawable.shape_rectangle_4_white_stroke_f43a3a
                    iconRes = R.drawable.sk_icon_wrong_red
                }
            } else {
                // Unpicked rows get zero ids, which createOptionView and applyOptionMargins both
                // read as plain rows; the correct answer is still recorded here so it can be named
                // even when the user chose wrong.
                optionIndex = 0
                optionBg = 0
                iconRes = 0
                if (option.isEqual(t.answer_option_id)) {
                    rightOption = option.option_index
                }
            }
            val childView = createOptionView(
                option.option_index,
                option.option_txt,
                optionIndex, optionBg, iconRes
            )
            binding.llOptions?.addView(childView)
            // Passing optionIndex == 0 ties the margin choice to the same zero test
            // createOptionView uses, so unpicked rows get the shadow layout.
            applyOptionMargins(childView, optionIndex == 0)
        }
        binding.llAnalysis.visibility = View.VISIBLE
        if (t.isCorrect()) {
            binding.tvAnswerType.setText("回答正确")
            binding.tvAnswerType.setTextColor(Color.parseColor("#12B029"))
        } else {
            binding.tvAnswerType.setText("回答错误")
            binding.tvAnswerType.setTextColor(Color.parseColor("#F43A3A"))
        }
        // For example, with option B correct the text is the prefix, then B, a comma and
        // answer_txt; with no matching option only answer_txt is shown.
        val builder = StringBuilder()
        if (!rightOption.isNullOrEmpty()) {
            builder.append("正确答案：")
            builder.append(rightOption)
            builder.append("，")
            builder.append(t.answer_txt)
        } else {
            builder.append(t.answer_txt)
        }
        binding.tvAnalysis.setText(builder)
    }

    //创建选项布局
    private fun createOptionView(
        option: String?,
        text: String?,
        optionIndexBgRes: Int, optionBg: Int, iconRes: Int
    ): View {
        // Inflating against llOptions without attaching gives the row LinearLayout params, which
        // applyOptionMargins later casts to.
        val view = inflater.inflate(
            R.layout.sk_exam_analysis_option_item, binding.llOptions,
            false
        )
        val optionIndexView = view.findViewById<TextView>(R.id.tv_op_index)
        val textView = view.findViewById<TextView>(R.id.tv_text)
        val iconImage = view.findViewById<ImageView>(R.id.iv_icon)

        optionIndexView.text = option
        textView.text = text
        // A zero background id means the row was not picked: it gets the shadow background, the
        // default index colour and no icon; otherwise all three supplied drawables are applied and
        // the icon is shown.
        if (optionIndexBgRes == 0) {
            optionIndexView.setTextColor(Color.parseColor("#4B4949"))
            optionIndexView.background = null
            view.setBackgroundResource(R.drawable.shadow_163544)
            iconImage.visibility = View.GONE
        } else {
            optionIndexView.setTextColor(Color.WHITE)
            optionIndexView.setBackgroundResource(optionIndexBgRes)
            view.setBackgroundResource(optionBg)
            iconImage.visibility = View.VISIBLE
            iconImage.setImageResource(iconRes)
        }
        return view
    }

    // 动态设置margin
    private fun applyOptionMargins(view: View, hasShadow: Boolean) {
        // Unpicked rows get 8dp on each side and no vertical margin; picked rows get 15dp on each
        // side and 8dp above and below.
        val hMarginDp = if (hasShadow) 8 else 15
        val vMarginDp = if (hasShadow) 0 else 8

        val params = view.layoutParams as LinearLayout.LayoutParams
        params.run {
            leftMargin = DensityUtils.dpToPx(hMarginDp)
            rightMargin = DensityUtils.dpToPx(hMarginDp)
            topMargin = DensityUtils.dpToPx(vMarginDp)
            bottomMargin = DensityUtils.dpToPx(vMarginDp)
        }
        view.layoutParams = params
    }


}

/*
 * Renders a question title as a plain TextView built in code rather than inflated from a layout.
 * The factory sets margins, minimum height, centring, text size and colour once per holder. bind
 * then only sets the text, adding a fixed, separately styled suffix to questions whose required
 * flag is 0.
 */
package com.fennovo.jizhang.module.questionnaire.adapter.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.questionnaire.QuestionnaireItem
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.SpanUtils

class QuestionnaireQViewHolder(rootView: View) : BaseRecycleViewHolder<QuestionnaireItem.Option>(rootView) {

    override fun bind(option: QuestionnaireItem.Option?) {
        // This check holds for every holder made by create, because the root view is the TextView
        // itself.
        if (itemView is TextView){
            // Only required == 0 gets the suffix. Any other value, or a null option, takes the
            // plain branch, where a null option clears the text.
            if (option != null && option.required==0){
                // sizeAndColorRange is given the span from the end of o_name to the end of the
                // combined string, so only the suffix is restyled. For an o_name of "abc" the
                // range starts at 3.
                val name = StringBuilder(option.o_name).append("（选填）")
                (itemView as TextView).text = SpanUtils.sizeAndColorRange(name.toString(),option.o_name.length,name.length,"#BABEC2",13)
            }else{
                (itemView as TextView).text = option?.o_name
            }
        }
    }

    companion object ViewHolderFactory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): QuestionnaireQViewHolder {
            // RecyclerView.LayoutParams are used because this view is the row's root inside the
            // RecyclerView. The margins are converted from dp to pixels.
            val params =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.apply {
                topMargin = DensityUtils.dpToPx(30)
                leftMargin = DensityUtils.dpToPx(20)
                rightMargin = DensityUtils.dpToPx(20)
            }

            val titleView = TextView(parent?.context)
            titleView.apply {
                layoutParams = params
                minHeight=DensityUtils.dpToPx(44)
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // With a null parent the context is null, so no colour is set and the TextView
                // keeps its default colour.
                val textColorId = parent?.context?.let { ContextCompat.getColor(it,R.color.color_5593fb) }
                if (textColorId!=null){
                    setTextColor(textColorId)
                }

            }
            return QuestionnaireQViewHolder(titleView)
        }
    }
}

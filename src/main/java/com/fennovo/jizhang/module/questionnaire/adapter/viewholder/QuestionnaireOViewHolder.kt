/*
 * Shows one selectable answer as an OptionTextView and reports taps through the listener. bind
 * stores the option and styles the view by its selected flag. The click listener set up in init
 * reads that stored option, so a tap reports the item most recently bound, together with the
 * holder's layout position at the moment of the tap.
 */
package com.fennovo.jizhang.module.questionnaire.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.questionnaire.OptionTextView
import com.fennovo.jizhang.module.questionnaire.QuestionnaireItem
import com.fennovo.jizhang.module.questionnaire.QuestionnaireListener

class QuestionnaireOViewHolder(rootView: View,
                               val listener: QuestionnaireListener?) : BaseRecycleViewHolder<QuestionnaireItem.Option>(rootView) {
    private var textView: OptionTextView? = rootView.findViewById(R.id.option_text)

    /**
     * This is null until the first bind, so a tap before then passes null to the listener.
     */
    private var option: QuestionnaireItem.Option?=null

    init {
        textView?.setOnClickListener {
            // layoutPosition is read when the tap happens, not when the row is bound, so it
            // reflects the row's place in the latest layout.
            listener?.onOptionSelected(option,layoutPosition)
        }
    }

    override fun bind(option: QuestionnaireItem.Option?) {
        this.option = option
        textView?.text = option?.o_name
        // A null option and a null selected flag both count as unselected, which gives the stroke1
        // background below.
        textView?.isSelected = option?.selected ?: false
        if (textView?.isSelected == true){
            textView?.setBackgroundResource(R.drawable.shape_of_rect_solid_white_radius30_stroke2_4c6488)
        }else{
            textView?.setBackgroundResource(R.drawable.shape_of_rect_solid_white_radius30_stroke1_e5e6e7)

        }
    }

    companion object ViewHolderFactory {
        /**
         * The view is inflated without attaching it to the parent, because the RecyclerView adds
         * it itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,listener: QuestionnaireListener?): QuestionnaireOViewHolder {
            val view = layoutInflater.inflate(R.layout.ques_item_option, parent, false)
            return QuestionnaireOViewHolder(view,listener)
        }
    }
}

/*
 * Shows a list of QuestionItem rows and picks a holder for each row from the item's order value.
 * Every holder except the text one gets the QuestionnaireCallback. The date, phone, Sbj and option
 * holders all report back through that one callback, along with the row position.
 */
package com.fennovo.course.module.questionnaire.adapter

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.course.module.questionnaire.QuestionnaireCallback
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkQuestionDateViewHolder
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkQuestionOptionViewHolder
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkQuestionPhoneViewHolder
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkQuestionSbjViewHolder
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkQuestionTxtViewHolder

class SkQuestionAdapter constructor(context: Context?, private val questionListener: QuestionnaireCallback) : BaseRecycleViewAdapter<QuestionItem>(context) {

    /**
     * The order value doubles as the view type. The recycler view pools holders by that value, so
     * only rows with an equal order reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].order
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<QuestionItem> {
        when (viewType) {
            100 -> {
                return SkQuestionTxtViewHolder.create(inflater, group)
            }
            102 -> {
                return SkQuestionDateViewHolder.create(inflater, group, questionListener)
            }
            103 -> {
                return SkQuestionPhoneViewHolder.create(inflater, group, questionListener)
            }
            104 -> {
                return SkQuestionSbjViewHolder.create(inflater, group, questionListener)
            }
            else -> {
                // Any order not matched above, such as 101 or 0, gets an option holder.
                return SkQuestionOptionViewHolder.create(inflater, group, questionListener)
            }
        }
    }
}

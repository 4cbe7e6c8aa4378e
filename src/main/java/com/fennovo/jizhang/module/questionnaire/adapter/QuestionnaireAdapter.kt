/*
 * Maps each questionnaire option in the list to one of three row kinds by its type field, then
 * builds the matching view holder. getItemViewType passes the type to createHolder, which picks
 * the holder. Only the option and text-answer holders receive the listener, so title rows report
 * nothing.
 */
package com.fennovo.jizhang.module.questionnaire.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.questionnaire.QuestionnaireItem
import com.fennovo.jizhang.module.questionnaire.QuestionnaireListener
import com.fennovo.jizhang.module.questionnaire.adapter.viewholder.QuestionnaireOViewHolder
import com.fennovo.jizhang.module.questionnaire.adapter.viewholder.QuestionnaireQViewHolder
import com.fennovo.jizhang.module.questionnaire.adapter.viewholder.QuestionnaireTViewHolder

class QuestionnaireAdapter(context: Context?,private val listener: QuestionnaireListener?) : BaseRecycleViewAdapter<QuestionnaireItem.Option>(context){

    init {
        // This is set once at construction, before any holder is created. The option and text
        // holders attach their own click listeners to their views.
        clickEnabled = false
    }
    override fun getItemViewType(position: Int): Int {
        // The raw type value is used as the view type, so createHolder receives it unchanged as i.
        return  items[position].type
    }

    override fun createHolder(parent: ViewGroup?, i: Int): BaseRecycleViewHolder<QuestionnaireItem.Option> {
        val viewHolder: BaseRecycleViewHolder<QuestionnaireItem.Option>
        // Type 1 gives a title row and 3 gives a text-answer row. Every other value, for example 0
        // or 2, gives a selectable option row.
        when (i) {
            1 ->viewHolder = QuestionnaireQViewHolder.ViewHolderFactory.create(inflater, parent)

            3 -> viewHolder = QuestionnaireTViewHolder.ViewHolderFactory.create(inflater, parent, listener)

            else -> viewHolder = QuestionnaireOViewHolder.ViewHolderFactory.create(inflater,parent,listener)
        }
        return viewHolder
    }
}

package com.fennovo.jizhang.module.questionnaire

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter

/**
 * "items" of the questionnaire list (sk_activity_questionnaire): hands the view model's rows to the
 * QuestionnaireAdapter that QuestionnaireActivity sets on the RecyclerView.
 */
object QuestionnaireListBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    fun bindOptions(recyclerView: RecyclerView, items: List<QuestionnaireItem.Option>?) {
        // A null list shows no rows; a RecyclerView without a list adapter yet is left alone.
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<QuestionnaireItem.Option>)?.setItems(items)
    }
}

package com.fennovo.course.module.questionnaire.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.course.module.questionnaire.QuestionItem

/**
 * Binds the "items" attribute: the current question's rows go to the questionnaire list's adapter.
 */
object QuestionnaireBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<QuestionItem>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<QuestionItem>)?.setItems(items)
    }
}

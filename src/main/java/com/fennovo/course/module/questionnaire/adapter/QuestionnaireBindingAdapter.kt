package com.fennovo.course.module.questionnaire.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter

/**
 * Binds the "items" attribute: the current question's rows (or the course's rules) go to the list's adapter.
 */
object QuestionnaireBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<Any>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<Any>)?.setItems(items)
    }
}

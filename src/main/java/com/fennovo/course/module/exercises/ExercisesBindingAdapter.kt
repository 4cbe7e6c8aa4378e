package com.fennovo.course.module.exercises

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.course.data.bean.exercises.SkExercisesBean

/**
 * Binds the "items" attribute: a chapter's exercises and its action row go to the list's adapter.
 */
object ExercisesBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<SkExercisesBean>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<SkExercisesBean>)?.setItems(items)
    }
}

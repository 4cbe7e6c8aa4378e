/*
 * Binding adapter that passes a layout's items list on to the RecyclerView's adapter.
 */
package com.fennovo.jizhang.module.categorysetting

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object CategoryBindingAdapters {
    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<CategoryItem>) {
        (recyclerView.adapter as CustomCategoryAdapter).setItems(items)
    }
}

/*
 * Binds a list of template items to a RecyclerView through the data-binding "items" attribute.
 */
package com.fennovo.jizhang.module.template

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object TemplateListBindings {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<SkAccountTemplateListItem>) {
        (recyclerView.adapter as SkAccountTemplateListAdapter).setItems(items)
    }
}

/*
 * Data binding adapter for the "items" attribute: passes the bound tag list to the RecyclerView's
 * adapter, which must already be a SearchTagAdapter.
 */
package com.fennovo.jizhang.module.sns.tag

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem

object SearchTagBindingAdapter {

    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: MutableList<SearchResultTagItem>) {
        (recyclerView.adapter as SearchTagAdapter).setItems(items)
    }

}

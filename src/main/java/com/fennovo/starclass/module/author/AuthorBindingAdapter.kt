/*
 * Each method takes the list given to a layout attribute and passes it to setItems on the adapter
 * already installed on the RecyclerView.
 */
package com.fennovo.starclass.module.author

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.starclass.module.master.MasterClassItem

// binding adapters for the author's class and article lists
object AuthorBindingAdapter {
    /**
     * The RecyclerView's adapter must already be an AuthorClassListAdapter when binding runs, or
     * the cast throws.
     */
    @BindingAdapter("authorClassItems")
    @JvmStatic
    fun bindAuthorClassItems(recyclerView: RecyclerView, items: ArrayList<MasterClassItem>) {
        (recyclerView.adapter as AuthorClassListAdapter).setItems(items as List<MasterClassItem?>)
    }

    @BindingAdapter("authorArticleItems")
    @JvmStatic
    fun bindAuthorArticleItems(recyclerView: RecyclerView, items: ArrayList<TabTitle>) {
        (recyclerView.adapter as AuthorArticleListAdapter).setItems(items as List<TabTitle?>)
    }
}

/*
 * Data binding adapter that feeds an "items" list into a RecyclerView's category adapter.
 */
package com.fennovo.jizhang.ledger.budget

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory

object CategoryBindingAdapters {
    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<LedgerCategory>) {
        // Casting fails if no LedgerSelectCategoryAdapter is attached yet.
        val adapter = recyclerView.adapter as LedgerSelectCategoryAdapter
        adapter.setItems(items)
    }
}

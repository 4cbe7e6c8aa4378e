package com.fennovo.jizhang.ledger.add

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem

/**
 * Binding adapters of the ledger create / delete-confirm screens.
 */
object LedgerCreateBindingAdapters {
    /**
     * "items" of the delete-confirm list (rvAccount): hands the view model's rows to the
     * LedgerDelConfirmAdapter that LedgerDelConfirmFragment sets on the RecyclerView.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<ConfirmItem>?) {
        // A null list shows no rows; a RecyclerView without a list adapter yet is left alone.
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<ConfirmItem>)?.setItems(items)
    }
}

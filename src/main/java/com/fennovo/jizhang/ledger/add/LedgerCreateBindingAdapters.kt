package com.fennovo.jizhang.ledger.add

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem
import com.fennovo.jizhang.ledger.template.LedgerTemplateItem

/**
 * Binding adapters of the ledger template / create / delete-confirm screens.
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

    /**
     * "items" of the create screen's colour grid (rvColors): hands the colours to its
     * LedgerCreateColorAdapter.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindColorItems(recyclerView: RecyclerView, items: List<LedgerCreateViewModel.ColorItem>?) {
        (recyclerView.adapter as? LedgerCreateColorAdapter)?.setItems(items)
    }

    /**
     * "items" of the template sheet (rvTemplates): hands the templates to its
     * LedgerTemplateAdapter.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindTemplateItems(recyclerView: RecyclerView, items: List<LedgerTemplateItem>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<LedgerTemplateItem>)?.setItems(items)
    }
}

/*
 * Lets data binding push an `items` list into the RecyclerView by casting its adapter to
 * LedgerDetailListAdapter, so that adapter must be set first.
 */
package com.fennovo.jizhang.ledger.chart

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.db.bean.AccountCategoryDetail

/**
 * 明细列表的 BindingAdapter
 */
object LedgerDetailListBindings {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<AccountCategoryDetail>) {
        (recyclerView.adapter as LedgerDetailListAdapter).setItems(items)
    }
}

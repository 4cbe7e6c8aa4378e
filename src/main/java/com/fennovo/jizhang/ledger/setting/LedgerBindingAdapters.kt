/*
 * Pushes data-bound lists into RecyclerView adapters by casting the view's current adapter and
 * calling setItems, so the matching adapter must be set before binding runs or the cast throws.
 */
package com.fennovo.jizhang.ledger.setting

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object LedgerBindingAdapters {

    @JvmStatic
    @BindingAdapter("ledgerSubItems")
    fun bindLedgerSubItems(recyclerView: RecyclerView, list: List<LedgerSubSelectItem>?) {
        (recyclerView.adapter as LedgerSubSelectAdapter).setItems(list)
    }

    @JvmStatic
    @BindingAdapter("ledgerSettingItems")
    fun bindLedgerSettingItems(recyclerView: RecyclerView, items: List<LedgerSettingItem>) {
        (recyclerView.adapter as LedgerSettingListViewAdapter).setItems(items)
    }

}

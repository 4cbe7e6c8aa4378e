/*
 * Data binding attribute ledgerMemberItems hands its list to the RecyclerView's
 * LedgerMemberListViewAdapter, which must already be attached or the cast throws.
 */
package com.fennovo.jizhang.ledger.member

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object LedgerMemberBindingAdapter {

    @BindingAdapter("ledgerMemberItems")
    @JvmStatic
    fun setLedgerMemberItems(recyclerView: RecyclerView, items: List<LedgerMemberItem>) {
        val adapter = recyclerView.adapter as LedgerMemberListViewAdapter
        adapter.setItems(items)
    }
}

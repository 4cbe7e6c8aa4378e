/*
 * Hands a list of winning record items to the RecyclerView's existing WinningRecordAdapter, for
 * layouts that use the winningRecordItems binding attribute.
 */
package com.fennovo.jizhang.module.reward.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.jizhang.module.reward.adapter.WinningRecordAdapter
import com.fennovo.jizhang.net.resp.NetRespWinningRecord

object WinningRecordBindingAdapter {

    @BindingAdapter("winningRecordItems")
    @JvmStatic
    fun bindWinningItems(recyclerView: RecyclerView, items: List<NetRespWinningRecord.WinningRecordItem>) {
        // Precondition: the adapter must already be set and be a WinningRecordAdapter, or this
        // cast throws.
        val adapter = recyclerView.adapter as WinningRecordAdapter
        adapter.setItems(items)
    }
}

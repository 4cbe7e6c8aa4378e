/*
 * Feeds a data-bound items list into a RecyclerView whose adapter must already be an
 * InviteAwardEVipAdapter, else the cast throws.
 */
package com.fennovo.jizhang.module.invite

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 奖励页列表
 */
object InviteAwardBindingAdapter {

    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<InviteAwardEVipItem>) {
        val adapter = recyclerView.adapter as InviteAwardEVipAdapter
        adapter.setItems(items)
    }

}

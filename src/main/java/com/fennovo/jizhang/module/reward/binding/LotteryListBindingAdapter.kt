package com.fennovo.jizhang.module.reward.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

object LotteryListBindingAdapter {

    /**
     * Hands the lucky-code detail rows to the list's adapter (LuckyCodeDetailAdapter, attached by
     * the fragment). Null, from no model or no items, empties the list.
     */
    @BindingAdapter("lotteryItems")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<LuckyCodeDetailItem>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? BaseRecycleViewAdapter<LuckyCodeDetailItem> ?: return
        adapter.setItems(items ?: emptyList())
    }
}

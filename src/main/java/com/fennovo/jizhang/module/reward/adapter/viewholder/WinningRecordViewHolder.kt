/*
 * Binds one winning record row purely through data binding. create attaches the click listener to
 * the binding once, and bind only sets the item, so the layout decides what is shown and how
 * clicks are dispatched.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkRewardWinningRecordItemBinding
import com.fennovo.jizhang.net.resp.NetRespWinningRecord

class WinningRecordViewHolder(
    private val binding: SkRewardWinningRecordItemBinding
): BaseRecycleViewHolder<NetRespWinningRecord.WinningRecordItem>(binding.root) {

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            listener: OnItemClickListener?
        ): WinningRecordViewHolder {
            val binding = SkRewardWinningRecordItemBinding.inflate(layoutInflater, group, false)
            // Set once when the holder is created, so every later bind shares it. A null listener
            // is accepted.
            binding.listener = listener
            return WinningRecordViewHolder(binding)
        }
    }

    /**
     * Implemented by callers of create and passed into the binding's listener variable.
     */
    interface OnItemClickListener {
        fun onItemClick(item: NetRespWinningRecord.WinningRecordItem)
    }

    override fun bind(item: NetRespWinningRecord.WinningRecordItem?) {
        binding.item = item
    }
}

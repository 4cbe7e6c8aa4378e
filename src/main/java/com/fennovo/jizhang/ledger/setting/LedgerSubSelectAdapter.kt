/*
 * Shows a pick-one list of LedgerSubSelectItem rows, where each item's type selects either a
 * tappable entry or a plain text line, and its value carries that row's payload. Tapping an entry
 * hands its LedgerSubSelectItem.Normal and current position to the SelectListener given to the
 * adapter. Text rows have no action.
 */
package com.fennovo.jizhang.ledger.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSettingSelectItemBinding
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSettingSelectItemTextBinding

class LedgerSubSelectAdapter(context: Context, private val listener: SelectListener?) :
    BaseRecycleViewAdapter<LedgerSubSelectItem>(context) {
    override fun getItemViewType(position: Int): Int {
        // Type 1 expects value to be a LedgerSubSelectItem.Normal and type 2 a String. A mismatch
        // is not rejected; the holder just skips binding.
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<LedgerSubSelectItem> {
        val holder: BaseRecycleViewHolder<LedgerSubSelectItem>
        when (viewType) {
            // selectable entry
            1 -> {
                val dataBinding = SkAppletLedgerSubSettingSelectItemBinding.inflate(inflater, parent, false)
                holder = NormalViewHolder(dataBinding, listener)
            }
            // plain text entry
            2 -> {
                val dataBinding = SkAppletLedgerSubSettingSelectItemTextBinding.inflate(inflater, parent, false)
                holder = TextViewHolder(dataBinding)
            }
            else -> holder = BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
        return holder
    }

    class NormalViewHolder(
        val binding: SkAppletLedgerSubSettingSelectItemBinding,
        val listener: SelectListener?
    ) : BaseRecycleViewHolder<LedgerSubSelectItem>(binding.getRoot()) {
        init {
            // layoutPosition is read at click time, so it matches the row on screen even after
            // rows move. The item is the Normal last bound, or null if none was.
            binding.getRoot().setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener.onItemSelected(
                            binding.getItem(), layoutPosition
                        )
                    }
                }
            })
        }

        override fun bind(item: LedgerSubSelectItem?) {
            if (item != null && item.value is LedgerSubSelectItem.Normal) {
                binding.setItem(item.value as LedgerSubSelectItem.Normal)
            }
        }
    }

    class TextViewHolder(private val binding: SkAppletLedgerSubSettingSelectItemTextBinding) :
        BaseRecycleViewHolder<LedgerSubSelectItem>(binding.getRoot()) {
        override fun bind(item: LedgerSubSelectItem?) {
            if (item != null && item.value is String) {
                binding.tvContent.setText(item.value as String?)
            }
        }
    }

    /**
     * Receives the tapped entry's Normal value and its layout position. The value may be null when
     * the row was never bound to a Normal.
     */
    interface SelectListener {
        fun onItemSelected(item: LedgerSubSelectItem.Normal?, position: Int)
    }
}

/*
 * Shows a list of `SettingItem2` rows as two kinds: selectable rows and plain text rows. Each
 * row's `type` picks the holder, and any unknown type gets an empty holder. Selectable rows report
 * clicks to an optional `SelectListener`.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSettingSelectItemTextBinding
import com.fennovo.jizhang.databinding.SkSubSettingSelectItemLayoutBinding

class SubSelectAdapter(context: Context, private var listener: SelectListener?) : BaseRecycleViewAdapter<SettingItem2>(context) {


    /**
     * The item's own `type` is passed straight through as the view type, and `createHolder`
     * switches on it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SettingItem2> {
        return when (viewType) {
            // Only selectable rows receive the listener. Text rows and unknown types cannot report
            // clicks.
            1 -> {
                NormalViewHolder(SkSubSettingSelectItemLayoutBinding.inflate(mInflater, parent, false),listener)
            }
            2 -> {
                TextViewHolder(SkAppletLedgerSubSettingSelectItemTextBinding.inflate(mInflater, parent, false))
            }
            else -> {
                BaseRecycleViewEmptyHolder.create(mInflater, parent)
            }

        }
    }

     class NormalViewHolder(val binding: SkSubSettingSelectItemLayoutBinding, val listener: SelectListener?) : BaseRecycleViewHolder<SettingItem2>(binding.root) {

        override fun bind(item: SettingItem2?) {
            if (item == null) {
                return
            }
            // Binding is skipped unless `data` is a `SwitchContent`.
            if (item.data == null || item.data !is SettingItem2.SwitchContent) {
                return
            }
            binding.item = item.data as SettingItem2.SwitchContent
        }

        /**
         * The click handler is set once per holder. It reads `binding.item` and `layoutPosition`
         * when the click happens, so a recycled holder reports its current row.
         */
        init {
            binding.root.setOnClickListener {
                listener?.onItemSelected(binding.item, layoutPosition)
            };
        }

    }

     class TextViewHolder(private val binding: SkAppletLedgerSubSettingSelectItemTextBinding) : BaseRecycleViewHolder<SettingItem2>(binding.root) {

        override fun bind(item: SettingItem2?) {
            if (item == null) {
                return
            }
            // A text row whose `data` is not a `String` leaves the text view unchanged.
            if (item.data == null || item.data !is String) {
                return
            }
            binding.tvContent.setText(item.data as String)
        }

    }

    interface SelectListener {
        fun onItemSelected(item: SettingItem2.SwitchContent?, position: Int)
    }

}

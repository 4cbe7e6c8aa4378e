/*
 * Shows label category rows, each bound by a LabelSettingItemViewHolder that receives the listener
 * so taps reach the hosting screen.
 */
package com.fennovo.jizhang.ledger.label

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingItemLayoutBinding
import com.fennovo.jizhang.module.label.LabelSelectListener

class LedgerLabelSettingAdapter(context: Context,
                                private var listener: LabelSelectListener?) : BaseRecycleViewAdapter<LedgerLabelSettingViewModel.CategoryItem>(context) {

    init {
        // Stable ids let RecyclerView match rows across notify calls by the value of getItemId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id mixes the name and the position, so "Food" at position 2 hashes "Food2"; moving a
        // row therefore changes its id.
        return (items[position].categoryName + position).hashCode().toLong()
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<LedgerLabelSettingViewModel.CategoryItem> {
        val binding = SkLedgerLabelSettingItemLayoutBinding.inflate(inflater, parent, false)
        return LabelSettingItemViewHolder(binding, listener)
    }
}

/*
 * RecyclerView adapter for the ledger color choices. Each ColorItem gets a holder that draws its
 * color as a drawable and marks whether it is selected. Taps on a holder are reported to the
 * AddLedgerListener.
 */
package com.fennovo.jizhang.ledger.add

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletLedgerCreateColorItemBinding
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 账本色彩选择 adapter
 *
 */
class LedgerCreateColorAdapter(context: Context, private val listener: AddLedgerListener?) :
    BaseRecycleViewAdapter<LedgerCreateViewModel.ColorItem>(context) {

    init {
        // Item ids come from each item's index, so the RecyclerView can keep views matched to the
        // same colors across data changes.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return items[position].index.toLong()
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): ColorItemViewHolder {
        return ColorItemViewHolder(SkAppletLedgerCreateColorItemBinding.inflate(inflater, parent, false), listener)
    }

    class ColorItemViewHolder(
        val binding: SkAppletLedgerCreateColorItemBinding,
        val listener: AddLedgerListener?
    ) : BaseRecycleViewHolder<LedgerCreateViewModel.ColorItem>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Sends the bound item and the holder's current layout position. With no listener,
                // a tap does nothing.
                listener?.onItemPicked(binding.item, layoutPosition)
            }
        }

        override fun bind(item: LedgerCreateViewModel.ColorItem?) {
            binding.item = item
            // A null color leaves the previous image in place. Otherwise, 46 dp is converted to
            // pixels and passed as a float to build the drawable.
            if (item?.color != null) {
                binding.colorImage.setImageDrawable(
                    LedgerThemeColors.createUniformDrawable(
                        item.color!!,
                        DensityUtils.dp2px(46).toFloat()
                    )
                )
            }
            binding.flContainer.isSelected = item?.selected == true
        }
    }
}

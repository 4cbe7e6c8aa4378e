/*
 * Adapts ChangeOutItem rows for the change-out list and picks a holder from each item's position
 * field, which acts as a type code. Codes 1 and 3 get the title and item holders, which both
 * receive the listener. Code 2 gets the total holder without it. The base adapter's click handling
 * is turned off, so taps reach the code only through ItemActionListener.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R

class SkDataChangeOutAdapter(
    context: Context?,
    private val listener: ItemActionListener?
) : BaseRecycleViewAdapter<ChangeOutItem>(context) {

    init {
        clickEnabled = false
    }

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): ChangeOutItem {
        return items[position]
    }

    /**
     * The returned value is the item's own field, not its adapter index; an item whose position is
     * 3 is drawn by SkDataChangeOutItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).position
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<ChangeOutItem> {
        return when (viewType) {
            1 -> {
                SkDataChangeOutTitleViewHolder.create(inflater, parent, listener)
            }
            3 -> {
                SkDataChangeOutItemViewHolder.create(inflater, parent, listener)
            }
            2 -> {
                SkDataChangeOutItemTotalViewHolder.create(inflater, parent)
            }
            else -> {
                // Unknown view types get an empty holder
                object : BaseRecycleViewHolder<ChangeOutItem>(inflater.inflate(R.layout.sk_item_data_change_out_title, parent, false)) {
                    override fun bind(data: ChangeOutItem) {
                    }
                }
            }
        }
    }

    /**
     * Holders call these methods; since the listener may be null, they may receive null.
     */
    interface ItemActionListener {
        fun onItemClick(position: Int)
        fun onHeaderClick()
        fun onAddClick()
    }
}

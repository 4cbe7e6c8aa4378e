/*
 * Lists TaggedValue rows and uses each row's tag as its view type. Tag 1 gets a detail holder
 * wired to the click listener. Any other tag gets a static empty layout whose bind does nothing.
 * Stable ids come from the hash code of the wrapped value.
 */
package com.fennovo.jizhang.family.board

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R

class FamilyLeaderBoardAdapter(
    context: Context?,
    private val listener: ItemClickListener?
) : BaseRecycleViewAdapter<TaggedValue>(context) {

    init {
        clickEnabled = false
        setHasStableIds(true)
    }

    private fun getItem(position: Int): TaggedValue {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // A null value gives id 0, for example the single tag-2 placeholder that the view model
        // adds when a query returns nothing.
        return items[position].value?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).tag
    }

    override fun createHolder(group: ViewGroup?, i: Int): BaseRecycleViewHolder<TaggedValue> {
        // The view type passed in here is the tag returned by getItemViewType.
        return when (i) {
            1 -> {
                FamilyboardDetailItemViewHolder.create(
                    inflater, group, listener
                )
            }
            else -> {
                object : BaseRecycleViewHolder<TaggedValue>(
                    inflater.inflate(R.layout.sk_main_empty_accout_detail, group, false)
                ) {
                    override fun bind(t: TaggedValue?) {}
                }
            }
        }
    }

    interface ItemClickListener {
        /**
         * Receives the client id of the tapped row, which may be null.
         */
        fun onItemClick(cliendId: String?)
    }
}

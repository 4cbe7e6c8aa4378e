/*
 * Supplies the skin grid with holders built by SkinListViewHolder. It uses each item's prop_id as
 * a stable id and can mark one skin as selected, then rebind every visible cell.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.net.resp.NetRespSkin

class SkinListAdapter(context: Context) : BaseRecycleViewAdapter<NetRespSkin.SkinItem>(context) {
    /**
     * Handed to each holder when it is created, so it must be set before the adapter is attached.
     * Holders created earlier keep the listener they were given.
     */
    private var clickListener: SkinListViewHolder.OnItemClickListener? = null

    init {
        setHasStableIds(true)
    }

    fun setClickListener(clickListener: SkinListViewHolder.OnItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemId(position: Int): Long {
        // Stable ids assume prop_id is unique within the list.
        return items[position].prop_id.toLong()
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<NetRespSkin.SkinItem> {
        return SkinListViewHolder.create(mInflater, group, clickListener)
    }

    /**
     * Sets isSelected on every item whose prop_id matches and clears it on the rest, then
     * refreshes the whole grid.
     */
    fun updateSelection(selectedItem: NetRespSkin.SkinItem) {
        for (item in items) {
            item.isSelected = item.prop_id == selectedItem.prop_id
        }
        notifyDataSetChanged()
    }
}

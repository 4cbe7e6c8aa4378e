/*
 * Feeds a RecyclerView of mixed rows in which each ChangeSelectItem's position field picks the row
 * kind and its value is the data bound to that row. Taps are handled by the holders, which report
 * the bean through OnItemClickListener.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.net.resp.ChangeSelectBean

class SkDataChangeSelectAdapter(context: Context?, private var listener: OnItemClickListener?) : BaseRecycleViewAdapter<ChangeSelectItem>(context) {

    init {
        clickEnabled = false    // item的点击由ViewHolder自己处理
        setHasStableIds(true)
    }

    private fun getItemAt(position: Int) = items[position]

    // The placeholder row holds a null value, which gets id 0.
    override fun getItemId(position: Int): Long = java.util.Objects.hashCode(items[position].value).toLong()

    /**
     * The position field doubles as the view type: 1 selects a title row, 2 a detail row, and any
     * other value a plain fallback row with nothing bound.
     */
    override fun getItemViewType(position: Int): Int = getItemAt(position).position

    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<ChangeSelectItem> {
        return when (viewType) {
            1 -> SkDataChangeSelectTitleViewHolder.create(inflater, group)
            2 -> SkDataChangeSelectItemViewHolder.create(inflater, group, listener)
            else -> object : BaseRecycleViewHolder<ChangeSelectItem>(inflater.inflate(R.layout.sk_datachange_select_item_more, group, false)) {
                override fun bind(item: ChangeSelectItem?) {}
            }
        }
    }

    /**
     * The fragment implements this. The bean is null if a row is tapped before it has been bound.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: ChangeSelectBean?)
    }
}

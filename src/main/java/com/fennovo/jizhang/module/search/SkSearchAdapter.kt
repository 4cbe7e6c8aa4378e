/*
 * Renders search results as two row kinds, chosen by SkSearchResult.type: per-day totals (type 2)
 * and record details (type 3). Any other type gets an empty holder. Detail rows pass taps and
 * long-press menu choices to SearchListener, along with the bound record and its layout position.
 * Row IDs are built from type plus payload.
 */
package com.fennovo.jizhang.module.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSearchResultDayTotalItemLayoutBinding
import com.fennovo.jizhang.databinding.SkSearchResultDetailItemLayoutBinding
import com.fennovo.jizhang.db.CategoryIconMapper

class SkSearchAdapter(context: Context,
                      private val listener: SearchListener? = null,
                      private val longPressEnabled: Boolean = true)
    : BaseRecycleViewAdapter<SkSearchResult>(context) {

    init {
        // With stable IDs on, RecyclerView uses getItemId below to match rows across updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The ID is the hash of the type and the payload's string form joined together, so type 3
        // with a payload printing "X" hashes "3X". Two items that print the same get the same ID.
        return ("" + items[position].type + items[position].payload).hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SkSearchResult> {

        // 2：按日汇总，3：明细
        return when (viewType) {
            2 -> {
                val binding = SkSearchResultDayTotalItemLayoutBinding.inflate(inflater, parent, false)
                DayTotalViewHolder(binding)
            }
            3 -> {
                val binding = SkSearchResultDetailItemLayoutBinding.inflate(inflater, parent, false)
                DetailViewHolder(binding, listener, longPressEnabled)
            }
            else -> {
                BaseRecycleViewEmptyHolder.create(inflater, parent)
            }
        }
    }


    class DayTotalViewHolder(private val binding: SkSearchResultDayTotalItemLayoutBinding)
        : BaseRecycleViewHolder<SkSearchResult>(binding.root) {

        override fun bind(item: SkSearchResult?) {
            (item?.payload as? SkSearchResult.DateGroup)?.apply {
                binding.setDayTotalItem(this)
            }
        }

    }

    class DetailViewHolder(val binding: SkSearchResultDetailItemLayoutBinding,
                           val listener: SearchListener?,
                           longPressEnabled: Boolean)
        : BaseRecycleViewHolder<SkSearchResult>(binding.root), View.OnLongClickListener {

        init {
            // The listeners are set once per holder. They read binding.detailItem and
            // layoutPosition at click time, so they follow whatever row was bound last.
            itemView.setOnClickListener {
                listener?.onRecordEdit(binding.detailItem, layoutPosition)
            }
            // With long press disabled, onLongClick is never attached, so only the tap-to-edit
            // path remains.
            if (longPressEnabled) {
                itemView.setOnLongClickListener(this)
            }
        }

        override fun bind(item: SkSearchResult?) {
            (item?.payload as? SkSearchResult.Detail)?.apply {
                binding.detailItem = this
                // The icon is set only when iconName is non-null. The icon lookup's result is read
                // at indexes 0 and 1, so it must hold at least two entries.
                binding.detailItem?.iconName?.run {
                    CategoryIconMapper.instance.getCategoryIcons(this).apply {
                        binding.iconView.setIcon(get(0), get(1))
                    }
                }
            }
        }

        override fun onLongClick(v: View?): Boolean {
            // The row stays highlighted while the menu is open. The dismiss listener clears the
            // highlight whether the menu closes by a choice or by cancelling.
            itemView.isSelected = true
            val popupMenu = PopupMenu(context, itemView)
            popupMenu.inflate(R.menu.menu_detail_record_long_click)
            popupMenu.setOnDismissListener {
                itemView.isSelected = false
            }
            popupMenu.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.action_edit -> {
                        listener?.onRecordEdit(binding.detailItem, layoutPosition)
                        true
                    }
                    R.id.action_copy -> {
                        listener?.onRecordCopy(binding.detailItem, layoutPosition)
                        true
                    }
                    R.id.action_delete -> {
                        // Delete is routed to onRecordSelected, not to a dedicated delete
                        // callback.
                        listener?.onRecordSelected(binding.detailItem, layoutPosition)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            popupMenu.show()
            // Returning true consumes the long press, so the row's click listener does not also
            // fire on release.
            return true
        }

    }

}

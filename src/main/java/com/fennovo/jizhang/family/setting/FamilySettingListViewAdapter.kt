/*
 * Turns a list of FamilySettingItem into RecyclerView rows, choosing a layout from each item's
 * type. Types 2, 3 and 4 get data-bound holders that show the item's icons and forward clicks to
 * the SettingListener. Types 0 and 1 inflate fixed layouts whose bind does nothing, and any other
 * type falls back to an empty holder. Item ids are positions, so the fragment's
 * notifyItemChanged(position) rebinds whichever row is at that index.
 */
package com.fennovo.jizhang.family.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemFamilyBinding
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemNormalBinding
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemSharetimeBinding

class FamilySettingListViewAdapter(context: Context?, private val listener: SettingListener?) : BaseRecycleViewAdapter<FamilySettingItem>(context) {

    override fun getItemId(position: Int): Long {
        // The id is the position, so it stays tied to an item only while the list order does not
        // change.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type field selects the holder in createHolder.
        return items[position].type
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<FamilySettingItem> {
        return when (viewType) {
            // 0 and 1 are divider rows without data
            0 -> createViewHolder(inflater.inflate(2131493888, parent, false))
            1 -> createViewHolder(inflater.inflate(2131493889, parent, false))
            2 -> NormalItemViewHolder(SkAppletFamilySettingsItemNormalBinding.inflate(inflater, parent, false), listener)
            3 -> ShareTimeItemViewHolder(SkAppletFamilySettingsItemSharetimeBinding.inflate(inflater, parent, false), listener)
            4 -> FamilyItemViewHolder(SkAppletFamilySettingsItemFamilyBinding.inflate(inflater, parent, false), listener)
            else -> BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
    }

    /**
     * Builds a holder whose bind ignores the item, for layouts that carry no data.
     */
    private fun createViewHolder(itemView: View): BaseRecycleViewHolder<FamilySettingItem> {
        return object : BaseRecycleViewHolder<FamilySettingItem>(itemView) {
            override fun bind(item: FamilySettingItem?) {
            }
        }
    }

    class NormalItemViewHolder(val binding: SkAppletFamilySettingsItemNormalBinding, val listener: SettingListener?) : BaseRecycleViewHolder<FamilySettingItem>(binding.root) {
        init {
            // The click reads binding.item when it happens, so a recycled holder reports the row
            // it currently shows; before the first bind this is whatever the binding holds,
            // possibly null.
            itemView.setOnClickListener {
                listener?.setListener(binding.item)
            }
        }
        override fun bind(item: FamilySettingItem?) {
            // A null item leaves the previous binding and icons in place.
            item?.let { entity ->
                binding.item = entity
                // Sets the start and end icons from the item's resource ids.
                binding.iconView.setIcons(entity.iconRes, entity.endIconRes)
            }
        }
    }

    /**
     * Same click and bind logic as NormalItemViewHolder; only the binding class differs.
     */
    class ShareTimeItemViewHolder(val binding: SkAppletFamilySettingsItemSharetimeBinding, val listener: SettingListener?) : BaseRecycleViewHolder<FamilySettingItem>(binding.root) {
        init {
            itemView.setOnClickListener {
                listener?.setListener(binding.item)
            }
        }
        override fun bind(item: FamilySettingItem?) {
            item?.let { entity ->
                binding.item = entity
                binding.iconView.setIcons(entity.iconRes, entity.endIconRes)
            }
        }
    }

    /**
     * Same click and bind logic again, here for the family member row's layout.
     */
    class FamilyItemViewHolder(val binding: SkAppletFamilySettingsItemFamilyBinding, val listener: SettingListener?) : BaseRecycleViewHolder<FamilySettingItem>(binding.root) {
        init {
            itemView.setOnClickListener {
                listener?.setListener(binding.item)
            }
        }
        override fun bind(item: FamilySettingItem?) {
            item?.let { entity ->
                binding.item = entity
                binding.iconView.setIcons(entity.iconRes, entity.endIconRes)
            }
        }
    }
}

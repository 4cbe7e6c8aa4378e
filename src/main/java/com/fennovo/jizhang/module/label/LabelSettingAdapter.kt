/*
 * Feeds category rows into LabelSettingItemViewHolder and gives each row the shared
 * LabelSelectListener; stable ids let RecyclerView match rows across updates.
 */
package com.fennovo.jizhang.module.label

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLabelSettingItemLayoutBinding

class LabelSettingAdapter(context: Context, private var listener: LabelSelectListener?) :
    BaseRecycleViewAdapter<SkLabelSettingViewModel.CategoryItem>(context) {
    init {
        setHasStableIds(true)
    }

    public override fun getItemId(position: Int): Long {
        // The id hashes the name joined with the position. For example, a category named "Food" at
        // position 2 hashes "Food2", so the same category gets a new id when it moves.
        return (items.get(position).name + position).hashCode().toLong()
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SkLabelSettingViewModel.CategoryItem> {
        val binding: SkLabelSettingItemLayoutBinding =
            SkLabelSettingItemLayoutBinding.inflate(inflater, parent, false)
        return LabelSettingItemViewHolder(binding, listener)
    }
}

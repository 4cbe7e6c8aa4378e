/*
 * Binds one detail row for a ChangeSelectBean and reports taps on the row to the adapter's
 * listener.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDatachangeSelectItemDetailBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.net.resp.ChangeSelectBean

class SkDataChangeSelectItemViewHolder(val dataBinding: SkDatachangeSelectItemDetailBinding, val listener: SkDataChangeSelectAdapter.OnItemClickListener?) : BaseRecycleViewHolder<ChangeSelectItem>(dataBinding.root) {

    init {
        // This is set once per holder and reads dataBinding.item at tap time. It therefore reports
        // whichever bean was bound last, or null if nothing has been bound yet.
        itemView.setOnClickListener {
            listener?.onItemClick(dataBinding.item)
        }
    }

    override fun bind(item: ChangeSelectItem?) {
        // A null item, or a value that is not a ChangeSelectBean, returns early and leaves the
        // earlier binding in place.
        dataBinding.item = item?.value as? ChangeSelectBean ?: return
        val categoryIcons = CategoryIconMapper.instance.getCategoryIcons(dataBinding.item!!.icon_name)
        // Only the first icon from the mapper is used, and it is passed as both arguments.
        dataBinding.cateIconView.setIcons(categoryIcons[0], categoryIcons[0])
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: SkDataChangeSelectAdapter.OnItemClickListener?): SkDataChangeSelectItemViewHolder {
            return SkDataChangeSelectItemViewHolder(SkDatachangeSelectItemDetailBinding.inflate(layoutInflater, parent, false), listener)
        }

    }
}

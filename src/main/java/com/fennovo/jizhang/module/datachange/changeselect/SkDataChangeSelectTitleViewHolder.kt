/*
 * Binds a section title row, whose item value is the text shown in recoveryTipTv.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDataChangeSelectTitleBinding

class SkDataChangeSelectTitleViewHolder(private val dataBinding: SkDataChangeSelectTitleBinding) : BaseRecycleViewHolder<ChangeSelectItem>(dataBinding.root) {

    override fun bind(item: ChangeSelectItem?) {
        (item?.value as? String)?.apply {
            dataBinding.recoveryTipTv.text = this
        }
    }

    companion object {

        /**
         * The binding is inflated without attaching to parent, because the RecyclerView attaches
         * the row itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SkDataChangeSelectTitleViewHolder {
            return SkDataChangeSelectTitleViewHolder(SkDataChangeSelectTitleBinding.inflate(layoutInflater, parent, false))
        }

    }
}

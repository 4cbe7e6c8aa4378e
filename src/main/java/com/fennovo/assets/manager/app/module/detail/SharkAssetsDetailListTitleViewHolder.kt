/*
 * View holder for the title row (view type 1), which shows the category sub-item. `create` wires
 * the action handler into the binding once, so clicks reach whatever listener the adapter held at
 * that moment. `bind` sets the category and picks one of two title strings from the row's minus
 * flag.
 */
package com.fennovo.assets.manager.app.module.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.databinding.SharkAssetsDetailItemTitleBinding

class SharkAssetsDetailListTitleViewHolder(private val mBinding: SharkAssetsDetailItemTitleBinding) :
    SharkAssetsListBaseViewHolder<DetailListItem>(mBinding.root) {

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            listener: DetailActionListener?
        ): SharkAssetsDetailListTitleViewHolder {
            val binding = SharkAssetsDetailItemTitleBinding.inflate(layoutInflater, group, false)
            // A null listener is stored as is; the binding gets no later chance to receive one.
            binding.setActionHandler(listener)
            return SharkAssetsDetailListTitleViewHolder(binding)
        }
    }

    override fun bind(t: DetailListItem) {
        // A row with null data skips binding entirely, so a recycled holder keeps whatever it
        // showed before.
        if (t.data != null) {
            mBinding.setCategory(t.data as DefaultCategorySub)
            // Null minus (category unset) is treated like false and gives the plain update text.
            if (t.minus == true) {
                mBinding.titleView.text = itemView.context.getString(R.string.shark_assets_detail_item_update_text_minus)
            } else {
                mBinding.titleView.text = itemView.context.getString(R.string.shark_assets_detail_item_update_text)
            }
        }

    }

}

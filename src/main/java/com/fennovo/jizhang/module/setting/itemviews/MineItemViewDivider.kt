/*
 * View holder for a full-width divider row in the settings list. inflate builds it from its
 * data-binding layout, and bindItem only hands the SettingItem to the layout's item variable, so
 * whatever the row shows comes from the layout's own expressions.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemDividerBinding
import com.fennovo.jizhang.module.setting.SettingItem

class MineItemViewDivider(mBinding: SkMineListItemDividerBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    private val binding: SkMineListItemDividerBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
    }

    companion object {
        /**
         * The parent is passed only so the root gets layout params; attachToParent is false
         * because the list attaches the row itself later.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewDivider {
            val binding: SkMineListItemDividerBinding =
                DataBindingUtil.inflate(inflater, R.layout.sk_mine_list_item_divider, parent, false)
            return MineItemViewDivider(binding)
        }
    }
}

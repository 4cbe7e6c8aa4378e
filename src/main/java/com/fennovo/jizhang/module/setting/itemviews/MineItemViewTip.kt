/*
 * View holder for a tip row: inflate builds it from its data-binding layout, and bindItem hands
 * the SettingItem to the layout and then writes itemName into the title.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemTipBinding
import com.fennovo.jizhang.module.setting.SettingItem

class MineItemViewTip(mBinding: SkMineListItemTipBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    private val binding: SkMineListItemTipBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
        // Written on every bind, so a recycled tip row never keeps the previous item's title.
        binding.title.text = t.itemName
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewTip {
            val binding: SkMineListItemTipBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sk_mine_list_item_tip,
                parent,
                false
            )
            return MineItemViewTip(binding)
        }
    }
}

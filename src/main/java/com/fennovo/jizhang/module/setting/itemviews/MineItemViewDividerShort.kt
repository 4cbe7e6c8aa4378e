/*
 * View holder for the short divider row, built the same way as the full divider. inflate creates
 * the holder from its data-binding layout, and bindItem only sets the layout's item variable,
 * leaving all display to the layout's expressions.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemDividerShortBinding
import com.fennovo.jizhang.module.setting.SettingItem

class MineItemViewDividerShort(mBinding: SkMineListItemDividerShortBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    private val binding: SkMineListItemDividerShortBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewDividerShort {
            // Inflated with attachToParent false, since the list attaches the row itself; the
            // parent is still passed so the root gets layout params.
            val binding: SkMineListItemDividerShortBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.sk_mine_list_item_divider_short,
                    parent,
                    false
                )
            return MineItemViewDividerShort(binding)
        }
    }
}

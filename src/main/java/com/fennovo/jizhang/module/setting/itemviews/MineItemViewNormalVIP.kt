/*
 * View holder for the VIP settings row. Its only factory, inflateWithData, inflates through the
 * generated binding class and attaches the listener. bindItem then binds the item and sets the
 * margin, badge and icon pair in the same way as the standard row.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.jizhang.databinding.SkMineListItemNormalVipBinding
import com.fennovo.jizhang.module.setting.SettingItem
import com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener

class MineItemViewNormalVIP(mBinding: SkMineListItemNormalVipBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    val binding: SkMineListItemNormalVipBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
        run {
            // Same precondition as the other rows: the cast needs MarginLayoutParams, which come
            // from a non-null parent at inflate time.
            val params: ViewGroup.MarginLayoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = t.badgeCount
        }
        binding.itemBadge.showBadge(t.selectable)
        binding.icon.setIcon(t.iconRes, t.rightIconRes)
    }

    companion object {
        fun inflateWithData(
            inflater: LayoutInflater, parent: ViewGroup?,
            listener: OnItemClickListener?
        ): MineItemViewNormalVIP {
            // The generated static inflate is used here instead of DataBindingUtil, with the same
            // false attach flag.
            val mivs = MineItemViewNormalVIP(
                SkMineListItemNormalVipBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            mivs.binding.setListener(listener)
            return mivs
        }
    }
}

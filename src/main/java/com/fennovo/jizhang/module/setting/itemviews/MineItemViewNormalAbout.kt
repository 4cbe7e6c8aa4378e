/*
 * View holder for the about-style settings row, built like the standard row. inflateWithData
 * inflates its layout and attaches the item click listener, and bindItem binds the SettingItem and
 * then sets the margin, badge and icon. It differs from the standard row by drawing a single image
 * from iconRes.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemNormalAboutBinding
import com.fennovo.jizhang.module.setting.SettingItem
import com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener

class MineItemViewNormalAbout(mBinding: SkMineListItemNormalAboutBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    val binding: SkMineListItemNormalAboutBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
        run {
            // The root params must be MarginLayoutParams, which needs a non-null parent at inflate
            // time. The margin is rewritten in pixels from badgeCount on each bind, so recycled
            // rows start fresh.
            val params: ViewGroup.MarginLayoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = t.badgeCount
        }
        binding.itemBadge.showBadge(t.selectable)
        // Only iconRes is drawn; rightIconRes has no effect on this row.
        binding.icon.setImageResource(t.iconRes)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewNormalAbout {
            val binding: SkMineListItemNormalAboutBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sk_mine_list_item_normal_about,
                parent,
                false
            )
            return MineItemViewNormalAbout(binding)
        }

        fun inflateWithData(
            inflater: LayoutInflater, parent: ViewGroup?,
            listener: OnItemClickListener?
        ): MineItemViewNormalAbout {
            val mivs: MineItemViewNormalAbout = MineItemViewNormalAbout.inflate(inflater, parent)
            mivs.binding.setItemListener(listener)
            return mivs
        }
    }
}

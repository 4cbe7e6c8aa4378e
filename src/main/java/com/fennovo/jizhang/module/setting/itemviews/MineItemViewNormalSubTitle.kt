/*
 * View holder for a settings row with a subtitle. inflateWithData inflates the layout and attaches
 * the click listener, and bindItem binds the SettingItem and sets the icon pair on themeIcon.
 * Unlike the other standard rows it touches no margin or badge, so those come only from the
 * layout.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemNormalSubtitleBinding
import com.fennovo.jizhang.module.setting.SettingItem
import com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener

class MineItemViewNormalSubTitle(mBinding: SkMineListItemNormalSubtitleBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    val binding: SkMineListItemNormalSubtitleBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
        // Icons are set on every bind, so a recycled row always shows the current item's iconRes
        // and rightIconRes.
        binding.themeIcon.setIcon(t.iconRes, t.rightIconRes)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewNormalSubTitle {
            val binding: SkMineListItemNormalSubtitleBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.sk_mine_list_item_normal_subtitle,
                    parent,
                    false
                )
            return MineItemViewNormalSubTitle(binding)
        }

        fun inflateWithData(
            inflater: LayoutInflater, parent: ViewGroup?,
            listener: OnItemClickListener?
        ): MineItemViewNormalSubTitle {
            val mivs: MineItemViewNormalSubTitle =
                MineItemViewNormalSubTitle.inflate(inflater, parent)
            // This layout names its listener variable listener, not itemListener, so the generated
            // setter differs from the other rows.
            mivs.binding.setListener(listener)
            return mivs
        }
    }
}

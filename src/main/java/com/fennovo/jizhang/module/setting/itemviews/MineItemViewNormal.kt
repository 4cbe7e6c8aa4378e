/*
 * View holder for a standard settings row. inflateWithData inflates the layout and wires the click
 * listener once per holder. bindItem then runs for each item shown: it pushes the SettingItem into
 * the binding and sets the margin, badge and icons by hand. Use inflateWithData rather than
 * inflate when the row must react to taps, because inflate leaves the listener unset.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemNormalBinding
import com.fennovo.jizhang.module.setting.SettingItem
import com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener

class MineItemViewNormal(mBinding: SkMineListItemNormalBinding) :
    MineListViewHolder<SettingItem>(mBinding) {

    val binding: SkMineListItemNormalBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingItem) {
        binding.setItem(t)
        run {
            // The cast needs MarginLayoutParams on the root, and those come from the parent given
            // to inflate, so a holder inflated with a null parent has no params and fails here.
            // The bottom margin is set in pixels from badgeCount on every bind, so a recycled row
            // never keeps the previous item's spacing.
            val params: ViewGroup.MarginLayoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = t.badgeCount
        }
        // Badge visibility follows the item's selectable flag.
        binding.itemBadge.showBadge(t.selectable)
        binding.icon.setIcon(t.iconRes, t.rightIconRes)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewNormal {
            val binding: SkMineListItemNormalBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sk_mine_list_item_normal,
                parent,
                false
            )
            return MineItemViewNormal(binding)
        }

        fun inflateWithData(
            inflater: LayoutInflater, parent: ViewGroup?,
            listener: OnItemClickListener?
        ): MineItemViewNormal {
            val mivs: MineItemViewNormal = MineItemViewNormal.inflate(inflater, parent)
            mivs.binding.setItemListener(listener)
            return mivs
        }
    }
}

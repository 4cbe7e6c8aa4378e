/*
 * Binds a regular row of the mine list from a MineItem whose payload is a MineItemConfig. The
 * listener goes onto the binding once in init. bind sets the item on the binding, then applies the
 * config's margins, background, optional nested icon, title, divider and risk label. An item whose
 * payload is of another type only reaches the binding's item, and the rest is skipped.
 */
package com.fennovo.jizhang.module.me.mine2.itemviews

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMineItemNormalBinding
import com.fennovo.jizhang.module.me.mine2.MineFragment
import com.fennovo.jizhang.module.me.mine2.MineItem
import com.fennovo.jizhang.module.skin.SkinManager

internal class MineNormalItemViewHolder(
    private val binding: SkMineItemNormalBinding,
    private val listener: MineItem.MineItemListener?
) : BaseRecycleViewHolder<MineItem>(binding.root) {
    init {
        binding.setListener(listener)
    }

    override fun bind(item: MineItem?) {
        binding.item = item

        (item?.payload as? MineItem.MineItemConfig)?.let {
            // set side margins of the item
            val sideMargin =MineFragment.sideMargin()
            val params = binding.mineNormalRl.layoutParams  as MarginLayoutParams
            params.setMargins(sideMargin, 0, sideMargin, 0)

            // Both run when set, so a non-null colorRes replaces the background that iconRes
            // applied just before.
            it.iconRes?.let {
                binding.root.setBackgroundResource(it)
            }
            it.colorRes?.let {
                binding.root.setBackgroundColor(it)
            }
            // The nested icon is updated only when both resources are present, and it is then
            // themed with the effective skin. A row missing either one keeps whatever icon the
            // view already showed.
            if (it.extraIcon != null && it.badgeRes != null) {
                binding.nestedIconView.setImageResources(
                    strokeResId = it.extraIcon!!,
                    fillResId = it.badgeRes!!)
                val skinTheme = SkinManager.createSkinTheme(
                    resources = resources,
                    skinId = SkinManager.getEffectiveSkinId()
                )
                binding.nestedIconView.applyTheme(skinTheme)
            }
            // A null title leaves the text from the previous bind in place.
            it.title?.let {
               binding.tvTitle.text = it
            }
            // empty is set on every row after the first of a group; those rows show the divider.
            binding.divider.visibility = if (it.empty) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A level of 1 or 2 chooses the label text and colour, and a level of 0 or below hides
            // the label.
            if (it.level > 0) {
                binding.tvRight.visibility = View.VISIBLE
                if (it.level == 1) {
                    binding.tvRight.text = "中风险"
                    binding.tvRight.setTextColor(Color.parseColor("#FE802D"))
                } else if (it.level == 2) {
                    binding.tvRight.text = "高风险"
                    binding.tvRight.setTextColor(Color.parseColor("#FF5757"))
                }
            } else {
                binding.tvRight.visibility = View.GONE
            }
        }
    }
}

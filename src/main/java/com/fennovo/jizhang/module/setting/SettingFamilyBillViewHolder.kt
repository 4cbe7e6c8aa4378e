/*
 * Binds a settings row that can show two avatar images in place of its right-hand text. The click
 * handler is set once in init and reads binding.item at click time, so a recycled holder reports
 * the row it currently shows.
 */
package com.fennovo.jizhang.module.setting

import android.view.View
import com.fennovo.jizhang.databinding.SkSettingListItemFamilyBillBinding
import com.fennovo.jizhang.module.setting.itemviews.MineListViewHolder

class SettingFamilyBillViewHolder(val binding: SkSettingListItemFamilyBillBinding, listener: SettingItem.OnItemClickListener?) : MineListViewHolder<SettingPayloadItem>(binding) {
    init {
        binding.root.setOnClickListener {
            listener?.onItemClick(binding.item)
        }
    }

    override fun bindItem(t: SettingPayloadItem) {
        binding.item = t
        binding.categoryIconView.setIcon(t.iconRes, t.rightIconRes)
        // Visibility changes only for layout type 18 with an array payload; for anything else the
        // views keep whatever state the last bind left.
        if (t.layoutType == 18 && t.payload is Array<*>) {
            val galley: Array<String> = t.payload as Array<String>
            // Avatars replace the text only with exactly two non-empty strings, e.g. ["a","b"];
            // ["a",""] or a single entry shows the text instead.
            if (galley.size == 2 && galley[0].isNotEmpty() && galley[1].isNotEmpty()) {
                binding.tvRightText.visibility = View.GONE
                binding.headerInviter.visibility = View.VISIBLE
                binding.headerMember.visibility = View.VISIBLE
                binding.headerInviter.setImageURI(galley[0])
                binding.headerMember.setImageURI(galley[1])
            } else {
                binding.tvRightText.visibility = View.VISIBLE
                binding.headerInviter.visibility = View.GONE
                binding.headerMember.visibility = View.GONE
            }
        }
    }
}

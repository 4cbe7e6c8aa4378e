/*
 * Fills a privilege row with the title, cleaned description and icon from a VipItem whose data is
 * a SharkVipPrivilegeTypeV2; any other item leaves the row unchanged. createViewHolder inflates
 * the row layout.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeDetailLayoutBinding
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.VipItem

class VIPPrivilegeDetailViewHolder(private val binding: SkMyVipItemPrivilegeDetailLayoutBinding) :
    BaseRecycleViewHolder<VipItem>(binding.root) {
    override fun bind(item: VipItem?) {
        if (item != null && item.data is SharkVipPrivilegeTypeV2) {
            val item = item.data as SharkVipPrivilegeTypeV2
            // Removes two fixed phrases, the bracketed form first and then the comma-led form;
            // descriptions without them pass through unchanged.
            val desc = item.desc.replace(
                "（体验版会员无此功能）", ""
            ).replace("，体验版会员无此功能", "")
            binding.tvTitle.text = item.pName
            binding.tvDesc.text = desc
            binding.imageIcon.setImageResource(item.resIcon)
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup?,
            inflater: LayoutInflater
        ): VIPPrivilegeDetailViewHolder {
            return VIPPrivilegeDetailViewHolder(
                SkMyVipItemPrivilegeDetailLayoutBinding.inflate(
                    inflater, parent, false
                )
            )
        }
    }
}

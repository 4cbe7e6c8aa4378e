/*
 * Shows a profile item's data through a data-binding layout; a single Factory held in the
 * companion object inflates the layout and wraps it in a holder.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkSnsUserProfileAchievementBinding
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileAchievementViewHolder(private val mBinding: SkSnsUserProfileAchievementBinding) :
    BaseRecycleViewHolder<SnsUserProfileItem>(mBinding.root) {

    override fun bind(item: SnsUserProfileItem?) {
        // A null item or null data binds null; data of any type other than ProfileInfo throws
        // ClassCastException here.
        mBinding.setProfile(item?.data as SnsUserProfileItem.ProfileInfo?)
    }

    class Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SnsUserProfileAchievementViewHolder {
            val binding = SkSnsUserProfileAchievementBinding.inflate(layoutInflater, parent, false)
            return SnsUserProfileAchievementViewHolder(binding)
        }
    }

    companion object {
        val factory = Factory()
    }
}

/*
 * Shows the empty-state row of a user profile list; the companion factory inflates its layout
 * without attaching it to the parent, and bind passes the whole item to the binding.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemEmptyBinding
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileTopicEmptyViewHolder(private val mBinding: SkSnsUserProfileListItemEmptyBinding) :
        BaseRecycleViewHolder<SnsUserProfileItem>(mBinding.root) {

    override fun bind(item: SnsUserProfileItem?) {
        // No payload is cast out here, so the layout reads what it needs from the item itself, and
        // a null item is passed on as null.
        mBinding.setItem(item)
    }

    companion object ItemViewHolderFactory {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SnsUserProfileTopicEmptyViewHolder {

            val binding = DataBindingUtil.inflate<SkSnsUserProfileListItemEmptyBinding>(layoutInflater, R.layout.sk_sns_user_profile_list_item_empty, group, false)

            return SnsUserProfileTopicEmptyViewHolder(binding)
        }

    }

}

/*
 * Shows the topic-count row of a user profile list: the companion factory inflates the row layout
 * without attaching it to the parent, and bind hands the item's payload to the binding as its
 * profile uid for the layout to render.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopicCountBinding
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileTopicCountViewHolder(private val mBinding: SkSnsUserProfileListItemTopicCountBinding) :
        BaseRecycleViewHolder<SnsUserProfileItem>(mBinding.root) {

    override fun bind(item: SnsUserProfileItem?) {

        // The cast requires data to be a ProfileUid or null; a null item passes null to the
        // binding, while any other payload type makes the cast throw.
        mBinding.setProfileUid(item?.data as SnsUserProfileItem.ProfileUid?)

    }

    companion object ItemViewHolderFactory {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SnsUserProfileTopicCountViewHolder {

            val binding = DataBindingUtil.inflate<SkSnsUserProfileListItemTopicCountBinding>(layoutInflater, R.layout.sk_sns_user_profile_list_item_topic_count, group, false)

            return SnsUserProfileTopicCountViewHolder(binding)
        }

    }

}

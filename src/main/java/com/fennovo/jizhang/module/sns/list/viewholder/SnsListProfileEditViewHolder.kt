/*
 * Binds a row whose binding receives the SnsListItem; the avatar and thumb images come from fixed
 * addresses on each bind, whatever the item holds. A tap anywhere on the row calls the retry
 * listener's onRetry. create also gives that listener to the binding as presenter, so the layout's
 * own expressions can reach it alongside the click handler set in init.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkItemSettingAvatarNickBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsListProfileEditViewHolder(
    private val mBinding: SkItemSettingAvatarNickBinding,
    retryListener: ListRetryListener?
) : SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {



    override fun bind(item: SnsListItem?) {
        mBinding.item = item
        mBinding.avatarView.setImageURI("http://img.cdn.example/pics/group3x.png?x-oss-process=style/cmt_cdn7")
        mBinding.thumbView.setImageURI("http://img.cdn.example/pics/right3x.png?x-oss-process=style/cmt_cdn7")
    }

    init {
        // With a null listener the tap does nothing.
        mBinding.root.setOnClickListener {
            retryListener?.onRetry()
        }
    }

    companion object ProfileEditFactory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, removeListener: ListRetryListener?): SnsListProfileEditViewHolder {
            val binding = DataBindingUtil.inflate<SkItemSettingAvatarNickBinding>(
                layoutInflater, R.layout.sk_item_setting_avatar_nick, parent, false
            )
            binding.presenter = removeListener
            return SnsListProfileEditViewHolder(binding, removeListener)
        }
    }

}

package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopBinding
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileTopViewHolder(var mBinding: SkSnsUserProfileListItemTopBinding, listener: ProfileItemListener?) : BaseRecycleViewHolder<SnsUserProfileItem>(mBinding.root) {
    override fun bind(data: SnsUserProfileItem?) {
        mBinding.setItem(data?.data as SnsUserProfileItem.ProfileInfo?)

        val profile = mBinding.item
        if (profile != null){
            if (profile.isMale()) {
                mBinding.infoLayout?.genderIcon?.setImageResource(R.drawable.sk_icon_male)
            } else {
                mBinding.infoLayout?.genderIcon?.setImageResource(R.drawable.sk_icon_female)
            }

            mBinding.infoLayout?.followText?.text = SnsRefreshConfig.formatCount(profile.followNum ?: "0")
            mBinding.infoLayout?.fansText?.text = SnsRefreshConfig.formatCount(profile.fansNum ?: "0")

            if (profile.getRelationText() != ""){
                mBinding.infoLayout?.relationLayout?.visibility = View.VISIBLE
                mBinding.infoLayout?.relationText?.text = profile.getRelationText()
                if (profile.isFollowed()){
                    mBinding.infoLayout?.followIcon?.visibility = View.GONE
                    mBinding.infoLayout?.relationLayout?.setBackgroundResource(R.drawable.sk_sns_user_profile_relation_cancel_bg)
                    context?.let { mBinding.infoLayout?.relationText?.setTextColor(ContextCompat.getColor(it,R.color.sk_sns_user_profile_cancel_follow)) }
                } else {
                    mBinding.infoLayout?.followIcon?.visibility = View.VISIBLE
                    mBinding.infoLayout?.relationLayout?.setBackgroundResource(R.drawable.sk_sns_user_profile_relation_bg)
                    context?.let { mBinding.infoLayout?.relationText?.setTextColor(ContextCompat.getColor(it,R.color.sns_user_follow)) }
                }
            } else {
                mBinding.infoLayout?.relationLayout?.visibility = View.GONE
            }

        }
    }

    init {
        mBinding.infoLayout?.emptyButton?.setOnClickListener(View.OnClickListener {
            listener?.onEmptyClick()
        })

        mBinding.infoLayout?.avatarImage?.setOnClickListener(View.OnClickListener {
            listener?.bindAvatar(mBinding.item,mBinding.infoLayout?.avatarImage)
        })

        mBinding.infoLayout?.followLayout?.setOnClickListener(View.OnClickListener {
            listener?.onFollowClick(mBinding.item)
        })

        mBinding.infoLayout?.itemLayout?.setOnClickListener(View.OnClickListener {
            listener?.bindItem(mBinding.item)
        })

        mBinding.infoLayout?.relationLayout?.setOnClickListener {
            listener?.bindHeader(mBinding.item,mBinding.infoLayout?.relationText,mBinding.infoLayout?.followIcon,mBinding.infoLayout?.userHeader,mBinding.infoLayout?.relationLayout,mBinding.infoLayout?.fansText)
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: ProfileItemListener?): SnsUserProfileTopViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsUserProfileListItemTopBinding>(layoutInflater, R.layout.sk_sns_user_profile_list_item_top, parent, false)
            return SnsUserProfileTopViewHolder(binding, listener)
        }
    }
}

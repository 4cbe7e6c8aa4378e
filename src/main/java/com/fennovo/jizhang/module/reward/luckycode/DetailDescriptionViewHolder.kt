/*
 * Shows a description row by passing the whole LuckyCodeDetailItem to the generated binding, so
 * the layout's binding expressions pick which fields appear. The Factory inflates against the
 * parent with attachToRoot false, because RecyclerView attaches item views itself.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailDescriptionBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class DetailDescriptionViewHolder(private var dataBinding: SkRewardLuckyCodeDetailDescriptionBinding) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    override fun bind(item: LuckyCodeDetailItem?) {
        dataBinding.setItem(item)
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): DetailDescriptionViewHolder {
            return DetailDescriptionViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_description, parent, false
            ))
        }
    }
}

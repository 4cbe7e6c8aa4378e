/*
 * Shows the title row of the buy section. bind takes the BuyTitle out of the item's content and
 * gives it to the generated binding. The Factory inflates the matching layout, using the parent
 * for layout params without attaching to it.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyTitleBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class DetailBuyTitleViewHolder(private var dataBinding: SkRewardLuckyCodeDetailBuyTitleBinding) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    override fun bind(item: LuckyCodeDetailItem?) {
        // bind expects the item's content to hold a BuyTitle, and the cast fails for any other
        // type.
        dataBinding.setBuyTitle(item?.content as LuckyCodeDetailItem.BuyTitle)
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): DetailBuyTitleViewHolder {
            return DetailBuyTitleViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_buy_title, parent, false
            ))
        }
    }
}

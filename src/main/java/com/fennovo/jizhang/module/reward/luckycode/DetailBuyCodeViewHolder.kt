/*
 * Binds a LuckyCodeDetailItem to a bought-code row and styles the row by whether it ends its
 * group. isTheLast is a public var that defaults to false, so a caller can change it after
 * creation, and bind reads it on every call.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyCodeBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem
import com.fennovo.jizhang.utils.DensityUtils

class DetailBuyCodeViewHolder(
        private var dataBinding: SkRewardLuckyCodeDetailBuyCodeBinding, var isTheLast: Boolean = false
) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    override fun bind(item: LuckyCodeDetailItem?) {
        dataBinding.setItem(item)
        val lp = itemView.layoutParams
        // The last row gets the drawable background and a 15dp bottom margin. Every other row gets
        // a flat color and zero margin, so a recycled holder that was last loses the margin again.
        if (isTheLast) {
            itemView.setBackgroundResource(R.drawable.sk_bg_reward_code_buy_code)
            (lp as RecyclerView.LayoutParams).bottomMargin = DensityUtils.dpToPx(15)
        } else {
            itemView.setBackgroundColor(Color.parseColor("#F6F7F8"))
            (lp as RecyclerView.LayoutParams).bottomMargin = 0
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed margin
        // takes effect.
        itemView.layoutParams = lp
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): DetailBuyCodeViewHolder {
            return DetailBuyCodeViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_buy_code, parent, false
            ))
        }
    }
}

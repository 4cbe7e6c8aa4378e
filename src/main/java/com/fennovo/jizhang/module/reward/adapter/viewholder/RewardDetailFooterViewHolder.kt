/*
 * Holds the static footer row at the end of the reward detail list. create inflates its layout
 * without attaching it to the parent, and the RecyclerView adds it.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.reward.bean.RewardDetailItem

class RewardDetailFooterViewHolder(itemView: View?) : BaseRecycleViewHolder<RewardDetailItem>(itemView) {
    /**
     * There is nothing to bind, because the footer shows no per-item data.
     */
    override fun bind(item: RewardDetailItem?) {
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?
        ): RewardDetailFooterViewHolder {
            val v = layoutInflater.inflate(R.layout.sk_reward_detail_footer, viewGroup, false)
            return RewardDetailFooterViewHolder(v)
        }
    }
}

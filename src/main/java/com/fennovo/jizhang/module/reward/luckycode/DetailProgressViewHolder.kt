/*
 * Binds a progress row and sizes a bar to the item's progress fraction of its container's width.
 * The sizing runs in a posted runnable, and minWidth keeps a small nonzero progress visible.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailProgressBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem
import com.fennovo.jizhang.utils.DensityUtils

class DetailProgressViewHolder(
        var dataBinding: SkRewardLuckyCodeDetailProgressBinding
) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    override fun bind(item: LuckyCodeDetailItem?) {
        dataBinding.progress = item?.content as LuckyCodeDetailItem.Progress
        // Posting defers the sizing until after layout. Read directly here, the container's width
        // could still be 0.
        dataBinding.progressView.post {
            val lp = dataBinding.progressView.layoutParams

            // For example, a 300px container at progress 0.01 gives 3px, which is raised to
            // minWidth (8dp). A progress of 0, or a null one, stays at width 0.
            var w = dataBinding.progressContainer.width * (dataBinding.progress?.progress() ?: 0F)
            if (w > 0F && w < minWidth) w = minWidth

            (lp as RelativeLayout.LayoutParams).width = w.toInt()
            dataBinding.progressView.layoutParams = lp
        }
    }

    // Smallest width shown for a progress above zero
    private val minWidth = DensityUtils.dpToPx(8).toFloat()

    companion object Factory {
        fun create(
                inflater: LayoutInflater, parent: ViewGroup?
        ): DetailProgressViewHolder {
            return DetailProgressViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_progress, parent, false
            ))
        }
    }
}

/*
 * Binds a reward task row and forwards taps to RewardCallback.onSubmit. bind stores the
 * RewardGroupTaskItem in the binding, sets the row's side margins from RewardActivity.margin,
 * colours the status text and sets its selected and activated states from the item's half and done
 * checks, then gives the icon view two icon resources and the current skin's theme. Taps on the
 * row and on the status text both reach onClick, which reads the item back from the binding.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemTaskBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.skin.SkinManager

class GroupTaskItemViewHolder(
    private val binding: SkRewardItemTaskBinding?,
    private val listener: RewardCallback?
) : BaseRecycleViewHolder<RewardItem>(binding?.root), View.OnClickListener {
    /**
     * The holder is the single listener for both views, so a tap on the status text and a tap
     * anywhere else on the row send the same submit call.
     */
    init {
        binding?.statusText?.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater, group: ViewGroup?, listener: RewardCallback
        ): GroupTaskItemViewHolder = GroupTaskItemViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sk_reward_item_task,
                group,
                false
            ),
            listener
        )
    }

    override fun bind(item: RewardItem?) {
        binding?.item = item as RewardGroupTaskItem
        val taskItem = binding?.item ?: return
        (binding?.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = RewardActivity.margin
            setMargins(margin, 0, margin, 0)
        }
        binding?.statusText?.setTextColor(taskItem.getStatusTextColor(context))
        // The button's background follows the same state as its words' colour.
        binding?.statusText?.isSelected = taskItem.isHalf()
        binding?.statusText?.isActivated = taskItem.isDone()
        // When getIconResId returns null the icon from the previous bind stays in place; otherwise
        // entries 0 and 1 are read, so it needs at least two.
        taskItem.getIconResId()?.let {
            binding?.iconView?.setImageResources(it[0], it[1])
        }
        val theme = SkinManager.createSkinTheme(
            resources, SkinManager.getEffectiveSkinId()
        )
        binding?.iconView?.applyTheme(theme)
    }

    override fun onClick(v: View?) {
        val taskItem = binding?.item ?: return
        listener?.onSubmit(
            taskItem.status,
            taskItem.name,
            taskItem.task_id,
            taskItem.rule_id,
            taskItem.score
        )
    }
}

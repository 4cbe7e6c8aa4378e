/*
 * Row view holder for task records in the experience list. The click listener is attached once at
 * creation and reports whichever record the binding holds at click time, so it follows re-binding.
 * bind applies the shared fold margins and stores the record. It enables the row only for status 1
 * or action 4, and picks text colours and a background for action 4 versus every other action.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkExperienceVipTaskItemBinding

class ExperienceVIPTaskViewHolder(
    val binding: SkExperienceVipTaskItemBinding,
    val listener: ExperienceView?
) :
    BaseRecycleViewHolder<ExperienceItem>(binding.getRoot()) {

    init {
        binding.mContainer.setOnClickListener {
            listener?.showExperienceItem(binding.getItem())
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: ExperienceView?
        ): ExperienceVIPTaskViewHolder {
            return ExperienceVIPTaskViewHolder(
                SkExperienceVipTaskItemBinding.inflate(layoutInflater, parent, false),
                listener
            )
        }
    }

    override fun bind(item: ExperienceItem?) {
        if (item == null || item.value !is ExperienceItem.ExperienceRecord) return
        val layoutParams =
            binding.mTaskRoot.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = ExperienceVIPFragment.getFoldMargin()
        layoutParams.rightMargin = ExperienceVIPFragment.getFoldMargin()
        binding.mTaskRoot.setLayoutParams(layoutParams)
        binding.setItem(item.value as ExperienceItem.ExperienceRecord)

        // prev is true when status is 1 or operate is 4. For example, status 0 with operate 2
        // gives false. That disables the container and the title, so they take their disabled look
        // and the container does not perform clicks.
        val prev =
            (binding.getItem()?.status == 1 || binding.getItem()?.operate == 4)

        binding.mContainer.setEnabled(prev)
        binding.mTitleText.setEnabled(prev)

        // Action 4 uses its own colour scheme and button background
        if (binding.getItem()?.operate == 4) {
            binding.mDetailText.setTextColor(Color.parseColor("#AE6C49"))
            binding.mSubtitleText.setTextColor(Color.parseColor("#1C1D20"))
            binding.mTitleText.setTextColor(Color.parseColor("#F5CDA8"))

            binding.mContainer.setBackgroundResource(2131232597)
        } else {
            binding.mDetailText.setTextColor(Color.parseColor("#1C1D20"))
            binding.mSubtitleText.setTextColor(Color.parseColor("#8E99A1"))
            // The title uses a colour state list here, so its colour follows the enabled state set
            // above; action 4 uses a fixed colour instead.
            binding.mTitleText.setTextColor(
                ResourcesCompat.getColorStateList(
                    context.resources,
                    R.color.sk_text_1c1d20_868d93_selector,
                    context.theme
                )
            )
            binding.mContainer.setBackgroundResource(2131232596)
        }
    }
}

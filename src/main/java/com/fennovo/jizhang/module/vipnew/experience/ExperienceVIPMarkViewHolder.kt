/*
 * Row view holder for config entries in the experience list. It binds an ExperienceItem whose
 * value is an ExperienceConfig to the mark layout. It places the row with startValue as its top
 * margin and the shared fold margin on both sides. It then shows the finished count and passes the
 * status list to markView.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkExperienceVipMarkItemBinding

class ExperienceVIPMarkViewHolder(private val binding: SkExperienceVipMarkItemBinding) :
    BaseRecycleViewHolder<ExperienceItem>(binding.getRoot()) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): ExperienceVIPMarkViewHolder {
            return ExperienceVIPMarkViewHolder(
                SkExperienceVipMarkItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun bind(item: ExperienceItem?) {
        // Returning early sets nothing, so a re-bound holder keeps the previous row's data and
        // margins when the value is any other type.
        if (item == null || item.value !is ExperienceItem.ExperienceConfig) return
        binding.setMarkData(item.value as ExperienceItem.ExperienceConfig)
        // The value is read back from the binding, and the margin work runs only when it is
        // non-null.
        val data = binding.getMarkData()
        if (data != null) {
            // topMargin takes pixels, and startValue is assigned to it without conversion.
            val marginTopDp = data.startValue
            val layoutParams =
                binding.rootLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = marginTopDp
            // The side margins come from ExperienceVIPFragment.getFoldMargin() so every row type lines up.
            layoutParams.leftMargin = ExperienceVIPFragment.getFoldMargin()
            layoutParams.rightMargin = ExperienceVIPFragment.getFoldMargin()
            binding.rootLayout.setLayoutParams(layoutParams)
        }
        binding.markText.text = "${binding.getMarkData()?.finishedCount}"
        binding.markView.setData(binding.getMarkData()?.itemsStatusList)
    }
}

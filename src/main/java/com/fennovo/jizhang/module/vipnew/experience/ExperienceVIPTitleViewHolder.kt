/*
 * Row view holder for title entries in the experience list. The listener is handed to the binding
 * once as its handler. bind stores the TitleInfo and applies the shared fold margins on both
 * sides.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkExperienceVipTitleItemBinding

class ExperienceVIPTitleViewHolder(
    private val binding: SkExperienceVipTitleItemBinding,
    private val listener: ExperienceView?
) :
    BaseRecycleViewHolder<ExperienceItem>(binding.getRoot()) {

    init {
        // Set once in init because the handler does not change between rows; a null listener is
        // passed through as is.
        binding.setHandler(listener)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: ExperienceView?
        ): ExperienceVIPTitleViewHolder {
            return ExperienceVIPTitleViewHolder(
                SkExperienceVipTitleItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), listener
            )
        }
    }

    override fun bind(item: ExperienceItem?) {
        // Items whose value is not a TitleInfo are ignored, leaving the row's earlier content and
        // margins in place.
        if (item == null || item.value !is ExperienceItem.TitleInfo) return
        binding.setItem(item.value as ExperienceItem.TitleInfo)
        val layoutParams = binding.mRoot.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = ExperienceVIPFragment.getFoldMargin()
        layoutParams.rightMargin = ExperienceVIPFragment.getFoldMargin()
        binding.mRoot.setLayoutParams(layoutParams)
    }
}

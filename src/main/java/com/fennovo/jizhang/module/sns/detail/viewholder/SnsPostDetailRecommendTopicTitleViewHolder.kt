/*
 * Builds the title row shown above the recommended topics in post detail: create inflates the
 * title layout without attaching it to the parent and wraps its root view.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.jizhang.databinding.SkSnsPostDetailRecommendTopicTitleBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListBaseItemViewHolder

class SnsPostDetailRecommendTopicTitleViewHolder(mBinding: SkSnsPostDetailRecommendTopicTitleBinding) :
    SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {

    /**
     * This only delegates to the superclass; the binding is not kept as a field, so no view is
     * changed per item here.
     */
    override fun bind(item: SnsListItem?) {
        super.bind(item)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
        ): SnsPostDetailRecommendTopicTitleViewHolder {
            val binding = SkSnsPostDetailRecommendTopicTitleBinding
                .inflate(layoutInflater, parent, false)
            return SnsPostDetailRecommendTopicTitleViewHolder(binding)
        }
    }

}

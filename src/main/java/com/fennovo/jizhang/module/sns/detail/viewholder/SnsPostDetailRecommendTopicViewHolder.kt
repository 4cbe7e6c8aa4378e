package com.fennovo.jizhang.module.sns.detail.viewholder

import android.util.SparseBooleanArray
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextImageBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder

class SnsPostDetailRecommendTopicViewHolder
/**
 * Every listener of the superclass is passed as null; the binding and the collapsed states are
 * required by the superclass.
 */
protected constructor(binding: SkSnsListItemTopicTextImageBinding, collapsedStatus: SparseBooleanArray) : SnsListTopicTextImageViewHolder<SnsListItem>(binding,collapsedStatus,null,null,null)

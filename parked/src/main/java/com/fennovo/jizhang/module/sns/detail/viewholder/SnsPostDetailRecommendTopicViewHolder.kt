package com.fennovo.jizhang.module.sns.detail.viewholder

import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder

class SnsPostDetailRecommendTopicViewHolder
/**
 * Every superclass constructor argument is passed as null.
 */
protected constructor() : SnsListTopicTextImageViewHolder<SnsListItem?>(null,null,null,null,null)

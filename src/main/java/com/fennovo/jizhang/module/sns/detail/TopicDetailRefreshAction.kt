/*
 * Completion callback holding a CommentListConsumer and one topic detail. When invoked, it
 * converts the detail into a text-image topic item and binds it on that consumer's view model.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.CommunityTopicData

/**
 * 话题详情处理完成后，重新绑定话题详情。
 */
internal class TopicDetailRefreshAction(
    _consumer: CommentListConsumer,
    private val topicDetail: CommunityTopicData,
) : () -> Unit {
    private val outer:CommentListConsumer=_consumer
    override fun invoke() {
        applyTopicDetail()
    }
    /** 用话题详情生成的条目绑定话题 */
    fun applyTopicDetail() {
        outer.viewModel.bindTopic(
            SnsListItem.buildTopicTextImage(topicDetail)
        )
    }
}

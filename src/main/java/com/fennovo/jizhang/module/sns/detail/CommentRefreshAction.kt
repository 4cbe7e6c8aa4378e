/*
 * Rebuilds the comment list for a CommentListConsumer once comment processing completes, then
 * appends that consumer's pendingItems after the comments. It does not clear the items first.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList.CommentRespData

/**
 * 评论处理完成后填充评论列表，并将 pendingItems 追加到列表末尾。
 */
internal class CommentRefreshAction(
    _consumer: CommentListConsumer,
    private val commentData: CommentRespData?,
) : () -> Unit {
    private val outer:CommentListConsumer=_consumer
    override fun invoke() {
        applyComments()
    }
    /** 填充评论列表 */
    fun applyComments() {
        outer.viewModel.currentTopicId = commentData?.comment_tms
        // A null p_size keeps the previous page size, for example 20 stays 20.
        outer.viewModel.pageSize = commentData?.p_size ?: outer.viewModel.pageSize
        var hasMore = commentData?.hasNextPage() ?: false
        val topicId = outer.viewModel.currentTopic?.topicUid
        val comments = SnsListItem.createDetailComments(
            topicId, commentData?.comments, outer.viewModel.sortLabel
        )
        // Each run replaces detailListener with a new manager built from this page's comments.
        outer.viewModel.detailListener = CommentListManager(comments)
        outer.viewModel.detailListener?.addItems(outer.viewModel.items,hasMore, 0)
        outer.viewModel.detailListener?.setHasMore(hasMore)
        // pendingItems always come after the comment rows added just above.
        outer.viewModel.items.addAll(outer.pendingItems)
    }

}

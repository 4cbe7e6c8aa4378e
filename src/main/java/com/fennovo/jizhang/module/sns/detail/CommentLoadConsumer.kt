/*
 * Handles one combined result of a comment page plus recommended topics and drives the detail
 * screen's view model from it. It always ends the refresh and load-more indicators first. It then
 * either shows the empty placeholder, or clears the list and hands the comments to the comment
 * helper with a LoadCommentsAction, which rebuilds the list once that helper finishes. The request
 * and pageState passed in are shared with that action and may be null.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.detail.CommunityRepository.CommentPageState
import com.fennovo.jizhang.module.sns.detail.CommunityRepository.CommentRequest
import com.fennovo.jizhang.module.sns.detail.CommunityRepository.CommentsWithTopics
import io.reactivex.functions.Consumer

/**
 * 评论列表加载结果消费者
 *
 * 评论与推荐话题都失败时显示空态和错误信息；评论成功时交给评论 helper 处理，
 * 完成后由 [LoadCommentsAction] 填充列表。
 */
internal class CommentLoadConsumer(
    internal val viewModel: SnsPostDetailActivityViewModel,
    private val request: CommentRequest?,
    internal val pageState: CommentPageState?,
    internal val isSelfProfile: Boolean
) : Consumer<CommentsWithTopics> {

    override fun accept(result: CommentsWithTopics) {
        val commentResp = result.comments
        // Both finish events are posted before any check, so the indicators stop on every outcome,
        // including total failure.
        viewModel.refreshFinishEvent.postValue("refresh_finish")
        viewModel.loadMoreEvent.postValue("load_more_finish")
        // A missing comments response counts as failed, the same as a response that reports
        // failure.
        val commentOk = commentResp?.isSuccessful() ?: false
        val topicOk = result.recommendTopics?.isSuccessful() ?: false
        // Both parts failed, so the screen gets the empty placeholder and returns early without
        // clearing the current items.
        if (!commentOk && !topicOk) {
            viewModel.initEmptyPlaceholder()
            commentResp?.msg?.let { msg ->
                if (msg.isNotEmpty()) viewModel.showMessage(msg)
            }
            return
        }
        viewModel.doNothing()
        // Items are cleared here, but they are only refilled later when LoadCommentsAction runs as
        // the helper's completion callback.
        viewModel.items.clear()
        if (commentOk) {
            val data = result.comments?.data
            // Copies comment_tms and p_size from the response into the request; both calls are
            // skipped when request is null.
            request?.setSortKey(data?.comment_tms)
            request?.setLimit(data?.p_size)

            // The topic detail is re-marked and rebound only when the request's user id equals
            // this literal.
            if (request?.getUserId() == "1") {
                data?.topic_detail?.let { topicDetail ->
                    viewModel.actionHelper.markLikedTopics(
                        arrayListOf(topicDetail),
                        UpdateTopicDetailAction(this, topicDetail)
                    )
                }
            }

            // 评论处理完成后再填充列表
            viewModel.commentHelper.loadLikeStatus(
                request?.getPostId(),
                data?.comments,
                LoadCommentsAction(this, data, topicOk, result)
            )
        } else {
            // Comments failed while topics succeeded: the list stays empty, and recommended topics
            // are not shown, because only LoadCommentsAction adds them.
            viewModel.initEmptyPlaceholder()
            commentResp?.msg?.let { msg ->
                if (msg.isNotEmpty()) viewModel.showMessage(msg)
            }
        }
    }
}

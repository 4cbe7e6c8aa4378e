/*
 * Handles the result of the first comment-list request on the post detail screen. It first ends
 * the refresh and load-more indicators. On success it copies the paging fields into the view
 * model's current query and passes the topic and comments to the like-status helpers, whose
 * actions get this consumer and the data. On failure it shows the empty placeholder, adds
 * pendingItems and shows the server message.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList
import io.reactivex.functions.Consumer

/**
 * 评论列表观察者
 */
internal class CommentListConsumer(val viewModel: SnsPostDetailActivityViewModel, val pendingItems: List<SnsListItem>) : Consumer<NetRespCommunityCommentList> {

    override fun accept(netRespCommunityCommentList: NetRespCommunityCommentList) {
        // Both finish events are posted before the success check, so the indicators stop whether
        // or not the request succeeded.
        viewModel.refreshFinishEvent.postValue("refresh_finish")
        viewModel.loadMoreEvent.postValue("load_more_finish")
        if (netRespCommunityCommentList.isSuccessful) {
            viewModel.doNothing()
            val commentList = netRespCommunityCommentList.data
            // 更新回传对象
            viewModel.currentQuery?.setSortKey(netRespCommunityCommentList.data?.comment_tms)
            viewModel.currentQuery?.setLimit(netRespCommunityCommentList.data?.p_size)
            // Topic like marks are loaded only when the query's user id is exactly the string "1".
            // A null currentQuery also skips this step.
            if ("1" == viewModel.currentQuery?.getUserId()) {
                netRespCommunityCommentList.data?.topic_detail?.let {
                    viewModel.actionHelper.markLikedTopics(
                        arrayListOf(it),
                        TopicDetailRefreshAction(this, it)
                    )
                }
            }
            viewModel.commentHelper.loadLikeStatus(
                viewModel.currentQuery?.getPostId(), netRespCommunityCommentList.data.comments,
                CommentRefreshAction(this, commentList)
            )
        } else {
            viewModel.initEmptyPlaceholder()
            // pendingItems are added after the placeholder is set up, so they still appear when no
            // comments could be loaded.
            viewModel.items.addAll(pendingItems)
            viewModel.showMessage(netRespCommunityCommentList.msg)
        }
    }
}

/*
 * Handles a further page of comments for the post detail list; unlike CommentListConsumer it
 * merges rather than rebuilds. Once like statuses for the new comments are loaded, the callback
 * moves the request's sort key forward, builds detail comment items and asks detailListener to
 * merge them into viewModel.items beside the load-more entry. On failure it posts both views in
 * errorEvent so a retry view can be shown, and shows the server message.
 */
package com.fennovo.jizhang.module.sns.detail

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel.RetryViewPair
import com.fennovo.jizhang.module.sns.detail.CommunityRepository.CommentRequest
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList
import io.reactivex.functions.Consumer

/**
 * 评论列表分页观察者
 */
internal class CommentPageConsumer(
    val viewModel: SnsPostDetailActivityViewModel, private val commentRequest: CommentRequest?,
    private val topLeftAvatarView: SimpleDraweeView?, private val comments: View?
) : Consumer<NetRespCommunityCommentList> {

    override fun accept(netRespCommunityCommentList: NetRespCommunityCommentList) {
        viewModel.refreshFinishEvent.postValue("refresh_finish")
        viewModel.loadMoreEvent.postValue("load_more_finish")
        if (netRespCommunityCommentList.isSuccessful) {
            viewModel.doNothing()
            // Every list change happens inside this callback, so nothing is merged until like
            // statuses for the new comments are known.
            viewModel.commentHelper.loadLikeStatus(commentRequest?.getPostId(), netRespCommunityCommentList.data.comments) {
                // 更新回传对象
                commentRequest?.setSortKey(netRespCommunityCommentList.data.comment_tms)
                // p_size is stored on the view model here, while CommentListConsumer writes it
                // into the query's limit.
                viewModel.pageSize = netRespCommunityCommentList.data.p_size
                val hasMore = netRespCommunityCommentList.data.hasNextPage()
                val moreItems = SnsListItem.createDetailComments(
                    viewModel.currentTopic?.topicUid, netRespCommunityCommentList.data.comments,
                    viewModel.sortLabel
                )
                val itemList = viewModel.items
                // 最后一个类型为 10 的列表项位置
                val commentHeaderPosition =
                    itemList.indexOfLast { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                // The position passed on is -1 when the list has no load-more item. For example,
                // items [header, comment, load-more] give 2.
                viewModel.detailListener?.mergeItems(
                    viewModel.items, moreItems, hasMore,
                    commentHeaderPosition
                )
                viewModel.detailListener?.setHasMore(hasMore)
                viewModel.logItems()
            }
        } else {
            // commentRequest is left unchanged on failure, so a retry asks for the same page with
            // the same sort key.
            viewModel.errorEvent.postValue(
                RetryViewPair(topLeftAvatarView, comments)
            )
            viewModel.showMessage(netRespCommunityCommentList.msg)
        }
    }
}

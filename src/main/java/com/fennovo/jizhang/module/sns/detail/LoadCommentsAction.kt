/*
 * Completion callback for CommentLoadConsumer. It applies one comment page to the view model, then
 * adds recommended topics when that part succeeded. It reads pageState, isSelfProfile and the view
 * model through the consumer that created it.
 */
package com.fennovo.jizhang.module.sns.detail

import android.text.TextUtils
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.detail.CommunityRepository.CommentsWithTopics
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList.CommentRespData
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicRemdList
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 评论处理完成后填充评论列表，推荐话题成功时再追加推荐话题。
 */
internal class LoadCommentsAction(
    _consumer: CommentLoadConsumer,
    private val commentData: CommentRespData?,
    private val topicSuccessful: Boolean,
    private val result: CommentsWithTopics,
) : () -> Unit {
    private val outer:CommentLoadConsumer=_consumer
    override fun invoke() {
        applyComments()
    }

    fun applyComments() {
        outer.viewModel.currentTopicId = commentData?.comment_tms

        outer.viewModel.pageSize = commentData?.p_size ?: outer.viewModel.pageSize
        // A null disclaimer becomes empty, so the else branch runs and sets loading to false.
        var disclaimer: String? = if (commentData?.disclaimer != null) commentData.disclaimer else ""
        if (!TextUtils.isEmpty(disclaimer)) {
            outer.viewModel.titleField.set(disclaimer)
            outer.viewModel.loading.set(true)
            // A disclaimer also posts a 16dp offset, converted to pixels, on commentCountEvent.
            outer.viewModel.commentCountEvent.postValue(DensityUtils.dp2px(16))
        } else {
            outer.viewModel.loading.set(false)
        }
        // No comment data means no further pages.
        val hasMore = commentData?.hasNextPage() ?: false
        var topicId = outer.viewModel.currentTopic?.topicUid
        val comments = SnsListItem.createDetailComments(
            topicId, commentData?.comments, outer.viewModel.sortLabel
        )
        outer.viewModel.detailListener = CommentListManager(comments)
        // Comment rows go into items first; topic rows are appended after them below.
        outer.viewModel.detailListener?.addItems(outer.viewModel.items,hasMore)
        outer.viewModel.detailListener?.setHasMore(hasMore)
        if (topicSuccessful) {
            val recommend = result.recommendTopics
            val topicData: NetRespCommunityTopicRemdList.TopicRemdData? = recommend?.data
            // Copies topic_tms, last_p and p_size from the recommend data into pageState; all
            // three are skipped when pageState is null.
            outer.pageState?.lastCommentId = result.recommendTopics?.data?.topic_tms
            outer.pageState?.pageSize = result.recommendTopics?.data?.last_p
            outer.pageState?.setOffset(result.recommendTopics?.data?.p_size)
            val topicList = topicData?.topic_list
            // A null or empty topic list adds no title and posts no load-more state, so the
            // earlier "load_more_finish" event stands.
            if (topicList != null && !topicList.isEmpty()) {
                outer.viewModel.items.add(SnsListItem(SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE))
                val listItems: MutableList<SnsListItem> = topicList.map { topic ->
                    SnsListItem(
                        SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE,
                        SnsListItem.buildTopicTextImage(topic)
                    )
                }.toMutableList()
                // applyAdsToList may insert ad rows among the topic rows, starting from index 0 of
                // this sublist.
                val itemList = outer.viewModel.applyAdsToList(
                    0, listItems
                )
                outer.viewModel.items.addAll(itemList)
                // Ad indices are recomputed after the append so they reflect the full list.
                outer.viewModel.adManager.updateAdIndexList(outer.viewModel.items)
                val morePages = topicData?.hasNextPage() ?: false
                if (morePages) {
                    outer.viewModel.loadMoreEvent.postValue("has_more")
                } else {
                    outer.viewModel.loadMoreEvent.postValue("no_more")
                }
            }
        }
        if (!outer.isSelfProfile) {

        } else {

        }
    }
}

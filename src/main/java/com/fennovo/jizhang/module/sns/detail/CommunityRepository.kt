/*
 * Wraps the signed community API calls for a post's comments and its recommended topics as RxJava
 * observables that run on the IO scheduler and deliver on the Android main thread. Each request
 * signs a concatenation of the user id, some request fields and a millisecond timestamp, and sends
 * that same timestamp along. loadCommentsAndTopics chains the two calls: it fetches comments
 * first, then recommendations, using a topic id taken from the comment response when the paging
 * state has none, and it emits both responses together.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopic
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicRemdList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 数据仓库，返回序列化的数据实体类
 */
class CommunityRepository {
    /**
     * 获取评论的参数
     */
    class CommentRequest(
        private var sortKey: String?,
        private var userId: String?,
        private val topicId: String?,
        private var postId: String? = "",
        private var pageSize: Int? = 10,
        private var limit: Int? = 18
    ) {
        fun getPostId(): String? {
            return sortKey
        }

        fun getTopicId(): String? {
            return topicId
        }

        fun getPageSize(): Int? {
            return pageSize
        }

        fun getUserId(): String? {
            return postId
        }

        fun getSortKey(): String? {
            return userId
        }

        fun setSortKey(sortByKey: String?) {
            this.userId = sortByKey
        }

        fun setPageSize(size: Int?) {
            this.pageSize = size
        }

        fun setLimit(limit: Int?) {
            this.limit = limit
        }
    }

    /**
     * 推荐话题分页查询的参数
     */
    class CommentPageState(
        var lastCommentId: String?,
        var pageSize: Int?,
        var topicId: String?,
        private var offset: Int? = 18
    ) {
        fun setOffset(offset: Int?) {
            this.offset = offset
        }
    }

    /**
     * 获取评论列表
     */
    fun fetchComments(
        uuid: String?,
        sortBy: String?,
        postId: String?,
        topicId: String?,
        pageSize: Int?
    ): Observable<NetRespCommunityCommentList> {
        // The signature covers the user id, uuid, sort key and timestamp, with a null sort key
        // signed as an empty string. Topic id, post id and page size are sent but not signed.
        val userId = UserManager.currentUserId()
        val timestamp = System.currentTimeMillis().toString()
        val sortByOrEmpty = sortBy ?: ""
        val topicIdOrEmpty = topicId ?: ""
        val sign = RequestSigner.signWithKey(userId + uuid + sortByOrEmpty + timestamp)

        // A null page size is sent as 10, while sortBy goes out as given and may be null.
        return ApiServiceManager.getInstance().getCommentList(
            uuid,
            topicIdOrEmpty,
            userId,
            sortBy,
            postId,
            sign,
            timestamp,
            pageSize ?: 10
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取推荐主题
     */
    fun fetchRecommendTopics(
        lastRemdId: String?,
        remdPageSize: String?,
        postId: String?
    ): Observable<NetRespCommunityTopicRemdList> {
        // Null inputs become empty strings for the signature and for the userId argument.
        // lastRemdId and remdPageSize are passed to the API unchanged and may be null.
        val remdId = if (lastRemdId == null) "" else lastRemdId
        val topicId = if (remdPageSize == null) "" else remdPageSize
        val userId = if (postId == null) "" else postId
        val uuid = UserManager.currentUserId()
        val timestamp = System.currentTimeMillis().toString()
        // Signs uuid, remdId, userId, topicId and then timestamp. Here topicId holds the
        // remdPageSize value and userId holds postId.
        val sign = RequestSigner.signWithKey(uuid + remdId + userId + topicId + timestamp)

        return ApiServiceManager.getInstance().getRecommendedTopics(
            uuid,
            lastRemdId,
            userId,
            remdPageSize,
            sign,
            timestamp
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 加载评论与推荐话题
     */
    fun loadCommentsAndTopics(
        request: CommentRequest?,
        state: CommentPageState?
    ): Observable<CommentsWithTopics> {
        return fetchComments(
            request?.getPostId(),
            request?.getSortKey(),
            request?.getTopicId(),
            request?.getUserId(),
            request?.getPageSize()
        ).flatMap(object :
            io.reactivex.functions.Function<NetRespCommunityCommentList, ObservableSource<CommentsWithTopics>> {
            override fun apply(netRespComments: NetRespCommunityCommentList): ObservableSource<CommentsWithTopics> {
                // The topic id is filled in only when the comment response is successful, its
                // nested topic has an id and the state has no topic id yet, so it is set once and
                // later pages keep it. A failed comment response still goes on to the
                // recommendation request.
                if (netRespComments.isSuccessful) {
                    val data: NetRespCommunityCommentList.CommentRespData? = netRespComments.data
                    val detail: CommunityTopicData? = if (data != null) data.topic_detail else null
                    val topic: CommunityTopic? = if (detail != null) detail.topic else null
                    val chartId: Long? = if (topic != null) topic.id else null

                    if (state?.topicId == null && chartId != null) {
                        chartId.toString().also {
                            if (state != null) {
                                state.topicId = it
                            }
                        }
                    }
                }
                // The state is read after the step above, so this request can use the topic id
                // just taken from the comment response.
                return fetchRecommendTopics(
                    state?.lastCommentId,
                    state?.pageSize?.toString(),
                    state?.topicId
                ).map(object :
                    io.reactivex.functions.Function<NetRespCommunityTopicRemdList, CommentsWithTopics> {
                    @Throws(Throwable::class)
                    override fun apply(netRespTopics: NetRespCommunityTopicRemdList): CommentsWithTopics {
                        // Pairs the comment response from the outer step with the recommendation
                        // response. An error in either call ends the combined stream.
                        return CommentsWithTopics(netRespComments, netRespTopics)
                    }
                })
            }
        })
    }

    /**
     * 评论和推荐话题
     */
    class CommentsWithTopics(
        val comments: NetRespCommunityCommentList?,
        val recommendTopics: NetRespCommunityTopicRemdList?
    )
}

/*
 * Shows one comment and its replies: it pages replies from the server with a saved cursor,
 * publishes new replies, sends likes and deletes replies, keeping the observable items list and
 * the reply-count title in step. bindTarget has to run first, because load builds and signs its
 * request from the post, topic and holder ids stored there. resetAndLoad fetches a first page that
 * replaces items, and reload appends the page after the saved cursor. Publishing and both delete
 * paths edit items directly and broadcast the change over EventBus. Results reach the UI through
 * LiveData string states and ObservableFields.
 */
package com.fennovo.jizhang.module.sns.comment

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.invoice.helper.R
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.module.sns.common.CommentLikeManager
import com.fennovo.jizhang.module.sns.common.CommentReplyHolder
import com.fennovo.jizhang.module.sns.common.CommentReplyWrapper
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsRequestManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityComment
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentDel
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentPublish
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SnsCommentDetailActivityViewModel(application: Application) :
    BaseViewModel(application) {
    private var postId: String? = null
    private var authorNumberId: String? = null
    private var topicId: String? = null
    /**
     * Paging cursor taken from the last reply-list response. When it is null or empty, the next
     * response is handled as a first page that replaces items.
     */
    private var commentTms: String? = null

    /**
     * Posted as "hide" after a successful list response, and as "net_error" only when a failure
     * leaves items empty.
     */
    val stateLiveData = MutableLiveData<String>()
    val refreshState = MutableLiveData<String>()
    val loadMoreState = MutableLiveData<String>()
    val likeState = MutableLiveData<String>()
    val publishState = MutableLiveData<String>()
    /**
     * Set to "finish" when the deleted reply is the displayed comment itself.
     */
    val finishState = MutableLiveData<String>()
    /**
     * Holds the items index where a newly published reply was placed, not a number of replies.
     */
    val replyCount = MutableLiveData<Int>()
    val inputText = MutableLiveData<String>()

    /**
     * Rows rendered by the list: reply rows of VIEW_TYPE_DETAIL_COMMENT, or an empty placeholder
     * row when no reply rows remain. Load, publish and delete keep the isFirstComment flag on the
     * topmost reply row.
     */
    val items = ObservableArrayList<SnsListItem>()
    val replyCountText = ObservableField<String>()
    private val currentComment = ObservableField<ItemDetailComment>()
    /**
     * Read-only view of the same field, so callers can bind to it while only bindTarget replaces
     * it.
     */
    val currentCommentField: ObservableField<ItemDetailComment>
        get() = currentComment
    /**
     * Cleared after each successful publish and not read anywhere in this class.
     */
    val mentionMap = HashMap<String?, String>()

    /**
     * Replies published in this session, newest first. load never adds to this list, so the delete
     * methods find only replies created on this screen here.
     */
    private val comments: MutableList<CommunityComment> = ArrayList()

    private val commentRepository: CommentLikeManager
    private val deleteRepository: SnsRequestManager

    init {
        commentRepository = CommentLikeManager(getApplication())
        deleteRepository = SnsRequestManager(getApplication())
    }

    private fun postHideState() {
        stateLiveData.postValue("hide")
    }

    /**
     * Adds one to the holder's subCount and formats it into the title. With no holder nothing is
     * stored and the title shows 0; zero is formatted here rather than replaced by the no-reply
     * text.
     */
    private fun increaseReplyCount() {
        val comment: ItemDetailComment? = getCurrentComment()
        var subCount = comment?.subCount ?: 0
        if (comment != null) {
            comment.subCount = ++subCount
        }
        replyCountText.set(getFormattedString(R.string.sns_comment_detail_title, subCount))
    }

    private fun postNetErrorIfEmpty() {
        if (items.isEmpty()) {
            stateLiveData.postValue("net_error")
        }
    }

    /**
     * Mirror of increaseReplyCount, subtracting one from the holder's subCount before formatting
     * the title.
     */
    private fun decreaseReplyCount() {
        val comment: ItemDetailComment? = getCurrentComment()
        var subCount = comment?.subCount ?: 0
        if (comment != null) {
            comment.subCount = --subCount
        }
        replyCountText.set(getFormattedString(R.string.sns_comment_detail_title, subCount))
    }

    /**
     * A count of 3 gives the formatted title with 3. Null or 0 gives the fixed no-reply text
     * instead.
     */
    private fun updateReplyCountText(count: Int?) {
        if (count == null || count == 0) {
            replyCountText.set("暂无回复")
            return
        }
        replyCountText.set(getFormattedString(R.string.sns_comment_detail_title, count))
    }

    /**
     * The holder is the comment whose replies are listed. Its id goes into every load request and
     * its subCount drives the title.
     */
    fun bindTarget(
        pPostId: String?,
        pTopic: String?,
        pNumber_id: String?,
        pHolder: ItemDetailComment?
    ) {
        postId = pPostId
        authorNumberId = pNumber_id
        topicId = pTopic
        currentComment.set(pHolder)
    }

    /**
     * Clearing the cursor makes the response take the first-page branch, which clears and rebuilds
     * items.
     */
    fun resetAndLoad() {
        commentTms = null
        load(null)
    }

    /**
     * If no cursor has been saved yet, this behaves like a first-page load, because the response
     * branch reads the commentTms field.
     */
    fun reload() {
        load(commentTms)
    }

    /**
     * Empty content stops before any request is made. On success the new reply goes into comments
     * and items, the input is cleared and the parent comment's count is raised by one.
     */
    fun publishComment(pPostId: String?, pContent: String?, pReplyingUid: Long?, pCommentId: Long?) {
        if (TextUtils.isEmpty(pContent)) {
            showMessage("评论不能为空")
            return
        }
        showLoading()

        // These fallbacks feed only the signature and the string arguments. pPostId itself is
        // passed to the request unchanged.
        val postIdValue = pPostId ?: ""
        val replyingUidValue = pReplyingUid?.toString() ?: ""
        val commentIdValue = pCommentId?.toString() ?: ""
        val mobileNumberValue = UserManager.getNumberId()
        val deviceValue = AppInfo.getModel()
        val androidIdValue = AppInfo.getDeviceInfo(getApplication<Application>()).androidId
        val uuidValue = DeviceUtils.getClientUuid(getApplication<Application>())
        val timestampValue = System.currentTimeMillis().toString()
        // The signature covers number id, post id, device model and timestamp, in that order. The
        // same timestamp string is sent so that the signed values match.
        val signValue = RequestSigner.signWithKey(
            StringBuilder(mobileNumberValue).append(postIdValue).append(deviceValue).append(timestampValue)
        )
        ApiServiceManager.getInstance()
            .publishComment(
                mobileNumberValue,
                pPostId,
                pContent,
                commentIdValue,
                replyingUidValue,
                deviceValue,
                androidIdValue,
                uuidValue,
                signValue,
                timestampValue
            )
            .enqueue(object : MainThreadCallback<NetRespCommunityCommentPublish>() {
                override fun onFailureInMainThread(call: Call<NetRespCommunityCommentPublish>, e: Throwable) {
                    Logger.log("communityCommentPublish onFailureInMainThread $e")
                    hideLoading()
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onResponseInMainThread(
                    call: Call<NetRespCommunityCommentPublish>,
                    response: Response<NetRespCommunityCommentPublish>
                ) {
                    hideLoading()
                    if (response.isSuccessful()) {
                        // A successful HTTP response with no body ends handling with no message;
                        // loading has already been hidden.
                        val publishResp = response.body() ?: return
                        if (publishResp.isSuccessful()) {
                            Logger.log("评论成功")
                            showMessage("评论成功")
                            publishState.setValue("评论成功")
                            // The analytics event fires only when the reply targets a specific
                            // user id.
                            if (pReplyingUid != null) {
                                Analytics.onEvent(getApplication<Application>(), "SQcomment")
                            }
                            comments.add(0, publishResp.data)
                            // The first reply replaces the empty placeholder row.
                            val commentEmptyIndex =
                                items.indexOfFirst { snsListItem: SnsListItem -> snsListItem.viewType == SnsListItem.VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY }
                            if (commentEmptyIndex != -1) {
                                items.removeAt(commentEmptyIndex)
                            }
                            // The new reply goes just above the current topmost reply row, which
                            // loses its isFirstComment flag. For example, with items [R1, R2] the
                            // new row lands at index 0 and replyCount receives 0.
                            var commentAddPosition =
                                items.indexOfFirst { snsListItem: SnsListItem -> snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                            if (commentAddPosition != -1) {
                                (items[commentAddPosition].data as ItemDetailComment).isFirstComment = (
                                    false
                                )
                                val addItem = SnsListItem.createDetailComment(
                                    authorNumberId, publishResp.data, null,
                                    true, true
                                )
                                (addItem.data as ItemDetailComment).localPublishTime = (
                                    System.currentTimeMillis()
                                )
                                (addItem.data as ItemDetailComment).isTopicAuthor = (
                                    UserManager.getUserInfo()?.numberId() == authorNumberId
                                )
                                items.add(commentAddPosition, addItem)
                            } else {
                                // There are no reply rows, so the new one is appended, using the
                                // holder's topicUid as the first argument. The position becomes
                                // the size after adding, so an empty list yields 1.
                                val commentHolder = getCurrentComment()
                                val addItem = SnsListItem.createDetailComment(
                                    commentHolder?.topicUid, publishResp.data, null,
                                    true, true
                                )
                                (addItem.data as ItemDetailComment).localPublishTime = (
                                    System.currentTimeMillis()
                                )
                                (addItem.data as ItemDetailComment).isTopicAuthor = (
                                    UserManager.getUserInfo()?.numberId() == authorNumberId
                                )
                                items.add(addItem)
                                commentAddPosition = items.size
                            }
                            mentionMap.clear()
                            replyCount.postValue(commentAddPosition)
                            inputText.postValue("")
                            increaseReplyCount()
                            // Tells other screens about the new reply, using the parent comment id
                            // and the response's n_data.
                            EventBus.getDefault()
                                .post(CommentReplyWrapper(pCommentId, publishResp.data.n_data))
                        } else {
                            showMessage(publishResp.msg)
                        }
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }
                }
            })
    }

    /**
     * The title is refreshed from the holder's subCount before the request goes out. The count
     * argument is always empty. The signature covers post id, topic id, holder id, cursor and
     * timestamp, in that order.
     */
    fun load(pCommentTms: String?) {
        val commentHolder = getCurrentComment()
        updateReplyCountText(commentHolder?.subCount)

        val postIdValue = postId ?: ""
        val topicIdValue = topicId ?: ""
        val commentIdValue = commentHolder?.id?.toString() ?: ""
        val countValue = ""
        val commentTmsValue = pCommentTms ?: ""
        val tsValue = System.currentTimeMillis().toString()
        val signValue = RequestSigner.signWithKey(
            StringBuilder(postIdValue).append(topicIdValue).append(commentIdValue)
                .append(commentTmsValue).append(tsValue)
        )

        ApiServiceManager.getInstance()
            .getCommentDetail(
                postIdValue, topicIdValue, commentIdValue,
                countValue, commentTmsValue, tsValue, signValue
            )
            .enqueue(CommentListCallback(topicIdValue))
    }

    /**
     * CommentLikeManager does the work. Its failure lambda shows the network error, and its
     * success lambda posts likeState and clears the input.
     */
    fun likeComment(holder: ItemDetailComment?, pPosition: Int) {
        commentRepository.sendCommentLike(
            topicId, holder,
            { showMessage(getString(R.string.net_request_failed)) }
        ) { _: String ->
            likeState.postValue("点赞成功")
            inputText.postValue("")
        }
    }

    /**
     * Removes the row from the UI before the request when the reply was published on this screen,
     * then finishes the removal after the server confirms.
     */
    fun deleteComment(pPostId: String?, pCommentId: Long?) {
        var commentIndex: Int
        showLoading()

        // Only replies found in comments are removed before the request. The captured index later
        // tells the response handler whether that work is already done.
        commentIndex = comments.indexOfFirst { jiZhangComment: CommunityComment ->
            jiZhangComment.id == pCommentId
        }
        if (commentIndex != -1) {
            comments.removeAt(commentIndex)
            decreaseReplyCount()
            val localIndex = items.indexOfFirst { snsListItem: SnsListItem ->
                snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (snsListItem.data as ItemDetailComment).id == pCommentId
            }
            if (localIndex != -1) {
                items.removeAt(localIndex)
            }

            // If no reply or placeholder row is left, a placeholder is added. Otherwise the
            // topmost reply row is flagged as first.
            val empty = items.indexOfFirst { snsListItem: SnsListItem ->
                snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || snsListItem.viewType == SnsListItem.VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY
            }
            if (empty == -1) {
                items.add(SnsListItem.createCommentDetailEmpty())
            } else {
                val target =
                    items.firstOrNull { snsListItem: SnsListItem -> snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                val holder = target?.data as ItemDetailComment?
                if (holder != null) {
                    holder.isFirstComment = true
                }
            }
        }

        val postIdValue = pPostId ?: ""
        val commentIdValue = pCommentId?.toString() ?: ""
        val mobileNumberValue = UserManager.getNumberId()
        val deviceValue = AppInfo.getModel()
        val androidIdValue = AppInfo.getDeviceInfo(getApplication<Application>()).androidId
        val uuidValue = DeviceUtils.getClientUuid(getApplication<Application>())
        val timestampValue = System.currentTimeMillis().toString()
        // The signature covers number id, post id, comment id and timestamp, in that order.
        val signValue = RequestSigner.signWithKey(
            java.lang.StringBuilder(mobileNumberValue).append(postIdValue).append(commentIdValue)
                .append(timestampValue)
        )

        ApiServiceManager.getInstance()
            .deleteComment(
                mobileNumberValue, pPostId, commentIdValue,
                deviceValue, androidIdValue, uuidValue, signValue, timestampValue
            )
            .enqueue(object : MainThreadCallback<NetRespCommunityCommentDel>() {
                // A transport failure only hides loading; no message is shown.
                override fun onFailureInMainThread(call: Call<NetRespCommunityCommentDel>, e: Throwable) {
                    Logger.log("communityCommentDelete onFailureInMainThread $e")
                    hideLoading()
                }

                override fun onResponseInMainThread(
                    call: Call<NetRespCommunityCommentDel>,
                    response: Response<NetRespCommunityCommentDel>
                ) {
                    hideLoading()
                    if (response.isSuccessful()) {
                        val delResp = response.body() ?: return
                        val commentHolder = getCurrentComment()
                        val commentHolderId = commentHolder?.id
                        if (delResp.isSuccessful()) {
                            Logger.log("删除评论成功")
                            // The row was already removed and counted before the request, so only
                            // the broadcast remains.
                            if (commentIndex != -1) {
                                EventBus.getDefault()
                                    .post(
                                        CommentReplyHolder(
                                            commentHolderId,
                                            pCommentId,
                                            delResp.data.n_data
                                        )
                                    )
                                return
                            }
                            // For replies loaded from the server, the row is removed only after
                            // the server confirms.
                            val removeIndex = items.indexOfFirst { snsListItem: SnsListItem ->
                                snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (snsListItem.data as ItemDetailComment).id == pCommentId
                            }
                            if (removeIndex != -1) {
                                items.removeAt(removeIndex)
                            }
                            val empty =
                                items.indexOfFirst { snsListItem: SnsListItem -> snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || snsListItem.viewType == SnsListItem.VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY }
                            if (empty == -1) {
                                items.add(SnsListItem.createCommentDetailEmpty())
                            } else {
                                val target = items[empty]
                                if (target.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT) {
                                    (target.data as ItemDetailComment).isFirstComment = true
                                    // Setting the row at the same index makes ObservableArrayList
                                    // notify its listeners, so the row rebinds with the new flag.
                                    items.set(empty, target)
                                }
                            }
                            decreaseReplyCount()
                            // Deleting the displayed comment itself closes the screen and
                            // broadcasts a null reply id. Any other reply is broadcast with its id
                            // and the response's n_data.
                            if (commentHolderId == pCommentId) {
                                finishState.setValue("finish")
                                EventBus.getDefault().post(CommentReplyHolder(commentHolderId, null))
                            } else {
                                EventBus.getDefault()
                                    .post(
                                        CommentReplyHolder(
                                            commentHolderId,
                                            pCommentId,
                                            delResp.data.n_data
                                        )
                                    )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Follows the same pre-request removal as deleteComment, but sends the request through
     * SnsRequestManager.requestFollow with a success lambda and a failure lambda.
     */
    fun deleteCommentLocally(pPostId: String?, pCommentId: Long?) {
        var removeIndex: Int
        showLoading()

        removeIndex = comments.indexOfFirst { jiZhangComment: CommunityComment ->
            jiZhangComment.id == pCommentId
        }
        if (removeIndex != -1) {
            comments.removeAt(removeIndex)
            decreaseReplyCount()
            val localIndex = items.indexOfFirst { snsListItem: SnsListItem ->
                snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (snsListItem.data as ItemDetailComment).id == pCommentId
            }
            if (localIndex != -1) {
                items.removeAt(localIndex)
            }
            val commentEmptyIndex = items.indexOfFirst { snsListItem: SnsListItem ->
                snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || snsListItem.viewType == SnsListItem.VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY
            }
            if (commentEmptyIndex == -1) {
                items.add(SnsListItem.createCommentDetailEmpty())
            } else {
                val target =
                    items.firstOrNull { snsListItem: SnsListItem -> snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                (target?.data as ItemDetailComment?)?.isFirstComment = true
            }
        }
        // Each lambda hides loading and shows the server message, falling back to fixed success or
        // failure text when the message is empty.
        deleteRepository
            .requestFollow(pPostId, pCommentId, { pMessage: String ->
                hideLoading()
                showMessage(if (pMessage.isNotEmpty()) pMessage else "操作成功")
                val commentHolder = getCurrentComment()
                val commentHolderId = commentHolder?.id
                // Only replies that were not removed before the request are removed here. This
                // branch always broadcasts with a null reply id, and closes the screen when the
                // holder itself was deleted.
                if (removeIndex == -1) {
                    val deletedRowIndex =
                        items.indexOfFirst { snsListItem: SnsListItem ->
                            snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (snsListItem.data as ItemDetailComment).id == pCommentId
                        }
                    if (deletedRowIndex != -1) {
                        items.removeAt(deletedRowIndex)
                    }
                    val commentEmptyIndex = items.indexOfFirst { snsListItem: SnsListItem ->
                        snsListItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || snsListItem.viewType == SnsListItem.VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY
                    }
                    if (commentEmptyIndex == -1) {
                        items.add(SnsListItem.createCommentDetailEmpty())
                    } else {
                        val target = items[commentEmptyIndex]
                        if (target.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT) {
                            (target.data as ItemDetailComment).isFirstComment = true
                            items.set(commentEmptyIndex, target)
                        }
                    }
                    decreaseReplyCount()
                    if (commentHolderId == pCommentId) {
                        finishState.setValue("finish")
                    }
                    EventBus.getDefault().post(CommentReplyHolder(commentHolderId, null))
                }
            }) { pMessage: String ->
                hideLoading()
                showMessage(if (pMessage.isNotEmpty()) pMessage else "操作失败")
            }
    }

    fun getCurrentComment(): ItemDetailComment? {
        return currentComment.get()
    }

    /**
     * The topic id is kept so that like status for each page can be looked up for that topic.
     */
    private inner class CommentListCallback(private val topic: String) :
        MainThreadCallback<NetRespCommunityCommentList>() {
        override fun onFailureInMainThread(call: Call<NetRespCommunityCommentList>, e: Throwable) {
            showMessage(getString(R.string.net_request_failed))
            postNetErrorIfEmpty()
            refreshState.postValue("refresh_finish")
            loadMoreState.postValue("load_more_finish")
        }

        override fun onResponseInMainThread(
            call: Call<NetRespCommunityCommentList>,
            response: Response<NetRespCommunityCommentList>
        ) {
            // Both finish states are posted before any check, so the refresh and load-more
            // indicators stop whatever the outcome.
            refreshState.postValue("refresh_finish")
            loadMoreState.postValue("load_more_finish")
            if (response.isSuccessful()) {
                val netResp = response.body() ?: return
                if (netResp.isSuccessful()) {
                    postHideState()
                    // Items change only after like status for the page has been loaded.
                    commentRepository.loadLikeStatus(topic, netResp.data.comments) {
                        // The branch follows the cursor field. With a saved cursor, the page is
                        // appended minus replies whose id already has a row. For example, if rows
                        // hold ids 5 and 6 and the page holds 6 and 7, only 7 is appended.
                        if (commentTms != null && commentTms != "") {
                            val newComments = netResp.data.comments
                            if (newComments != null) {
                                val insertList: MutableList<CommunityComment> = ArrayList()
                                for (comment in newComments) {
                                    val itemList = ArrayList<SnsListItem>()
                                    for (item in items) {
                                        if ((item.data as? ItemDetailComment)?.id == comment.id) {
                                            itemList.add(item)
                                        }
                                    }
                                    if (itemList.isEmpty()) insertList.add(comment)
                                }
                                val insertItems =
                                    SnsListItem.createDetailComments(
                                        authorNumberId, insertList,
                                        null, true
                                    )
                                items.addAll(insertItems)
                            }
                        } else {
                            // First page: items are cleared and rebuilt. An empty page becomes a
                            // single placeholder row, and a leading reply row gets isFirstComment.
                            items.clear()
                            val commentItems =
                                SnsListItem.createDetailComments(
                                    authorNumberId, netResp.data.comments,
                                    null, true
                                )
                            if (commentItems.isEmpty()) {
                                commentItems.add(SnsListItem.createCommentDetailEmpty())
                            }
                            if (commentItems[0].viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT) {
                                val firstComment =
                                    commentItems[0].data as ItemDetailComment?
                                if (firstComment != null) {
                                    firstComment.isFirstComment = true
                                }
                            }
                            items.addAll(commentItems)
                        }
                        val tms = netResp.data.comment_tms
                        // "no_more" is posted when the response has no cursor or reports no next
                        // page; otherwise "has_more".
                        if (tms == null || tms == "" || netResp.data.noNextPage()) {
                            loadMoreState.postValue("no_more")
                        } else {
                            loadMoreState.postValue("has_more")
                        }
                        // The saved cursor is what the next reload sends.
                        commentTms = netResp.data.comment_tms
                    }
                } else {
                    // A server-level failure shows its message and flags net_error only if no rows
                    // exist.
                    postNetErrorIfEmpty()
                    showMessage(netResp.msg)
                }
            } else {
                postNetErrorIfEmpty()
                showMessage(getString(R.string.net_request_failed))
            }
        }
    }
}

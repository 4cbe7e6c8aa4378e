/*
 * Backs a post detail screen by holding the shown post in detailItem and a mixed row list in
 * items: comment rows, a load-more footer, empty and error rows, recommended topics and ads.
 * LiveData events carry one-shot results to the screen. Comment actions edit items in place,
 * finding rows by viewType. They keep the first comment row flagged isFirstComment, and when no
 * comment row is left they put an empty row in front of the recommendation title. Direct
 * ApiServiceManager calls sign a concatenation of the user uuid, ids and a millisecond timestamp
 * with RequestSigner and send that timestamp with the request. Recommended topic pages have ads
 * spliced in by adManager, whose ad positions are recomputed with updateAdIndexList after every
 * splice, and onCleared releases the ad view and helper managers.
 */
package com.fennovo.jizhang.module.sns.detail

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.ad.nativ.SharkNativeAdType
import com.fennovo.ad.nativ.express.SharkNativeExpressADView
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.NativeAdManager
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.common.CommentLikeManager
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import com.fennovo.jizhang.module.sns.common.SnsFavoriteListLoader
import com.fennovo.jizhang.module.sns.common.SnsFollowState
import com.fennovo.jizhang.module.sns.common.SnsInformConfig
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsRequestManager
import com.fennovo.jizhang.module.sns.common.TopicClickInfo
import com.fennovo.jizhang.module.sns.common.TopicForwardService
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.common.TopicImageTarget
import com.fennovo.jizhang.module.sns.common.TopicLikeManager
import com.fennovo.jizhang.module.sns.common.TopicTextImageHolder
import com.fennovo.jizhang.module.sns.tag.SnsImageTagModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityComment
import com.fennovo.jizhang.net.resp.CommunityCommentReplyNData
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentDel
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentPublish
import com.fennovo.jizhang.net.resp.NetRespCommunityFollow
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicRemdList
import io.reactivex.functions.Consumer
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class SnsPostDetailActivityViewModel(application: Application) :
    BaseViewModel(application) {

    val reloadEvent = MutableLiveData<String?>()

    /**
     * Signal only: posted with an empty string after a comment row is re-flagged as first or a
     * newly published comment row is inserted.
     */
    val commentChangedEvent = MutableLiveData<String?>()

    /**
     * Posted as "refresh_finish" by the repository failure handlers and by the topic page handler,
     * so the refresh indicator stops whatever the outcome.
     */
    val refreshFinishEvent = MutableLiveData<String?>()

    /**
     * Carries "load_more_finish" after each page attempt, then "has_more" or "no_more" once
     * loadTopicPage knows whether another page exists.
     */
    val loadMoreEvent = MutableLiveData<String?>()

    /**
     * Receives the success text after likeComment or the success callback of shareTopic.
     */
    val likeToastEvent = MutableLiveData<String?>()

    /**
     * Posted from the third callback of actionHelper.setTopicLike in shareTopic, pairing the post
     * and the tapped view with the value that callback supplies.
     */
    val shareEvent = MutableLiveData<TopicImageTarget?>()

    val adEvent = MutableLiveData<SharkNativeExpressADView<*>?>()

    val commentToastEvent = MutableLiveData<String?>()

    /**
     * Posted only when collectTopicRequest fails, carrying back the two views given to
     * collectWithViews.
     */
    val errorEvent = MutableLiveData<RetryViewPair?>()

    /**
     * Posted with type "success" when toggleTopicFollow succeeds or when the shown post itself is
     * deleted.
     */
    val actionResultEvent = MutableLiveData<TopicActionResult?>()

    /**
     * Holds a list index rather than a count: publishComment posts the row index where the new
     * comment was inserted, or items.size when no comment row existed before.
     */
    val commentCountEvent = MutableLiveData<Int?>()

    /**
     * An empty string posted here after a successful publish or like signals that the input box
     * should be cleared.
     */
    val commentInputEvent = MutableLiveData<String?>()

    /**
     * Carries "follow", "unfollow" or "fail" from followUser, with the relation to show: the
     * server's on success, the item's previous one on failure.
     */
    val followEvent = MutableLiveData<SnsFollowState?>()

    /**
     * Carries the favorite state the server returned, or the requested status when the request
     * failed, together with the icon and loading views from collectTopic.
     */
    val collectEvent = MutableLiveData<TopicClickInfo?>()

    /**
     * Observable, so every add, remove and set notifies the bound adapter; several methods call
     * set(i, sameItem) after mutating a row's data only to trigger that notification.
     */
    val items = ObservableArrayList<SnsListItem>()

    /**
     * ObservableField.set ignores a value equal to the current one, so code that mutates the held
     * post in place calls notifyChange explicitly.
     */
    val detailItem = ObservableField<ItemTopicTextImage?>()

    /**
     * Formatted like count of the shown post, or an empty string when it formats as "0".
     */
    val subtitle = ObservableField<String?>()

    /**
     * Formatted favorite count of the shown post, blanked when it formats as "0".
     */
    val tagText = ObservableField<String?>()

    /**
     * Set from the post's isLike flag in bindTopic.
     */
    val followed = ObservableBoolean(false)

    /**
     * True only when a post is bound and reports isFavorited().
     */
    val collected = ObservableBoolean(false)

    val loading = ObservableBoolean(false)

    val titleField = ObservableField<String?>()

    val commentCount = MutableLiveData<Int?>()

    /**
     * Cleared after every successful comment publish.
     */
    val replyCache = HashMap<String?, String?>()

    var currentTopicId: String? = null

    var pageSize = 18

    /**
     * Its value is sent as the sort key of comment requests and it also selects sortLabel; null
     * sends a null key and picks the time label.
     */
    var sortBy: CommentSortBy? = CommentSortBy.BY_HOT

    /**
     * Comments known locally: a published comment is prepended here, and deletion looks the id up
     * here to decide whether the list is edited before or after the network reply.
     */
    private val comments = ArrayList<CommunityComment>()

    val actionHelper = TopicLikeManager(getApplication())

    val commentHelper = CommentLikeManager(getApplication())

    private val shareHelper = TopicForwardService(getApplication())

    private val commentManager = SnsRequestManager(getApplication())

    private var topicStatusManager = SnsFavoriteListLoader()

    private val tagHelper = SnsImageTagModel()

    private val repository = CommunityRepository()

    var detailListener: CommentListManager? = null

    /**
     * Last comment request built by loadComments or refreshTopicComments; collectWithViews reruns
     * this same object.
     */
    var currentQuery: CommunityRepository.CommentRequest? = null

    /**
     * Paging cursor created by loadComments; loadTopicPage writes the server's paging fields back
     * into it, so repeated loadTopics calls advance page by page.
     */
    private var currentCursor: CommunityRepository.CommentPageState? = null

    val adManager = NativeAdManager()

    /**
     * Destroyed and nulled in onCleared.
     */
    private var adView: SharkNativeExpressADView<*>? = null

    //插入广告
    fun applyAdsToList(offset: Int, source: MutableList<SnsListItem>): List<SnsListItem> {
        // Delegates placement to adManager.insertAds, passing the number of non-ad rows already
        // after the last ad, a factory that builds an ad row from the currently loaded ad, and a
        // predicate recognising both ad row types.
        return adManager.insertAds(offset, source, {
            this.buildDefaultItem()
        }, { item: SnsListItem ->
            item.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || item.viewType == SnsListItem.VIEW_TYPE_AD
        })
    }

    /**
     * Re-places all ads from scratch: strips every ad row, then runs insertion over the whole
     * remaining list starting at offset 0.
     */
    private fun refreshItemsList() {
        // Collection.removeIf is only available from API 24, so older devices collect the matches
        // first and remove them in one removeAll.
        if (Build.VERSION.SDK_INT >= 24) {
            items.removeIf { it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || it.viewType == SnsListItem.VIEW_TYPE_AD }
        } else {
            val removeItems = ArrayList<SnsListItem>()
            for (out in items) {
                if (out.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || out.viewType == SnsListItem.VIEW_TYPE_AD) {
                    removeItems.add(out)
                }
            }
            items.removeAll(removeItems)
        }
        // insertAds works on a MutableList copy; the result then replaces items wholesale, and the
        // recorded ad positions are refreshed to match the new layout.
        val resultList = applyAdsToList(0, items.toMutableList())
        items.clear()
        items.addAll(resultList)
        adManager.updateAdIndexList(items)
    }

    /**
     * Debug aid: joins the content of every comment row and writes it to the error log under the
     * "devuser" tag.
     */
    fun logItems() {
        val sb = StringBuilder()
        for (out in items) {
            val data = out.data
            if (data is ItemDetailComment) {
                sb.append(" " + data.content).append("  ")
            }
        }
        Log.e("devuser", "show items = " + sb.toString())
    }

    /**
     * Adds the comment error row only to an empty list, so a failed request never covers rows
     * already shown.
     */
    fun initEmptyPlaceholder() {
        if (items.isEmpty()) {
            items.add(SnsListItem(SnsListItem.VIEW_TYPE_DETAIL_COMMENT_ERROR))
        }
    }

    /**
     * Replaces the shown post and recomputes every field derived from it: subtitle, tag text,
     * followed and collected.
     */
    fun bindTopic(image: ItemTopicTextImage?) {
        val oldImage: ItemTopicTextImage? = detailItem.get()
        if (oldImage != null) {
            oldImage.favoriteState
        }
        detailItem.set(image)
        updateSubtitle(image)
        updateTopicLabel(image)
        followed.set(image?.isLike ?: false)
        collected.set(image != null && image.isFavorited())
    }

    /**
     * Builds a feed ad row unless the loaded ad is of express type; the non-null assertions
     * require adManager to hold a loaded ad of the matching kind before insertion asks for a row.
     */
    private fun buildDefaultItem(): SnsListItem {
        return if (adManager.adType != SharkNativeAdType.EXPRESS) {
            SnsListItem(SnsListItem.VIEW_TYPE_AD, SnsListItem.FeedAdConfig(adManager.adItem!!, adManager.feedAd!!, adManager.adHolder))
        } else {
            SnsListItem(SnsListItem.VIEW_TYPE_AD_EXPRESS, SnsListItem.ExpressAdItemHolder(adManager.adItem!!, adManager.expressAd!!, adManager.expressView!!))
        }
    }

    fun doNothing() {}

    /**
     * On success the server's state is applied and its message shown if non-empty; on failure the
     * requested status is applied and the error text is shown, falling back to the generic network
     * message when that text is empty.
     */
    fun updateTopicStatus(topicId: String, status: Int) {
        topicStatusManager.favoriteTopic(topicId, status, { resultTmid, resultFavoriteState ->
            setTopicStatus(resultTmid, resultFavoriteState)
            val text = SnsFavoriteListLoader.favoriteMessage(resultFavoriteState)
            if (text != null && text.isNotEmpty()) {
                showMessage(text)
            }
        }) { errorText ->
            setTopicStatus(topicId, status)
            val message = if (errorText.isEmpty()) getString(R.string.net_request_failed) else errorText
            showMessage(message)
        }
    }

    /**
     * Starts a comment load with fresh request and cursor objects, storing both so that later
     * loadTopics and collectWithViews calls continue from them; the trailing 3 is passed to
     * CommentRequest unchanged.
     */
    fun loadComments(offset: String?, comment_id: String?, sort: String?, ascending: Boolean = false) {
        val request = CommunityRepository.CommentRequest(comment_id, null, sortBy?.value, sort, 3)
        currentQuery = request
        val pageState = CommunityRepository.CommentPageState(null, null, offset)
        currentCursor = pageState
        loadCommentsRequest(request, pageState, ascending)
    }

    /**
     * Leaves UI changes to the observer of collectEvent, which receives the icon and loading views
     * along with the resulting state.
     */
    fun collectTopic(topicId: String, status: Int, collectIc: View?, loadingView: View) {
        topicStatusManager.favoriteTopic(topicId, status, { resultUid, resultFavoriteState ->
            collectEvent.postValue(TopicClickInfo(resultUid, resultFavoriteState, collectIc, loadingView))
        }) { errorText ->
            collectEvent.postValue(TopicClickInfo(topicId, status, collectIc, loadingView))
            val message = if (errorText.isEmpty()) getString(R.string.net_request_failed) else errorText
            showMessage(message)
        }
    }

    /**
     * Likes a comment under the shown post's topicUuid, or null when no post is bound, and reports
     * the result through a message or likeToastEvent.
     */
    fun likeComment(comment: ItemDetailComment?, position: Int) {
        val topic = currentTopic
        val topicUid = topic?.topicUuid
        commentHelper.sendCommentLike(topicUid, comment, {
            showMessage(getString(R.string.net_request_failed))
        }) {
            likeToastEvent.postValue("点赞成功")
            commentInputEvent.postValue("")
        }
    }

    /**
     * Sends the item and remove flag through commentManager.reportTopic, with a loading state
     * around the call; only success posts actionResultEvent.
     */
    fun toggleTopicFollow(item: ItemTopicTextImage?, remove: Boolean) {
        showLoading()
        commentManager.reportTopic(item, remove, { message ->
            hideLoading()
            showMessage("操作成功 $message")
            actionResultEvent.postValue(TopicActionResult("success", item))
        }, { message ->
            hideLoading()
            showMessage(message)
        })
    }

    /**
     * Edits the list before the request when the comment is in the local comments list, and
     * otherwise edits it only after the server confirms.
     */
    fun deleteComment(commentUuid: String?, commentId: Long?) {
        showLoading()
        // Captured here and checked again in onSuccess, so a comment already handled locally is
        // not processed a second time.
        val startCurrentIndex = comments.indexOfFirst { it.id == commentId }
        if (startCurrentIndex != -1) {
            comments.removeAt(startCurrentIndex)
            // When no comment or empty row remains, the footer is dropped and an empty row goes
            // just before the recommendation title. Example: [footer, title, topic] becomes
            // [empty, title, topic].
            val commentIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
            if (commentIndex == -1) {
                val headIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                if (headIndex != -1) {
                    items.removeAt(headIndex)
                }
                val emptyHeaderIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE }
                if (emptyHeaderIndex != -1) {
                    items.add(emptyHeaderIndex, SnsListItem.createDetailCommentEmpty())
                } else {
                    items.add(SnsListItem.createDetailCommentEmpty())
                }
            } else {
                // Some comment row remains, so the first one is flagged as first and set back in
                // place to rebind it.
                val queryIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                val listItem = items[queryIndex]
                val comment = listItem?.data as ItemDetailComment?
                comment?.isFirstComment = true
                items.set(queryIndex, listItem)
                logItems()
                commentChangedEvent.postValue("")
            }
        }
        val commentUuidStr = commentUuid ?: ""
        val commentIdStr = commentId?.toString() ?: ""
        val userUuidStr = UserManager.getUserUuid()
        val productCodeStr = AppInfo.getModel()
        val productVerStr = AppInfo.getVersionName()
        val deviceUidStr = DeviceUtils.getClientUuid(getApplication())
        val nowTimeStr = System.currentTimeMillis().toString()
        // Signed over user uuid, comment uuid, comment id and timestamp, in that order; the same
        // timestamp string is sent with the call.
        val encryStr = RequestSigner.signWithKey(StringBuilder(userUuidStr).append(commentUuidStr).append(commentIdStr).append(nowTimeStr))
        val call = ApiServiceManager.getInstance().deleteComment(userUuidStr, commentUuid, commentIdStr, productCodeStr, productVerStr, deviceUidStr, encryStr, nowTimeStr)
        call.enqueue(object : ApiCallback2<NetRespCommunityCommentDel?>() {
            override fun onError(call: Call<NetRespCommunityCommentDel?>, throwable: Throwable) {
                Logger.debug("communityCommentDelete onFailureInMainThread $throwable")
                hideLoading()
                showMessage(getString(R.string.net_request_failed))
            }

            override fun onSuccess(call: Call<NetRespCommunityCommentDel?>, response: Response<NetRespCommunityCommentDel?>) {
                hideLoading()
                if (response.isSuccessful) {
                    // A null body ends the callback silently; the loading state was already hidden
                    // above.
                    val body = response.body() ?: return
                    if (body.isSuccessful) {
                        Logger.debug("删除评论成功")
                        // 本地缓存中已找到并移除时，列表已更新
                        if (startCurrentIndex != -1) {
                            return
                        }
                        // Not handled locally, so the matching row is removed now and the same
                        // empty-row or first-comment handling follows.
                        val deletedIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (it.data as ItemDetailComment).id == commentId }
                        if (deletedIndex != -1) {
                            items.removeAt(deletedIndex)
                        }
                        val firstRowIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
                        if (firstRowIndex == -1) {
                            val loadMoreIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                            if (loadMoreIndex != -1) {
                                items.removeAt(loadMoreIndex)
                            }
                            val recommendTitleIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE }
                            if (recommendTitleIndex != -1) {
                                items.add(recommendTitleIndex, SnsListItem.createDetailCommentEmpty())
                            } else {
                                items.add(SnsListItem.createDetailCommentEmpty())
                            }
                            return
                        }
                        val itemType = items[firstRowIndex].viewType
                        if (itemType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT) {
                            val currentItem = items[firstRowIndex]
                            val currentItemDetail = currentItem.data as ItemDetailComment
                            currentItemDetail.isFirstComment = true
                            items.set(firstRowIndex, currentItem)
                            logItems()
                            commentChangedEvent.postValue("")
                        }
                    }
                }
            }
        })
    }

    /**
     * Same list handling as deleteComment, but the request goes through commentManager and no
     * commentChangedEvent is posted.
     */
    fun deleteCommentLocal(commentUuid: String?, commentId: Long?) {
        showLoading()
        val localCommentIndex = comments.indexOfFirst { it.id == commentId }
        if (localCommentIndex != -1) {
            comments.removeAt(localCommentIndex)
            val commentIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
            if (commentIndex == -1) {
                val loadMoreIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                if (loadMoreIndex != -1) {
                    items.removeAt(loadMoreIndex)
                }
                val recommendTitleIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE }
                if (recommendTitleIndex != -1) {
                    items.add(recommendTitleIndex, SnsListItem.createDetailCommentEmpty())
                } else {
                    items.add(SnsListItem.createDetailCommentEmpty())
                }
            } else {
                val firstCommentIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                val listItem = items[firstCommentIndex]
                val commentItem = listItem?.data as ItemDetailComment?
                commentItem?.isFirstComment = true
                items.set(firstCommentIndex, listItem)
            }
        }
        commentManager.deleteComment(commentUuid, commentId, { message ->
            hideLoading()
            showMessage(if (message.isNotEmpty()) message else "操作成功")
            if (localCommentIndex != -1) {
                // Leaves only this success lambda: a locally found comment was already removed
                // before the request.
                return@deleteComment
            }
            val itemDelIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (it.data as ItemDetailComment).id == commentId }
            if (itemDelIndex != -1) {
                items.removeAt(itemDelIndex)
            }
            // Example: with rows [A, B, footer, title] and A deleted, B is found at index 0 and
            // flagged as first; had B been absent too, the empty row would be placed before title.
            val firstRowIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
            if (firstRowIndex == -1) {
                val headerIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                if (headerIndex != -1) {
                    items.removeAt(headerIndex)
                }
                val recommendTitleIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE }
                if (recommendTitleIndex != -1) {
                    items.add(recommendTitleIndex, SnsListItem.createDetailCommentEmpty())
                } else {
                    items.add(SnsListItem.createDetailCommentEmpty())
                }
            } else {
                val vItem = items[firstRowIndex]
                if (vItem.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT) {
                    val vItems = items[firstRowIndex]
                    val currentItemDetail = vItems.data as ItemDetailComment
                    currentItemDetail.isFirstComment = true
                    items.set(firstRowIndex, vItems)
                }
            }
        }) { message ->
            hideLoading()
            showMessage(if (message.isNotEmpty()) message else "操作失败")
        }
    }

    fun publishComment(uid: String?, content: String?, replyToId: Long? = null, topUserId: Long? = null) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the network.
        if (TextUtils.isEmpty(content)) {
            showMessage("评论不能为空")
            return
        }
        showLoading()
        val uidStr = uid ?: ""
        val replyIdStr = replyToId?.toString() ?: ""
        val topIdStr = topUserId?.toString() ?: ""
        val userUuidStr = UserManager.getUserUuid()
        val productCodeStr = AppInfo.getModel()
        val productVerStr = AppInfo.getVersionName()
        val deviceUidStr = DeviceUtils.getClientUuid(getApplication())
        val nowTimeStr = System.currentTimeMillis().toString()
        // Signed over user uuid, topic uid, product code and timestamp; the reply and top-user ids
        // are sent with the call but left out of the signature.
        val encryStr = RequestSigner.signWithKey(StringBuilder(userUuidStr).append(uidStr).append(productCodeStr).append(nowTimeStr))
        val call = ApiServiceManager.getInstance().publishComment(userUuidStr, uid, content, topIdStr, replyIdStr, productCodeStr, productVerStr, deviceUidStr, encryStr, nowTimeStr)
        call.enqueue(object : ApiCallback2<NetRespCommunityCommentPublish?>() {
            override fun onError(call: Call<NetRespCommunityCommentPublish?>, throwable: Throwable) {
                Logger.debug("communityCommentPublish onFailureInMainThread $throwable")
                hideLoading()
                showMessage(getString(R.string.net_request_failed))
            }

            override fun onSuccess(call: Call<NetRespCommunityCommentPublish?>, response: Response<NetRespCommunityCommentPublish?>) {
                hideLoading()
                if (response.isSuccessful) {
                    val body = response.body() ?: return
                    if (body.isSuccessful) {
                        val resultComment = body.data
                        Logger.debug("评论成功")
                        showMessage("评论成功")
                        // The analytics event fires only for replies, meaning a non-null
                        // replyToId.
                        if (replyToId != null) {
                            Analytics.onEvent(getApplication(), "SQcomment")
                        }
                        // Unlike the postValue calls around it, setValue delivers at once, and
                        // LiveData requires it to run on the main thread.
                        commentToastEvent.setValue("评论成功")
                        incrementReadCount()
                        // Prepending lets a later delete find this comment locally and update the
                        // list before the server answers.
                        comments.add(0, resultComment)
                        // Any empty row is removed first, so it never sits beside a real comment.
                        val removeIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
                        if (removeIndex != -1) {
                            items.removeAt(removeIndex)
                        }
                        // If a comment row exists, the old first row loses its flag and the new
                        // row takes its index, so the newest comment shows first.
                        var finishScrollIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT }
                        if (finishScrollIndex != -1) {
                            val resultListItems = items[finishScrollIndex]
                            val resultListItem = resultListItems.data as ItemDetailComment
                            resultListItem.isFirstComment = false
                            val topicUuid = currentTopic?.topicUid
                            val resultItem = SnsListItem.createDetailComment(topicUuid, resultComment, sortLabel, true)
                            val detail = resultItem.data as ItemDetailComment
                            detail.localPublishTime = System.currentTimeMillis()
                            items.add(finishScrollIndex, resultItem)
                            logItems()
                            commentChangedEvent.postValue("")
                        } else {
                            // No comment rows before: an empty list gets [new, footer]; otherwise
                            // footer then comment are both inserted at 0, giving [new, footer,
                            // ...rest].
                            if (items.isEmpty()) {
                                val topicUuids = currentTopic?.topicUid
                                val resultLoadMoreItem = SnsListItem.createDetailComment(topicUuids, resultComment, sortLabel, true)
                                val resultLoadMoreItems = resultLoadMoreItem.data as ItemDetailComment
                                resultLoadMoreItems.localPublishTime = System.currentTimeMillis()
                                items.add(resultLoadMoreItem)
                                items.add(SnsListItem(SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE, SnsListItem.LoadMoreState.createAllLoaded()))
                            } else {
                                items.add(0, SnsListItem(SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE, SnsListItem.LoadMoreState.createAllLoaded()))
                                val topicUuids = currentTopic?.topicUid
                                val resultLoadMoreItem = SnsListItem.createDetailComment(topicUuids, resultComment, sortLabel, true)
                                val resultLoadMoreItems = resultLoadMoreItem.data as ItemDetailComment
                                resultLoadMoreItems.localPublishTime = System.currentTimeMillis()
                                items.add(0, resultLoadMoreItem)
                            }
                            // Example: four remaining rows plus the two inserted give 6, which is
                            // what commentCountEvent then receives.
                            finishScrollIndex = items.size
                        }
                        replyCache.clear()
                        commentCountEvent.postValue(finishScrollIndex)
                        commentInputEvent.postValue("")
                        return
                    }
                    // The HTTP call succeeded but the body reported failure, so the server's own
                    // message is shown.
                    showMessage(body.msg)
                    return
                }
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }

    fun onReplyChanged(commentId: Long?, replyId: Long?, data: CommunityCommentReplyNData?) {
        val currentCommentId = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (it.data as ItemDetailComment).id == commentId }
        if (currentCommentId != -1) {
            // A null replyId removes the whole comment row; otherwise the row's reply count and
            // reply list are replaced from data.
            if (null == replyId) {
                items.removeAt(currentCommentId)
                val currentDelIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY }
                // Same rule as deletion: with no comment row left, the footer goes and an empty
                // row is placed before the recommendation title.
                if (currentDelIndex == -1) {
                    val headerCurrentIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
                    if (headerCurrentIndex != -1) {
                        items.removeAt(headerCurrentIndex)
                    }
                    val headerCurrentEmptyIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE }
                    if (headerCurrentEmptyIndex != -1) {
                        items.add(headerCurrentEmptyIndex, SnsListItem.createDetailCommentEmpty())
                    } else {
                        items.add(SnsListItem.createDetailCommentEmpty())
                    }
                } else {
                    val currentItemNum = items[0]
                    val currentDataItem = currentItemNum.data as ItemDetailComment
                    currentDataItem.isFirstComment = true
                    items.set(0, currentItemNum)
                }
            } else {
                val currentIndexItemNum = items[currentCommentId]
                val currentIndexDetail = currentIndexItemNum.data as ItemDetailComment
                currentIndexDetail.subCount = data?.sub_count
                currentIndexDetail.subComments = SnsListItem.convertSubComments(data?.sub_comments)?.toMutableList()
                items.set(currentCommentId, currentIndexItemNum)
            }
        }
    }

    /**
     * Signed over user uuid, topic uuid, product code and timestamp; a null item sends an empty
     * topic uuid.
     */
    fun deleteTopic(item: ItemTopicTextImage?) {
        showLoading()
        val userUuid = UserManager.getUserUuid()
        val topicUid = item?.topicUuid ?: ""
        val productCode = AppInfo.getModel()
        val productVer = AppInfo.getVersionName()
        val deviceUuid = DeviceUtils.getClientUuid(getApplication())
        val time = System.currentTimeMillis().toString()
        val encrypt = RequestSigner.signWithKey(StringBuilder(userUuid).append(topicUid).append(productCode).append(time))
        val call = ApiServiceManager.getInstance().deleteTopic(userUuid, topicUid, productCode, productVer, deviceUuid, encrypt, time)
        call.enqueue(object : ApiCallback2<AppNetResp?>() {
            override fun onError(call: Call<AppNetResp?>, throwable: Throwable) {
                hideLoading()
                showMessage(getString(R.string.net_request_failed))
            }

            override fun onSuccess(call: Call<AppNetResp?>, response: Response<AppNetResp?>) {
                hideLoading()
                if (response.isSuccessful) {
                    val body = response.body() ?: return
                    if (body.isSuccessful) {
                        // Deleting the shown post is reported through actionResultEvent. Deleting
                        // another post removes its recommendation row and posts TopicImageState on
                        // the default EventBus for other subscribers.
                        if (item?.topicUuid == detailItem.get()?.topicUuid) {
                            showMessage("删除成功")
                            actionResultEvent.postValue(TopicActionResult("success", item))
                        } else if (item != null) {
                            val resultDeleteIndex = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage).topicUuid == item.topicUuid }
                            if (resultDeleteIndex != -1) {
                                items.removeAt(resultDeleteIndex)
                            }
                            EventBus.getDefault().post(TopicImageState(item))
                            showMessage("删除成功")
                        }
                        return
                    }
                    showMessage(body.msg)
                }
            }
        })
    }

    /**
     * Every failure path posts "fail" with the item's previous relation so the button can revert.
     * Unlike the other signatures, this one concatenates uuid, time, action and target uid in that
     * order.
     */
    fun followUser(targetUid: String, action: String, toastView: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        if (item != null) {
            item.isFollowLoading = true
        }
        val userUuid = UserManager.getUserUuid()
        val time = System.currentTimeMillis().toString()
        val encrypt = RequestSigner.signWithKey(StringBuilder(userUuid).append(time).append(action).append(targetUid))
        val call = ApiServiceManager.getInstance().updateFollow(targetUid, action, encrypt, time, userUuid)
        call.enqueue(object : ApiCallback2<NetRespCommunityFollow?>() {
            override fun onError(call: Call<NetRespCommunityFollow?>, throwable: Throwable) {
                followEvent.postValue(SnsFollowState("fail", toastView, item, item?.relation))
                showMessage(getString(R.string.net_request_failed))
            }

            override fun onSuccess(call: Call<NetRespCommunityFollow?>, response: Response<NetRespCommunityFollow?>) {
                if (!response.isSuccessful) {
                    followEvent.postValue(SnsFollowState("fail", toastView, item, item?.relation))
                    showMessage(getString(R.string.net_request_failed))
                    return
                }
                val netRespCommunityFollow = response.body()
                if (netRespCommunityFollow == null) {
                    followEvent.postValue(SnsFollowState("fail", toastView, item, item?.relation))
                    showMessage(getString(R.string.net_request_failed))
                    return
                }
                if (netRespCommunityFollow.isSuccessful) {
                    // Action "1" is reported as a follow and any other action as an unfollow, each
                    // with the relation the server returned.
                    if (action == "1") {
                        followEvent.postValue(SnsFollowState("follow", toastView, item, netRespCommunityFollow.data.relation))
                    } else {
                        followEvent.postValue(SnsFollowState("unfollow", toastView, item, netRespCommunityFollow.data.relation))
                    }
                } else {
                    showMessage(netRespCommunityFollow.msg)
                    followEvent.postValue(SnsFollowState("fail", toastView, item, item?.relation))
                }
            }
        })
    }

    /**
     * Passes the item to shareHelper.addForward with empty success and failure callbacks, so the
     * outcome is not reported.
     */
    fun likeTopic(item: ItemTopicTextImage?) {
        shareHelper.addForward(item, {}, {})
    }

    /**
     * Hides a zero badge: "0" becomes an empty string, while a null item leaves tagText null.
     */
    fun updateTopicLabel(item: ItemTopicTextImage?) {
        val text = item?.formatFavNum()
        tagText.set(if (text == "0") "" else text)
    }

    /**
     * Replaces the reply count and list on the matching comment row, then sets the row back so the
     * adapter rebinds it; unknown ids change nothing.
     */
    fun updateCommentReplies(commentId: Long?, data: CommunityCommentReplyNData?) {
        val i = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT && (it.data as ItemDetailComment).id == commentId }
        if (i != -1) {
            val currentComment = items[i]
            val currentReplyData = currentComment?.data as ItemDetailComment
            currentReplyData.subCount = data?.sub_count
            currentReplyData.subComments = SnsListItem.convertSubComments(data?.sub_comments)?.toMutableList()
            items.set(i, currentComment)
        }
    }

    /**
     * Adds one to the post's commentCount, treating null as 0, then notifies explicitly because
     * the same instance is set back.
     */
    fun incrementReadCount() {
        val item = detailItem.get() ?: return
        val commont = item.commentCount
        item.commentCount = (commont ?: 0L) + 1L
        detailItem.set(item)
        detailItem.notifyChange()
    }

    fun loadUserStats() {
        if (!UserManager.isLoggedIn()) {
            return
        }
        // Example: lastUpdate 100000 and now 350000 differ by 250000, which is under 300000, so
        // the call is skipped.
        val lastUpdate = MessagePreferences.getInstance().timeElapsed
        val timeMs = SystemClock.elapsedRealtime()
        // 五分钟内不重复请求
        if (timeMs - lastUpdate < 300000) {
            return
        }
        val userUid = UserManager.getUserUuid()
        val time = System.currentTimeMillis().toString()
        // Signed over user uuid and timestamp only; the response is handled by
        // CommunityNoticeCallback.
        val encrypt = RequestSigner.signWithKey(StringBuilder(userUid).append(time))
        ApiServiceManager.getInstance().getDivisionNotice(userUid, time, encrypt, SnsRefreshConfig.getSnsType(), UserManager.getUserInfo()?.statis?.last_dt).enqueue(
            CommunityNoticeCallback())
    }

    /**
     * Acts only when uid matches the shown post's topicUid; it stores aBefore as the relation and
     * flags the post so the follow state is redrawn.
     */
    fun updateTopicContent(uid: String?, aBefore: String?, aAfter: String?) {
        val image = detailItem.get()
        if (image != null && uid == image.topicUid) {
            image.relation = aBefore
            image.isDetailFollowUpdate = true
            detailItem.notifyChange()
        }
    }

    /**
     * A no-op when the id differs or the state is unchanged, so a repeated result cannot adjust
     * the favorite count twice.
     */
    fun setTopicStatus(topicId: String?, status: Int) {
        val current = detailItem.get()
        if (current != null && topicId == current.topicUuid) {
            val state = current.favoriteState
            if (state == null || state != status) {
                current.favoriteState = status
                SnsFavoriteListLoader.updateFavoriteCount(current)
                // Rebinding recomputes subtitle, tagText and collected from the updated count and
                // state.
                bindTopic(detailItem.get())
                detailItem.notifyChange()
            }
        }
    }

    /**
     * Same state change for a recommendation row matched by topicUuid. The row is not set back
     * into items, so the adapter is not notified.
     */
    fun updateItemStatus(uid: String?, status: Int?) {
        val i = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage?)?.topicUuid == uid }
        if (i != -1) {
            val item = items[i]
            val data = item.data as ItemTopicTextImage
            if (data.favoriteState != status) {
                data.favoriteState = status
                SnsFavoriteListLoader.updateFavoriteCount(data)
            }
        }
    }

    fun updateSubtitle(item: ItemTopicTextImage?) {
        val text = item?.formatLikeCount()
        subtitle.set(if (text == "0") "" else text)
    }

    /**
     * BY_HOT gives the hot label; any other value, including null, gives the time label. New
     * comment rows carry it.
     */
    val sortLabel: String
        get() = if (CommentSortBy.BY_HOT == sortBy) "按热度" else "按时间"

    /**
     * Returns null when tagType is null; otherwise the tag helper's items for that type.
     */
    fun getTagItems(tagType: Int?): List<SnsImageTagItem>? {
        return if (tagType != null) tagHelper.getTagItems(tagType) else null
    }

    /**
     * A null or empty tagId returns without calling either callback.
     */
    fun loadImageTags(tagType: Int?, tagId: String?, onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        if (tagId == null || tagId.isEmpty()) return
        tagHelper.loadImageTags(tagType, tagId, onSuccess, onFailed)
    }

    /**
     * Destroys the held ad view, then releases the comment manager, favorite loader and tag
     * helper.
     */
    protected override fun onCleared() {
        super.onCleared()
        adView?.destroy()
        adView = null
        commentManager.release()
        topicStatusManager.dispose()
        tagHelper.dispose()
    }

    /**
     * Likes through actionHelper.setTopicLike. On success it shows the like toast, clears input
     * and posts TopicTextImageHolder on EventBus; the third callback posts shareEvent.
     */
    fun shareTopic(item: ItemTopicTextImage?, view: View?) {
        actionHelper.setTopicLike(item, {
            showMessage(getString(R.string.net_request_failed))
        }, {
            likeToastEvent.postValue("点赞成功")
            commentInputEvent.postValue("")
            EventBus.getDefault().post(TopicTextImageHolder(item))
        }, { aboutal ->
            shareEvent.postValue(TopicImageTarget(item, view, aboutal))
        })
    }

    /**
     * Requests a native ad for the "post_rec" placement; once it loads, refreshItemsList re-places
     * all ads over the current rows.
     */
    fun loadRecommendations() {
        val app: Application = getApplication()
        adManager.loadNativeAd("post_rec", app) {
            refreshItemsList()
        }
    }

    /**
     * Reloads comments from the first page, keeping non-comment rows such as the recommendation
     * title and topics so they can follow the new comments.
     */
    fun refreshTopicComments(commentId: String?, replyCommentId: String?) {
        if (Build.VERSION.SDK_INT >= 24) {
            // filter builds a separate list first, so rows are removed from items without changing
            // the collection being iterated.
            items.filter { it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_ERROR || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || it.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY || it.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }.forEach { items.remove(it) }
        } else {
            val seenItems = ArrayList<SnsListItem>()
            for (i in items) {
                if (i.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_ERROR || i.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT || i.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY || i.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE) {
                    seenItems.add(i)
                }
            }
            seenItems.forEach { items.remove(it) }
        }
        // Snapshot of the kept rows; clearing items afterwards lets the comment rows come first,
        // with CommentListConsumer given the snapshot to follow them.
        val currentItems = items.toMutableList()
        items.clear()
        val request = CommunityRepository.CommentRequest(commentId, null, sortBy?.value, replyCommentId, 3)
        currentQuery = request
        repository.fetchComments(request.getPostId(), currentQuery?.getSortKey(), currentQuery?.getTopicId(), currentQuery?.getUserId(), currentQuery?.getPageSize()).subscribe(
            CommentListConsumer(this, currentItems), Consumer { throwable: Throwable? ->
                refreshFinishEvent.postValue("refresh_finish")
                loadMoreEvent.postValue("load_more_finish")
                // The error row takes the comments' place and the kept rows follow it, as on
                // success.
                initEmptyPlaceholder()
                items.addAll(currentItems)
                showMessage(getString(R.string.net_request_failed))
            })
    }

    /**
     * Asks adManager to load the ad for adId, passing the force flag through.
     */
    fun showAd(adId: Int, force: Boolean) {
        val app: Application = getApplication()
        adManager.loadAdForPosition(app, adId, force)
    }

    /**
     * Binds only when nothing is bound yet, so later calls cannot replace a post that is already
     * shown.
     */
    fun ensureDetailItem(image: ItemTopicTextImage?) {
        if (detailItem.get() == null) {
            bindTopic(image)
        }
    }

    /**
     * Reruns currentQuery with the two views, which come back through errorEvent if the request
     * fails.
     */
    fun collectWithViews(avatar: SimpleDraweeView?, imageView: View?) {
        collectTopicRequest(currentQuery, avatar, imageView)
    }

    /**
     * Requests the next recommendation page with currentCursor; before loadComments has run the
     * cursor is null and every paging argument is null.
     */
    fun loadTopics() {
        loadTopicPage(currentCursor)
    }

    fun reloadSnsCache() {
        SnsInformConfig.timeKey
    }

    private fun collectTopicRequest(request: CommunityRepository.CommentRequest?, avatar: SimpleDraweeView?, imageView: View?) {
        // setLimit changes the request object itself, and when called from collectWithViews that
        // object is currentQuery.
        request?.setLimit(10)
        repository.fetchComments(request?.getPostId(), request?.getSortKey(), request?.getTopicId(), request?.getUserId(), request?.getPageSize()).subscribe(
            CommentPageConsumer(this, request, avatar, imageView), Consumer { throwable: Throwable? ->
                refreshFinishEvent.postValue("refresh_finish")
                loadMoreEvent.postValue("load_more_finish")
                errorEvent.postValue(RetryViewPair(avatar, imageView))
                showMessage(getString(R.string.net_request_failed))
            })
    }

    private fun loadTopicPage(cursor: CommunityRepository.CommentPageState?) {
        repository.fetchRecommendTopics(cursor?.topicId, cursor?.pageSize?.toString(), cursor?.lastCommentId).subscribe(
            Consumer { netResp: NetRespCommunityTopicRemdList ->
                refreshFinishEvent.postValue("refresh_finish")
                loadMoreEvent.postValue("load_more_finish")
                if (netResp.isSuccessful()) {
                    // Writes the response's paging fields back into the cursor so the next
                    // loadTopics continues after this page; with a null cursor nothing is kept.
                    cursor?.topicId = netResp.data?.topic_tms
                    cursor?.pageSize = netResp.data?.last_p
                    cursor?.setOffset(netResp.data?.p_size)
                    val responseData = netResp.data
                    val originResults = ArrayList<SnsListItem>()
                    val topicList = responseData?.topic_list
                    if (topicList != null) {
                        for (item in topicList) {
                            val topicItem = SnsListItem.buildTopicTextImage(item)
                            val wrapped = SnsListItem(SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE, topicItem)
                            originResults.add(wrapped)
                        }
                    }
                    // 找到最后一个广告位，按其后的条目数继续插入广告
                    var adableIndex = -1
                    // Walks backwards to find the last ad row; after previous(), nextIndex()
                    // equals the index of the row just returned.
                    val reverse = items.listIterator(items.size)
                    while (reverse.hasPrevious()) {
                        val suObj = reverse.previous()
                        if (suObj.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || suObj.viewType == SnsListItem.VIEW_TYPE_AD) {
                            adableIndex = reverse.nextIndex()
                            break
                        }
                    }
                    val topicItems = if (adableIndex == -1) {
                        applyAdsToList(0, originResults)
                    } else {
                        // The offset is the count of rows after the last ad. Example: size 10 and
                        // last ad at 6 give 10 - 6 - 1 = 3, so spacing continues across pages.
                        applyAdsToList(items.size - adableIndex - 1, originResults)
                    }
                    items.addAll(topicItems)
                    // Recomputes ad positions after the append, so the next page's offset and
                    // later re-placement see the new layout.
                    adManager.updateAdIndexList(items)
                    // has_more only when data is present and reports another page; a null data
                    // also yields no_more.
                    if (responseData != null && responseData.hasNextPage()) {
                        loadMoreEvent.postValue("has_more")
                    } else {
                        loadMoreEvent.postValue("no_more")
                    }
                } else {
                    showMessage(netResp.msg)
                }
            }, Consumer { throwable: Throwable? ->
                refreshFinishEvent.postValue("refresh_finish")
                loadMoreEvent.postValue("load_more_finish")
                showMessage(getString(R.string.net_request_failed))
            })
    }

    /**
     * On failure the error row is added only if the list is empty, so rows already shown stay
     * visible.
     */
    private fun loadCommentsRequest(request: CommunityRepository.CommentRequest?, pageState: CommunityRepository.CommentPageState?, ascending: Boolean) {
        repository.loadCommentsAndTopics(request, pageState).subscribe(
            CommentLoadConsumer(this, request, pageState, ascending), Consumer { throwable: Throwable? ->
                refreshFinishEvent.postValue("refresh_finish")
                loadMoreEvent.postValue("load_more_finish")
                initEmptyPlaceholder()
                showMessage(getString(R.string.net_request_failed))
            })
    }

    /**
     * Same object as detailItem's value, or null before bindTopic has run.
     */
    val currentTopic: ItemTopicTextImage?
        get() = detailItem.get()

    /**
     * Holds the two views handed to collectWithViews, returned to the screen through errorEvent.
     */
    class RetryViewPair(avatar: SimpleDraweeView? = null, view: View? = null) {
        val view: View?
        val avatar: SimpleDraweeView?

        init {
            this.view = view
            this.avatar = avatar
        }
    }

    /**
     * Result posted on actionResultEvent; the shown code always sets type to "success" and
     * attaches the affected post.
     */
    class TopicActionResult(type: String, item: ItemTopicTextImage?) {
        val type: String
        val item: ItemTopicTextImage?

        init {
            this.type = type
            this.item = item
        }
    }
}

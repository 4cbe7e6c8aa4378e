/*
 * Backs a community user profile screen by building the main list from a signed getAccountInfo
 * request: profile row, optional stock record row, topic count row, then posts with ads mixed in.
 * Later pages of posts use topicTms as a cursor. A separate favorites list is filled through
 * SnsFavoriteListLoader. Follow, block, like, forward, delete and favorite actions send network
 * requests and post their outcome to LiveData for the view to apply. loadAccountInfo should run
 * before paging, because it sets isSelfProfile, relation, blacklisted and the topicTms cursor.
 * Each signed request adds the current time in milliseconds as tms and signs it with RequestSigner
 * together with the request fields.
 */
package com.fennovo.jizhang.module.sns.profile

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.ad.nativ.SharkNativeAdType
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.jizhang.ad.NativeAdManager
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import com.fennovo.jizhang.module.sns.common.SnsFavoriteListLoader
import com.fennovo.jizhang.module.sns.common.SnsFollowState
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsProfileViews
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsRequestManager
import com.fennovo.jizhang.module.sns.common.TopicForwardService
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.common.TopicImageTarget
import com.fennovo.jizhang.module.sns.common.TopicLikeManager
import com.fennovo.jizhang.module.sns.tag.SnsImageTagModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.net.resp.NetRespCommunityAccountInfo
import com.fennovo.jizhang.net.resp.NetRespCommunityBlack
import com.fennovo.jizhang.net.resp.NetRespCommunityFollow
import com.fennovo.invoice.helper.R
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Relies on BaseViewModel for showMessage, showLoading, hideLoading and getString. Network
 * callbacks publish results with postValue, which accepts values from any thread and delivers them
 * to observers on the main thread.
 */
class SnsUserProfileActivityViewModel(application: Application) : BaseViewModel(application) {
    private val toastLiveData = MutableLiveData<String>()
    private val likeResultLiveData = MutableLiveData<TopicImageTarget>()
    /**
     * Post supplied by the caller. loadAccountInfo either puts it at the top of the list or
     * replaces the matching post with it. The remove and delete methods set it to null when that
     * post goes away.
     */
    var currentTopic: CommunityTopicData? = null
    var relation: String? = null
    /**
     * Set from account.isBlack() in loadAccountInfo, then replaced by unblockUser with the result
     * of pulled_black == "1".
     */
    private var blacklisted = false
    /**
     * True only when the requested id equals the logged-in user's numberId(); with no user info
     * the comparison is against null and gives false.
     */
    var isSelfProfile = false
        private set
    /**
     * Paging cursor for the post list. loadAccountInfo resets it, every getAccountInfo signature
     * includes it, and each response replaces it with account_topic_tms so the next
     * loadMoreFavorites asks for the following page.
     */
    private var topicTms: String? = null
    /**
     * Main list bound to the adapter; ObservableArrayList notifies listeners on every add, remove
     * and clear, so each bulk rebuild sends several notifications.
     */
    private val items = ObservableArrayList<SnsUserProfileItem>()
    private val topicLikeManager = TopicLikeManager(getApplication())
    private val topicActionHelper = TopicForwardService(getApplication())
    /**
     * Used only by deleteFavoriteTopic through reportTopic, and released in onCleared.
     */
    private val topicDeleter = SnsRequestManager(getApplication())
    private val imageTagModel = SnsImageTagModel()

    // 广告相关
    private val adManager = NativeAdManager()

    private val profileViewsLiveData = MutableLiveData<SnsProfileViews>()

    private val favoriteLoader = SnsFavoriteListLoader()
    /**
     * Favorites tab list, kept apart from items; after a refresh or removal leaves it empty it
     * holds a single VIEW_TYPE_TOPIC_EMPTY placeholder.
     */
    private val favoriteItems = ObservableArrayList<SnsUserProfileItem>()
    private val accountInfoLiveData = MutableLiveData<SnsUserProfileItem.ProfileInfo?>()

    // 关注状态 LiveData
    private val followStateLiveData = MutableLiveData<SnsFollowState>()
    /**
     * Paging status of the main post list, posted by loadMoreFavorites as "load_more_finish" or
     * "load_more_error"; exposed by getLoadMoreState.
     */
    private val loadMoreLiveData = MutableLiveData<String?>()
    /**
     * Paging status of the favorites list, posted by loadFavorites and loadMoreFavoriteTopics;
     * exposed by getLoadMoreLiveData.
     */
    private val copyTextLiveData = MutableLiveData<String?>()
    /**
     * Comes from hasNextPage() of the latest account info response that carried data;
     * setHasNextPage can override it until the next response.
     */
    private var hasMorePages = true

    fun getFavoriteItems():ObservableArrayList<SnsUserProfileItem>{
        return favoriteItems
    }

    fun getLoadMoreLiveData(): MutableLiveData<String?> {
        // Returns the favorites status stream (copyTextLiveData), not loadMoreLiveData; the main
        // list's paging status comes from getLoadMoreState.
        return copyTextLiveData
    }

    fun getProfileViewsLiveData(): MutableLiveData<SnsProfileViews> {
        return profileViewsLiveData
    }
    // 获取关注状态 LiveData 的方法
    fun getFollowStateLiveData(): MutableLiveData<SnsFollowState> {
        return followStateLiveData
    }
    fun getToastLiveData(): MutableLiveData<String> {
        return toastLiveData
    }
    fun getLikeResultLiveData(): MutableLiveData<TopicImageTarget> {
        return likeResultLiveData
    }

    fun getAccountInfoLiveData(): MutableLiveData<SnsUserProfileItem.ProfileInfo?> {
        return accountInfoLiveData
    }

    fun isHasNextPage(): Boolean {
        return hasMorePages
    }

    fun isBlacklisted(): Boolean {
        return blacklisted
    }

    fun hasMoreFavorites(): Boolean {
        return favoriteLoader.isHasMore()
    }

    fun getLoadMoreState(): MutableLiveData<String?> {
        return loadMoreLiveData
    }

    // 创建广告条目（100: 信息流广告, 101: 模板广告）
    private fun createAdItem(): SnsUserProfileItem {
        // Any ad type other than EXPRESS becomes a VIEW_TYPE_AD row built from adItem, feedAd and
        // adHolder. EXPRESS becomes a VIEW_TYPE_AD_EXPRESS row built from adItem, expressAd and
        // expressView. The !! operators throw if the manager has not filled the fields for its
        // current type.
        return if (adManager.adType != SharkNativeAdType.EXPRESS) {
            SnsUserProfileItem(
                SnsListItem.VIEW_TYPE_AD, SnsListItem.FeedAdConfig(
                    adManager.adItem!!, adManager.feedAd!!, adManager.adHolder
                )
            )
        } else {
            SnsUserProfileItem(
                SnsListItem.VIEW_TYPE_AD_EXPRESS, SnsListItem.ExpressAdItemHolder(
                    adManager.adItem!!, adManager.expressAd!!, adManager.expressView!!
                )
            )
        }
    }

    // 混合广告到列表
    private fun mixAds(count: Int, items: MutableList<SnsUserProfileItem>): List<SnsUserProfileItem> {
        // count is how many items already follow the last ad: callers pass 0 for a freshly built
        // list and the computed tail length when appending a page. The predicate matches the
        // VIEW_TYPE_TOP and VIEW_TYPE_TOPIC_COUNT rows.
        return adManager.insertAds(count, items, { createAdItem() }, { item ->
            item.viewType == SnsUserProfileItem.VIEW_TYPE_TOP
                    || item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_COUNT
        })
    }

    fun getItems(): ObservableArrayList<SnsUserProfileItem> {
        return items
    }


    /**
     * Scans the given list for the first text-image post whose topicUuid equals uuid, sets its
     * favoriteState and recomputes its favorite count. A null list, a null uuid that matches
     * nothing, or no match leaves everything untouched. favoriteTopic calls this both on success
     * and on failure.
     */
    fun updateFavoriteStatus(uuid: String?, favoriteState: Int, snsListItems: ObservableArrayList<SnsUserProfileItem>?) {
        // 查找并更新收藏状态
        var index = -1
        snsListItems?.let {
            for (i in it.indices) {
                val item = it[i]
                if (item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE) {
                    val imageItem = item.data as ItemTopicTextImage
                    if (imageItem.topicUuid == uuid) {
                        index = i
                        break
                    }
                }
            }
        }

        if (index >= 0) {
            // 更新UI
            val item = snsListItems!![index]
            val imageItem = item.data as ItemTopicTextImage
            imageItem.favoriteState = favoriteState
            SnsFavoriteListLoader.updateFavoriteCount(imageItem)
        }
    }

    //check whether is using current profile
    //data model：getAccountInfo
    //refresh all data。
    fun loadAccountInfo(sharkUserId: String) {
        val userInfo = UserManager.getUserInfo()
        // Clearing topicTms makes this request, and the signature below, start without a cursor
        // from earlier pages.
        isSelfProfile = sharkUserId == userInfo?.numberId()
        topicTms = ""
        var topicUid = UserManager.getToken()
        var tms = System.currentTimeMillis().toString()
        // Signed fields in order: token, profile user id, topicTms, tms. loadMoreFavorites uses
        // the same order, and the signature changes if the order or the fields change.
        var childSign = RequestSigner.signWithKey(StringBuilder(topicUid).append(sharkUserId).append(topicTms).append(tms))
        ApiServiceManager.getInstance().getAccountInfo(sharkUserId, SnsRefreshConfig.getSnsType(), topicUid, topicTms, childSign, tms)
            .enqueue(object : ApiCallback2<NetRespCommunityAccountInfo?>() {
                // On transport failure the list is left as it was; null tells observers the load
                // ended without profile data.
                override fun onError(call: Call<NetRespCommunityAccountInfo?>, e: Throwable      ) {
                    //加载失败了，不需要刷新。
                    accountInfoLiveData.postValue(null)
                }

                override fun onSuccess(call: Call<NetRespCommunityAccountInfo?>, response: Response<NetRespCommunityAccountInfo?>) {
                    if (response.isSuccessful) {
                        val accountInfo = response.body()
                        if (accountInfo == null) {
                            accountInfoLiveData.postValue(null)
                            return
                        }
                        // The list is rebuilt only when the body reports success and carries both
                        // data and account. Every other path falls through to the optional message
                        // and a null post.
                        if (accountInfo.isSuccessful) {
                            if (accountInfo.data != null && accountInfo.data.account != null) {
                                topicTms = accountInfo.data.account_topic_tms
                                relation = accountInfo.data.account.relation
                                blacklisted = accountInfo.data.account.isBlack()
                                // The list is rebuilt in a fixed order: profile row, stock row if
                                // present, topic count row, then posts or a single placeholder.
                                // Earlier pages and ads are dropped here.
                                items.clear()
                                val profileInfo = SnsUserProfileItem.createProfileInfo(accountInfo.data.account, accountInfo.data.topic_count)
                                items.add(SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_USER_ACHIEVEMENT, profileInfo))
                                val stock = accountInfo.data.stock;
                                if (stock != null) {
                                    // A stock record marks the profile info as selected, and the
                                    // analytics label differs between the user's own profile and
                                    // someone else's.
                                    profileInfo.setSelected(true)
                                    items.add(
                                        SnsUserProfileItem(
                                            SnsUserProfileItem.VIEW_TYPE_STOCK_RECORD,
                                            SnsUserProfileItem.StockInfo(stock)
                                        )
                                    )

                                    Analytics.onEventLabel(
                                        getApplication(),
                                        "stock_record_homepage",
                                        if (isSelfProfile) "曝光_自己" else "曝光_他人"
                                    )
                                }
                                items.add(
                                    SnsUserProfileItem(
                                        SnsUserProfileItem.VIEW_TYPE_TOPIC_COUNT,
                                        SnsUserProfileItem.ProfileUid(accountInfo.data.topic_count.toString())
                                    )
                                )
                                val topicDataList = accountInfo.data.topic_list
                                if (!topicDataList.isNullOrEmpty()) {
                                    val topicItems = SnsUserProfileItem.createTopicItems(topicDataList).toMutableList()
                                    // Merges the caller's post into the first page. If its uuid is
                                    // absent (index -1) a plain item for it is inserted at
                                    // position 0; otherwise it replaces the item at that index.
                                    // Example: page A,B,C with currentTopic B gives A,B',C, while
                                    // currentTopic D gives D',A,B,C. The index is taken from
                                    // topicDataList, so this assumes createTopicItems yields one
                                    // item per entry in the same order.
                                    if (currentTopic != null) {
                                        val index = topicDataList.indexOfFirst {
                                            it.topic?.uuid == currentTopic?.topic?.uuid
                                        }
                                        if (index == -1) {
                                            val topicItem = SnsUserProfileItem.createPlainTopicItem(currentTopic!!)
                                            (topicItem.data as ItemTopicTextImage).identInfo = accountInfo.data.account.ident_info
                                            topicItems.add(0, topicItem)
                                        } else {
                                            val topicItem = SnsUserProfileItem.createPlainTopicItem(currentTopic!!)
                                            (topicItem.data as ItemTopicTextImage).identInfo = accountInfo.data.account.ident_info
                                            topicItems[index] = topicItem
                                        }
                                    }
                                    // Count 0 because the list was just cleared and holds no ads;
                                    // updateAdIndexList2 then records ad positions from the
                                    // complete list.
                                    items.addAll(mixAds(0, topicItems))
                                    adManager.updateAdIndexList2(items)
                                } else {
                                    // With an empty first page, the caller's post is still shown
                                    // on its own; otherwise the empty placeholder row is added.
                                    if (currentTopic != null) {
                                        val plainTopicItem = SnsUserProfileItem.createPlainTopicItem(currentTopic!!)
                                        (plainTopicItem.data as ItemTopicTextImage).identInfo = accountInfo.data.account.ident_info
                                        items.add(plainTopicItem)
                                    } else {
                                        items.add(SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_TOPIC_EMPTY))
                                    }
                                }
                                hasMorePages = accountInfo.data.hasNextPage()
                                // Posted only after items is fully rebuilt, so an observer
                                // reacting to it sees the finished list.
                                accountInfoLiveData.postValue(profileInfo)
                                return
                            }
                        }
                        // Reached when the server reports failure or omits data or account; an
                        // HTTP error skips the message and only posts null.
                        if (!TextUtils.isEmpty(accountInfo.msg)) {
                            showMessage(accountInfo.msg)
                        }
                    }
                    accountInfoLiveData.postValue(null)
                }
            })
    }

    fun sendFollowAction(targetUid: String, action: String, view: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        // The loading flag is set here but not cleared in this method; observers get the item back
        // in SnsFollowState and handle it there.
        item?.isFollowLoading = true
        val topicUuid = UserManager.getToken()
        val tms = System.currentTimeMillis().toString()
        // Signed fields: token, tms, action, targetUid; bindFollowViews signs the same way.
        val sign = RequestSigner.signWithKey(StringBuilder(topicUuid).append(tms).append(action).append(targetUid))
        ApiServiceManager.getInstance().updateFollow(targetUid, action, sign, tms, topicUuid)
            .enqueue(object : ApiCallback2<NetRespCommunityFollow?>() {
                override fun onError(call: Call<NetRespCommunityFollow?>, e: Throwable) {
                    // Failure states carry the item's existing relation so the view can revert its
                    // button; success states carry the relation returned by the server.
                    followStateLiveData.postValue(SnsFollowState("fail", view,item,item?.relation))
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onSuccess(call: Call<NetRespCommunityFollow?>, response: Response<NetRespCommunityFollow?>    ) {
                    if (response.isSuccessful) {
                        val netBody = response.body()
                        if (netBody == null) {
                            followStateLiveData.postValue(SnsFollowState("fail",view,item,item?.relation))
                            return
                        }
                        if (netBody.isSuccessful) {
                            // Only action "1" is reported as "follow"; any other value succeeds as
                            // "unfollow".
                            if (action == "1") {
                                followStateLiveData.postValue(SnsFollowState("follow",view,item,netBody.data.relation))
                            } else {
                                followStateLiveData.postValue(SnsFollowState("unfollow",view,item,netBody.data.relation))
                            }
                        } else {
                            showMessage(netBody.msg)
                            followStateLiveData.postValue(SnsFollowState("fail",view,item,item?.relation))
                        }
                    } else {
                        followStateLiveData.postValue(SnsFollowState("fail",view,item,item?.relation))
                        showMessage(getString(R.string.net_request_failed))
                    }
                }
            })
    }

    fun forwardTopic(data: ItemTopicTextImage?) {
        topicActionHelper.addForward(data, {}, {})
    }

    /**
     * Sends the same signed follow request as sendFollowAction, but returns the header's view
     * references inside SnsProfileViews. Failure states are built without a relation or
     * followText, while success states include the server relation and followText.
     */
    fun bindFollowViews(targetUid: String, action: String, followBtn: TextView?, followIcon: ImageView?, followAvatar: SimpleDraweeView?, avatarFrame: ViewGroup?, info: SnsUserProfileItem.ProfileInfo?, followText : TextView?) {
        val topicUuid = UserManager.getToken()
        val tms = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder(topicUuid).append(tms).append(action).append(targetUid))
        ApiServiceManager.getInstance().updateFollow(targetUid, action, sign, tms, topicUuid)
            .enqueue(object : ApiCallback2<NetRespCommunityFollow?>() {
                override fun onError(call: Call<NetRespCommunityFollow?>, e: Throwable) {
                    profileViewsLiveData.postValue(SnsProfileViews("fail",followBtn,followIcon,followAvatar,avatarFrame,info))
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onSuccess(call: Call<NetRespCommunityFollow?>, response: Response<NetRespCommunityFollow?>) {
                    if (response.isSuccessful) {
                        val netBody = response.body()
                        if (netBody == null) {
                            profileViewsLiveData.postValue(SnsProfileViews("fail",followBtn,followIcon,followAvatar,avatarFrame,info))
                            return
                        }
                        if (netBody.isSuccessful) {
                            if (action == "1") {
                                profileViewsLiveData.postValue(SnsProfileViews("follow",followBtn,followIcon,followAvatar,avatarFrame,info,netBody.data.relation,followText))
                            } else {
                                profileViewsLiveData.postValue(SnsProfileViews("unfollow",followBtn,followIcon,followAvatar,avatarFrame,info,netBody.data.relation,followText))
                            }
                        } else {
                            showMessage(netBody.msg)
                            profileViewsLiveData.postValue(SnsProfileViews("fail",followBtn,followIcon,followAvatar,avatarFrame,info))
                        }
                    } else {
                        profileViewsLiveData.postValue(SnsProfileViews("fail",followBtn,followIcon,followAvatar,avatarFrame,info))
                        showMessage(getString(R.string.net_request_failed))
                    }
                }
            })
    }

    fun setLikeTopic(data: ItemTopicTextImage?, selfView: View?) {
        // The first lambda shows the network-failure message and the second posts a toast. The
        // third wraps its argument together with data and selfView in a TopicImageTarget for
        // getLikeResultLiveData.
        topicLikeManager.setTopicLike(data, {
            showMessage(
                getString(R.string.net_request_failed)
            )
        }, { toastLiveData.postValue("点赞成功") }, { likeResultLiveData.postValue(TopicImageTarget(data, selfView, it)) })
    }

    fun loadAdsForHome() {
        // When loadNativeAd invokes the lambda, removeAds lays the current list out again with the
        // newly loaded ad.
        adManager.loadNativeAd("homepage", getApplication()
        ) {
            removeAds()
        }
    }

    private fun removeAds() {
        // Removes both ad view types. Collection.removeIf needs API 24; older devices collect
        // matches first and then remove them, which avoids changing the list while iterating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf { item: SnsUserProfileItem ->
                (item.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || item.viewType == SnsListItem.VIEW_TYPE_AD)
            }
        } else {
            val removeList: MutableList<SnsUserProfileItem> = ArrayList()
            for (item in items) {
                if ((item.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || item.viewType == SnsListItem.VIEW_TYPE_AD)) {
                    removeList.add(item)
                }
            }
            items.removeAll(removeList)
        }
        // Ads are mixed again from count 0 over the ad-free list. For example, profile, count, A,
        // ad, B first becomes profile, count, A, B and is then re-mixed before replacing items.
        val newList = mixAds(0, items.toMutableList())
        items.clear()
        items.addAll(newList)
        adManager.updateAdIndexList2(items)
    }

    fun loadAdsAt(pos: Int, online: Boolean) {
        adManager.loadAdForPosition(getApplication(), pos, online)
    }

    fun findTagItems(id: Int?): List<SnsImageTagItem>? {
        // Without an id, returns null and skips the model.
        if (id != null) {
            return imageTagModel.getTagItems(id)
        }
        return null
    }

    fun loadImageTags(
        id: Int?, topicUid: String?,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        // A null or empty topicUid returns without calling either onSuccess or onFailed, so
        // callers waiting on a callback get none.
        if (topicUid.isNullOrEmpty()) return
        imageTagModel.loadImageTags(id, topicUid, onSuccess, onFailed)
    }

    fun loadFavorites(topicUid: String) {
        // Refresh request with isRefresh true, insertIndex 0 and the current list size as
        // pageIndex. On success the list is replaced with the new items, plus a placeholder if
        // nothing came back.
        favoriteLoader.loadFavoriteTopics(
            topicUid,
            true,
            0,
            favoriteItems.size,
            onSuccess = { items ->
                favoriteItems.clear()
                favoriteItems.addAll(items)

                if (favoriteItems.isEmpty()) {
                    val emptyItem = SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_TOPIC_EMPTY)
                    emptyItem.setEmptyTips("还没收藏过帖子哦")
                    favoriteItems.add(emptyItem)
                }
                copyTextLiveData.postValue("load_more_finish")
            },
            onFailed = { errorMessage ->
                if (favoriteItems.isEmpty()) {
                    val emptyItem = SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_TOPIC_EMPTY)
                    emptyItem.setEmptyTips("还没收藏过帖子哦")
                    favoriteItems.add(emptyItem)
                }
                copyTextLiveData.postValue("load_more_error")

                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage == "net_error") {
                        showMessage(getString(R.string.net_request_failed))
                    } else {
                        showMessage(errorMessage)
                    }
                }
            }
        )
        // Runs right after the request is started, and receives the same list object that the
        // callbacks fill.
        favoriteLoader.loadNativeAds(getApplication(), favoriteItems)
    }

    fun loadMoreFavoriteTopics(topicUid: String) {
        // 1. 计算正确的 position
        var favoritePosition = 0
        // favoritePosition counts the entries after the last ad. Example: size 12 with the last ad
        // at index 7 gives 12 - 7 - 1 = 4. With no ad it stays 0.
        val lastAdIndex = favoriteItems.indexOfLast {
            it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS ||
                    it.viewType == SnsListItem.VIEW_TYPE_AD
        }
        if (lastAdIndex != -1) {
            favoritePosition = favoriteItems.size - lastAdIndex - 1
        }

        // pageIndex is the current size, which includes ad and placeholder rows. Failure adds no
        // placeholder, so existing rows stay as they are.
        favoriteLoader.loadFavoriteTopics(
            topicUid = topicUid,
            isRefresh = false, // 不显示空状态
            insertIndex = favoritePosition,
            pageIndex = favoriteItems.size,
            onSuccess = { items ->
                // 添加到现有列表
                favoriteItems.addAll(items)
                copyTextLiveData.postValue("load_more_finish")
            },
            onFailed = { errorMessage ->
                copyTextLiveData.postValue("load_more_error")
                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage == "net_error") {
                        showMessage(getString(R.string.net_request_failed))
                    } else {
                        showMessage(errorMessage)
                    }
                }
            }
        )
    }

    fun favoriteTopic(
        topicId: String,
        favoriteState: Int,
        items: ObservableArrayList<SnsUserProfileItem>?
    ) {
        // On success the loader's uuid and new state are applied and the message for that state is
        // shown if non-empty. On failure the favoriteState passed in is applied to topicId's item,
        // and an empty error message becomes the network-failure string.
        favoriteLoader.favoriteTopic(
            topicId = topicId,
            favoriteStatus = favoriteState,
            onSuccess = { uuid, newState ->
                updateFavoriteStatus(uuid, newState, items)
                val toastMsg = SnsFavoriteListLoader.favoriteMessage(newState)
                if (!toastMsg.isNullOrEmpty()) {
                    showMessage(toastMsg)
                }
            },
            onFailed = { errorMessage ->
                // 失败时恢复状态
                updateFavoriteStatus(topicId, favoriteState, items)

                // 显示错误信息
                val displayMsg = if (errorMessage.isEmpty()) {
                    getString(R.string.net_request_failed)
                } else {
                    errorMessage
                }
                showMessage(displayMsg)
            }
        )
    }

    /**
     * Sets the new state on the first matching post in items and in favoriteItems. Unlike
     * updateFavoriteStatus it leaves the favorite count unchanged. The nullable cast lets posts
     * without data pass through as non-matching unless uuid is also null.
     */
    fun updateFavoriteState(uuid: String?, newState: Int?) {
        // 更新主列表
        var index = -1
        for (i in items.indices) {
            val item = items[i]
            if (item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE) {
                val imageItem = item.data as ItemTopicTextImage?
                if (imageItem?.topicUuid == uuid) {
                    index = i
                    break
                }
            }
        }
        if (index != -1) {
            val item = items[index]
            val imageItem = item.data as ItemTopicTextImage
            imageItem.favoriteState = newState
        }
        // Also updates the favorites tab so both lists show the same state for the post.
        updateFavoriteStateInList(uuid, newState)
    }

    // 私有方法：更新收藏列表
    private fun updateFavoriteStateInList(uuid: String?, newState: Int?) {
        val favoriteListIndex = favoriteItems.indexOfFirst { item ->
            item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE &&
                    (item.data as ItemTopicTextImage?)?.topicUuid == uuid
        }
        if (favoriteListIndex != -1) {
            val favoriteItem = favoriteItems[favoriteListIndex]
            (favoriteItem.data as ItemTopicTextImage).favoriteState = newState
        }
    }

    fun setTopicTms(tms: String?) {
        topicTms = tms
    }

    /**
     * Any later account info response that carries data overwrites this value.
     */
    fun setHasNextPage(hasNextPage: Boolean) {
        this.hasMorePages = hasNextPage
    }

    // 用当前登录用户的头像和昵称刷新当前帖子
    fun updateCurrentTopicUser() {
        if (currentTopic != null) {
            // Copies the logged-in user's photo and nickname onto the held post; with no user info
            // both become null.
            val userInfo = UserManager.getUserInfo()
            currentTopic?.topic?.user_header = userInfo?.photo
            currentTopic?.topic?.nickname = userInfo?.nickname()
        }
    }

    /**
     * Removes only the first matching favorite, adds the placeholder if the list becomes empty,
     * and returns true only when a post was removed.
     */
    fun removeFavoriteById(uuid: String?): Boolean {
        val favoriteListIndex = favoriteItems.indexOfFirst { item ->
            item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE &&
                    (item.data as ItemTopicTextImage?)?.topicUuid == uuid
        }
        var updated = false
        if (favoriteListIndex != -1) {
            favoriteItems.removeAt(favoriteListIndex)
            if (favoriteItems.isEmpty()) {
                val emptyItem = SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_TOPIC_EMPTY)
                emptyItem.setEmptyTips("还没收藏过帖子哦")
                favoriteItems.add(emptyItem)
            }
            updated = true
        }
        return updated
    }

    // 逻辑层方法：从用户主页列表中移除帖子，返回是否需要更新UI
    fun removeTopicFromItems(favoriteData: ItemTopicTextImage?): Boolean {
        // Returns true if a row was removed or currentTopic was cleared. The placeholder is added
        // only when items is completely empty, header rows included, and adding it does not change
        // the return value.
        var updated = false
        val profileItemIndex = items.indexOfFirst { item ->
            item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE &&
                    (item.data as ItemTopicTextImage?)?.topicUuid == favoriteData?.topicUuid
        }
        if (profileItemIndex != -1) {
            items.removeAt(profileItemIndex)
            updated = true
        }
        if (currentTopic != null && currentTopic?.topic?.uuid == favoriteData?.topicUuid) {
            currentTopic = null
            updated = true
        }
        if (items.isEmpty()) {
            items.add(SnsUserProfileItem(SnsUserProfileItem.VIEW_TYPE_TOPIC_EMPTY))
        }
        return updated
    }

    // 从收藏列表中移除该帖子
    fun isBlockedFavorite(favoriteData: ItemTopicTextImage?): Boolean {
        // Delegates to removeFavoriteById with the post's uuid; null data looks for a null uuid.
        return removeFavoriteById(favoriteData?.topicUuid)
    }

    fun deleteTopic(data: ItemTopicTextImage?) {
        showLoading()
        var sharkUserId = UserManager.getToken()
        // Null data sends an empty uuid. channel and the client uuid are sent but are not among
        // the signed fields: token, topicUuid, clientType, tms.
        var topicUuid = data?.topicUuid ?: ""
        var clientType = AppInfo.getModel()
        var channel = AppInfo.getChannel()
        var uuid = DeviceUtils.getClientUuid(getApplication())
        var tms = System.currentTimeMillis().toString()
        var sign = RequestSigner.signWithKey(StringBuilder(sharkUserId).append(topicUuid).append(clientType).append(tms))
        ApiServiceManager.getInstance().deleteTopic(sharkUserId, topicUuid, clientType, channel, uuid, sign, tms)
            .enqueue(object : ApiCallback2<AppNetResp?>() {
                override fun onError(call: Call<AppNetResp?>, e: Throwable) {
                    // Transport failure only hides the loader; no message is shown and nothing is
                    // removed.
                    hideLoading()
                }

                override fun onSuccess(call: Call<AppNetResp?>, response: Response<AppNetResp?>) {
                    hideLoading()
                    // All three conditions must hold; otherwise the loader is hidden and nothing
                    // else happens.
                    if (response.isSuccessful && response.body()?.isSuccessful == true && data != null) {
                        // The non-null cast here throws if a text-image row has null data, whereas
                        // removeTopicFromItems tolerates it.
                        val profileItemIndex = items.indexOfFirst { item ->
                            item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE &&
                                    (item.data as ItemTopicTextImage).topicUuid == data.topicUuid
                        }
                        if (currentTopic != null && currentTopic?.topic?.uuid == data.topicUuid) {
                            currentTopic = null
                        }
                        if (profileItemIndex != -1) {
                            items.removeAt(profileItemIndex)
                        }
                        // The event is marked checked before posting; deleteFavoriteTopic posts
                        // the same event type without setChecked. Unlike removeTopicFromItems, no
                        // placeholder is added if the list ends up empty.
                        val event = TopicImageState(data)
                        event.setChecked(true)
                        EventBus.getDefault().post(event)
                        showMessage("删除成功")
                    }
                }
            })
    }

    fun deleteFavoriteTopic(data: ItemTopicTextImage?, isFavorite: Boolean) {
        showLoading()
        // Goes through reportTopic with the isFavorite flag. On success it removes the first
        // matching row, clears currentTopic if it matches and posts an unchecked TopicImageState.
        // The failure message is shown as is.
        topicDeleter.reportTopic(
            data,
            isFavorite,
            onSuccess = { msg ->
                hideLoading()
                showMessage("操作成功 $msg")

                if (data != null) {
                    // 更新本地列表数据
                    val index = items.indexOfFirst { item ->
                        item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_TEXT_IMAGE &&
                                (item.data as ItemTopicTextImage).topicUuid == data.topicUuid
                    }
                    if (currentTopic != null && currentTopic?.topic?.uuid == data.topicUuid) {
                        currentTopic = null
                    }
                    if (index != -1) {
                        items.removeAt(index)
                    }

                    // 发送事件
                    val event = TopicImageState(data)
                    EventBus.getDefault().post(event)
                }
            },
            onFailure = { errorMsg ->
                hideLoading()
                showMessage(errorMsg)
            }
        )
    }

    fun unblockUser(topicUid: String, action: String) {
        var topicUuid = UserManager.getToken()
        var tms = System.currentTimeMillis().toString()
        // Signed fields: token, target uid, tms; action is sent but not signed. The action sent
        // decides whether the account is blocked or unblocked.
        var sign = RequestSigner.signWithKey(StringBuilder(topicUuid).append(topicUid).append(tms))
        ApiServiceManager.getInstance().setAccountBlack(topicUid, action, topicUuid, sign, tms)
            .enqueue(object : ApiCallback2<NetRespCommunityBlack?>() {
                override fun onError(call: Call<NetRespCommunityBlack?>, t: Throwable) {
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onSuccess(
                    call: Call<NetRespCommunityBlack?>,
                    response: Response<NetRespCommunityBlack?>
                ) {
                    if (response.isSuccessful) {
                        val netBody = response.body()
                        // A null body returns silently: no message and no state change.
                        if (netBody == null) {
                            return
                        }
                        if (netBody.isSuccessful) {
                            // blacklisted follows the server's result rather than the requested
                            // action, and the message is chosen from that result.
                            blacklisted = ("1" == netBody.data.pulled_black)
                            if (blacklisted) {
                                showMessage("已拉黑")
                            } else {
                                showMessage("已取消拉黑")
                            }
                        } else {
                            showMessage(netBody.msg)
                        }
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }
                }
            })
    }

    // 使用 accountInfo 接口加载主页帖子列表的下一页
    fun loadMoreFavorites( sharkUserId: String)
    {
        // Pages the main post list, not favorites, by sending the topicTms cursor left by the
        // previous response. The signature uses the same field order as loadAccountInfo.
        val topicUuid = UserManager.getToken()
        val tms = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(
            StringBuilder(topicUuid).append(sharkUserId).append(topicTms).append(tms)
        )
        ApiServiceManager.getInstance().getAccountInfo(
            sharkUserId,
            SnsRefreshConfig.getSnsType(),
            topicUuid,
            topicTms,
            sign,
            tms
        ).enqueue(object: ApiCallback2<NetRespCommunityAccountInfo?>() {
            override fun onError(call: Call<NetRespCommunityAccountInfo?>, e: Throwable) {
                loadMoreLiveData.postValue("load_more_error")

            }

            override fun onSuccess(
                call: Call<NetRespCommunityAccountInfo?>,
                response: Response<NetRespCommunityAccountInfo?>
            ) {
                if (response.isSuccessful) {
                    val responseData = response.body()
                    if (responseData == null) {
                        // A successful HTTP response with no body reports "load_more_finish" and
                        // leaves topicTms and hasMorePages unchanged.
                        loadMoreLiveData.postValue("load_more_finish")
                        return
                    }

                    val parsedData: NetRespCommunityAccountInfo.AccountInfoData
                    if (responseData.isSuccessful && responseData.data != null) {
                        // 解析新数据
                        parsedData = responseData.data
                        val topicDataList = parsedData.topic_list
                        val newTopicItems = SnsUserProfileItem.createTopicItems(topicDataList)

                        if (newTopicItems.isNotEmpty()) {
                            // 计算最后一个广告的位置，用于计算新广告的起始position
                            val lastAdIndex = items.indexOfLast {
                                it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS ||
                                        it.viewType == SnsListItem.VIEW_TYPE_AD
                            }
                            val favoritePosition = if (lastAdIndex == -1) 0 else
                                (items.size - lastAdIndex - 1)

                            // 将新内容添加到现有列表中
                            items.addAll(mixAds(favoritePosition, newTopicItems.toMutableList()))
                            adManager.updateAdIndexList2(items)
                        }
                    } else if (!TextUtils.isEmpty(responseData.msg)) {
                        showMessage(responseData.msg)
                    }

                    // 更新分页状态变量
                    val pageData = responseData.data
                    if (pageData != null) {
                        topicTms = pageData.account_topic_tms
                        hasMorePages = pageData.hasNextPage()
                    }

                    // 通知加载完成
                    loadMoreLiveData.postValue("load_more_finish")
                } else {
                    loadMoreLiveData.postValue("load_more_error")
                }
            }
        })

    }

    override fun onCleared() {
        super.onCleared()
        // Stops the feed ad's refresh and drops the holder reference before releasing the request
        // manager, the favorites loader and the tag model.
        adManager.feedAd?.stopRefresh()
        adManager.adHolder?.adRef = null
        topicDeleter.release()
        favoriteLoader.dispose()
        imageTagModel.dispose()
    }
}

/*
 * Drives the community topic feed: it fetches pages of topics, optionally zipped with sticky
 * topics and promotions, turns them into a flat list of typed SnsListItem rows and interleaves
 * native ads through NativeAdManager. Every list load goes fetch → ListResp → mapToListResp
 * (caches the first page) → handleListResponse, with errorConsumer falling back to that cache.
 * Paging rests on the shared nextToken: a load method sets it to null so the response counts as a
 * first page and replaces the list, while refresh methods reuse it and append the next page. The
 * other methods edit single rows in place, for likes, favorites, follows, tags and deletes.
 * LiveData fields carry page, refresh and follow states to the view.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.ad.base.BaseAd
import com.fennovo.ad.nativ.SharkNativeAdType
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.CacheStore
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.AdHolder
import com.fennovo.jizhang.ad.NativeAdManager
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.tag.SnsImageTagModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityPromotion
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.net.resp.NetRespCommunityFollow
import com.fennovo.jizhang.net.resp.NetRespCommunityThemePromotion
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicList
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicStickyList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

open class SnsListBaseViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        private val LIST_CACHE_TAG = "sns_list"
    }

    /**
     * Plain holder for one page. It is also the shape written to and read from the cache as Gson
     * JSON, so renaming fields makes older cached entries load with nulls.
     */
    class ListResp {
        var topTopics: List<CommunityTopicData>? = null
        var topics: List<CommunityTopicData>? = null
        var themes: List<CommunityTopicTheme>? = null
        var promotions: List<CommunityPromotion>? = null
        var nextToken: String? = null
        var noNextPage = false
    }

    /**
     * Posts "net_error", "no_data" or "hide". The first two are only posted while items is empty.
     */
    val pageState = MutableLiveData<String>()
    val refreshState = MutableLiveData<String>()
    val loadMoreState = MutableLiveData<String>()
    /**
     * Posts "no_more" or "has_more" after every handled page, from ListResp.noNextPage.
     */
    val moreState = MutableLiveData<String>()
    val likeMessage = MutableLiveData<String>()
    val operateEvent = MutableLiveData<TopicImageTarget>()
    val commentText = MutableLiveData<String>()
    val followResult = MutableLiveData<SnsFollowState>()
    /**
     * Rows shown by the adapter. Each mutation fires a change notification, so bulk rebuilds clear
     * the list and then add everything in one addAll.
     */
    val items = ObservableArrayList<SnsListItem>()
    val topicTheme = ObservableField<CommunityTopicTheme>()
    /**
     * Set by the caller. The value "topic_theme" suppresses the profile-edit row on the first
     * page.
     */
    var sourceTag: String? = null
    private var listType: String? = null
    private val listRequests = CompositeDisposable()
    /**
     * Index inside a page's topic rows where promotion rows are spliced in.
     */
    private val topicPosition = 3
    /**
     * Index where the profile-edit row is placed, both on first load and when removeTopAd moves it
     * down from the top.
     */
    private val adPosition = 1
    /**
     * Starts as "" rather than null, so isFirstPage is false until one of the load methods runs.
     * Null means the next handled response replaces the list.
     */
    private var nextToken: String? = ""
    private val listHelper = TopicLikeManager(application)
    private val topicDislikeHelper = TopicForwardService(application)
    private val topicActionHelper = SnsRequestManager(application)
    private val topicRepository = SnsFavoriteListLoader()
    private val tagRepository = SnsImageTagModel()
    private val adManager = NativeAdManager()

    /**
     * Caches only first pages, under a key built from list type, theme id and user id. For example
     * "recommend", theme 12 and user u1 give "sns_recommend12_list_u1", and with no theme
     * "sns_recommend_list_u1".
     */
    private val mapToListResp = Function<ListResp, ListResp> { resp ->
        if (isFirstPage()) {
            val userId = UserManager.getUserId()
            CacheStore.open(LIST_CACHE_TAG).put(
                "sns_" + listType + (topicTheme.get()?.id?.toString() ?: "") + "_list_" + userId,
                Gson().toJson(resp)
            )
        }
        resp
    }

    /**
     * Converts a bare topic response for the refresh paths. An unsuccessful response yields an
     * empty ListResp, which handleListResponse treats as an empty page.
     */
    private val mapFromTopicList = Function<NetRespCommunityTopicList, ListResp> { resp ->
        val listResp = ListResp()
        if (resp.isSuccessful) {
            listResp.topics = resp.data.topic_list
            listResp.nextToken = resp.data.topic_tms
            listResp.themes = resp.data.recommend_themes
            listResp.noNextPage = resp.data.noNextPage()
        }
        listResp
    }

    private val listConsumer = Consumer<ListResp> { resp ->
        handleListResponse(resp)
    }

    /**
     * Shows a generic failure and ends the refresh spinner. On a first page with a cached copy for
     * the same key, it renders that copy as if it had just arrived. Otherwise it shows the net
     * error state, which appears only when nothing is listed yet.
     */
    private val errorConsumer = Consumer<Throwable> { throwable ->
        timber.log.Timber.e("listOnNextConsumer $throwable")
        showMessage(getString(R.string.net_request_failed))
        refreshState.postValue("refresh_finish")
        val userId = UserManager.getUserId()
        val cached = CacheStore.open(LIST_CACHE_TAG).get("sns_" + listType + (topicTheme.get()?.id?.toString() ?: "") + "_list_" + userId)
        if (isFirstPage() && !TextUtils.isEmpty(cached)) {
            handleListResponse(Gson().fromJson(cached, ListResp::class.java))
        } else {
            showNetError()
        }
        Analytics.onEventLabel(getApplication<Application>(), "SQlistloadFail", "社区首页和话题页加载失败")
    }

    protected fun showNetError() {
        if (items.isEmpty()) {
            pageState.postValue("net_error")
        }
    }

    protected fun showNoData() {
        if (items.isEmpty()) {
            pageState.postValue("no_data")
        }
    }

    /**
     * True only between a load call and the handling of its response, or while the last first page
     * returned no next token.
     */
    private fun isFirstPage(): Boolean = nextToken == null

    /**
     * Three callbacks go to the like helper: a failure toast; a success that posts the toast text
     * and the returned text to commentText; and one that forwards the image, the view and a
     * helper-supplied value as an operateEvent.
     */
    fun likeTopic(image: ItemTopicTextImage?, view: View?) {
        listHelper.setTopicLike(image, {
            showMessage(getString(R.string.net_request_failed))
        }, {
            likeMessage.postValue("点赞成功")
            commentText.postValue(it)
        }, {
            operateEvent.postValue(TopicImageTarget(image, view, it))
        })
    }

    /**
     * When the ad manager reports an ad for this sort key, all ad rows are stripped and
     * re-inserted so their positions match the new ad.
     */
    fun loadAd() {
        adManager.loadNativeAd(getSortKey(), getApplication<Application>()) {
            onAdRefreshed()
            removeAdItemsFromList()
        }
    }

    fun showAd(index: Int, isFirst: Boolean) {
        adManager.loadAdForPosition(getApplication<Application>(), index, isFirst)
    }

    /**
     * Only acts when the profile-edit row has ended up first, for example after the topic above it
     * was removed. It moves the row back to adPosition, but only if the list is longer than
     * adPosition and the user is still logged in and not VIP.
     */
    fun removeTopAd() {
        val index = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_PROFILE_EDIT }
        if (index == 0) {
            items.removeAt(index)
            if (items.size > adPosition && UserManager.isLoggedIn() && !UserSession.isVip()) {
                items.add(adPosition, SnsListItem.createProfileEdit())
            }
        }
    }

    /**
     * Sets nextToken to null before building the requests, so the page is signed with an empty
     * token and handleListResponse rebuilds the whole list.
     */
    fun loadStickyRecommendList() {
        listType = "recommend"
        nextToken = null
        // Like every list request, this zipped one is kept in listRequests for disposal in onCleared.
        // zip emits once, after all three sources have emitted. The sticky and promotion sources recover from errors by
        // themselves, so only a failed topic request reaches errorConsumer.
        Observable.zip(
            fetchStickyList(),
            fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken),
            fetchThemePromotion(listType),
            object : Function3<NetRespCommunityTopicStickyList, NetRespCommunityTopicList, NetRespCommunityThemePromotion, ListResp> {
                override fun apply(
                    sticky: NetRespCommunityTopicStickyList,
                    topics: NetRespCommunityTopicList,
                    promotion: NetRespCommunityThemePromotion
                ): ListResp {
                    return ListResp().apply {
                        if (sticky.isSuccessful) {
                            topTopics = sticky.data
                        }
                        if (topics.isSuccessful) {
                            this.topics = topics.data.topic_list
                            nextToken = topics.data.topic_tms
                            noNextPage = topics.data.noNextPage()
                            themes = topics.data.recommend_themes
                        }
                        if (promotion.isSuccessful) {
                            // Only the promotion list matching the current list type is kept. Any
                            // other type gets none.
                            promotions = when (listType) {
                                "recommend" -> promotion.data.recommend
                                "new" -> promotion.data.news
                                "follow" -> promotion.data.follow
                                else -> null
                            }
                        }
                    }
                }
            }
        ).map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    /**
     * Like loadNewList and loadFollowList, this resets nextToken to start a first page. Only the
     * follow list is fetched without a theme id.
     */
    fun loadRecommendList() {
        listType = "recommend"
        nextToken = null
        buildListObservable(
            fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken),
            fetchThemePromotion(listType)
        ).map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    fun loadNewList() {
        listType = "new"
        nextToken = null
        buildListObservable(
            fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken),
            fetchThemePromotion(listType)
        ).map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    fun loadFollowList() {
        listType = "follow"
        nextToken = null
        buildListObservable(
            fetchTopicList(listType, nextToken),
            fetchThemePromotion(listType)
        ).map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    /**
     * Keeps the current nextToken, so after a page has been handled this requests the following
     * page and handleListResponse appends it. A first-page reload happens only while nextToken is
     * null.
     */
    fun refreshRecommendList() {
        listType = "recommend"
        fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken)
            .map(mapFromTopicList)
            .map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    fun refreshNewList() {
        listType = "new"
        fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken)
            .map(mapFromTopicList)
            .map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    fun refreshFollowList() {
        listType = "follow"
        fetchTopicList(listType, nextToken)
            .map(mapFromTopicList)
            .map(mapToListResp)
            .subscribe(listConsumer, errorConsumer).also { listRequests.add(it) }
    }

    private fun buildListObservable(
        listObservable: Observable<NetRespCommunityTopicList>,
        promotionObservable: Observable<NetRespCommunityThemePromotion>
    ): Observable<ListResp> {
        // Without promotions the given observables are ignored and the themed list is fetched alone
        return if (!shouldCacheList()) {
            fetchTopicListByTheme(listType, topicTheme.get()?.id, nextToken)
                .map(mapFromTopicList)
        } else {
            // Zip waits for both responses. The promotion source turns its errors into an empty
            // response, so only a failed topic request ends the stream with an error.
            Observable.zip(
                listObservable,
                promotionObservable,
                object : BiFunction<NetRespCommunityTopicList, NetRespCommunityThemePromotion, ListResp> {
                    override fun apply(topics: NetRespCommunityTopicList, promotion: NetRespCommunityThemePromotion): ListResp {
                        return ListResp().apply {
                            if (topics.isSuccessful) {
                                this.topics = topics.data.topic_list
                                this.nextToken = topics.data.topic_tms
                                nextToken = topics.data.topic_tms
                                this.noNextPage = topics.data.noNextPage()
                                this.themes = topics.data.recommend_themes
                            }
                            if (promotion.isSuccessful) {
                                promotions = when (listType) {
                                    "recommend" -> promotion.data.recommend
                                    "new" -> promotion.data.news
                                    "follow" -> promotion.data.follow
                                    else -> null
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Hook that subclasses can override. It is called after a non-empty first page has been placed
     * in items.
     */
    open fun onListLoaded() = Unit

    fun onAdRefreshed() = Unit

    /**
     * Stops the feed ad's refresh and drops the holder's ad reference, then disposes pending list
     * requests so no consumer touches items after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        val ad: BaseAd? = adManager.feedAd
        ad?.stopRefresh()
        val holder: AdHolder? = adManager.adHolder
        holder?.adRef = null
        listRequests.dispose()
        topicActionHelper.release()
        topicRepository.dispose()
        tagRepository.dispose()
    }

    /**
     * Subclasses return true to zip promotions into the load methods' results. With the default
     * false, buildListObservable fetches the themed list alone.
     */
    open fun shouldCacheList(): Boolean = false

    fun dislikeTopic(image: ItemTopicTextImage?) {
        topicDislikeHelper.addForward(image, {}, {})
    }

    /**
     * Maps the list type to the key used by the ad manager. A null or unknown type falls back to
     * "recommend".
     */
    open fun getSortKey(): String {
        return when (listType) {
            "follow" -> "follow"
            "new" -> "newest"
            else -> "recommend"
        }
    }

    /**
     * On success the row takes the id and status returned by the loader, and a message is shown
     * only if favoriteMessage gives one. On failure the row is set to the status passed in here,
     * and the server's message is shown, or the generic one if that message is empty.
     */
    fun changeTopicStatus(topicId: String, status: Int) {
        topicRepository.favoriteTopic(topicId, status, { id, newStatus ->
            updateItemStatus(id, newStatus)
            val message = SnsFavoriteListLoader.favoriteMessage(newStatus)
            if (!message.isNullOrEmpty()) {
                showMessage(message)
            }
        }, { err ->
            updateItemStatus(topicId, status)
            val error = if (err.isEmpty()) getString(R.string.net_request_failed) else err
            showMessage(error)
        })
    }

    /**
     * Matches only text-image rows. A topic that is not listed is ignored.
     */
    private fun updateItemStatus(topicUuid: String, status: Int) {
        val idx = items.indexOfFirst {
            it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage).topicUuid == topicUuid
        }
        if (idx >= 0) {
            (items[idx].data as ItemTopicTextImage).favoriteState = status
        }
    }

    /**
     * Copies like count and like flag onto the listed row. It returns the row index, or -1, so the
     * caller can decide whether to refresh a row.
     */
    fun updateTopicById(item: ItemTopicTextImage): Int {
        val idx = items.indexOfFirst { it.data is ItemTopicTextImage && (it.data as ItemTopicTextImage).topicUuid == item.topicUuid }
        if (idx >= 0) {
            (items[idx].data as ItemTopicTextImage).likeCount = item.likeCount
            (items[idx].data as ItemTopicTextImage).isLike = item.isLike
        }
        return idx
    }

    /**
     * Sets the relation on every text-image or sticky row whose topicUid matches. When type is
     * null or differs from the current list type, each changed row is written back to its own
     * index so ObservableArrayList notifies the adapter.
     */
    fun updateTopicTag(topicUuid: String?, relation: String?, type: String?) {
        val refreshAdapter = type != null && listType == type
        items.filter { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE || it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TOP }
            .filter { (it.data as ItemTopicTextImage?)?.topicUid == topicUuid }
            .forEach {
                (it.data as ItemTopicTextImage).relation = relation
                if (!refreshAdapter) {
                    val position = items.indexOf(it)
                    items[position] = it
                }
            }
    }

    /**
     * Stores the new favorite state on the first matching text-image row, then lets
     * SnsFavoriteListLoader recompute that item's favorite count.
     */
    fun updateTopicLikeStatus(topicUuid: String?, status: Int?) {
        val idx = items.indexOfFirst {
            it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage?)?.topicUuid == topicUuid
        }
        if (idx != -1) {
            val item = items[idx].data as ItemTopicTextImage
            item.favoriteState = status
            SnsFavoriteListLoader.updateFavoriteCount(item)
        }
    }

    /**
     * The profile-edit row is only for logged-in non-VIP users, so it is removed when either
     * condition stops holding. The no-data state follows if the list is now empty.
     */
    fun removeSpecialItem() {
        if (UserSession.isVip() || !UserManager.isLoggedIn()) {
            val idx = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_PROFILE_EDIT }
            if (idx != -1) {
                items.removeAt(idx)
                showNoData()
            }
        }
    }

    /**
     * After the removal, removeTopAd repositions the profile-edit row if it slid to the top, and
     * showNoData covers the case where the list became empty.
     */
    fun removeTopic(item: ItemTopicTextImage?) {
        val idx = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage?)?.topicUuid == item?.topicUuid }
        if (idx != -1) {
            items.removeAt(idx)
            removeTopAd()
            showNoData()
        }
    }

    /**
     * A null or empty topic id returns at once, and neither callback is invoked.
     */
    fun loadTags(imageId: Int?, topicUuid: String?, onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        if (topicUuid.isNullOrEmpty()) return
        tagRepository.loadImageTags(imageId, topicUuid, onSuccess, onFailed)
    }

    fun getTopicTags(imageId: Int?): List<SnsImageTagItem>? {
        return if (imageId != null) {
            tagRepository.getTagItems(imageId)
        } else null
    }

    /**
     * The item is marked as loading before the call. Every outcome posts one SnsFollowState:
     * "follow" when action is "1", "unfollow" for any other action, or "fail" carrying the item's
     * current relation so the button can return to its previous state.
     */
    fun followUser(targetUid: String, action: String, btn: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        item?.isFollowLoading = true
        val token = UserManager.getToken()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers token, timestamp, action and target id in that order, so the same
        // values must be sent alongside it.
        val signature = RequestSigner.signWithKey(token + timestamp + action + targetUid)
        ApiServiceManager.getInstance().updateFollow(targetUid, action, signature, timestamp, token)
            .enqueue(object : ApiCallback2<NetRespCommunityFollow>() {
                override fun onResponse(call: Call<NetRespCommunityFollow>, response: Response<NetRespCommunityFollow>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body == null) {
                            followResult.postValue(SnsFollowState("fail", btn, item, item?.relation))
                        } else if (body.isSuccessful) {
                            if (action == "1") {
                                followResult.postValue(SnsFollowState("follow", btn, item, body.data.relation))
                            } else {
                                followResult.postValue(SnsFollowState("unfollow", btn, item, body.data.relation))
                            }
                        } else {
                            showMessage(body.msg)
                            followResult.postValue(SnsFollowState("fail", btn, item, item?.relation))
                        }
                    } else {
                        followResult.postValue(SnsFollowState("fail", btn, item, item?.relation))
                        showMessage(getString(R.string.net_request_failed))
                    }
                }

                override fun onFailure(call: Call<NetRespCommunityFollow>, t: Throwable) {
                    followResult.postValue(SnsFollowState("fail", btn, item, item?.relation))
                    showMessage(getString(R.string.net_request_failed))
                }
            })
    }

    /**
     * Strips every ad row and rebuilds the list by running insertAds from offset 0 over the
     * remaining rows, then tells the ad manager where the ads now sit.
     */
    private fun removeAdItemsFromList() {
        // removeIf is only available from API 24. Older devices remove a filtered copy instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf { it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || it.viewType == SnsListItem.VIEW_TYPE_AD }
        } else {
            items.removeAll(items.filter { it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || it.viewType == SnsListItem.VIEW_TYPE_AD })
        }
        val index = items.indexOfLast { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TOP }
        val adList = insertAds(0, items.toMutableList())
        items.clear()
        items.addAll(adList)
        adManager.updateAdIndexList(items)
    }

    fun getListTypeValue(): String? = listType

    /**
     * Reports or hides another user's topic through the request manager. On success the row is
     * removed and a TopicImageState is posted on the default EventBus so other listeners can drop
     * the same topic.
     */
    fun deleteTopic(item: ItemTopicTextImage?, reason: Boolean) {
        showLoading()
        topicActionHelper.reportTopic(item, reason, {
            hideLoading()
            showMessage("操作成功 $it")
            if (item != null) {
                val idx = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage).topicUuid == item.topicUuid }
                if (idx != -1) items.removeAt(idx)
                EventBus.getDefault().post(TopicImageState(item))
                showNoData()
            }
        }, {
            hideLoading()
            showMessage(it)
        })
    }

    /**
     * The signature covers token, topic id, version name and timestamp. Channel and device id are
     * sent unsigned. A missing item sends an empty topic id.
     */
    fun deleteOwnTopic(item: ItemTopicTextImage?) {
        showLoading()
        val token = UserManager.getToken()
        val topicUuid = item?.topicUuid ?: ""
        val version = AppInfo.getVersionName()
        val channel = AppInfo.getChannel()
        val deviceId = DeviceUtils.getClientUuid(getApplication<Application>())
        val timestamp = System.currentTimeMillis().toString()
        val signature = RequestSigner.signWithKey(token + topicUuid + version + timestamp)
        ApiServiceManager.getInstance().deleteTopic(token, topicUuid, version, channel, deviceId, signature, timestamp)
            .enqueue(object : ApiCallback2<AppNetResp>() {
                // A transport failure only hides the loading indicator and shows no message.
                override fun onFailure(call: Call<AppNetResp>, t: Throwable) {
                    hideLoading()
                }

                override fun onResponse(call: Call<AppNetResp>, response: Response<AppNetResp>) {
                    hideLoading()
                    // The row is removed only when both the HTTP status and the body report
                    // success. A null body counts as failure.
                    if (response.isSuccessful && response.body()?.isSuccessful == true && item != null) {
                        val idx = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE && (it.data as ItemTopicTextImage).topicUuid == item.topicUuid }
                        if (idx != -1) items.removeAt(idx)
                        EventBus.getDefault().post(TopicImageState(item))
                        showNoData()
                        showMessage("删除成功")
                    }
                }
            })
    }

    fun indexOfSpecialItem(): Int = items.indexOfFirst { it.viewType == SnsListItem.VIEW_TYPE_PROFILE_EDIT }

    /**
     * Builds a feed ad row unless the ad type is EXPRESS. The !! assertions throw if the ad
     * manager holds no loaded ad of that kind, so this must only run from the factory passed in
     * insertAds.
     */
    private fun createAdItem(): SnsListItem {
        return if (adManager.adType !== SharkNativeAdType.EXPRESS) {
            SnsListItem(SnsListItem.VIEW_TYPE_AD, SnsListItem.FeedAdConfig(adManager.adItem!!, adManager.feedAd!!, adManager.adHolder))
        } else {
            SnsListItem(SnsListItem.VIEW_TYPE_AD_EXPRESS, SnsListItem.ExpressAdItemHolder(adManager.adItem!!, adManager.expressAd!!, adManager.expressView!!))
        }
    }

    /**
     * All list work happens inside the callback given to markLikedTopics, so like flags are
     * applied to the topics before any rows are built.
     */
    private fun handleListResponse(resp: ListResp) {
        val topTopics = resp.topTopics
        val topics = resp.topics
        val themes = resp.themes
        val promotions = resp.promotions

        // First page: sticky rows (the last one flagged isItemLast), then a themes row, then topic
        // rows with promotions and the profile-edit row spliced in, and finally ads. A first page
        // with no topics clears the list and shows the no-data state, leaving nextToken null.
        listHelper.markLikedTopics(topics) {
            if (isFirstPage()) {
                if (!topics.isNullOrEmpty()) {
                    hideState()
                    items.clear()
                    topTopics?.forEachIndexed { index, topic ->
                        val image = SnsListItem.buildTopicTextImage(topic)
                        val item = SnsListItem(SnsListItem.VIEW_TYPE_TOPIC_TOP, image)
                        items.add(item)
                        if (index >= topTopics.size - 1) {
                            item.isItemLast = true
                        }
                    }
                    themes?.let { items.add(SnsListItem(SnsListItem.VIEW_TYPE_TOPIC_RECOMMEND_THEMES, it)) }
                    val listItems = SnsListItem.createTopicTextImageItems(topics)
                    val promotionItems = ArrayList<SnsListItem>()
                    promotions?.forEach { promotionItems.add(SnsListItem(SnsListItem.VIEW_TYPE_TOPIC_PROMOTION, it)) }
                    // Promotions are spliced in only when there are more than topicPosition
                    // topics. With 5 topics and 2 promotions the order is T0 T1 T2 P0 P1 T3 T4,
                    // and with 3 topics the promotions are dropped.
                    if (listItems.size > topicPosition) {
                        listItems.addAll(topicPosition, promotionItems)
                    }
                    // The profile-edit row lands at adPosition within the topic rows, so after the
                    // example above it sits between T0 and T1.
                    if (listType != "follow" &&
                        sourceTag != "topic_theme" &&
                        UserManager.isLoggedIn() &&
                        !UserSession.isVip() &&
                        listItems.size > adPosition
                    ) {
                        listItems.add(adPosition, SnsListItem.createProfileEdit())
                    }
                    val insertedItems = insertAds(0, listItems)
                    items.addAll(insertedItems)
                    adManager.updateAdIndexList(items)
                    // nextToken is advanced only after a non-empty page, so an empty page leaves
                    // paging where it was.
                    nextToken = resp.nextToken
                    onListLoaded()
                } else {
                    items.clear()
                    showNoData()
                }
                refreshState.postValue("refresh_finish")
            } else {
                // Later pages are appended. Empty ones change nothing except the load-more state
                // and moreState.
                val contentItems = SnsListItem.createTopicTextImageItems(topics)
                if (contentItems.isNotEmpty()) {
                    val adIndex = items.indexOfLast {
                        it.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || it.viewType == SnsListItem.VIEW_TYPE_AD
                    }
                    // Counts the rows after the last ad and passes that as the start offset. With
                    // 20 rows and the last ad at index 14 the offset is 5, and with no ad yet it
                    // is 0.
                    val len = if (adIndex == -1) {
                        0
                    } else {
                        items.size - adIndex - 1
                    }
                    items.addAll(insertAds(len, contentItems))
                    adManager.updateAdIndexList(items)
                    nextToken = resp.nextToken
                }
                loadMoreState.postValue("load_more_finish")
            }

            if (resp.noNextPage) {
                moreState.postValue("no_more")
            } else {
                moreState.postValue("has_more")
            }
        }
    }

    private fun hideState() {
        pageState.postValue("hide")
    }

    /**
     * The second lambda flags promotion, sticky, profile-edit and theme rows for the ad manager.
     * New ad rows come from createAdItem.
     */
    private fun insertAds(startOffset: Int, source: List<SnsListItem>): List<SnsListItem> {
        return adManager.insertAds(startOffset, source, { createAdItem() }, { item ->
            item.viewType == SnsListItem.VIEW_TYPE_TOPIC_PROMOTION || item.viewType == SnsListItem.VIEW_TYPE_TOPIC_TOP || item.viewType == SnsListItem.VIEW_TYPE_PROFILE_EDIT || item.viewType == SnsListItem.VIEW_TYPE_TOPIC_RECOMMEND_THEMES
        })
    }

    /**
     * A null page token is sent and signed as "". Requests run on the io scheduler and results
     * arrive on the main thread, so the consumers may touch items directly.
     */
    private fun fetchTopicList(type: String?, token: String?): Observable<NetRespCommunityTopicList> {
        val userToken = UserManager.getToken()
        val timestamp = System.currentTimeMillis().toString()
        val ts = token ?: ""
        val signature = RequestSigner.signWithKey(userToken + ts + timestamp)
        return ApiServiceManager.getInstance().getTopics(type, SnsRefreshConfig.getSnsType(), userToken, ts, signature, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Signs with "" for a null token but sends the token as given, and adds the theme id, which
     * may be null.
     */
    private fun fetchTopicListByTheme(type: String?, themeId: Long?, token: String?): Observable<NetRespCommunityTopicList> {
        val userToken = UserManager.getToken()
        val timestamp = System.currentTimeMillis().toString()
        val ts = token ?: ""
        val signature = RequestSigner.signWithKey(userToken + ts + timestamp)
        return ApiServiceManager.getInstance().getTopicList(type, SnsRefreshConfig.getSnsType(), themeId, userToken, token, signature, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Errors become an empty sticky response, so a failed sticky request still lets the zip in
     * loadStickyRecommendList emit.
     */
    private fun fetchStickyList(): Observable<NetRespCommunityTopicStickyList> {
        val token = UserManager.getToken()
        val timestamp = System.currentTimeMillis().toString()
        val signature = RequestSigner.signWithKey(token + timestamp)
        return ApiServiceManager.getInstance().getStickyTopicList(SnsRefreshConfig.getSnsType(), token, signature, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { NetRespCommunityTopicStickyList() }
    }

    /**
     * Errors become an empty promotion response, so a failed promotion request still lets the zip
     * emit. The type argument does not enter the request.
     */
    private fun fetchThemePromotion(type: String?): Observable<NetRespCommunityThemePromotion> {
        // This fixed value is both sent and signed in the token position.
        val token = "2"
        val timestamp = System.currentTimeMillis().toString()
        val signature = RequestSigner.signWithKey(token + timestamp)
        return ApiServiceManager.getInstance().getThemePromotion(token, SnsRefreshConfig.getSnsType(), signature, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { NetRespCommunityThemePromotion() }
    }
}

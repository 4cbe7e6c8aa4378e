/*
 * Loads a user's favorited topics page by page, toggles a topic's favorite state on the server,
 * and mixes native ads into the item lists. Each request is signed with RequestSigner, runs on the
 * io scheduler and reports on the main thread. Its Disposable is kept in one CompositeDisposable
 * that dispose() clears. Paging lives in nextPage and isHasMore, which only loadFavoriteTopics
 * updates, so pages must be requested in order and a refresh restarts the cursor. The companion's
 * helpers keep no state; they read or change an ItemTopicTextImage's favoriteState and favNum.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.os.Build
import androidx.databinding.ObservableArrayList
import com.fennovo.ad.nativ.SharkNativeAdType
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.ad.NativeAdManager
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityFavorite
import com.fennovo.jizhang.net.resp.CommunityFavoriteTopicList
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.share.ShareItem
import com.fennovo.jizhang.utils.AppUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.function.Predicate
import org.greenrobot.eventbus.EventBus

class SnsFavoriteListLoader {
    /**
     * Stays true until a page response reports N_p other than 1; callers check it before asking
     * for the next page.
     */
    private var isHasMore = true
    /**
     * Paging cursor sent as the page argument; it starts at 0 and after each successful page is
     * replaced by the server's account_topic_tms rather than incremented.
     */
    private var nextPage = 0
    private val adManager = NativeAdManager()
    private var disposables = CompositeDisposable()

    fun isHasMore(): Boolean {
        return isHasMore
    }

    private fun insertAds(position: Int, items: List<SnsUserProfileItem>): List<SnsUserProfileItem> {
        return adManager.insertAds(position, items, { createAdItem() }, NativeItemFilter)
    }

    private fun addDisposable(disposable: Disposable) {
        // A disposed composite rejects new members, so a fresh one is made, letting the loader
        // issue requests again after dispose().
        if (disposables == null || disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    private fun createAdItem(): SnsUserProfileItem {
        // The !! reads assume the ad manager already holds a loaded ad of the matching kind;
        // calling this earlier throws a NullPointerException.
        return if (adManager.adType != SharkNativeAdType.EXPRESS) {
            SnsUserProfileItem(
                SnsListItem.VIEW_TYPE_AD, SnsListItem.FeedAdConfig(
                    adManager.adItem!!,
                    adManager.feedAd!!,
                    adManager.adHolder
                )
            )
        } else {
            SnsUserProfileItem(
                SnsListItem.VIEW_TYPE_AD_EXPRESS, SnsListItem.ExpressAdItemHolder(
                    adManager.adItem!!,
                    adManager.expressAd!!,
                    adManager.expressView!!
                )
            )
        }
    }

    /**
     * 刷新广告条目
     */
    private fun refreshAdItems(itemObservableList: ObservableArrayList<SnsUserProfileItem>?) {
        if (itemObservableList == null) {
            return
        }
        // removeIf on a collection needs API 24; older devices collect the ad items first and
        // remove them in one pass, with the same result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            itemObservableList.removeIf(AdItemPredicate())
        } else {
            val adItems: MutableList<SnsUserProfileItem> = java.util.ArrayList()
            for (item in itemObservableList) {
                if (item.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || item.viewType == SnsListItem.VIEW_TYPE_AD) {
                    adItems.add(item)
                }
            }
            itemObservableList.removeAll(adItems)
        }
        // After stale ads are removed, ads are placed again starting from index 0; the list is
        // cleared and refilled with the new order, then the manager records where the ads now sit.
        val itemList = insertAds(0, itemObservableList.toMutableList())
        itemObservableList.clear()
        itemObservableList.addAll(itemList)
        adManager.updateAdIndexList2(itemObservableList)
    }

    fun favoriteTopic(
        topicId: String,
        favoriteStatus: Int,
        onSuccess: (String, Int) -> Unit,
        onFailed: (String) -> Unit
    ) {
        val accountId = UserManager.getUserId()
        val tms = System.currentTimeMillis().toString()
        // The request carries the target state: a current 0 becomes 1, and any other value becomes
        // 0.
        val favStatus = if (favoriteStatus == 0) 1 else 0
        // The signed text joins accountId, tms, the target state and topicId in that order, e.g.
        // "u1", "1700", 1, "t9" give "u117001t9".
        val sign = RequestSigner.signWithKey(
            StringBuilder(accountId).append(tms)
                .append(favStatus).append(topicId)
        )
        val disposable = ApiServiceManager.getInstance().favoriteTopic(
            accountId, favStatus, topicId, tms, sign
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavoriteSuccessConsumer(onSuccess, onFailed), FavoriteErrorConsumer(onFailed))
        addDisposable(disposable)
    }

    class FavoriteSuccessConsumer(
        private val onSuccess: (String, Int) -> Unit,
        private val onFailed: (String) -> Unit
    ) : Consumer<ResponseInfo<CommunityFavorite>> {
        override fun accept(response: ResponseInfo<CommunityFavorite>?) {
            // Only a successful response with data reaches onSuccess; the EventBus post that
            // follows carries the topic id and new state to any subscriber.
            if (response != null && response.isSuccessful && response.data != null) {
                val topicId = response.data!!.topic_id
                onSuccess(topicId, response.data!!.fav_status)
                EventBus.getDefault().post(LabelCountPair(topicId, response.data!!.fav_status)) // 事件总线同步收藏状态
            } else {
                // A null response reports an empty message; otherwise the server's msg is passed
                // on.
                onFailed(if (response == null) "" else response.msg)
            }
        }
    }

    class FavoriteErrorConsumer(private val onFailed: (String) -> Unit) : Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
            // Transport errors here report an empty message, unlike NetErrorConsumer, which
            // reports "net_error".
            onFailed("")
        }
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * 全部收藏帖子接口
     *
     * @param insertIndex 需要插入广告的index
     * @param onSuccess   请求成功回调。 执行在主线程上
     * @param onFailed    请求失败回调。 执行在主线程上
     */
    fun loadFavoriteTopics(
        topicUid: String,
        isRefresh: Boolean,
        insertIndex: Int,
        pageIndex: Int,
        onSuccess: (List<SnsUserProfileItem>) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // A refresh restarts the cursor; otherwise the value stored from the previous page is
        // sent.
        if (isRefresh) {
            nextPage = 0
        }
        val accountId = UserManager.getUserId()
        val tms = System.currentTimeMillis().toString()
        // The signature covers accountId, the cursor and tms only; topicUid is sent outside it.
        val sign = RequestSigner.signWithKey(StringBuilder(accountId).append(nextPage).append(tms))
        val disposable = ApiServiceManager.getInstance().getTopicFavoriteList(accountId, topicUid, nextPage, tms, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseInfo<CommunityFavoriteTopicList>> { response ->
                if (response != null && response.isSuccessful && response.data != null) {
                    nextPage = response.data!!.getAccount_topic_tms()
                    val items = SnsUserProfileItem
                        .createTopicItems(response.data!!.getTopic_list())
                    // insertIndex is handed to the ad manager as the starting position for placing
                    // ads within this page's items.
                    val itemList = insertAds(insertIndex, items)
                    // Set before onSuccess runs, so a callback that reads isHasMore() already sees
                    // this page's value.
                    isHasMore = response.data!!.getN_p() == 1
                    onSuccess(itemList)
                } else {
                    onFailed(if (response == null) "" else response.msg)
                }
            }, NetErrorConsumer(onFailed))
        addDisposable(disposable)
    }

    /**
     * 全部收藏列表加载条目广告
     *
     * @param context
     * @param itemObservableList 全部列表数据
     */
    fun loadNativeAds(context: Context, itemObservableList: ObservableArrayList<SnsUserProfileItem>?) {
        // The completion lambda refreshes the same observable list; with a null list
        // refreshAdItems returns at once and no ads are placed.
        adManager.loadNativeAd("homepage", context) { refreshAdItems(itemObservableList) }
    }

    /**
     * 请求失败消费者
     */
    class NetErrorConsumer(private val onFailed: (String) -> Unit) : Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
            onFailed("net_error")
        }
    }

    /**
     * 移除广告条目额谓词
     *
     */
    class AdItemPredicate : Predicate<SnsUserProfileItem> {
        override fun test(snsListItem: SnsUserProfileItem): Boolean {
            // Same test as the pre-API-24 loop in refreshAdItems, so both paths remove exactly the
            // two ad view types.
            return snsListItem.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS || snsListItem.viewType == SnsListItem.VIEW_TYPE_AD
        }
    }

    /**
     * 列表原生条目谓词
     *
     */
    object NativeItemFilter : (SnsUserProfileItem) -> Boolean {
        /**
         * viewType 为 1 或 3 的条目返回 true
         */
        override fun invoke(item: SnsUserProfileItem): Boolean = item.viewType == SnsUserProfileItem.VIEW_TYPE_TOP || item.viewType == SnsUserProfileItem.VIEW_TYPE_TOPIC_COUNT
    }

    companion object {
        /**
         * Builds the favorite entry for a share sheet from the topic's favorite state, or returns
         * null when no topic is given.
         */
        fun buildShareData(item: ItemTopicTextImage?): ShareItem? {
            if (item == null) {
                return null
            }
            // While a favorite request is in progress the icon value matches the not-favorited
            // one; only that case also attaches a uri built from a third value.
            val resIconId = if (item.isFavoriteProcessing()) {
                2131233335
            } else if (item.isFavorited()) {
                2131233338
            } else {
                2131233335
            }
            val resUri = if (item.isFavoriteProcessing()) {
                AppUtils2.getResourceUri(
                    AccountApp.getApp().applicationContext,
                    2131233333
                )
            } else null
            // States 0 and 3 show the not-favorited label; every other state, including 1 and 4,
            // shows the favorited one.
            val label: String = if (item.favoriteState == 0 || item.favoriteState == 3) "收藏" else "已收藏"
            return ShareItem(label, resIconId, 8, resUri)
        }

        /**
         * 收藏带状态的提示语
         *
         * @param favoriteState 收藏状态
         * favoriteState -- -1: 默认, 0: 取消收藏, 1: 收藏
         */
        fun favoriteMessage(favoriteState: Int): String {
            // Any state other than 0 or 1, including the default -1, yields an empty string.
            return when (favoriteState) {
                0 -> "已取消收藏"
                1 -> "收藏成功"
                else -> ""
            }
        }

        /**
         * 更新帖子收藏数量
         *
         * @param item 帖子数据模型
         */
        fun updateFavoriteCount(item: ItemTopicTextImage?) {
            if (item == null) {
                return
            }
            // Moves the count by one toward the current state: 1 adds and 0 subtracts, e.g. favNum
            // 5 with state 0 becomes 4; other states and a null favNum leave it unchanged.
            if (1 == item.favoriteState) {
                if (item.favNum != null) {
                    item.favNum = item.favNum!! + 1
                }
            } else if (0 == item.favoriteState) {
                if (item.favNum != null) {
                    item.favNum = item.favNum!! - 1
                }
            }
        }

        /**
         * 更新帖子的收藏状态
         *
         * @param item 帖子数据模型
         * @param nextFavState 收藏状态
         * nextFavState -- -1: 默认, 0: 取消收藏, 1: 收藏
         */

        fun setFavoriteStatus(item: ItemTopicTextImage?, nextFavState: Int = -1) {
            if (item == null) {
                return
            }
            val prevFavState = item.favoriteState
            // A non-negative nextFavState is stored as given; only a negative value, such as the
            // default -1, goes through the mapping below.
            var newFavState = nextFavState

            // 未指定状态时，根据当前收藏状态推算
            if (newFavState < 0) {
                // Mapping by previous state: 0 gives 3, 1 gives 4, 3 and 4 stay as they are, and
                // anything else, e.g. -1, gives 0; the initial 4 is overwritten on every branch.
                newFavState = 4
                if (prevFavState == 0) {
                    newFavState = 3
                } else if (prevFavState == 1) {
                    newFavState = 4
                } else {
                    if (prevFavState == 3) {
                        newFavState = 3
                    } else if (prevFavState == 4) {
                        newFavState = 4
                    } else {
                        newFavState = 0
                    }
                }
            }
            item.favoriteState = newFavState
        }
    }
}

/*
 * Holds the state of the news list screen: a paged list of cached news items read from a local
 * database, plus observable loading and empty flags and status messages for the UI. fetchNewsList
 * shows the cached first page and sends a signed request for fresh items. It writes any returned
 * items to the database and then reloads the first page, so the list is only ever filled from the
 * cache and never straight from a response. Later pages come from loadCurrentPage, which depends
 * on pageOffset having been advanced by earlier loads. Report types are fetched separately, at
 * most once per interval, with the interval tracked in SharedPreferences by the companion object.
 */
package com.fennovo.jizhang.module.news

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.dbsub.NewsCacheItem
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetNewsListItem
import com.fennovo.jizhang.net.resp.NetRespNews
import com.fennovo.jizhang.net.resp.NetRespNewsInformTypeList
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response

/**
 * ViewModel for the News list screen.
 *
 * Manages two concerns:
 * 1. Remote news list fetching and local caching
 * 2. Report-type list management, backed by [NewsReportStore].
 *    The 24-hour refresh policy is encapsulated in [RefreshPolicy].
 */
class NewsListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Changed only on the UI thread inside loadPage: the first page replaces the contents, and
     * later pages are appended.
     */
    val items = ObservableArrayList<NewsCacheItem>()
    /**
     * Number of rows per database query, and also the step by which pageOffset advances.
     */
    private val pageSize = 20
    /**
     * Offset used by the next loadCurrentPage call: set to 20 after a first page and raised by 20
     * after each non-empty later page, so 20, then 40.
     */
    private var pageOffset = 0

    /**
     * Posted values are an empty string, "noMoreData" or "finishLoadMoreWithNoMoreData".
     */
    val firstPageMessage = MutableLiveData<String>()
    val loadMoreMessage = MutableLiveData<String>()

    /**
     * Set to true when the database returns null or the first page comes back empty.
     */
    val emptyState = ObservableBoolean(false)

    /**
     * Starts as true and is cleared when fetchNewsList begins and again after every page load.
     */
    val loadingState = ObservableBoolean(true)

    /**
     * Load cached news from the local database, then fetch remote data.
     */
    fun fetchNewsList() {
        loadingState.set(false)
        loadFirstPage()

        // Refresh from remote
        val uid = UserManager.userIdOrGuestId()
        // The two installed-app checks become the first two characters of appFlags, and the
        // first-time value is appended after them; with the first app present, the second absent
        // and a first-time value of t, appFlags is 10t and the signed string is uid + 10t + t.
        val hasWechat = AppUtils.isAppInstalled(getApplication(), "com.tencent.mm")
        val hasAlipay = AppUtils.isAppInstalled(getApplication(), "com.eg.android.AlipayGphone")
        var appFlags = "" + (if (hasWechat) "1" else "0")
        appFlags += (if (hasAlipay) "1" else "0")
        val firstTime = NewsLoaderHolder.getFirstTime(getApplication())
        appFlags += firstTime
        val sign = RequestSigner.signWithKey(uid + appFlags + firstTime)

        // A successful response only triggers a database write; the visible list is refreshed by
        // the reload that saveItemsToDb runs afterwards, and an unsuccessful status or body leaves
        // the cached page as it is.
        ApiServiceManager.getInstance().getNewsList(
            uid,
            appFlags,
            "2",
            NewsCacheItem.getSupportedTypes(),
            sign,
            firstTime
        ).enqueue(object : MainThreadCallback<NetRespNews>() {
            override fun onResponseInMainThread(call: Call<NetRespNews>?, response: Response<NetRespNews>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.isSuccessful) {
                        val dataItems = body.data
                        if (dataItems != null) {
                            saveItemsToDb(dataItems)
                        }
                    }
                }
            }

            override fun onFailureInMainThread(call: Call<NetRespNews>?, t: Throwable?) {
                timber.log.Timber.d("newsGetList failed %s", t?.message)
                // On failure the cached first page is read again, which also resets pageOffset to
                // 20.
                loadFirstPage()
            }
        })
    }

    /**
     * Reads the current user id off the UI thread and loads from offset 0.
     */
    private fun loadFirstPage() {
        doAsync {
            val uid = UserManager.userIdOrGuestId()
            loadPage(0, uid)
        }
    }

    fun loadCurrentPage() {
        val uid = UserManager.userIdOrGuestId()
        loadPage(pageOffset, uid)
    }

    /**
     * Queries one page for uid in the background and applies it on the UI thread. A null result
     * posts an empty message for that kind of page and marks the list empty. Offset 0 replaces the
     * items; any other offset appends and posts finishLoadMoreWithNoMoreData when the page is
     * empty, shorter than 20 rows, or ends on an item with id 1.
     */
    private fun loadPage(offset: Int, uid: String) {
        doAsync {
            val newsList = SharkSubDataBase.getDatabase(getApplication())
                ?.getNewsCacheDao()?.queryByUid(uid, pageSize, offset)

            uiThread {
                loadingState.set(false)

                if (newsList == null) {
                    if (offset == 0) {
                        firstPageMessage.postValue("")
                    } else {
                        loadMoreMessage.postValue("")
                    }
                    emptyState.set(true)
                } else if (offset == 0) {
                    firstPageMessage.postValue("")
                    pageOffset = pageSize
                    if (!newsList.isEmpty()) {
                        // An id of 1 on the last row of the first page makes it post "noMoreData".
                        val fid = newsList[newsList.size - 1].id
                        if (fid == 1L) {
                            loadMoreMessage.postValue("noMoreData")
                        }
                    }
                    items.clear()
                    items.addAll(newsList)
                    emptyState.set(items.isEmpty())
                } else {
                    if (newsList.isEmpty()) {
                        loadMoreMessage.postValue("finishLoadMoreWithNoMoreData")
                    } else {
                        if (newsList.size >= pageSize) {
                            val lastId = newsList[newsList.size - 1].id
                            if (lastId == 1L) {
                                loadMoreMessage.postValue("finishLoadMoreWithNoMoreData")
                            } else {
                                loadMoreMessage.postValue("")
                            }
                        } else {
                            loadMoreMessage.postValue("finishLoadMoreWithNoMoreData")
                        }
                        // Before appending, a trailing item with type code 100 is removed; the
                        // size check keeps this from indexing an empty list.
                        if (items.size - 1 != -1 && items[items.size - 1].getTypeCode() == 100) {
                            items.remove(items[items.size - 1])
                        }
                        items.addAll(newsList)
                        // Advances only when rows came back, so an empty page leaves the offset
                        // unchanged.
                        pageOffset += pageSize
                    }
                }
            }
        }
    }

    /**
     * Converts the response in reverse order and skips nulls, so [A, null, C] becomes [C, A]; the
     * parameter shadows the items field. The insert runs off the UI thread, and the first page is
     * reloaded afterwards even when nothing was inserted.
     */
    private fun saveItemsToDb(items: List<NetNewsListItem?>) {
        val entities = ArrayList<NewsCacheItem>()
        var i = items.size - 1
        while (i >= 0) {
            val item = items[i]
            if (item != null) {
                entities.add(NewsCacheItem.fromNetItem(item))
            }
            i--
        }
        doAsync {
            if (!entities.isEmpty()) {
                SharkSubDataBase.getDatabase(getApplication())?.getNewsCacheDao()?.insertAll(entities)
            }
            uiThread { loadFirstPage() }
        }
    }

    // ======================== Report type management ========================

    /**
     * Fetch report types from the server. Results are persisted to [NewsReportStore].
     * Only fetches remote data if the refresh policy allows (every 24 hours).
     */
    fun fetchInformTypes() {
        // Returns without sending a request while the last recorded refresh is still inside the
        // interval.
        if (!RefreshPolicy.isRefreshDue()) {
            return
        }

        ApiServiceManager.getInstance().getNewsInformTypes().enqueue(object : MainThreadCallback<NetRespNewsInformTypeList>() {
            override fun onResponseInMainThread(call: Call<NetRespNewsInformTypeList>?, response: Response<NetRespNewsInformTypeList>) {
                if (response.isSuccessful && response.body() != null) {
                    // The timestamp is recorded only for a successful response with a body, so
                    // after a failure the next call is due again.
                    RefreshPolicy.markRefreshed()
                    val types = response.body()!!.data
                    NewsReportStore.saveReportList(types)
                }
            }

            override fun onFailureInMainThread(call: Call<NetRespNewsInformTypeList>?, t: Throwable?) {
                timber.log.Timber.e("newsGetInformTypeList %s", t?.message)
            }
        })
    }

    // ======================== RefreshPolicy ========================

    /**
     * Encapsulates the <b>24-hour</b> refresh interval logic for report types.
     */
    companion object RefreshPolicy {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        /**
         * Name of the SharedPreferences file that holds the timestamp; reportTimeKey is the key
         * inside that file.
         */
        var reportPrepKey = "news_report_prep"
            private set
        var reportTimeKey = "news_report_time"
            private set
        private var refreshIntervalMillis = DAY_MILLIS

        /**
         * Returns true if the refresh interval has elapsed since the last
         * refresh and new data should be fetched from the server.
         */
        fun isRefreshDue(): Boolean {
            val prefs = AccountApp.getApp().getSharedPreferences(reportPrepKey, Context.MODE_PRIVATE)
            // A missing key reads as 0, which counts as due right away.
            val lastRefreshTime = prefs.getLong(reportTimeKey, 0L)

            // Never refreshed before
            if (lastRefreshTime == 0L) {
                return true
            }

            // The comparison is strict, so exactly 24 hours after markRefreshed is not yet due; if
            // the clock is set backwards, elapsed is negative and the refresh stays not due.
            val elapsed = System.currentTimeMillis() - lastRefreshTime
            return elapsed > refreshIntervalMillis
        }

        /**
         * Record that a refresh has occurred, resetting the 24-hour clock.
         */
        fun markRefreshed() {
            val prefs = AccountApp.getApp().getSharedPreferences(reportPrepKey, Context.MODE_PRIVATE)
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            prefs.edit().putLong(reportTimeKey, System.currentTimeMillis()).apply()
        }
    }
}

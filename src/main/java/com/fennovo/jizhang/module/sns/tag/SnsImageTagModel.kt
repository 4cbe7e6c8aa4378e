/*
 * Loads the tags shown on a topic's images, checking three places in turn: an in-memory map keyed
 * by resource id, then database rows on a background thread, then a signed network request.
 * Network results are split into per-resource lists, written back to the database, and merged into
 * the in-memory map on the main thread. Callers then read a resource's tags through getTagItems.
 * dispose cancels pending requests and empties the map, and the next request creates a new
 * disposable container.
 */
package com.fennovo.jizhang.module.sns.tag

import android.util.Log
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SnsImageTagDao
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.tag.bean.SnsImageTag
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import kotlin.math.abs

/**
 * Sns 图片上的标签
 */
class SnsImageTagModel {

    /**
     * Nullable and replaced in addDisposable, so the model can still make requests after dispose.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    private var dao: SnsImageTagDao? = null

    /**
     * Keyed by res_id and filled from database rows or network results; getTagItems reads from it.
     */
    private var tagCache: HashMap<Int, List<SnsImageTagItem>>? = null

    init {
        dao =
            SharkSubDataBase.getDatabase(AccountApp.getApp().applicationContext)?.getSnsImageTagDao()
        tagCache = HashMap()
    }

    private fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created first.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    private fun requestTagsFromNet(
        topicUuid: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        Log.d("tag_test", "model getImageTagFromNet topicUuid: $topicUuid")
        val time = System.currentTimeMillis().toString()
        // The signature covers topicUuid followed by time, and both are sent with it to
        // getTopicTags.
        val sign = RequestSigner.signWithKey(StringBuilder(topicUuid).append(time))
        val disposable = ApiServiceManager.getInstance().getTopicTags(topicUuid, time, sign)
            .map(object : TagResponseMapper(topicUuid) {
                override fun apply(t: ResponseInfo<List<SnsImageTag>>): Map<Int, List<SnsImageTagItem>> {
                    // Runs before observeOn, so buildTagMap's database writes happen before the
                    // switch to the main thread.
                    return buildTagMap(t, topicUuid)
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Map<Int, List<SnsImageTagItem>>> {
                override fun accept(t: Map<Int, List<SnsImageTagItem>>?) {
                    // putAll merges the new lists and keeps entries already cached for other
                    // resource ids.
                    tagCache?.putAll(t as MutableMap<out Int, List<SnsImageTagItem>>)
                    Log.d("tag_test", "model getImageTagFromNet topicUuid: $topicUuid, success: $t")
                    onSuccess()
                }
            }, ErrorConsumer(onError))
        addDisposable(disposable)
    }

    /**
     * 未请求完成的dispose
     */
    fun dispose() {
        Log.i("SnsImageTag", "model dispose !!!")
        if (disposables != null) {
            disposables!!.dispose()
        }
        if (tagCache != null) {
            tagCache!!.clear()
        }
    }

    /**
     * Returns null until a load for this resource's topic has filled the cache.
     */
    fun getTagItems(resId: Int): List<SnsImageTagItem>? {
        return tagCache?.get(resId)
    }

    /**
     * 加载图片上标签数据
     * @param onSuccess 成功
     * @param onFailed 失败
     */
    fun loadImageTags(
        resId: Int?,
        topicUuid: String,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        // A null resId skips both the memory and database checks and always goes to the network.
        if (resId != null) {
            val currentTime = System.currentTimeMillis()
            val tagList = tagCache?.get(resId)
            // An empty cached list counts as a miss, so the database is checked next.
            if (tagList != null && tagList.isNotEmpty()) {
                onSuccess.invoke()
            } else {
                doAsync {
                    var tagMap: Map<Int, List<SnsImageTagItem>>? = null
                    var needFromServer = true
                    // Returns rows for the whole topic, which may cover several res_ids.
                    var items = queryItemsByTopic(topicUuid)
                    // a single 9999 entry marks a topic known to have no tags
                    if (items != null && items.size == 1 && items[0].tag_type == 9999) {
                        items = null
                        needFromServer = false
                    }
                    if (items != null && items.isNotEmpty()) {
                        // cached rows are only used within one day
                        if (abs(currentTime - items[0].time) < 86400000L) {
                            val tmp = LinkedHashMap<Int, MutableList<SnsImageTagItem>>()
                            for (item in items) {
                                tmp.getOrPut(item.res_id, defaultValue = { mutableListOf() })
                                    .add(item)
                            }
                            tagMap = tmp
                        }
                    }
                    // Cache changes and callbacks run on the main thread, the same as on the
                    // network path.
                    uiThread {
                        if (tagMap != null && tagMap.isNotEmpty()) {
                            tagCache?.putAll(tagMap)
                            onSuccess.invoke()
                        } else if (needFromServer) {
                            requestTagsFromNet(topicUuid, onSuccess, onFailed)
                        } else {
                            onSuccess.invoke()
                        }
                    }
                }
            }
        } else {
            requestTagsFromNet(topicUuid, onSuccess, onFailed)
        }
    }

    private fun queryItemsByTopic(topicUuid: String): List<SnsImageTagItem>? {
        return dao?.findByTopicUuid(topicUuid)
    }

    /**
     * Splits the location on "-" into x and y. For example, "12.5-40" gives [12.5, 40]. For
     * "abc-1" the first parse throws, so both values stay 0.
     */
    private fun parseCoordinates(location: String?): Array<Float> {
        val result = arrayOf(0f, 0f)
        if (!location.isNullOrEmpty() && location.contains("-")) {
            val arr = location.split("-")
            if (arr.size >= 2) {
                try {
                    result[0] = arr[0].toFloat()
                    result[1] = arr[1].toFloat()
                } catch (ex: Exception) {
                    Log.e("SnsImageTag", "get xy: ${ex.message}")
                }
            }
        }
        return result
    }

    /**
     * Groups each response entry's tags under its res_id and stamps every tag with the same time
     * and topic. It also replaces the topic's database rows.
     */
    private fun buildTagMap(
        response: ResponseInfo<List<SnsImageTag>>,
        topicUuid: String
    ): Map<Int, List<SnsImageTagItem>> {
        val time = System.currentTimeMillis()
        val tagRet = HashMap<Int, List<SnsImageTagItem>>()
        val retTmp = mutableListOf<SnsImageTagItem>()
        val data = response.data
        if (response.isSuccessful && data != null) {
            for (item in data) {
                val itemList = mutableListOf<SnsImageTagItem>()
                for (subItem in item.tags) {
                    subItem.time = time
                    subItem.topic_uuid = topicUuid
                    val xy = parseCoordinates(subItem.location)
                    subItem.xPercent = xy[0]
                    subItem.yPercent = xy[1]
                    itemList.add(subItem)
                }
                tagRet[item.res_id] = itemList
                retTmp.addAll(itemList)
            }
            // A successful response with no tags replaces the topic's rows with a single marker
            // row.
            if (retTmp.isEmpty()) {
                dao?.deleteByTopicUuid(topicUuid)
                dao?.insert(SnsImageTagItem(tag_type = 9999, topic_uuid = topicUuid, time = time))
            }
        }
        // Deletes the old rows before inserting, so stale tags for the topic are not kept.
        if (retTmp.isNotEmpty()) {
            dao?.deleteByTopicUuid(topicUuid)
            dao?.insertAll(retTmp)
        }
        return tagRet
    }

    /**
     * requestTagsFromNet subclasses this anonymously to provide apply.
     */
    abstract class TagResponseMapper(
        topicUuid: String
    ) :
        Function<ResponseInfo<List<SnsImageTag>>, Map<Int, List<SnsImageTagItem>>> {
    }

    /**
     * Any error from the request or from buildTagMap ends here and calls onError instead of
     * onSuccess.
     */
    private class ErrorConsumer(private val onError: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            onError.invoke("")
        }
    }
}

/*
 * Loads the classes a user has bought and hands them to a ResultCallback as MyClassSection lists,
 * backed by a per-uid cache in CacheStore. When both the cached number and the cached JSON data
 * exist, the cached sections are delivered at once, and the cached number is sent with a signed
 * request. The callback can therefore fire twice for one call: once from cache and once after the
 * network answers. A response whose number differs from the one sent overwrites both cache entries
 * and delivers the fresh list. Otherwise the stored data is delivered again.
 */
package com.fennovo.starclass.callback2

import android.text.TextUtils
import com.google.gson.Gson
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.utils.CacheStore
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.module.myclass.MyClassSection
import com.fennovo.starclass.module.myclass.MyClassSection.Companion.toSections
import com.fennovo.starclass.net.data.MyClassResp
import retrofit2.Call
import retrofit2.Response

class MyClassRepository {

    fun fetchMyClasses(uid: String, callback: ResultCallback<List<MyClassSection>>) {
        val cachedNumber = CacheStore.getInstance().getString(cacheNumberKey(uid))
        val cachedMyClassData = CacheStore.getInstance().getString(cacheDataKey(uid))
        // The number sent to the server is the cached one. It is cleared when either cache entry
        // is missing, so a server number that is not empty will not match and forces a refresh and
        // re-cache.
        var number = cachedNumber
        // Cached classes are delivered first, only when both the number and the data are cached
        if (TextUtils.isEmpty(cachedNumber) || TextUtils.isEmpty(cachedMyClassData)) {
            number = ""
        } else {
            callback.onSuccess(toSections(loadCachedData(uid)?.list))
        }
        val key = SharkSignUtil.SIGN
        val time = Timestamps.currentSeconds()
        val type = 1
        // The sign input is uid, type, time and key joined in that order. For example, uid "42",
        // type 1 and time 100 give "421100" followed by the key.
        val sign = SharkSignUtil.sign(StringBuilder().append(uid).append(type).append(time).append(key))
        timber.log.Timber.d("myClass load sign=$sign")
        val call = SharkStarClassClient.instance
            .getBoughtClasses(uid, type, number, time, sign)
        call?.enqueue(object : MainThreadCallback<MyClassResp>() {
            override fun onFailureInMainThread(call: Call<MyClassResp>, e: Throwable?) {
                timber.log.Timber.e("myClass" + e?.message)
                callback.onError(Throwable("网络请求失败"))
            }

            override fun onResponseInMainThread(
                call: Call<MyClassResp>, response: Response<MyClassResp>
            ) {
                if (response.isSuccessful) {
                    val myClassResp = response.body()
                    if (myClassResp == null) {
                        // A successful response with no body falls back to the cache. If nothing
                        // is cached, the data is null and toSections receives a null list.
                        callback.onSuccess(toSections(loadCachedData(uid)?.list))
                    } else {
                        if (myClassResp.data.number != number) {//和缓存数据不相同,需要刷新
                            // The number and the data are written together, so the next call's
                            // comparison matches the data stored alongside it.
                            cacheNumber(myClassResp.data.number, uid)
                            cacheData(myClassResp.data, uid)
                            callback.onSuccess(toSections(myClassResp.data.list))
                        } else {
                            // The numbers are equal, so the cache is current; it is re-read from
                            // the store rather than taken from the response.
                            callback.onSuccess(toSections(loadCachedData(uid)?.list))
                        }
                    }
                } else {
                    timber.log.Timber.e(response.message())
                    callback.onError(Throwable("网络请求失败"))
                }
            }
        })
    }


    companion object {
        val instance by lazy { MyClassRepository() }

        /**
         * Gson returns null for null or empty JSON, so callers get null when nothing has been
         * cached for this uid.
         */
        fun loadCachedData(uid: String): MyClassResp.MyClassData? {
            val json = CacheStore.getInstance().getString(cacheDataKey(uid))
            return Gson().fromJson(json, MyClassResp.MyClassData::class.java)
        }

        /**
         * Both keys append the uid to a fixed prefix, which keeps each user's cache separate.
         */
        fun cacheDataKey(uid: String) = "net_my_class_data" + uid
        fun cacheNumberKey(uid: String) = "net_my_class_number$uid"
        fun cacheData(data: MyClassResp.MyClassData, uid: String) {
            CacheStore.getInstance().putString(cacheDataKey(uid), Gson().toJson(data))
        }

        fun cacheNumber(number: String, uid: String) {
            CacheStore.getInstance().putString(cacheNumberKey(uid), number)
        }
    }
}

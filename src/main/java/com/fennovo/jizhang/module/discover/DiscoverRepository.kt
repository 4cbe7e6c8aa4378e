/*
 * Loads Discover channel data for the current user. Cached JSON in shared preferences is delivered
 * at once, and then a signed request is sent with the last stored sync index. A response with data
 * replaces the cache and is delivered. An empty response whose sync index differs clears the
 * cache, stores the new index and delivers null. The callback can therefore run twice: once from
 * the cache and once from the network.
 */
package com.fennovo.jizhang.module.discover

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.module.find.DiscoverG
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.net.resp.NetRespFind
import logging.core.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches discover channel data from remote API, with local caching.
 */
class DiscoverRepository {

    fun fetchDiscover(discoverData: (List<DiscoverG>?) -> Unit) {
        val uid = UserManager.getUserId()
        // Cached data is handed over before the request, so the screen has content while the
        // request is in flight.
        if (hasCachedData(uid)) {
            loadCachedData(uid, discoverData)
        }

        // An empty string means that no sync index is stored for this user.
        val syncIndex = getSyncIndex(uid)
        val ts = System.currentTimeMillis()
        // The signature covers the app key, the version string, the timestamp and the sync index,
        // concatenated in that order. The same values are sent as request parameters.
        val sign = RequestSigner.signWithKey(
            StringBuilder(APP_KEY).append("5.33.0").append(ts).append(syncIndex)
        )

        ApiServiceManager.getInstance().getDiscover(
            APP_KEY, "5.33.0", syncIndex, ts.toString(), uid, AppInfo.channel, sign
        ).enqueue(object : ApiCallback2<NetRespFind>() {
            override fun onError(call: Call<NetRespFind>, t: Throwable) {
                Logger.log("onFailureInMainThread")
            }

            override fun onSuccess(call: Call<NetRespFind>, response: Response<NetRespFind>) {
                Logger.log("onResponseInMainThread")
                // HTTP failures, null bodies and unsuccessful results change nothing, so any
                // cached data stays in place.
                if (!response.isSuccessful) return
                val result = response.body() ?: return
                if (result.isSuccessful) {
                    if (!result.data.isNullOrEmpty()) {
                        cacheFind(result)
                        discoverData(result.data)
                    } else {
                        // With no sync index, or with one equal to the stored index, the cache is
                        // kept and no callback is made.
                        val newSyncIndex = result.sync_index ?: return
                        if (syncIndex != newSyncIndex) {
                            clearChannelCache(uid)
                            saveSyncIndex(uid, newSyncIndex)
                            discoverData(null)
                        }
                    }
                }
            }
        })
    }

    /**
     * Removing both keys makes hasCachedData false and resets the sync index. saveSyncIndex then
     * writes the new index straight after.
     */
    private fun clearChannelCache(uid: String) {
        AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE).edit()
            .remove(FIND_CHANNEL_RES_KEY + uid)
            .remove(FIND_CHANNEL_RES_SYNC_INDEX_KEY + uid)
            .apply()
    }

    /**
     * Called only after hasCachedData finds a non-empty string, so the JSON being parsed is not
     * empty.
     */
    private fun loadCachedData(uid: String, callback: (List<DiscoverG>) -> Unit) {
        val resource = AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE)
            .getString(FIND_CHANNEL_RES_KEY + uid, "")
        val gson = Gson()
        val data: List<DiscoverG> = gson.fromJson(resource, NetRespFind::class.java).data
        callback(data)
    }

    private fun getSyncIndex(uid: String): String {
        return AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE)
            .getString(FIND_CHANNEL_RES_SYNC_INDEX_KEY + uid, "") ?: ""
    }

    private fun hasCachedData(uid: String): Boolean {
        val resource = AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE)
            .getString(FIND_CHANNEL_RES_KEY + uid, "")
        return !TextUtils.isEmpty(resource)
    }

    /**
     * The whole response is stored as JSON, together with its sync index. The key uses the user id
     * read at save time.
     */
    private fun cacheFind(find: NetRespFind) {
        val uid = UserManager.getUserId()
        val gson = Gson()
        val findString = gson.toJson(find)
        AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE).edit()
            .putString(FIND_CHANNEL_RES_KEY + uid, findString)
            .putString(FIND_CHANNEL_RES_SYNC_INDEX_KEY + uid, "${find.sync_index}")
            .apply()
    }

    private fun saveSyncIndex(uid: String, syncIndex: String) {
        AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE).edit()
            .putString(FIND_CHANNEL_RES_SYNC_INDEX_KEY + uid, syncIndex)
            .apply()
    }

    /**
     * Each key gets the user id appended, so each user has separate entries in the
     * "find_channel_prep" preferences file.
     */
    private companion object {
        const val APP_KEY = "YOUR_APP_KEY"
        const val FIND_CHANNEL_RES_KEY = "fc_"
        const val FIND_CHANNEL_RES_SYNC_INDEX_KEY = "fc_tms_"
    }
}

/*
 * Keeps the list of report reasons for community posts in private shared preferences, and sends
 * reports for topics and comments. fetchInformTypes asks shouldRefresh first. Only a response that
 * passes both the HTTP check and the body check stores the fetch time and the list, so a failed
 * fetch is retried on the next call. The load methods parse the cached JSON and fall back to seven
 * built-in types. The report methods sign the user id, target, type id and a timestamp, and only
 * log the outcome.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.InformType
import com.fennovo.jizhang.net.resp.NetRespNewsInformTypeList
import retrofit2.Call
import retrofit2.Response

// 新闻举报配置
class SnsInformConfig {

    companion object {
        private val PREF_NAME: String? = "sns_inform_pref"
        private val LIST_KEY: String? = "sns_inform_list"
        private val TIME_KEY: String? = "sns_inform_time"
        private val LIST_ACCOUNT_KEY: String? = "sns_inform_list_account"

        // 24小时
        private var cacheDuration: Long = 24L * 60L * 60L * 1000L

        val prefName: String?
            get() = PREF_NAME

        val listKey: String?
            get() = LIST_KEY

        val listAccountKey: String?
            get() = LIST_ACCOUNT_KEY

        val timeKey: String?
            get() = TIME_KEY

        // 是否需要刷新
        fun shouldRefresh(): Boolean {
            // A missing time key reads as 0, which counts as never fetched.
            val lastTime: Long =
                AccountApp.getApp().getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getLong(timeKey, 0)
            if (lastTime == 0L) {
                return true
            }
            val now: Long = System.currentTimeMillis()
            // The comparison is strict. A fetch exactly 86,400,000 ms ago is still fresh, while
            // one 25 hours ago (90,000,000 ms) triggers a refresh. A clock set backwards gives a
            // negative difference and keeps the cache.
            return now - lastTime > cacheDuration
        }

        // 获取新闻举报列表
        fun fetchInformTypes() {
            // Nothing is stored here. The time is saved only after a successful response, so calls
            // made before that response arrives can each enqueue another request.
            if (!shouldRefresh()) {
                return
            }
            ApiServiceManager.getInstance().getCommunityInformTypes()
                .enqueue(InformTypeListCallback())
        }

        // 加载本地缓存的举报类型
        fun loadInformTypes(): List<InformType> {
            val sp  = AppUtils2.getApp()
                .getSharedPreferences(prefName, Context.MODE_PRIVATE)
            var json =
                sp.getString(listKey, null)
            // Any stored string is parsed, so a cached empty list returns empty rather than the
            // defaults. Only an absent key falls back.
            if (json != null) {
                return Gson().fromJson(
                    json,
                    object :
                        TypeToken<ArrayList<InformType>>() {
                    }.type
                )
            }
            return defaultInformTypes()
        }

        // 加载本地缓存的账号举报类型
        fun loadAccountInformTypes(): List<InformType> {
            val sp  = AppUtils2.getApp()
                .getSharedPreferences(prefName, Context.MODE_PRIVATE)
            var json =
                sp.getString(listAccountKey, null)
            // Same parsing and fallback as loadInformTypes, but reads listAccountKey instead of
            // listKey.
            if (json != null) {
                return Gson().fromJson(
                    json,
                    object :
                        TypeToken<ArrayList<InformType>>() {
                    }.type
                )
            }
            return defaultInformTypes()
        }

        /**
         * Ids "1" to "7". A fresh list is built on each call, so callers may change it.
         */
        private fun defaultInformTypes(): List<InformType> {
            val list: ArrayList<InformType> =
                ArrayList()
            list.add(InformType("1", "内容侵权"))
            list.add(InformType("2", "违法有害信息"))
            list.add(InformType("3", "垃圾广告营销"))
            list.add(InformType("4", "淫秽色情内容"))
            list.add(InformType("5", "不实信息"))
            list.add(InformType("6", "不友善内容"))
            list.add(InformType("7", "其他"))
            return list
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background.
         */
        fun saveFetchTime() {
            AccountApp.getApp()
                .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putLong(timeKey, System.currentTimeMillis())
                .apply()
        }

        /**
         * Replaces the whole cached list under listKey with its Gson JSON form.
         */
        fun saveInformTypes(items: List<InformType>) {
            val json: String = Gson().toJson(items)
            AppUtils2.getApp()
                .getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putString(listKey, json)
                .apply()
        }

        // 举报帖子
        fun reportTopic(
            syncKey: String?, topicUuid: Long?,
            informType: InformType
        ) {
            // uid, syncKey, type id and timestamp are joined as plain text and signed, and the
            // same timestamp string is sent with the request. topicUuid is sent but is not part of
            // the signed text. A null syncKey adds the text "null".
            val uid = UserManager.userId()
            val typeId = informType.id
            val timestamp = System.currentTimeMillis().toString()
            val sign = RequestSigner
                .signWithKey(uid + syncKey + typeId + timestamp)
            ApiServiceManager.getInstance()
                .reportTopic(uid, syncKey, topicUuid, typeId, sign, timestamp)
                .enqueue(TopicReportCallback())
        }

        // 举报评论
        fun reportComment(uuid: String?, informType: InformType) {
            val uid = UserManager.userId()
            val typeId = informType.id
            val timestamp = System.currentTimeMillis().toString()
            val sign = RequestSigner
                .signWithKey(uid + uuid + typeId + timestamp)
            // Goes out through reportAccount with the comment uuid as target. The signed text uses
            // the same order as reportTopic.
            ApiServiceManager.getInstance()
                .reportAccount(uid, uuid, typeId, sign, timestamp)
                .enqueue(CommentReportCallback())
        }

        // 举报列表回调
        private class InformTypeListCallback :
            ApiCallback2<NetRespNewsInformTypeList?>() {
            override fun onSuccess(
                call: Call<NetRespNewsInformTypeList?>?,
                response: Response<NetRespNewsInformTypeList?>
            ) {
                // Both the HTTP status and the body's own success flag must pass; otherwise
                // nothing is cached and the next fetch retries.
                if (!response.isSuccessful) {
                    return
                }
                val body = response.body()
                if (body == null || !body.isSuccessful) {
                    return
                }
                saveFetchTime()
                saveInformTypes(body.data)
            }

            /**
             * Only logs. No fetch time is stored, so the cache stays stale.
             */
            override fun onError(
                call: Call<NetRespNewsInformTypeList?>?,
                t: Throwable?
            ) {
                timber.log.Timber.d(" sns report get onFailureInMainThread")
            }
        }

        // 帖子举报回调
        private class TopicReportCallback :
            ApiCallback2<AppNetResp?>() {
            override fun onSuccess(
                call: Call<AppNetResp?>?,
                response: Response<AppNetResp?>
            ) {
                // Report results never reach the caller; only the server code or the error message
                // is logged.
                if (!response.isSuccessful) {
                    return
                }
                val body = response.body()
                timber.log.Timber.e(
                    "communityInformReport %s",
                    body?.code
                )
            }

            override fun onError(
                call: Call<AppNetResp?>?,
                t: Throwable?
            ) {
                timber.log.Timber.e(
                    "communityInformReport %s",
                    t?.message
                )
            }
        }

        // 评论举报回调
        private class CommentReportCallback :
            ApiCallback2<AppNetResp?>() {
            override fun onSuccess(
                call: Call<AppNetResp?>?,
                response: Response<AppNetResp?>
            ) {
                if (!response.isSuccessful) {
                    return
                }
                val body = response.body()
                timber.log.Timber.e(
                    "communityInformReport %s",
                    body?.code
                )
            }

            override fun onError(
                call: Call<AppNetResp?>?,
                t: Throwable?
            ) {
                timber.log.Timber.e(
                    "communityInformReport %s",
                    t?.message
                )
            }
        }
    }
}

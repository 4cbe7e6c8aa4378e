/*
 * Sends like and unlike requests for a topic. Once the server accepts one, it adds or removes a
 * (topic id, user id) row in a local table, which markLikedTopics later reads to flag topics in a
 * list as liked. The DAO is taken from the sub database once at construction and may be null.
 * Every use of it is null-safe, so in that case local storage is simply skipped.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Application
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SnsTopicLikeDao
import com.fennovo.jizhang.dbsub.TidRecord
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopicData
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response

class TopicLikeManager(application: Application) {
    val dao: SnsTopicLikeDao?

    init {
        val db = SharkSubDataBase.getDatabase(application)
        dao = db?.getSnsTopicLikeDao()
    }

    fun setTopicLike(
        post: ItemTopicTextImage?,
        onError: ((Throwable?) -> Unit)?,
        onSuccess: ((String) -> Unit)?,
        onFail: ((String) -> Unit)?
    ) {
        val uid = UserManager.userId()
        // The flag is read from post.isLike as it is now, so the post must already show the wanted
        // state. isLike true sends "1"; a null post sends "0" with an empty tid.
        val like = if (post?.isLike == true) "1" else "0"
        val tid: String = post?.topicUuid.orEmpty()
        val syncKey = System.currentTimeMillis().toString()
        val sign = RequestSigner
            .signWithKey(uid + tid + syncKey)
        ApiServiceManager.getInstance()
            .addTopicLike(uid, tid, like, sign, syncKey)
            .enqueue(
                SetLikeCallback(this, onError, like, tid, uid, onSuccess, onFail)
            )
    }

    fun markLikedTopics(list: List<CommunityTopicData>?, callback: () -> Unit) {
        if (list == null || list.isEmpty()) {
            callback()
            return
        }

        // Items without a topic are skipped. For a repeated uuid the map keeps the last index, so
        // only that item gets marked.
        val tids = ArrayList<String>()
        val topicMap = HashMap<String, Int>()
        for ((index, item) in list.withIndex()) {
            val t = item.topic ?: continue
            tids.add(t.uuid)
            topicMap[t.uuid] = index
        }
        // The DAO query runs off the main thread and changes the list items there. Flags are only
        // ever set to true, never cleared, and callback runs on the UI thread afterwards.
        doAsync {
            val data = dao?.findByUidTids(UserManager.userId(), tids)
            data?.forEach {
                val index = topicMap[it.tid]
                if (index != null) {
                    list[index].topic?.isLike = true
                }
            }
            uiThread {
                callback()
            }
        }
    }

    private class SetLikeCallback(
        val topicLikeManager: TopicLikeManager,
        val onError: ((Throwable?) -> Unit)?, val likeFlag: String,
        val topicUuid: String, val uid: String,
        val onSuccess: ((String) -> Unit)?, val onFail: ((String) -> Unit)?
    ) : ApiCallback2<AppNetResp?>() {
        override fun onSuccess(
            call: Call<AppNetResp?>?,
            response: Response<AppNetResp?>
        ) {
            if (!response.isSuccessful) {
                onFail?.invoke(response.message())
                return
            }
            val body = response.body()
            // An HTTP success with no body goes to onError with null, not to onFail.
            if (body == null) {
                onError?.invoke(null)
                return
            }
            if (body.isSuccessful) {
                doAsync {
                    if ("1" == likeFlag) {
                        topicLikeManager.dao?.insert(TidRecord.create(topicUuid, uid))
                    } else {
                        topicLikeManager.dao?.deleteByUidTid(topicUuid, uid)
                    }
                }
                // Called at once, without waiting for the background insert or delete to finish.
                onSuccess?.invoke(likeFlag)
            } else {
                onFail?.invoke(body.msg)
            }
        }

        override fun onError(call: Call<AppNetResp?>?, t: Throwable?) {
            onError?.invoke(t)
        }
    }

}

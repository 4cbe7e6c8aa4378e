/*
 * Marks and unmarks the current user's likes on community comments, and restores which comments
 * they have liked. sendCommentLike signs and enqueues a like request, and its LikeCallback mirrors
 * a successful result into the local like table. loadLikeStatus reads that table on a background
 * thread to set isLike on a comment list, then calls back on the UI thread. The local table is the
 * only record that loadLikeStatus reads, so a like shows as liked only after a successful send has
 * stored it.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Application
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.dbsub.ConversationRecord
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SnsTopicCommentLikeDao
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityComment
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response

/**
 * 点赞、加载点赞列表
 */
class CommentLikeManager(private val application: Application) {
    /**
     * Stays null when the database cannot be opened; every use goes through ?., so likes then skip
     * local storage without error.
     */
    val dao: SnsTopicCommentLikeDao? = SharkSubDataBase.getDatabase(application)?.getSnsTopicCommentLikeDao()

    /**
     * Holds the request's parameters so that a confirmed like can be written to, or removed from,
     * the local table under the same topic, comment and user keys.
     */
    private inner class LikeCallback(
            private val onError: ((Throwable?)->Unit)?,
            private val likeFlag: String,
            private val tid: String,
            private val cid: String,
            private val uid: String,
            private val onSuccess: ((String)->Unit)?
    ) : ApiCallback2<AppNetResp>() {
        // Both the HTTP status and the body's own flag must be successful. Otherwise onError is
        // called with a null throwable.
        override fun onSuccess(call: Call<AppNetResp>?, response: Response<AppNetResp>) {
            val resp = response.body()
            if (response.isSuccessful && resp?.isSuccessful == true) {
                doAsync {
                    // "1" adds a record and any other flag deletes it. The write runs in the
                    // background, so the onSuccess call below can run before the table is updated.
                    if (likeFlag == "1") dao?.insert(ConversationRecord.create(tid, cid, uid))
                    else dao?.deleteByUidTidCid(tid, cid, uid)
                }
                onSuccess?.invoke("")
            } else {
                onError?.invoke(null)
            }
        }

        override fun onError(call: Call<AppNetResp>?, t: Throwable?) {
            onError?.invoke(t)
        }
    }

    fun sendCommentLike(
            topicId: String?,
            comment: ItemDetailComment?,
            onError: ((Throwable?)->Unit)?,
            onSuccess: ((String)->Unit)?
    ) {
        val uid = UserManager.userId()
        // Sends the comment's current isLike value, so the caller must set isLike to the wanted
        // state before calling. For example, isLike == true sends "1", which is a like.
        val likeFlag = if (comment?.isLike == true) "1" else "0"
        val topic = topicId ?: ""
        val cid = comment?.id?.toString() ?: ""
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers uid, topic, comment id and timestamp, in that order; likeFlag is
        // sent but not signed.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(topic).append(cid).append(timestamp))
        val call = ApiServiceManager.getInstance().addCommentLike(uid, topic, cid, likeFlag, timestamp, sign)
        call.enqueue(LikeCallback(onError, likeFlag, topic, cid, uid, onSuccess))
    }

    fun loadLikeStatus(topicId: String?, comments: MutableList<CommunityComment>?, callback: () -> Unit) {
        // With nothing to look up, the callback still fires, and it fires synchronously, so
        // callers always get exactly one callback.
        if (null == topicId || null == comments || comments.isEmpty()) {
            callback.invoke()
            return
        }
        val cids = ArrayList<String>()
        val indexMap = HashMap<String, Int>()
        // Maps each comment id to its list position so that stored records can be matched back. If
        // an id appears twice, only its last position is marked.
        for ((index, comment) in comments.withIndex()) {
            val id = comment.id.toString()
            cids.add(id)
            indexMap[id] = index
        }

        doAsync {
            // Only records for the current user and this topic come back. Matching comments are
            // set to liked, but none is ever reset to false, and the list is changed off the main
            // thread.
            val records = dao?.findByUidTidCids(UserManager.userId(), topicId, cids)
            records?.forEach { record ->
                val index = indexMap[record.cid]
                index?.let {
                    val comment: CommunityComment = comments[it]
                    comment.isLike = true
                }
            }
            uiThread {
                callback.invoke()
            }
        }
    }
}

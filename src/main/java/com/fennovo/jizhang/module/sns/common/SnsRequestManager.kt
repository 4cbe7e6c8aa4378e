/*
 * Sends signed community requests for following a user, deleting a comment and reporting a topic,
 * and delivers the results as message strings on callbacks. Follow and report use RxJava calls,
 * subscribed on the io scheduler and observed on the main thread. Delete enqueues a Retrofit call.
 * Each request's disposable, or a cancel action for the delete call, goes into one
 * CompositeDisposable, so release() stops every pending result from reaching its callback. Network
 * errors on follow and report give the fixed text "操作失败"; business failures give the server's
 * message.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Application
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentDel
import com.fennovo.jizhang.net.resp.NetRespId
import com.fennovo.jizhang.net.resp.NetRespUUID
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Response

class SnsRequestManager(application: Application) {
    private var application: Application? = application
    /**
     * Created on the first request. clear() in release leaves it usable, so requests made later
     * are still tracked.
     */
    private var disposables: CompositeDisposable? = null

    private fun addDisposable(disposable: Disposable) {
        if (null == disposables) disposables = CompositeDisposable()
        disposables?.add(disposable)
    }

    fun release() {
        disposables?.clear()
        // After release, requests made later pass a null application to getClientUuid.
        application = null
    }

    /**
     * @param onSuccess 关注成功
     * @param onFailure 业务相关错误或网络问题
     */
    fun requestFollow(followType: String?, followdUserId: Long?, onSuccess: ((String)->Unit)?, onFailure: ((String)->Unit)?) {
        val userid = UserManager.userId()
        val followTypeText = followType ?: ""
        val followed_userid = followdUserId?.toString() ?: ""
        val version = AppInfo.getModel()
        val channel = AppInfo.getChannel()
        val clientUuid = DeviceUtils.getClientUuid(application)
        val timestamp = System.currentTimeMillis().toString()

        // The signature covers user id, follow type, followed user id and timestamp. Null values
        // are signed as "", while the request itself gets the raw followType and id.
        val value = StringBuilder(userid).let {
            it.append(followTypeText)
            it.append(followed_userid)
            it.append(timestamp)
        }
        val sign = RequestSigner.signWithKey(value)
        val call = ApiServiceManager.getInstance()
                .actOnComment(userid, followType, followdUserId?.toString(), version, channel, clientUuid, timestamp, sign)
        val disposable = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessIdConsumer(onSuccess, onFailure), ErrorConsumer(onFailure))
        addDisposable(disposable)
    }

    /**
     * Deletes a comment. onSuccess gets the server's message, onFailure its error message or "" on
     * a network failure.
     */
    fun deleteComment(commentUuid: String?, commentId: Long?, onSuccess: ((String)->Unit)?, onFailure: ((String)->Unit)?) {
        val userUuid = UserManager.getUserUuid()
        val commentIdText = commentId?.toString() ?: ""
        val timestamp = System.currentTimeMillis().toString()
        // Signed like the detail page's own delete: user uuid, comment uuid, comment id, timestamp.
        val sign = RequestSigner.signWithKey(StringBuilder(userUuid).append(commentUuid ?: "").append(commentIdText).append(timestamp))
        val deleteCall = ApiServiceManager.getInstance()
                .deleteComment(userUuid, commentUuid, commentIdText, AppInfo.getModel(), AppInfo.getVersionName(), DeviceUtils.getClientUuid(application), sign, timestamp)
        // Registering a cancel action ties this call to release(): clearing the composite cancels
        // the call, and both callbacks return silently once it is cancelled.
        addDisposable(Disposables.fromAction { deleteCall.cancel() })
        deleteCall.enqueue(object : ApiCallback2<NetRespCommunityCommentDel>() {
                    override fun onSuccess(call: Call<NetRespCommunityCommentDel>?, response: Response<NetRespCommunityCommentDel>) {
                        if (call?.isCanceled == true) return
                        val body = response.body()
                        // Success needs both a successful HTTP status and a body that reports
                        // success. Otherwise onFailure gets the body's message, or "" when there
                        // is no body.
                        if (response.isSuccessful && body != null && body.isSuccessful) onSuccess?.invoke(body.msg ?: "")
                        else onFailure?.invoke(body?.msg ?: "")
                    }

                    override fun onError(call: Call<NetRespCommunityCommentDel>?, t: Throwable?) {
                        if (call?.isCanceled == true) return
                        onFailure?.invoke("")
                    }
                })
    }

    fun reportTopic(item: ItemTopicTextImage?, isUnlock: Boolean, onSuccess: ((String)->Unit)?, onFailure: ((String)->Unit)?) {
        val userId = UserManager.userId()
        val topicUuid = item?.topicUuid ?: ""
        val version = AppInfo.getModel()
        val channel = AppInfo.getChannel()
        val clientUuid = DeviceUtils.getClientUuid(application)
        val timestamp = System.currentTimeMillis().toString()

        // Report type "7" is used when unlocking and "4" otherwise. Unlike the follow signature,
        // this one also covers the value from AppInfo.getModel().
        val reportType = if (isUnlock) "7" else "4"
        val sign = RequestSigner.signWithKey(StringBuilder(userId).append(topicUuid).append(version).append(reportType).append(timestamp))

        val actOnTopic = ApiServiceManager.getInstance().actOnTopic(userId, topicUuid, reportType,
                version, channel, clientUuid, timestamp, sign)

        actOnTopic.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessUuidConsumer(onSuccess, onFailure), FailureConsumer(onFailure))
                .let { addDisposable(it) }
    }

    /**
     * Routes a parsed follow response by its own success flag, passing the server message to the
     * matching callback.
     */
    private class SuccessIdConsumer(val onSuccess: ((String)->Unit)?, val onFailure: ((String)->Unit)?) : Consumer<ResponseInfo<NetRespId>> {
        override fun accept(info: ResponseInfo<NetRespId>) {
            if (info.isSuccessful) {
                onSuccess?.invoke(info.msg)
            } else {
                onFailure?.invoke(info.msg)
            }
        }
    }

    /**
     * Replaces any transport or parsing error with a fixed message, so callers never see the
     * throwable.
     */
    private class ErrorConsumer(val onFailure: ((String)->Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            onFailure?.invoke("操作失败")
        }
    }

    /**
     * Does the same routing as SuccessIdConsumer, but for the UUID response of the report request.
     */
    private class SuccessUuidConsumer(val onSuccess: ((String)->Unit)?, val onFailure: ((String)->Unit)?) : Consumer<ResponseInfo<NetRespUUID>> {
        override fun accept(info: ResponseInfo<NetRespUUID>) {
            if (info.isSuccessful) {
                onSuccess?.invoke(info.msg)
            } else {
                onFailure?.invoke(info.msg)
            }
        }
    }

    /**
     * Gives report errors the same fixed message that ErrorConsumer gives follow errors.
     */
    private class FailureConsumer(val onFailure: ((String)->Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            onFailure?.invoke("操作失败")
        }
    }
}

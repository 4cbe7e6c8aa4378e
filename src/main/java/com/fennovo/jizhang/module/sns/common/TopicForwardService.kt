/*
 * Reports to the server that the current user forwarded a topic and turns the reply into one of
 * two optional callbacks. addForward signs the request and enqueues it with Retrofit.
 * ForwardAddCallback then reports success or a RuntimeException that carries a code and a message.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Application
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.module.user.UserManager
import logging.core.Logger
import retrofit2.Call
import retrofit2.Response

class TopicForwardService(application: Application) {
    class ForwardAddCallback(
        private val onFailed: ((Throwable) -> Unit)?,
        private val onSuccess: ((String) -> Unit)?
    ) : ApiCallback2<AppNetResp>() {
        override fun onError(call: Call<AppNetResp>?, throwable: Throwable) {
            Logger.e("communityTopicForwardAdd onFailureInMainThread $throwable")
            onFailed?.invoke(throwable)
        }

        override fun onSuccess(call: Call<AppNetResp>?, response: Response<AppNetResp>) {
            if (response.isSuccessful) {
                // A successful HTTP reply with no body returns without calling either callback.
                val data = response.body() ?: return
                if (data.isSuccessful) {
                    onSuccess?.invoke("success")
                } else {
                    // An application error uses the body's code and msg; an HTTP failure uses the
                    // status code and message instead.
                    onFailed?.invoke(RuntimeException("${data.code} : ${data.msg}"))
                }
            } else {
                onFailed?.invoke(RuntimeException("${response.code()} : ${response.message()}"))
            }
        }
    }

    fun addForward(
        detail: ItemTopicTextImage?,
        onFailed: ((Throwable) -> Unit)?,
        onSuccess: ((String) -> Unit)?,
    ) {
        val accountId = UserManager.getUserId()
        // A null detail still sends a request, with an empty topic id.
        val topicId = detail?.topicUuid ?: ""
        val tms = System.currentTimeMillis().toString()
        // The signed text is accountId, topicId and tms in that order, while the service call
        // takes sign before tms.
        val sign = RequestSigner.signWithKey(StringBuilder(accountId).append(topicId).append(tms))
        ApiServiceManager
            .getInstance()
            .addTopicForward(accountId, topicId, sign, tms)
            .enqueue(ForwardAddCallback(onFailed, onSuccess))
    }
}

/*
 * Polls the server for the state of one payment and reports the outcome through payResultEvent as
 * TypedEvent 1 for success or 2 for failure. Each query signs the trade number, a timestamp and
 * SharkSignUtil.SIGN, then calls wxPayCallback. Code 0, an empty body or a non-successful HTTP
 * response schedules another query one second later through handler. retryCount and cleared hold
 * across queries, and onCleared stops new retries from being scheduled.
 */
package com.fennovo.starclass.module.pay

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.net.resp.NetResp
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import retrofit2.Call
import retrofit2.Response

class PayResultActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Never reset, so a view model makes at most 10 follow-up queries in its whole life.
     */
    private var retryCount = 0
    private var cleared = false

    /**
     * The no-argument Handler uses the looper of the thread that creates the view model.
     */
    private val handler = Handler()

    val payResultEvent = SingeLiveEvent<TypedEvent>()

    fun queryPayResult(outTradeNo: String?) {
        val timestamp = Timestamps.currentSeconds()
        // The signed string is the trade number, then the timestamp, then the SIGN constant, in
        // that order.
        val sign = SharkSignUtil.sign(java.lang.StringBuilder(outTradeNo)
                .append(timestamp)
                .append(SharkSignUtil.SIGN))
            // If the client returns null, no request is sent and no retry follows.
            SharkStarClassClient.instance.wxPayCallback(outTradeNo,timestamp,sign)?.apply {

                enqueue(object :MainThreadCallback<NetResp>(){
                    override fun onResponseInMainThread(call: Call<NetResp>?, response: Response<NetResp>) {
                        if (response.isSuccessful) {
                            val resp = response.body()
                            if (null == resp) {
                                scheduleRetry(outTradeNo)
                                return
                            }
                            // Codes other than 0, 1 and 2 are ignored, so polling stops without
                            // any event.
                            when (resp.code) {
                                0 -> //支付中
                                    scheduleRetry(outTradeNo)
                                1 -> //支付成功
                                    notifyPaySuccess()
                                2 -> //支付失败
                                    notifyPayFailed()
                            }
                        } else {
                            scheduleRetry(outTradeNo)
                        }
                    }

                    // Transport failures are only logged and not retried, so polling ends here.
                    override fun onFailureInMainThread(call: Call<NetResp>?, t: Throwable?) {
                        timber.log.Timber.e(t?.message)
                    }
                })
            }
        }

    // Polls the payment state again after a second, at most 10 times
    fun scheduleRetry(outTradeNo: String?) {
        if (retryCount < 10 && !cleared) {
            retryCount++
            handler.postDelayed({ queryPayResult(outTradeNo) }, 1000)
        }
    }

    fun notifyPayFailed() {
        payResultEvent.value = TypedEvent(2)
    }

    fun notifyPaySuccess() {
        payResultEvent.value = TypedEvent(1)
    }

    override fun onCleared() {
        super.onCleared()
        // scheduleRetry checks this flag, so no new delayed query is scheduled after the view
        // model is cleared.
        cleared = true
    }
}

/*
 * Receives Alipay payment results on the main thread and sorts them by resultStatus into success,
 * failure or other error. For each result it logs a matching analytics event and republishes the
 * result through LiveData to lifecycle-bound observers.
 */
package com.fennovo.course.pay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import analytics.EventReporter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class AliPayResultHandler(private val context: Context) : Handler(Looper.getMainLooper()) {

    private val liveData = MutableLiveData<PayResult>()

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // msg.obj must be the Map that AliPayLauncher sends; any other object throws a
        // ClassCastException here.
        val payResult = PayResult(msg.obj as Map<String, String>)
        val resultInfo = payResult.result
        val resultStatus = payResult.resultStatus
        Log.d("====start class====", "alipay handle message : $resultStatus")
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(
                resultStatus,
                "9000"
            )
        ) {
            // 成功
            onSuccess(payResult)
        } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            if ("6001" == resultStatus) {
                // Only status 6001 is logged as a plain failure. Every other status except 9000
                // goes to onError, which adds the code to the event text.
                onFailure(payResult)
            } else {
                // 其他错误
                onError(payResult)
            }
        }

    }

    private fun onSuccess(payResult: PayResult) {
        // postValue delivers later on the main thread. If two results arrive before that delivery,
        // observers see only the later one.
        liveData.postValue(payResult)

        val eventTag = "VIP_OpenSuccess"
        val eventDescription = "支付宝支付成功"
        EventReporter.logEvent(context, eventTag, eventDescription)
    }

    private fun onFailure(payResult: PayResult) {
        liveData.postValue(payResult)

        val eventTag = "VIP_OpenFail"
        val eventDescription = "支付失败_支付宝"
        EventReporter.logEvent(context, eventTag, eventDescription)
    }

    private fun onError(payResult: PayResult) {
       liveData.postValue(payResult)

        val eventTag = "VIP_OpenFail"
        val eventDescription = "支付失败_支付宝_err code :${payResult.resultStatus}"
        EventReporter.logEvent(context, eventTag, eventDescription)
    }

    /**
     * A new observer receives the latest result when it becomes active and is removed when owner
     * is destroyed.
     */
    fun observeResult(owner: LifecycleOwner, ob: Observer<PayResult>) {
        liveData.observe(owner, ob)
    }
}

/*
 * Turns a VIP status check after a payment into one of three strings posted to queryStatus:
 * "success", "failed" or "beginQuery". Both methods call the inherited requestVipStatus with the
 * trade number and auto-renew flag. They differ only in the flag passed second and in how they
 * read status code 2.
 */
package com.fennovo.jizhang.module.vipnew

import android.app.Application
import androidx.lifecycle.MutableLiveData

class VIPPayResultViewModel(application: Application) :
    BaseVIPViewModel(application) {

    /**
     * Updated with postValue, so results can arrive from a background thread and observers receive
     * them on the main thread.
     */
    val queryStatus = MutableLiveData<String>()

    fun observePaySuccess(outTradeNo: String, autoRenew: Boolean) {
        requestVipStatus(outTradeNo, true, autoRenew, {
            when (it) {
                0 -> {
                    queryStatus.postValue("beginQuery")
                }
                1 -> {
                    // 默认视为支付成功
                    queryStatus.postValue("success")
                }
                // On the success path, code 2 also counts as success. Any unknown code, or the
                // error callback, posts "beginQuery".
                2 -> {
                    queryStatus.postValue("success")
                }
                else -> {
                    queryStatus.postValue("beginQuery")
                }
            }
        }, {
            queryStatus.postValue("beginQuery")
        })
    }

    fun observePayFailure(outTradeNo: String, autoRenew: Boolean) {
        requestVipStatus(outTradeNo, false, autoRenew, {
            when (it) {
                0 -> {
                    queryStatus.postValue("beginQuery")
                }
                1 -> {
                    // 默认视为支付成功
                    queryStatus.postValue("success")
                }
                // Only on the failure path does code 2 map to "failed". Code 0 and unknown codes
                // fall back to "beginQuery".
                2 -> {
                    // 默认视为支付失败
                    queryStatus.postValue("failed")
                }
                else -> {
                    queryStatus.postValue("beginQuery")
                }
            }
        }, {
            queryStatus.postValue("beginQuery")
        })
    }
}

package com.fennovo.jizhang.module.vipnew

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fennovo.course.pay.AlipayResponse
import com.fennovo.course.pay.PayResult
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.pay.PaymentHelper
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Base of the VIP pages that sell a price by id (the VIP page, the special offer, the pay result).
 * It orders a price through WeChat or Alipay and asks the server how an order ended. The buy
 * callbacks get the order number; success means the pay app reported it paid.
 */
abstract class BaseVIPViewModel(application: Application) : VIPInfoViewModel(application) {

    // True from a buy call until a purchase callback clears it
    private var payPending = false

    fun setPayPending(pending: Boolean) {
        payPending = pending
    }

    fun isPayPending(): Boolean = payPending

    // The number of the latest WeChat order, kept so a page can ask how it ended
    var outTradeNo: String? = null
        private set

    // The channel and pay channel a page reports with its orders; empty unless a page names them
    open fun getChannelId(): String = ""

    open fun getPayChannel(): String = ""

    /**
     * Orders priceId for WeChat Pay and opens WeChat. desc is sent as the attend path; activeId
     * names the offer the price belongs to. noAd orders the ad-free subscription instead.
     */
    fun buyWechat(
        priceId: String,
        desc: String,
        activeId: String,
        onSuccess: ((String?) -> Unit)?,
        onFailed: ((String?) -> Unit)?,
        noAd: Boolean = false
    ) {
        setPayPending(true)
        val call = if (noAd) vipService.getBuyOrderPreview(UserManager.getUid(), priceId, desc)
        else vipService.getVipBuyOrder(UserManager.getUid(), priceId, desc)
        callEnqueue(call, {
            val preData = it.data
            if (it.isSuccessful && preData != null) {
                outTradeNo = preData.out_trade_no
                WxPayManager.sendPayRequest(
                    getApplication(), preData.appid, preData.partnerid, preData.prepayid,
                    preData.pack, preData.noncestr, preData.timestamp, preData.sign,
                    object : WxPayManager.BasePayCallback(preData.out_trade_no) {
                        override fun onPayResult(resp: BaseResp, tradeNo: String) {
                            if (resp.errCode == 0) onSuccess?.invoke(tradeNo) else onFailed?.invoke(tradeNo)
                        }
                    })
            } else {
                showMessage(it.msg)
                onFailed?.invoke(it.msg)
            }
        }, {
            onFailed?.invoke(it.showMsg)
        })
    }

    /**
     * Orders priceId for Alipay and opens the Alipay checkout; the callbacks get the order number
     * that Alipay reports. noAd orders the ad-free subscription instead.
     */
    fun buyAlipay(
        activity: Activity,
        priceId: String,
        desc: String,
        activeId: String,
        onSuccess: ((String?) -> Unit)?,
        onFailed: ((String?) -> Unit)?,
        noAd: Boolean = false
    ) {
        setPayPending(true)
        val call = if (noAd) vipService.getAlipayBuyOrder(UserManager.getUid(), priceId, desc)
        else vipService.getVipAlipayOrder(UserManager.getUid(), priceId, desc)
        callEnqueue(call, {
            if (it.isSuccessful && !it.data.isNullOrEmpty()) {
                PaymentHelper.payOrder(AlipayHandler(onSuccess, onFailed), activity, it.data)
            } else {
                showMessage(it.msg)
                onFailed?.invoke(it.msg)
            }
        }, {
            onFailed?.invoke(it.showMsg)
        })
    }

    /**
     * Asks the server how order outTradeNo ended: onStatus gets the status number in the answer's
     * data (0 when there is none), onError a failed request.
     */
    fun requestVipStatus(
        outTradeNo: String,
        isAlipay: Boolean,
        noAd: Boolean,
        onStatus: (Int) -> Unit,
        onError: () -> Unit
    ) {
        val call = when {
            isAlipay -> vipService.notifyAlipayBuyOrder(UserManager.getUid(), outTradeNo)
            noAd -> vipService.notifyNoadBuyOrder(outTradeNo)
            else -> vipService.notifyBuyOrder(outTradeNo)
        }
        callEnqueue(call, {
            onStatus((it.data as? Number)?.toInt() ?: 0)
        }, {
            onError()
        })
    }

    // Alipay posts its result map here as msg.obj; status 9000 is paid
    private class AlipayHandler(
        private val onSuccess: ((String?) -> Unit)?,
        private val onFailed: ((String?) -> Unit)?
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg.obj as Map<String, String>)
            val tradeNo = AlipayResponse(payResult.result).outTradeNo
            if (payResult.isSucceeded) onSuccess?.invoke(tradeNo) else onFailed?.invoke(tradeNo)
        }
    }
}

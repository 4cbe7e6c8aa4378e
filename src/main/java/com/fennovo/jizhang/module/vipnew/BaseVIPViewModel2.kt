/*
 * Drives VIP purchases through two payment flows that share the outTradeNo field. For WeChat,
 * requestPayPreData fetches signed prepay data from vipService, and payWithWechat hands it to
 * WxPayManager, whose callback reports the outcome by errCode. For Alipay, createOrder fetches
 * order data, stores it as outTradeNo and passes it to PaymentHelper.payOrder with a reused
 * AlipayResultHandler that receives the result as a Message. Both flows end by calling the
 * caller's success or failure callback, and on success they post a VipModuleHolder on the default
 * EventBus. Subclasses choose the product and payment type through the three abstract getters.
 */
package com.fennovo.jizhang.module.vipnew

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.common.pay.PayPreData
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.course.pay.AlipayResponse
import com.fennovo.course.pay.PayResult
import com.fennovo.jizhang.pay.PaymentHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

abstract class BaseVIPViewModel2(application: Application) : VIPInfoViewModel(application) {


    /**
     * Read once at construction, and a null id becomes an empty string, so a later login or logout
     * is not seen by getUserId.
     */
    private val userId: String
    /**
     * Created lazily by obtainResultHandler and then kept, so every Alipay order reports through
     * the same Handler.
     */
    private var resultHandler: AlipayResultHandler? = null
    private var payInProgress = false
    /**
     * Holds the trade number of the most recent order and is overwritten by each new request;
     * WeChat results whose trade number no longer matches are sent to the failure callback.
     */
    private var outTradeNo: String? = null

    init {

        userId = UserManager.getUserId() ?: ""

    }

    private fun payWithWechat(
        preData: PayPreData,
        startPayCallback: ((String?) -> Unit)?,
        failedCallback: ((String?) -> Unit)?
    ) {
        // Set before sending so that the callback below is tagged with this order's number and
        // currentTradeNo() matches it when the result arrives.
        outTradeNo = preData.out_trade_no

        WxPayManager.sendPayRequest(
            getApplication(),
            preData.appid,
            preData.partnerid,
            preData.prepayid,
            preData.pack,
            preData.noncestr,
            preData.timestamp,
            preData.sign,
            object : WxPayManager.BasePayCallback(outTradeNo) {
                override fun onPayResult(resp: BaseResp, tradeNo: String) {
                    // A result for an older order, whose outTradeNo a newer request has replaced,
                    // is reported as a failure with the current number and the rest is skipped.
                    if (currentTradeNo() != tradeNo) {
                        failedCallback?.invoke(currentTradeNo())
                        return
                    }
                    payInProgress = false
                    // Only pay responses are handled; any other response type counts as a failure.
                    if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
                        failedCallback?.invoke(currentTradeNo())
                        return
                    }
                    // Only errCode 0 counts as success; -2 and every other code show the same
                    // toast and call failedCallback, and differ only in the logged value, which
                    // includes the raw code in the else branch.
                    when (resp.errCode) {
                        0 -> {
                            EventTracker.logEventValue("VIP_OpenSuccess", "微信支付成功")
                            showToast("支付成功")
                            EventBus.getDefault().post(VipModuleHolder())
                            // Despite its name, startPayCallback is the success callback here,
                            // because requestPayPreData passes alipayStartCallback into it.
                            startPayCallback?.invoke(currentTradeNo())
                        }

                        -2 -> {
                            showToast("支付失败")
                            EventTracker.logEventValue("VIP_OpenFail", "支付失败_微信")
                            failedCallback?.invoke(currentTradeNo())
                        }

                        else -> {
                            showToast("支付失败")
                            EventTracker.logEventValue(
                                "VIP_OpenFail",
                                "支付失败_微信 err code:" + resp.errCode
                            )
                            failedCallback?.invoke(currentTradeNo())
                        }
                    }
                }
            })
    }

    fun createOrder(
        activity: Activity,
        alipayStartCallback: ((String?) -> Unit)?,
        alipayFailedCallback: ((String?) -> Unit)?
    ) {
        setLoading(false)
        // getProductId and getPayType come from the subclass.
        val call = vipService.fetchRawByUrl(getProductId(), getPayType())
        callEnqueue(call, {
            if (it.isSuccessful && it.data != null) {
                // The response data becomes the trade number and is handed to payOrder through
                // currentTradeNo().
                outTradeNo = it.data
                PaymentHelper.payOrder(
                    obtainResultHandler(alipayStartCallback, alipayFailedCallback),
                    activity,
                    currentTradeNo()
                )
            } else {
                // The server message is shown only when data is non-null and msg is non-empty;
                // otherwise the generic network failure string is shown, e.g. an unsuccessful
                // response with data "x" and msg "" shows the generic text.
                if (if (it.data == null) false else {
                        it.msg.isNullOrEmpty().not()
                    }
                ) {
                    showToast(it.msg)
                } else {
                    showToast(getString(R.string.net_request_failed))
                }
                // currentTradeNo() here may still hold a previous order's number or null, because
                // outTradeNo is updated only on success.
                alipayFailedCallback?.invoke(currentTradeNo())
            }

        }, {
            // A transport-level failure gives the same generic toast and failure callback.
            showToast(getString(R.string.net_request_failed))
            alipayFailedCallback?.invoke(currentTradeNo())
        })

    }

    abstract fun getProductId():String
    abstract fun getPayType():String
    fun currentTradeNo(): String? {
        return outTradeNo
    }

    protected fun getUserId(): String {
        return userId
    }

    fun setLoading(loading: Boolean) {


    }

    fun requestPayPreData(
        alipayStartCallback: ((String?) -> Unit)?,
        alipayFailedCallback: ((String?) -> Unit)?
    ) {
        setLoading(false)
        // Unlike createOrder, this uses getVipProductCode rather than getProductId.
        val call = vipService.fetchPayPreByUrl(getVipProductCode(), getPayType())
        callEnqueue(call, {
            if (it.isSuccessful && it.data != null) {
                setLoading(true)
                // data is non-null by the check above, and payWithWechat sets outTradeNo from it.
                payWithWechat(it.data!!, alipayStartCallback, alipayFailedCallback)
            } else {
                if (if (it.data == null) false else {
                        it.msg.isNullOrEmpty().not()
                    }
                ) {
                    showToast(it.msg)
                } else {
                    showToast(getString(R.string.net_request_failed))
                }
                alipayFailedCallback?.invoke(currentTradeNo())
            }

        }, {
            showToast(getString(R.string.net_request_failed))
            alipayFailedCallback?.invoke(currentTradeNo())
        })
    }

    abstract fun getVipProductCode(): String

    /**
     * Returns the shared handler and swaps in the newest callbacks, so a pending or later Alipay
     * result goes to whoever called createOrder last.
     */
    private fun obtainResultHandler(startAlipayCallback: ((String?) -> Unit)?,
                                    failedCallback: ((String?) -> Unit)?):
            AlipayResultHandler {
        if (resultHandler == null) {
            resultHandler = AlipayResultHandler(startAlipayCallback, failedCallback)
        } else {
            resultHandler!!.successCallback = startAlipayCallback
            resultHandler!!.failureCallback = failedCallback
        }
        return resultHandler!!
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers messages on the Looper of the
     * thread that creates it.
     */
    class AlipayResultHandler(
        var successCallback: ((String?) -> Unit)?,
        var failureCallback: ((String?) -> Unit)?
    ) : Handler() {
        override fun handleMessage(msg: Message) {
            // msg.obj must be a Map; the cast is unchecked for the key and value types.
            val payResult: PayResult = PayResult(msg.obj as Map<String, String>)

            val resultInfo = payResult.getResult()
            val resultStatus = payResult.getResultStatus()

            // 判断resultStatus 为9000则代表支付成功
            val alipayResult = AlipayResponse(resultInfo)

            // Only status 9000 takes the success path; 6001 and every other status show the same
            // toast and call failureCallback, and the last branch also logs alipayResult.code.
            if (TextUtils.equals(resultStatus, "9000")) {
                EventTracker.logEventValue("VIP_OpenSuccess", "支付宝支付成功")
                EventBus.getDefault().post(VipModuleHolder())
                // The trade number passed on is parsed from resultInfo, not taken from outTradeNo.
                successCallback?.invoke(alipayResult.outTradeNo)
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastHelper.show("支付失败")
                    EventTracker.logEventValue("VIP_OpenFail", "支付失败_支付宝")
                    failureCallback?.invoke(alipayResult.outTradeNo)
                } else {
                    ToastHelper.show("支付失败")
                    EventTracker.logEventValue(
                        "VIP_OpenFail",
                        "支付失败_支付宝_err code :" + alipayResult.code
                    )
                    failureCallback?.invoke(alipayResult.outTradeNo)
                }
            }
        }


    }
}

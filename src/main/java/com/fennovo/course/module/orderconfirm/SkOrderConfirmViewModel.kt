/*
 * Drives the course order confirmation screen: the user picks one of two payment routes, pay()
 * creates a signed server order for that route and hands it to the WeChat or Alipay SDK, and a
 * successful WeChat payment starts polling the order state. The two observable selection flags are
 * kept mutually exclusive by the select methods and decide which route pay() takes. tradeNo links
 * the WeChat callback to the order created last, so stale callbacks are dropped. Polling reposts
 * itself through courseApi until the server confirms, then publishes the purchased classes through
 * classList and posts a FlagHolder event.
 */
package com.fennovo.course.module.orderconfirm

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import analytics.EventReporter
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.CourseBuyClassInfo
import com.fennovo.course.data.bean.CoursePlusBean
import com.fennovo.course.module.coursebuy.FlagHolder
import com.fennovo.course.module.coursebuy.RetryScheduler
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.pay.AliPayLauncher
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.starclass.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

class SkOrderConfirmViewModel(application: Application) : SkCourseBaseViewModel(application) {

    val coursePlus = ObservableField<CoursePlusBean>()
    /**
     * The first route starts selected; pay() checks normalPaySelected first, so it wins if both
     * flags were ever true.
     */
    val normalPaySelected = ObservableBoolean(true)
    val vipPaySelected = ObservableBoolean(false)
    /**
     * Order number of the most recent WeChat order, compared with the number each pay callback
     * reports.
     */
    private var tradeNo: String? = null
    private var orderPlaced: Boolean = false
    val classList = MutableLiveData<ArrayList<CourseBuyClassInfo>>()
    /**
     * Decides whether another poll is allowed and schedules it; both the unconfirmed and the
     * failed-request branches of queryOrder use it.
     */
    private val courseApi = RetryScheduler()

    /**
     * retry is true only for the outside call, so the loading indicator is shown once and
     * scheduled re-polls pass false and reuse it. hideLoading runs when the server reports success
     * or when courseApi stops allowing retries.
     */
    fun queryOrder(orderNumber: String, retry:Boolean=true) {
        if (retry) {
            showLoading()
        }
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication<Application>())
        // The signature input is uid, device id and timestamp joined together, e.g. uid "7", id
        // "ab" and tms "1000" give "7ab1000".
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(androidId).append(tms))
        call(getApi().getBuyNotifyPlus(uid, orderNumber, tms, sign, uid), { response ->
            val class_list = response.data?.data_list
            // With the literal on the left, a null result falls to the polling branch instead of
            // throwing.
            if ("1" == response.data?.result) {
                hideLoading()
                //功能 :  支付成功后 展示已购界面
                classList.postValue(class_list)
                EventBus.getDefault().post(FlagHolder())
            } else {
                // keep polling the order state while retries remain
                if (courseApi.shouldRetry()) {
                    courseApi.postDelayed(Runnable {
                        queryOrder(orderNumber, false)
                    })
                } else {
                    hideLoading()
                }
            }
        }, {
            // A failed request is retried the same way as an unconfirmed order state.
            if (courseApi.shouldRetry()) {
                courseApi.postDelayed(Runnable {
                    queryOrder(orderNumber, false)
                })
            } else {
                hideLoading()
            }
        })
    }

    //提交课程订单
    fun prepayOrder(courseId: String?, singed: String?) {
        showLoading()
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication<Application>())
        // courseId goes between device id and timestamp; StringBuilder appends a null courseId as
        // the text "null".
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(androidId).append(courseId).append(tms))
        call(getApi().createWxOrder("0", uid, courseId, tms, sign), { response ->
            hideLoading()
            val orderBean = response.data
            // Without order data there is nothing to pay, so the user sees a generic failure and
            // no SDK call is made.
            if (orderBean == null) {
                showMessage(getString(R.string.net_request_failed))
                return@call
            }
            // Stored before the SDK call so the trade number check in the callback can match it.
            tradeNo = orderBean.order_number
            orderPlaced = true
            WxPayManager.sendPayRequest(
                (getApplication<Application>()),
                orderBean.appid,
                orderBean.partnerid,
                orderBean.prepayid,
                orderBean.pack,
                orderBean.noncestr,
                orderBean.timestamp,
                orderBean.sign,
                object : WxPayManager.BasePayCallback(tradeNo) {
                    override fun onPayResult(resp: BaseResp, tradeNo: String) {
                        // Only the callback for the latest order is handled; results that carry
                        // another trade number are ignored.
                        if (this@SkOrderConfirmViewModel.tradeNo != tradeNo) {
                            return
                        }
                        orderPlaced = false
                        // Responses of any other type are ignored after orderPlaced is cleared.
                        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            if (resp.errCode == 0) {
                                //支付成功
                                showMessage("支付成功")
                                EventReporter.logKeyValue("paySuccess", "微信支付")
                                // A client-side success is confirmed by polling the server, which
                                // also loads the purchased classes.
                                queryOrder(this@SkOrderConfirmViewModel.tradeNo.orEmpty())
                            } else {
                                //支付失败
                                showMessage("支付失败")
                                EventReporter.logKeyValue("payFail", "微信支付")
                                // User cancellation is logged apart from other failures, which are
                                // logged with their error code appended.
                                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                                    EventReporter.logKeyValue("payFail", "微信支付_取消")
                                } else {
                                    EventReporter.logKeyValue(
                                        "payFail",
                                        "微信支付_pay error code + ${resp.errCode}"
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }, { error ->
            hideLoading()
            showMessage(error.showMsg)
        })
    }

    /**
     * Sets both flags so the two routes stay mutually exclusive.
     */
    fun selectNormalPay() {
        normalPaySelected.set(true)
        vipPaySelected.set(false)
    }

    fun launchPayment(
        handler: Handler,
        activity: Activity,
        courseId: String?,
        singed: String?
    ) {
        showLoading()
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication<Application>())
        // Same signature scheme as the WeChat order: uid, device id, courseId, then timestamp.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(androidId).append(courseId).append(tms))
        call(getApi().createAlipayOrder("2", courseId, uid, tms, sign), { response ->
            hideLoading()
            orderPlaced = true
            // Unlike the WeChat route, nothing here starts queryOrder; the handler and activity
            // are passed to the launcher with the server data.
            AliPayLauncher.launcher.launch(handler, activity, response.data)
        }, { error ->
            hideLoading()
            showMessage(error.showMsg)
        })
    }

    /**
     * Sets both flags so only this route stays selected.
     */
    fun selectVipPay() {
        vipPaySelected.set(true)
        normalPaySelected.set(false)
    }

    fun pay(
        handler: Handler,
        activity: Activity,
        entity: String?,
        singed: String?
    ) {
        // If neither flag is set, pay() does nothing.
        if (normalPaySelected.get()) {
            prepayOrder(entity, singed)
        } else if (vipPaySelected.get()) {
            launchPayment(handler, activity, entity, singed)
        }
    }

}

/*
 * Backs a course purchase screen: it loads course details, sizes the content images for
 * scroll-progress reporting, books or checks a course, and creates WeChat or Alipay orders. Each
 * network call builds a payload from the user id, request ids and a millisecond timestamp, signs
 * it with CourseSigner, and reports outcomes through string LiveData values and observable fields.
 * load must finish before getCanBuy means anything, because it fills buyStatus, title and desc.
 * After a successful WeChat pay callback, queryOrder polls the server through retryQueue until the
 * order reports result "1" or retries run out.
 */
package com.fennovo.course.module.coursebuy

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.CourseDetailBean
import com.fennovo.course.data.bean.ImageBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.pay.AliPayLauncher
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.starclass.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

class CourseBuyViewModel(application: Application) : SkCourseBaseViewModel(application) {

    /**
     * Set true once an order is handed to a pay SDK; only the WeChat result callback clears it.
     */
    private var payInProgress = false
    /**
     * Sent to order creation as "1" or "0" through getPayFlag, and posted inside FlagHolder once
     * an order is confirmed.
     */
    var payFlag = false
    /**
     * Holds the latest WeChat order so the pay callback can drop results for any other trade.
     */
    private var orderNumber: String? = null
    /**
     * Visible list height, set from outside; getProgressPercent subtracts it from totalImageHeight
     * to get the scrollable distance.
     */
    var recycleViewHeight = 0
    private var totalImageHeight = 0

    // 滑动的最大值
    private var maxDyTotal = 0
    /**
     * Decides whether queryOrder may poll again and schedules the delayed re-call.
     */
    val retryQueue = RetryScheduler()

    val payResult = MutableLiveData<String>()
    val orderResult = MutableLiveData<String>()
    val loadState = MutableLiveData<String>()
    val bookResult = MutableLiveData<String>()

    val items = ObservableArrayList<ImageBean>()
    private val startTime = ObservableField<String>()
    private val quantity = ObservableField<String>()
    val salePrice = ObservableField<String>()
    val originPrice = ObservableField<String>()
    val statusText = ObservableField<String>()

    val priceVisible = ObservableBoolean(false)
    val loaded = ObservableBoolean(false)
    private val paidVisible = ObservableBoolean(false)

    /**
     * Defaults to "0"; load replaces it, using "" when the response has no data.
     */
    var buyStatus: String = "0"
    var title = ""
    var desc = ""

    /**
     * Keeps a place count per user id across loads.
     */
    private val quantityStore = PlaceNumStore(application)

    private fun getPayFlag(): String = if (payFlag) "1" else "0"

    /**
     * Rounds scrolled percent up to the next multiple of 5; e.g. height 2000, list 1000,
     * maxDyTotal 230: 23 / 5 = 4.6, ceil 5, minus 1 is 4, times 5 is 20, plus 5 gives 25. With
     * maxDyTotal 0 the result is 0.
     */
    private fun getProgressPercent(): Int {
        // A zero scrollable distance would divide by zero, so 5 is returned instead.
        if (totalImageHeight - recycleViewHeight == 0) return 5
        return (5.0 * (Math.ceil(maxDyTotal.toFloat() / (totalImageHeight - recycleViewHeight) * 100 / 5.0) - 1) + 5.0).toInt()
    }

    fun getProgressText(): String = "${getProgressPercent()}%"

    private fun getQuantityText(): String = quantityStore.getPlaceNum(userId).toString()

    fun getCanBuy(): Boolean =
        buyStatus == "0" && title != "" && desc != ""

    /**
     * Scales each image to screen width keeping its aspect ratio; e.g. high 600, wide 300 on a
     * 1080 screen adds 2160.
     */
    private fun computeImageHeight(list: List<ImageBean>) {
        totalImageHeight = 0
        val screenWidth = DensityUtils.getScreenWidth()
        list.forEach { bean ->
            val height = (bean.high.toFloat() / bean.wide * screenWidth).toInt()
            totalImageHeight += height
        }
    }

    private fun saveQuantity(value: Int) {
        quantityStore.setPlaceNum(userId, value)
    }

    // --- network calls ---

    fun checkCourseValid(courseLiveId: String?) {
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        // Signed payload is userId, courseLiveId, tms in that order; the server check depends on
        // this exact order.
        val signString = StringBuilder(userId).append(courseLiveId).append(tms)
        showLoading()
        call(api.getCourseValid(userId, courseLiveId ?: "", tms, CourseSigner.sign(signString)),
            success = { response ->
                hideLoading()
                if ("1" == response.data?.status) {
                    // Only status "1" counts as available; any other status, or no data, posts
                    // "sell_out".
                    payResult.postValue("success")
                } else {
                    payResult.postValue("sell_out")
                }
            },
            fail = { hideLoading() })
    }

    fun bookCourse(courseLiveId: String?) {
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        val signString = StringBuilder(userId).append(courseLiveId).append(tms)
        showLoading()
        call(api.subscribeCourse(userId, courseLiveId, tms, CourseSigner.sign(signString)),
            success = {
                hideLoading()
                bookResult.postValue("success")
                showMessage("预约成功")
            },
            fail = { hideLoading() })
    }

    fun queryOrder(orderNumber: String, firstCall: Boolean = true) {
        // Loading is shown only on the first call, so retries do not stack spinners; every
        // terminal branch hides it.
        if (firstCall) showLoading()
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication())
        // This payload uses the device id rather than the order number, which is passed as its own
        // argument.
        val signString = StringBuilder(userId).append(androidId).append(tms)
        call(api.getBuyNotify(userId, orderNumber, tms, CourseSigner.sign(signString), userId),
            success = { response ->
                if ("1" == response.data?.result) {
                    hideLoading()
                    orderResult.postValue("")
                    // Other EventBus subscribers learn of the confirmed purchase and its payFlag.
                    EventBus.getDefault().post(FlagHolder(payFlag))
                } else if (retryQueue.shouldRetry()) {
                    // A pending result and a failed request both retry while retryQueue allows it.
                    retryQueue.postDelayed { queryOrder(orderNumber, false) }
                } else {
                    hideLoading()
                }
            },
            fail = {
                if (retryQueue.shouldRetry()) {
                    retryQueue.postDelayed { queryOrder(orderNumber, false) }
                } else {
                    hideLoading()
                }
            })
    }

    fun startPay(courseLiveId: String?) {
        showLoading()
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication())
        // Order payload is userId, device id, courseLiveId, tms.
        val signString = StringBuilder(userId).append(androidId).append(courseLiveId).append(tms)
        call(api.createWxOrder(getPayFlag(), userId, courseLiveId, tms, CourseSigner.sign(signString)),
            success = { response ->
                hideLoading()
                val payData = response.data
                if (payData == null) {
                    // Without order data no order number is stored and the pay SDK is not called.
                    showMessage(getString(R.string.net_request_failed))
                    return@call
                }
                val orderNo = payData.order_number
                orderNumber = orderNo
                payInProgress = true
                WxPayManager.sendPayRequest(getApplication(),
                    payData.appid, payData.partnerid, payData.prepayid, payData.pack,
                    payData.noncestr, payData.timestamp, payData.sign,
                    object : WxPayManager.BasePayCallback(orderNumber) {
                        override fun onPayResult(resp: BaseResp, tradeNo: String) {
                            // Drops callbacks whose trade number is not the latest order, so an
                            // older payment cannot start a query.
                            if (orderNumber != tradeNo) return
                            payInProgress = false
                            // Only WeChat pay responses are handled; errCode 0 then has the server
                            // confirm the order through queryOrder.
                            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                                if (resp.errCode == 0) {
                                    showMessage("支付成功")
                                    queryOrder(orderNumber ?: "")
                                } else {
                                    showMessage("支付失败")
                                }
                            }
                        }
                    })
            },
            fail = { error ->
                hideLoading()
                showMessage(error.showMsg)
            })
    }

    fun load(courseId: String?) {
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        val signString = StringBuilder(userId).append(courseId).append(tms)
        loadState.postValue("loading")
        // A null courseId is sent as 0; a non-numeric one makes toInt throw before the request is
        // made.
        call(api.getCaifuCourseDetail(userId, courseId?.toInt() ?: 0, tms, CourseSigner.sign(signString)),
            success = { response ->
                val data = response.data
                buyStatus = data?.buy_status ?: ""
                title = data?.title ?: ""
                desc = data?.desc ?: ""
                if ("0" == buyStatus) {
                    // Status "0" shows the paid layout with the original price and stores the
                    // place count.
                    applyPaidDetail(data)
                } else {
                    // Any other status, including "" from missing data, shows the price layout and
                    // stores nothing.
                    applyFreeDetail(data)
                }
            },
            fail = { error ->
                loadState.postValue("fail")
                showMessage(error.showMsg)
            })
    }

    private fun applyFreeDetail(data: CourseDetailBean?) {
        loaded.set(true)
        paidVisible.set(false)
        priceVisible.set(true)
        startTime.set(data?.start_time)
        salePrice.set(data?.sale_price)
        quantity.set(getQuantityText())
        data?.image_list?.let { list ->
            computeImageHeight(list)
            // Clearing before adding makes a reload replace the list instead of appending to it.
            items.clear()
            items.addAll(list)
        }
        loadState.postValue("success")
    }

    private fun applyPaidDetail(data: CourseDetailBean?) {
        loaded.set(true)
        paidVisible.set(true)
        priceVisible.set(false)
        startTime.set(data?.start_time)
        salePrice.set(data?.sale_price)
        // Prefixes the original price with a yen sign.
        originPrice.set("\u00A5${data?.origin_price}")
        val quantityText = getQuantityText()
        quantity.set(quantityText)
        // Writes the displayed count back so the store holds it for this user.
        saveQuantity(quantityText.toInt())

        data?.image_list?.let { list ->
            computeImageHeight(list)
            items.clear()
            items.addAll(list)
        }
        loadState.postValue("success")
    }

    fun aliPay(handler: Handler, activity: Activity, courseLiveId: String?) {
        showLoading()
        val userId = userId
        val tms = System.currentTimeMillis().toString()
        val androidId = SkDeviceUtil.getOaidPlaceholder(getApplication())
        val signString = StringBuilder(userId).append(androidId).append(courseLiveId).append(tms)
        // Alipay order payload follows the same field order as the WeChat one.
        call(api.createAlipayOrderDiversion("2", getPayFlag(), courseLiveId, userId, tms, CourseSigner.sign(signString)),
            success = { response ->
                hideLoading()
                val data = response.data
                payInProgress = true
                AliPayLauncher.launcher.launch(handler, activity, data)
            },
            fail = { error ->
                hideLoading()
                showMessage(error.showMsg)
            })
    }

    /**
     * A missing key in loginMap is sent as an empty string.
     */
    fun bindWechat(phone: String?, loginMap: Map<String, String>) {
        showLoading()
        call(api.bindWxAccount(
            loginMap["wx_usid"] ?: "",
            loginMap["wx_openid"] ?: "",
            loginMap["nickname"] ?: "",
            loginMap["gender"] ?: "",
            phone ?: ""),
            success = { response ->
                hideLoading()
                response.data?.let {
                    // User info is saved and success shown only when the response carries data.
                    UserSession.saveUserInfo(it)
                    showMessage("绑定微信成功")
                }
            },
            fail = { error ->
                hideLoading()
                if (error.isResponseError) {
                    // Server-reported errors show the server's message; any other failure shows
                    // the generic network message.
                    showMessage(error.message)
                } else {
                    showMessage(getString(R.string.net_request_failed))
                }
            })
    }

    fun logScrollProgress(dyTotal: Int) {
        // Keeps the deepest scroll reached, so scrolling back up never lowers the progress.
        if (dyTotal > maxDyTotal) {
            maxDyTotal = dyTotal
        }
        // Logs every scroll update at error level under a fixed tag.
        timber.log.Timber.tag("devuser")
            .e("maxDyTotal=$maxDyTotal dyTotal=$dyTotal totalImageHeight=$totalImageHeight recycleViewHeight=$recycleViewHeight percent=${getProgressText()}")
    }
}

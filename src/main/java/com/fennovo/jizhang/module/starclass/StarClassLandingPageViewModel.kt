/*
 * Backs a course landing page. load fetches the course detail, fills observable fields and the
 * image list for data binding, and reports progress through string-valued LiveData such as
 * pageState and dialogState. Scroll offsets from onScroll feed percentText, which depends on
 * recycleViewHeight and on the image heights computed during load. Buying runs in a fixed order:
 * checkCourseValid confirms the limited offer, then payCourse creates a WeChat Pay order from the
 * starClassId saved by load. A successful payment result then triggers buyCourse, which records
 * the purchase and posts buyState and a StarClassHolder event.
 */
package com.fennovo.jizhang.module.starclass

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespBuyCourse
import com.fennovo.jizhang.net.resp.NetRespCourseDetail
import com.fennovo.jizhang.net.resp.NetRespCourseSubscribe
import com.fennovo.jizhang.net.resp.NetRespCourseValid
import com.fennovo.course.data.bean.StarClassImageBean
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.net.data.PayResp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import kotlin.math.ceil

class StarClassLandingPageViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Status values are compared with the server's status string. STATUS_LIMITED selects the
         * limited-offer layout and is the only value that makes the course buyable or valid.
         */
        const val STATUS_NORMAL = "0"

        const val STATUS_LIMITED = "1"
    }

    /**
     * Keeps the place count per user across sessions.
     */
    private val placeNumStore = PlaceNumStore(application)
    /**
     * Each request posts show before it is enqueued and dismiss in its callbacks; for payCourse,
     * the dismiss comes from PayOrderCallback.
     */
    val dialogState = MutableLiveData<String>() //show dismiss
    val validState = MutableLiveData<String>() //success sell_out
    val buyState = MutableLiveData<String>()
    val pageState = MutableLiveData<String>() //success fail loading
    val subscribeState = MutableLiveData<String>() //success

    private val imageItems = ObservableArrayList<StarClassImageBean>()
    private var totalImageHeight = 0 //所有图片的总高度
    /**
     * The view must set this; calcPercent subtracts it from totalImageHeight to get the scrollable
     * range.
     */
    var recycleViewHeight = 0 //列表可视区域高度
    /**
     * Holds the largest offset seen so far, so the percentage never drops when the user scrolls
     * back up.
     */
    private var maxDyTotal = 0
    private var paying = false
    /**
     * Out-trade number of the latest order; PayResultCallback checks incoming results against it.
     */
    private var tradeNo: String? = null

    val items: ObservableArrayList<StarClassImageBean> get() = imageItems

    private val startTime = ObservableField<String>()
    private val placeNum = ObservableField<String>()
    private val salePrice = ObservableField<String>()
    private val originPrice = ObservableField<String>()
    private val message = ObservableField<String>()

    val pricePanelVisible: ObservableBoolean = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(false)
    val placeVisible = ObservableBoolean(false) //限时名额

    val placeNumField: ObservableField<String> get() = placeNum
    val startTimeField: ObservableField<String> get() = startTime
    val messageField: ObservableField<String> get() = message
    val originPriceField: ObservableField<String> get() = originPrice
    val salePriceField: ObservableField<String> get() = salePrice

    var status: String = STATUS_NORMAL
    var title: String = ""
    var desc: String = ""
    var starClassId: String = ""

    val percentText: String
        get() {
            return "${calcPercent()}%"
        }

    /**
     * True only for a limited course whose title and desc both came back non-empty. Before load,
     * status defaults to normal, so this is false.
     */
    val isBuyable: Boolean get() = ((status == STATUS_LIMITED) && title != "" && desc != "")

    /**
     * Rounds the furthest scrolled fraction up to a multiple of 5. With maxDyTotal 310 and a range
     * of 1000, offRatio is 6.2, ceil gives 7, and the result is (7 - 1) * 5 + 5 = 35. With no
     * scrolling the result is 0.
     */
    private fun calcPercent(): Int {
        // A zero range, as before any heights are known, reports a fixed 5.
        if ((totalImageHeight - recycleViewHeight) == 0) {
            return 5
        }
        val offRatio =
            ((maxDyTotal * 1.0f / (totalImageHeight - recycleViewHeight)) * 100) / 5.0
        return ceil(offRatio).minus(1).times(5).plus(5).toInt()
    }

    private fun loadPlaceNum(): String {
        // Each user id has its own stored count.
        val uid = UserManager.userId()
        return placeNumStore.getPlaceNum(uid).toString()
    }

    private fun savePlaceNum(num: Int) {
        val uid = UserManager.userId()
        placeNumStore.savePlaceNum(uid, num)
    }

    /**
     * Records the purchase with the course server after WeChat Pay reports success. The signature
     * covers uid, the value 2, the course id and the millisecond timestamp, in that order.
     */
    private fun buyCourse(id: String) {
        val uid = UserManager.userId()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signSecond(StringBuilder(uid).append("2").append(id).append(time))
        dialogState.postValue("show")
        ApiServiceManager.getInstance().getBuyCourse(uid, "2", "2", id, "1", time, sign)
            .enqueue(object : ApiCallback2<NetRespBuyCourse>() {
                override fun onFailure(call: Call<NetRespBuyCourse>?, t: Throwable?) {
                    dialogState.postValue("dismiss")
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onResponse(
                    call: Call<NetRespBuyCourse>?,
                    response: Response<NetRespBuyCourse>
                ) {
                    dialogState.postValue("dismiss")
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp == null) {
                            showMessage(getString(R.string.net_request_failed))
                            return
                        }
                        if (resp.isSuccessful) {
                            // buyState is posted with an empty string, so only the emission itself
                            // matters. The StarClassHolder event goes to any subscriber on the
                            // default EventBus.
                            buyState.postValue("")
                            EventBus.getDefault().post(StarClassHolder())
                        } else {
                            showMessage(resp.msg)
                        }
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }
                }

            })
    }

    /**
     * Layout for a non-limited course: the price panel and server message are shown and places are
     * hidden. The stored count is only read here, never lowered.
     */
    private fun applyNormalDetail(detail: NetRespCourseDetail) {
        contentVisible.set(true)
        placeVisible.set(false)
        pricePanelVisible.set(true)
        startTime.set(detail.data.start_time)
        salePrice.set(detail.data.sale_price)
        placeNum.set(loadPlaceNum())
        val images = detail.data.image_list
        calcTotalImageHeight(images)
        imageItems.clear()
        imageItems.addAll(images)
        message.set(detail.data.message)
        pageState.postValue("success")
    }

    /**
     * Each call reads the stored count and writes it back through PlaceNumStore, which lowers it
     * by 2 while it is above 9. A first visit shows a random 150 to 200; later visits show 148,
     * 146 and so on, stopping at 8 or 9.
     */
    private fun applyLimitedDetail(detail: NetRespCourseDetail) {
        contentVisible.set(true)
        placeVisible.set(true)
        pricePanelVisible.set(false)
        startTime.set(detail.data.start_time)
        salePrice.set(detail.data.sale_price)
        // The original price gets a yuan sign prefix, while the sale price is set as received.
        originPrice.set("¥${detail.data.origin_price}")
        val id = loadPlaceNum()
        placeNum.set(id)
        // toInt cannot fail here, because loadPlaceNum builds this string from an Int.
        savePlaceNum(id.toInt())
        val images = detail.data.image_list
        calcTotalImageHeight(images)
        imageItems.clear()
        imageItems.addAll(images)
        pageState.postValue("success")
    }

    /**
     * Scales each image to the screen width while keeping its aspect ratio. For example, an image
     * 750 wide and 1500 high on a 1080-pixel screen adds 2160. The total is reset first, so
     * repeated loads do not accumulate.
     */
    private fun calcTotalImageHeight(list: List<StarClassImageBean>) {
        totalImageHeight = 0
        val screenWidth = DensityUtils.getScreenWidth()
        list.forEach {
            val height = ((it.high * 1.0f / it.wide) * screenWidth).toInt()
            totalImageHeight += height
        }
    }

    /**
     * The signature covers uid, courseId and the millisecond timestamp, in that order.
     * checkCourseValid and subscribeCourse follow the same pattern with their own id.
     */
    fun load(courseId: String) {
        val uid = UserManager.userId()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signSecond(StringBuilder(uid).append(courseId).append(time))
        pageState.postValue("loading")
        ApiServiceManager.getInstance().getCourseDetail(uid, courseId, time, sign)
            .enqueue(object : ApiCallback2<NetRespCourseDetail>() {
                override fun onFailure(call: Call<NetRespCourseDetail>?, t: Throwable?) {
                    pageState.postValue("fail")
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onResponse(
                    call: Call<NetRespCourseDetail>?,
                    response: Response<NetRespCourseDetail>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp == null) {
                            pageState.postValue("fail")
                            showMessage(getString(R.string.net_request_failed))
                            return
                        }
                        if (resp.isSuccessful) {
                            // These fields are stored before the branch, so isBuyable and
                            // payCourse see the latest values. The status string alone picks the
                            // layout.
                            status = resp.data.status
                            title = resp.data.title
                            desc = resp.data.desc
                            starClassId = resp.data.s_id
                            if (STATUS_LIMITED == resp.data.status) {
                                applyLimitedDetail(resp)
                            } else {
                                applyNormalDetail(resp)
                            }
                        } else {
                            showMessage(resp.msg)
                            pageState.postValue("fail")
                        }
                    } else {
                        pageState.postValue("fail")
                        showMessage(getString(R.string.net_request_failed))
                    }
                }

            })
    }

    /**
     * The value is compared with the stored maximum, so it is treated as a running offset rather
     * than a per-event delta. Each call also logs the current values and percentage under the
     * devuser tag.
     */
    fun onScroll(dyToatl: Int) {
        if (dyToatl > maxDyTotal) {
            maxDyTotal = dyToatl
        }
        timber.log.Timber.tag("devuser").e(
            "maxDyTotal=$maxDyTotal dyTotal=$dyToatl totalImageHeight=$totalImageHeight recycleViewHeight=$recycleViewHeight percent=$percentText"
        )
    }

    /**
     * Posts success to validState when the server reports the limited status, and sell_out
     * otherwise. A transport failure only dismisses the dialog, with no message.
     */
    fun checkCourseValid(id: String) {
        val uid = UserManager.userId()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signSecond(StringBuilder(uid).append(id).append(time))
        dialogState.postValue("show")
        ApiServiceManager.getInstance().checkCourseValid(uid, id, time, sign)
            .enqueue(object : ApiCallback2<NetRespCourseValid>() {
                override fun onFailure(call: Call<NetRespCourseValid>?, t: Throwable?) {
                    dialogState.postValue("dismiss")
                }

                override fun onResponse(
                    call: Call<NetRespCourseValid>?,
                    response: Response<NetRespCourseValid>
                ) {
                    dialogState.postValue("dismiss")
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp == null) {
                            showMessage(getString(R.string.net_request_failed))
                            return
                        }
                        if (resp.isSuccessful) {
                            if (STATUS_LIMITED == resp.data.status) {
                                validState.postValue("success")
                            } else {
                                validState.postValue("sell_out")
                            }
                        } else {
                            showMessage(resp.msg)
                        }
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }
                }

            })
    }

    /**
     * Only a successful body produces feedback: subscribeState success plus a toast. Every failure
     * path just dismisses the dialog.
     */
    fun subscribeCourse(id: String) {
        val uid = UserManager.userId()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signSecond(StringBuilder(uid).append(id).append(time))
        dialogState.postValue("show")
        ApiServiceManager.getInstance().subscribeCourse(uid, id, time, sign)
            .enqueue(object : ApiCallback2<NetRespCourseSubscribe>() {
                override fun onFailure(call: Call<NetRespCourseSubscribe>?, t: Throwable?) {
                    dialogState.postValue("dismiss")
                }

                override fun onResponse(
                    call: Call<NetRespCourseSubscribe>?,
                    response: Response<NetRespCourseSubscribe>
                ) {
                    dialogState.postValue("dismiss")
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if ((resp != null) && resp.isSuccessful) {
                            subscribeState.postValue("success")
                            showMessage("预约成功")
                        }
                    }
                }

            })
    }

    /**
     * Creates the order from the starClassId stored by load, not from the id parameter, so load
     * must have succeeded first. The id is carried through to buyCourse once payment succeeds. The
     * signature covers the app id, starClassId, quantity 1, the seconds timestamp and
     * SharkSignUtil.SIGN.
     */
    fun payCourse(id: String) {
        dialogState.postValue("show")
        val appId = SharkStarClassConfig.getUserId()
        val time = Timestamps.currentSeconds()
        val sign = SharkSignUtil.sign(
            StringBuilder(appId)
                .append(starClassId)
                .append(1)
                .append(time)
                .append(SharkSignUtil.SIGN)
        )
        val call: Call<PayResp>? = SharkStarClassClient.instance
            .createWxOrderAlt(starClassId, 1, appId, time, sign)
        // The callback is enqueued only when the client returns a call.
        call?.enqueue(PayOrderCallback(this, id))
    }

    /**
     * On a successful order, stores the trade number, sets paying, and passes the prepay fields to
     * WxPayManager. The result callback it supplies is tagged with that trade number.
     */
    class PayOrderCallback(private val viewModel: StarClassLandingPageViewModel, private val courseId: String) :
        ApiCallback2<PayResp>() {
        override fun onResponse(call: Call<PayResp>, response: Response<PayResp>) {
            viewModel.dialogState.postValue("dismiss")
            if (response.isSuccessful) {
                val resp = response.body()
                if (resp != null && resp.isSuccessful) {
                    val data = resp.data
                    viewModel.tradeNo = data.out_trade_no
                    viewModel.paying = true
                    WxPayManager.sendPayRequest(
                        viewModel.getApplication<Application>(),
                        data.appid,
                        data.partnerid,
                        data.prepayid,
                        data.pack,
                        data.noncestr,
                        data.timestamp,
                        data.sign,
                        PayResultCallback(viewModel.tradeNo)
                    )
                } else if (resp == null) {
                    viewModel.showMessage(viewModel.getString(R.string.net_request_failed))
                } else {
                    // A body that reports failure shows its own message through showMsg instead of
                    // the generic network error.
                    resp.showMsg(viewModel.getApplication<Application>())
                }
            } else {
                viewModel.showMessage(viewModel.getString(R.string.net_request_failed))
            }
        }

        override fun onFailure(call: Call<PayResp>, t: Throwable) {
            viewModel.dialogState.postValue("dismiss")
            viewModel.showMessage(viewModel.getString(R.string.net_request_failed))
        }

        /**
         * Declared inner so it can reach the outer callback's viewModel and courseId.
         */
        inner class PayResultCallback(tag: String?) : WxPayManager.BasePayCallback(tag) {
            override fun onPayResult(resp: BaseResp, tradeNo: String) {
                // Ignores results for any trade number other than the latest order, so a late
                // result from an earlier order cannot trigger buyCourse.
                if (viewModel.tradeNo != tradeNo) return
                viewModel.paying = false
                // Only WeChat pay responses are acted on. User cancel and every other error code
                // show the same failure message, and paying is cleared for any matching trade
                // number.
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            viewModel.showMessage("支付成功")
                            // After payment, buyCourse reports the purchase to the course server
                            // for this course id.
                            viewModel.buyCourse(courseId)
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            viewModel.showMessage("支付失败")
                        }
                        else -> {
                            viewModel.showMessage("支付失败")
                        }
                    }
                }
            }
        }

    }

}

/*
 * Drives a lucky-draw screen through two signed network calls. startDraw fetches the draw data,
 * decodes its picture through Fresco, and only then copies prize status, the first record and the
 * prize count into observable fields and posts "success" to statusLiveData; every failure posts
 * "net_fail" instead. stopDraw fetches the draw result and posts a PrizeState to stateLiveData.
 * That state carries the prizeNum saved by the last successful startDraw, so the count is 0 until
 * startDraw has succeeded. The Observable fields are for data binding, and showResultState hides
 * the spinner and shows the result area.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespPrizeDraw
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.datasource.DataSource
import retrofit2.Call
import retrofit2.Response

class LuckyActivityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives "success" or "net_fail" from startDraw. postValue is used because the Retrofit
     * callbacks may run off the main thread.
     */
    val statusLiveData = MutableLiveData<String>()
    /**
     * Receives stopDraw outcomes: status "error" on transport failure, otherwise "stop", with
     * prize details filled in only when the server reports success.
     */
    val stateLiveData = MutableLiveData<PrizeState>()

    /**
     * True only when the draw's prize_status equals "1".
     */
    val hasPrize = ObservableBoolean()
    val showSpinner = ObservableBoolean()
    val showResult = ObservableBoolean()
    val isRedPacket = ObservableBoolean()
    /**
     * After applyRecords has run, exactly one of noRecords, isRedPacket and isNotRedPacket is
     * true.
     */
    val noRecords = ObservableBoolean()
    val isNotRedPacket = ObservableBoolean()
    val drawPic = ObservableField<String>()
    val bitmap = ObservableField<Bitmap>()
    val date = ObservableField<String>()
    val descDetail = ObservableField<String>()
    val expireText = ObservableField<String>()

    /**
     * Starts with the same text that applyRecords sets for an unclaimed red packet.
     */
    val buttonText = ObservableField("去领取")

    /**
     * Copied from the startDraw response and forwarded into every successful stopDraw PrizeState.
     * It stays 0 until a draw has loaded.
     */
    var prizeNum = 0
        private set

    /**
     * Updates hasPrize first, then stores the picture URL in drawPic. The bitmap argument is not
     * read here.
     */
    private fun applyDraw(prizeDraw: NetRespPrizeDraw.PrizeDraw, bitmap: Bitmap?) {
        updatePrizeStatus(prizeDraw)
        drawPic.set(prizeDraw.draw_pic)
    }

    private fun updatePrizeStatus(prizeDraw: NetRespPrizeDraw.PrizeDraw) {
        // Any other value counts as no prize.
        if (prizeDraw.prize_status == "1") {
            hasPrize.set(true)
        } else {
            hasPrize.set(false)
        }
    }

    /**
     * Runs from the Fresco subscriber on the UI thread, so the observable fields are set on the
     * main thread.
     */
    private fun onDrawLoaded(it: NetRespPrizeDraw, bitmap: Bitmap?) {
        val prizeDraw = it.data

        applyDraw(prizeDraw, bitmap)
        applyRecords(it.data.records)
        prizeNum = it.data.prize_num
        // Posted last, so observers that react to "success" see fields that are already filled.
        statusLiveData.postValue("success")
    }

    private fun showResultState() {
        showSpinner.set(false)
        showResult.set(true)
    }

    /**
     * Loads the draw data. The signature covers uid followed by the millisecond timestamp text,
     * e.g. uid "42" and ts "1000" sign "421000". The same ts string is sent, presumably so the
     * server can check it.
     */
    fun startDraw() {
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis()
        val tsString = time.toString()
        val sign = SignHelper.signFirst(StringBuilder("$uid$tsString"))
        val call: Call<NetRespPrizeDraw> = ItgClient.instance.getApi().getPrizeDrawData(uid, tsString, sign)
        call.enqueue(object : ApiCallback2<NetRespPrizeDraw>() {
            override fun onFailure(call: Call<NetRespPrizeDraw>?, t: Throwable?) {
                statusLiveData.postValue("net_fail")
                showResultState()
            }

            override fun onResponse(
                call: Call<NetRespPrizeDraw>?,
                response: Response<NetRespPrizeDraw>
            ) {
                // HTTP-level success. A null body is treated the same as a transport failure.
                if (response.isSuccessful) {
                    val resp: NetRespPrizeDraw? = response.body()
                    if (resp == null) {
                        statusLiveData.postValue("net_fail")
                        showResultState()
                        return
                    }
                    // Application-level success flag from the response body, separate from the
                    // HTTP status.
                    if (resp.isSuccessful) {
                        // The picture is decoded before any data is applied, so a failed image
                        // load fails the whole load and leaves the fields unchanged.
                        val imageRequest = ImageRequest.fromUri(resp.data.draw_pic)
                        val dataSource =
                            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this@LuckyActivityViewModel)

                        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                            override fun onFailureImpl(
                                dataSource: DataSource<CloseableReference<CloseableImage>>
                            ) {
                                showResultState()
                                statusLiveData.postValue("net_fail")
                            }

                            // The bitmap may be null. The draw is still applied, because only the
                            // URL is stored.
                            override fun onNewResultImpl(bitmap: Bitmap?) {
                                onDrawLoaded(resp, bitmap)
                            }
                        }, UiThreadImmediateExecutorService.getInstance())
                    } else {
                        showResultState()
                        // The server's message is shown to the user before the failure status is
                        // posted.
                        showMessage(resp.msg)
                        statusLiveData.postValue("net_fail")
                    }
                } else {
                    showResultState()
                    statusLiveData.postValue("net_fail")
                }
            }
        })
    }

    // 停止抽奖，获取中奖结果和中奖记录
    fun stopDraw() {

        // Signed exactly as in startDraw, with a fresh timestamp.
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis()
        val tsString = time.toString()
        val sign = SignHelper.signFirst(StringBuilder("$uid$tsString"))
        val call: Call<NetRespPrizeDraw> = ItgClient.instance.getApi().drawPrize(uid, tsString, sign)
        call.enqueue(object : ApiCallback2<NetRespPrizeDraw>() {
            override fun onFailure(call: Call<NetRespPrizeDraw>?, t: Throwable?) {
                // Transport failure is the only path that posts "error"; it shows no message.
                stateLiveData.postValue(PrizeState(status = "error"))
            }

            override fun onResponse(
                call: Call<NetRespPrizeDraw>?,
                response: Response<NetRespPrizeDraw>
            ) {
                if (response.isSuccessful) {
                    val prizeResp = response.body()
                    if (prizeResp == null) {
                        showMessage(getString(R.string.net_request_failed))
                        stateLiveData.postValue(PrizeState(status = "stop"))
                        return
                    }
                    if (prizeResp.isSuccessful) {
                        // prizeNum comes from this view model's field, not from this response.
                        stateLiveData.postValue(
                            PrizeState(
                                status = "stop",
                                prizeId = prizeResp.data.prize_id,
                                prizeNum = prizeNum,
                                prizeType = prizeResp.data.prize_type,
                                prizeIcon = prizeResp.data.prize_icon,
                                prizeDesc = prizeResp.data.prize_desc,
                                records = prizeResp.data.records,
                            )
                        )
                    } else {
                        // An application-level failure still posts "stop", so the wheel can
                        // finish, and then shows the server message.
                        stateLiveData.postValue(PrizeState(status = "stop"))
                        showMessage(prizeResp.msg)
                    }
                } else {
                    stateLiveData.postValue(PrizeState(status = "stop"))
                    showMessage(getString(R.string.net_request_failed))
                }
            }
        })
    }

    /**
     * Drives the record area from the first record only. A null or empty list shows only the
     * no-records state.
     */
    fun applyRecords(records: List<NetRespPrizeDraw.Record>?) {
        if (records == null || records.isEmpty()) {
            isRedPacket.set(false)
            isNotRedPacket.set(false)
            noRecords.set(true)
            return
        }

        noRecords.set(false)

        val record: NetRespPrizeDraw.Record = records[0]
        if (record.prize_type == 1) {// 中了抽奖红包
            isRedPacket.set(true)
            isNotRedPacket.set(false)
        } else {
            isRedPacket.set(false)
            isNotRedPacket.set(true)
        }
        // Description and date are set for both prize types.
        descDetail.set(record.desc_detail)
        date.set(record.date)
        // For non-red-packet records, expireText and buttonText keep whatever values they held
        // before.
        if (record.prize_type != 1) {
            return
        }
        // Sets the expiry text for any claimed value. "1" and "2" overwrite it below, while
        // unknown values keep it and leave buttonText unchanged.
        if (!TextUtils.isEmpty(record.expires_date)) {
            expireText.set(record.expires_date + " 前未领取，红包失效")
        }
        // claimed is compared as the strings "0", "1" and "2".
        if (record.claimed == "0") {
            buttonText.set("去领取")
            if (!TextUtils.isEmpty(record.expires_date)) {
                expireText.set(record.expires_date + " 前未领取，红包失效")
            }
        } else if (record.claimed == "1") {
            expireText.set(getString(R.string.has_claim_tip))
            buttonText.set("已领取")
        } else if (record.claimed == "2") {
            expireText.set("")
            buttonText.set("已失效")
        }
    }

    /**
     * When only status is given, prizeId defaults to -1 and prizeNum to 6.
     */
    class PrizeState(
        val status: String,
        val prizeId: Int = -1,
        val prizeNum: Int = 6,
        val prizeType: Int = 0,
        val prizeIcon: String? = "",
        val prizeDesc: String? = "",
        val records: List<NetRespPrizeDraw.Record>? = null
    )

}

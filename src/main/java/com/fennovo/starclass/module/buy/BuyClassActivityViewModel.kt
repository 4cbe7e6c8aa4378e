/*
 * Backs a class checkout screen. It signs and sends four kinds of request: buying a class from the
 * wallet, creating a WeChat order, loading the wallet balance, and sending a trade number to the
 * wxPayCallback endpoint. Each request builds its signature from the user id or trade number,
 * fixed type and sid numbers, a seconds timestamp and the SharkSignUtil.SIGN salt, in its own
 * order. The WeChat path stores tradeNo and the paying flag, which the pay callback, the 15 s
 * timeout and checkCurrentOrder all read afterwards. Outcomes reach the screen as TypedEvent
 * values on payEvent, set from main-thread callbacks.
 */
package com.fennovo.starclass.module.buy

import android.app.Application
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.net.resp.NetResp
import com.fennovo.jizhang.common.pay.WxPayManager
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.net.data.PayResp
import com.fennovo.starclass.net.data.WalletPayResp
import com.fennovo.starclass.net.data.WalletResp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import retrofit2.Call
import retrofit2.Response

class BuyClassActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Handler() binds to the looper of the thread that constructs the view model, and every
     * delayed payEvent update below runs there.
     */
    val handler = Handler()
    val payEvent = SingeLiveEvent<TypedEvent>()
    val classId = ObservableField<String>()
    val titleText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val price = ObservableField<String>()
    val balance = ObservableField<String>()
    val lackBalance = ObservableBoolean(false)
    val lackBalanceHint = ObservableBoolean(false)
    val buyEnabled = ObservableBoolean(false)
    val payEnabled = ObservableBoolean(false)

    /**
     * out_trade_no of the latest WeChat order; it stays empty until payWithWechat gets a
     * successful server response.
     */
    private var tradeNo = ""
    /**
     * Goes true once an order is created and false only when a pay result with the matching
     * tradeNo arrives; the 15 s timeout reads it.
     */
    private var paying = false

    val isPaying: Boolean
        get() = paying

    /**
     * Only WeChat pay responses map to events. errCode 0 emits 4 with tradeNo, -2 emits 6 with a
     * cancel message, and any other code emits 6 with the code appended, e.g. -1 gives "支付失败 err
     * code : -1".
     */
    private fun handlePayResult(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                payEvent.value = TypedEvent(4, tradeNo)
            } else if (resp.errCode == -2) {
                payEvent.value = TypedEvent(6, "支付取消")
            } else {
                payEvent.value =
                    TypedEvent(6, "支付失败 err code : ${resp.errCode}")
            }
        }
    }

    /**
     * Emits 7 before the request and 8 once any response or failure arrives, then 5 with the
     * server data on success or 6 with a message.
     */
    fun payWithWallet() {

        val uid = SharkStarClassConfig.ensureUserId(getApplication())
        val timeStamp = Timestamps.currentSeconds()

        val cid = classId.get()

        // signed fields: uid, type, sid, class id, time, then the salt
        val source = StringBuilder(uid)
        // The literals 1 and 2 are the same type and sid passed to buyClass below, so they must
        // change together; uid "u1", cid "c9" and time 100 give "u112c9100" followed by the salt.
        source.append(1).append(2).append(cid).append(timeStamp)
            .append(SharkSignUtil.SIGN)

        val sign = SharkSignUtil.sign(source)

        payEvent.value = TypedEvent(7)

        // If buyClass returns null, nothing is enqueued.
        val call = SharkStarClassClient.instance.buyClass(uid, 1, 2, cid, sign, timeStamp)
        call?.enqueue(object : MainThreadCallback<WalletPayResp>() {
            override fun onResponseInMainThread(
                call: Call<WalletPayResp>,
                response: Response<WalletPayResp>
            ) {
                payEvent.value = TypedEvent(8)
                if (response.isSuccessful) {
                    // A 2xx response without a body is reported the same way as a network failure.
                    val resp = response.body() ?: run {
                        payEvent.value = TypedEvent(6, "网络请求失败")
                        return
                    }

                    // This is the server's own success flag, separate from the HTTP status; on
                    // false the server's msg is shown.
                    if (resp.isSuccessful) {
                        val data = resp.data
                        payEvent.value = TypedEvent(5, data)
                    } else {
                        payEvent.value = TypedEvent(6, resp.msg)
                    }
                } else {
                    timber.log.Timber.e(response.message())
                    payEvent.value = TypedEvent(6, "网络请求失败")
                }
            }

            override fun onFailureInMainThread(call: Call<WalletPayResp>, e: Throwable?) {
                timber.log.Timber.d(e?.message)
                payEvent.value = TypedEvent(6, "网络请求失败")
                payEvent.value = TypedEvent(8)
            }
        })
    }

    fun payWithWechat() {

        val uid = SharkStarClassConfig.ensureUserId(getApplication())
        val timeStamp = Timestamps.currentSeconds()

        val cid = classId.get()

        val source = StringBuilder(uid)
        // Order differs from the wallet request: uid "u1", cid "c9", 1 and time 100 give
        // "u1c91100" plus the salt, and the 1 matches the second argument of createWxOrderAlt.
        source.append(cid).append(1).append(timeStamp).append(SharkSignUtil.SIGN)

        val sign = SharkSignUtil.sign(source)

        payEvent.value = TypedEvent(7)
        val call = SharkStarClassClient.instance
            .createWxOrderAlt(cid, 1, uid, timeStamp, sign)
        call?.enqueue(object : MainThreadCallback<PayResp>() {
            override fun onResponseInMainThread(call: Call<PayResp>, response: Response<PayResp>) {

                payEvent.value = TypedEvent(8)
                if (response.isSuccessful) {
                    val resp = response.body() ?: run {
                        payEvent.value = TypedEvent(6, "网络请求失败")
                        return
                    }

                    if (!resp.isSuccessful) {
                        payEvent.value = TypedEvent(6, resp.msg)
                        return
                    }

                    val data = resp.data

                    // Both values are set before the timeout and the pay callback are registered,
                    // because both of them read them.
                    tradeNo = data.out_trade_no
                    paying = true

                    // hide the loading state if no pay result arrives in time
                    handler.postDelayed({
                        // Runs 15000 ms later; if a matching result has already cleared paying, it
                        // does nothing.
                        if (paying) {
                            payEvent.value = TypedEvent(8)
                        }
                    }, 15000)

                    // Re-emits 7 after the 8 above, covering the hand-off to WeChat.
                    payEvent.value = TypedEvent(7)
                    WxPayManager.sendPayRequest(getApplication(),
                        data.appid,
                        data.partnerid,
                        data.prepayid,
                        data.pack,
                        data.noncestr,
                        data.timestamp,
                        data.sign,
                        object : WxPayManager.BasePayCallback(tradeNo) {
                            // A result whose tradeNo differs from the current one, such as a late
                            // result from an earlier order, is dropped and leaves paying set.
                            override fun onPayResult(resp: BaseResp, tradeNo: String) {
                                // out trade no mismatch
                                if (this@BuyClassActivityViewModel.tradeNo != tradeNo) {
                                    return
                                }
                                paying = false
                                // After a 500 ms delay, 8 is emitted first and then the event from
                                // handlePayResult.
                                handler.postDelayed({
                                    payEvent.value = TypedEvent(8)
                                    handlePayResult(resp)
                                }, 500)
                            }
                        })
                } else {
                    timber.log.Timber.e(response.message())
                    payEvent.value = TypedEvent(6, "网络请求失败")
                }
            }

            override fun onFailureInMainThread(call: Call<PayResp>, e: Throwable?) {
                timber.log.Timber.d(e?.message)
                payEvent.value = TypedEvent(6, "网络请求失败")
                payEvent.value = TypedEvent(8)
            }
        })
    }

    fun updateBalanceState() {
        // Both strings are parsed as Double; a null or non-numeric value leaves all four flags as
        // they were.
        val balanceValue = balance.get()?.toDoubleOrNull()
        val priceValue = price.get()?.toDoubleOrNull()

        if (balanceValue != null && priceValue != null) {
            // Example: balance "8.5" and price "10" set all four flags true, while balance "10"
            // and price "10" set them all false.
            if (balanceValue < priceValue) {
                lackBalance.set(true)
                lackBalanceHint.set(true)
                payEnabled.set(true)
                buyEnabled.set(true)
            } else {
                lackBalance.set(false)
                lackBalanceHint.set(false)
                payEnabled.set(false)
                buyEnabled.set(false)
            }
        }
    }

    /**
     * With no price set, the template prints "null", giving "¥null / 确认购买".
     */
    fun getConfirmText(): String {
        return "¥${price.get()} / 确认购买"
    }

    fun getPriceText(): String {
        return "¥${price.get()}"
    }

    fun reset() {

    }

    fun loadBalance() {

        val userId = SharkStarClassConfig.ensureUserId(getApplication())
        val timeStamp = Timestamps.currentSeconds()

        // signed fields: user id, type, sid, time, then the salt
        val source = StringBuilder(userId)
        // Here type 2 comes before sid 1, matching getWallet's argument order below; user id "u1"
        // and time 100 give "u121100" plus the salt.
        source.append(2).append(1).append(timeStamp).append(SharkSignUtil.SIGN)

        val sign = SharkSignUtil.sign(source)
        timber.log.Timber.d("buy class load sign=$sign")

        val type = 2
        val sid = 1
        val call = SharkStarClassClient.instance
            .getWallet(type, sid, userId, timeStamp, sign)

        call?.enqueue(object : MainThreadCallback<WalletResp>() {
            override fun onResponseInMainThread(
                call: Call<WalletResp>,
                response: Response<WalletResp>
            ) {
                if (response.isSuccessful) {
                    // A response without a body ends the call without emitting any event.
                    val resp = response.body() ?: return
                    balance.set(resp.data.amount)

                    // Flags are refreshed from the new balance before 1 is emitted, so observers
                    // of that event see current state.
                    updateBalanceState()
                    payEvent.value = TypedEvent(1, null)
                } else {
                    // HTTP errors send the response message with event 2, and failures send the
                    // Throwable itself.
                    payEvent.value = TypedEvent(2, response.message())
                }
            }

            override fun onFailureInMainThread(call: Call<WalletResp>, t: Throwable?) {
                payEvent.value = TypedEvent(2, t)
            }
        })
    }

    fun checkCurrentOrder() {
        checkOrder(this@BuyClassActivityViewModel.tradeNo)
    }

    /**
     * Signs tradeNo followed by time and the salt, e.g. "T1" and 100 give "T1100" plus the salt.
     */
    fun checkOrder(tradeNo: String) {

        val time = Timestamps.currentSeconds()

        // signed fields: out trade no, time, then the salt
        val source = StringBuilder(tradeNo)
        source.append(time).append(SharkSignUtil.SIGN)

        val sign = SharkSignUtil.sign(source)
        val call = SharkStarClassClient.instance.wxPayCallback(tradeNo, time, sign)

        call?.enqueue(NetCallback())
    }

    /**
     * Only failures are logged; neither path emits anything on payEvent.
     */
    class NetCallback : MainThreadCallback<NetResp>() {
        override fun onResponseInMainThread(call: Call<NetResp>, response: Response<NetResp>) {

        }

        override fun onFailureInMainThread(call: Call<NetResp>, e: Throwable?) {
            timber.log.Timber.e(e?.message)
        }
    }
}

/*
 * Drives a wallet screen by fetching the balance and the price options, creating a WeChat Pay
 * order, launching the payment and then polling the server for that order's status. pay stores the
 * returned out_trade_no in tradeNo and resets retryCount. The pay callback ignores results for any
 * other trade number, and on success it starts queryOrder. Each query response then reschedules
 * itself through scheduleRetry, reloads the wallet, or ends with event 7. Outcomes reach observers
 * only as integer TypedEvent codes on uiEvent, while the balance goes to amount and to an EventBus
 * WalletClassEvent.
 */
package com.fennovo.starclass.module.wallet

import android.app.Application
import android.os.Handler
import androidx.databinding.ObservableArrayList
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
import com.fennovo.starclass.callback2.ResultCallback
import com.fennovo.starclass.callback2.WalletRepository
import com.fennovo.starclass.module.event.WalletClassEvent
import com.fennovo.starclass.net.data.PayResp
import com.fennovo.starclass.net.data.WalletResp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class WalletActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set only after order creation succeeds and the request is handed to WxPayManager, and
     * cleared when a pay result for the current tradeNo arrives.
     */
    var isPaying = false
        private set
    /**
     * setValue must run on the main thread; the MainThreadCallback bodies and the Handler's
     * delayed polls are where it is called.
     */
    val uiEvent = SingeLiveEvent<TypedEvent>()
    val items = ObservableArrayList<WalletPrice>()
    val amount = ObservableField("0")

    /**
     * Trade number of the most recently created order; it stays empty until pay gets a response
     * body, so queryCurrentOrder before then queries an empty id.
     */
    private var tradeNo = ""

    // 查询次数
    private var retryCount = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view model,
     * and retried queries run there.
     */
    private val handler = Handler()
    /**
     * Set in onCleared; scheduleRetry checks it so that no new poll is posted after the view model
     * is cleared.
     */
    private var cleared = false

    /**
     * Signs appId, the fixed values 2 and 1, and the current seconds, followed by
     * SharkSignUtil.SIGN, in the same order they are passed to getWallet. For example, appId "abc"
     * and now 100 give "abc21100" before SIGN.
     */
    private fun loadWallet() {
        val appId = SharkStarClassConfig.ensureUserId(getApplication())
        val now = Timestamps.currentSeconds()
        val sign = SharkSignUtil.sign(
            StringBuilder(appId).append(2).append(1).append(now).append(SharkSignUtil.SIGN)
        )
        timber.log.Timber.d("buy class load sign=$sign")
        val call = SharkStarClassClient.instance.getWallet(2, 1, appId, now, sign)
        // When the call is null, no request is made and amount keeps its previous value.
        if (call != null) {
            call.enqueue(object : MainThreadCallback<WalletResp>() {
                override fun onFailureInMainThread(call: Call<WalletResp>?, e: Throwable?) {
                    timber.log.Timber.e(e?.message)
                }

                override fun onResponseInMainThread(
                    call: Call<WalletResp>?, response: Response<WalletResp>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with no body is dropped without any event.
                        val resp = response.body() ?: return
                        amount.set(resp.data.amount)
                        // The value just stored is re-read and posted through EventBus to any
                        // WalletClassEvent subscriber.
                        EventBus.getDefault().post(WalletClassEvent(amount.get()))
                    } else {
                        timber.log.Timber.e(response.message())
                    }
                }
            })
        }
    }

    /**
     * Starts the balance request and the price-list request side by side; they finish
     * independently, so event 1 or 2 reflects only the price list.
     */
    fun refresh() {
        loadWallet()
        WalletRepository.instance.fetchWalletList(object : ResultCallback<List<WalletPrice>> {
            override fun onSuccess(t: List<WalletPrice>) {
                // Replaces the list rather than merging, so the bound grid shows exactly the
                // latest options.
                items.clear()
                items.addAll(t)
                uiEvent.value = TypedEvent(1)
            }

            override fun onError(e: Throwable?) {
                uiEvent.value = TypedEvent(2)
            }
        })
    }

    fun queryCurrentOrder() {
        queryOrder(tradeNo)
    }

    /**
     * Signs orderId, the seconds and SIGN in that order. A body-less or unsuccessful HTTP response
     * is retried, while a transport failure posts event 7 without retrying.
     */
    fun queryOrder(orderId: String?) {
        val timestamp = Timestamps.currentSeconds()
        val sign = SharkSignUtil.sign(
            StringBuilder(orderId).append(timestamp).append(SharkSignUtil.SIGN)
        )
        val call = SharkStarClassClient.instance.wxPayCallback(orderId, timestamp, sign)
        if (call != null) {
            call.enqueue(object : MainThreadCallback<NetResp>() {
                override fun onFailureInMainThread(call: Call<NetResp>?, e: Throwable?) {
                    timber.log.Timber.e(e?.message)
                    uiEvent.setValue(TypedEvent(7))
                }

                override fun onResponseInMainThread(
                    call: Call<NetResp>?, response: Response<NetResp>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp == null) {
                            scheduleRetry(orderId)
                            return
                        }
                        val payResult = resp.code
                        // Code 0 keeps polling, 1 reloads the wallet, and 2 ends with event 7; any
                        // other code posts nothing and stops polling.
                        when (payResult) {
                            0 -> {
                                scheduleRetry(orderId)
                            }

                            1 -> {
                                reloadWallet()
                            }

                            2 -> {
                                onQueryFailed()
                            }
                        }
                    } else {
                        scheduleRetry(orderId)
                    }
                }
            })
        }
    }


    /**
     * Up to 10 queries run, one second apart. retryCount is reset when a new order is created, so
     * the limit covers each order separately. When the limit is reached, or after
     * clearing, event 7 is posted instead.
     */
    fun scheduleRetry(orderId: String?) {
        // The first query comes from the pay callback and does not count. Each reschedule raises
        // retryCount from 1 up to 10, and once it is 10 the next call posts event 7.
        if (retryCount < 10 && !cleared) {
            retryCount++
            handler.postDelayed({ queryOrder(orderId) }, 1000)
        } else {
            uiEvent.setValue(TypedEvent(7))
        }
    }

    /**
     * Ends polling for this order; no further query is scheduled.
     */
    fun onQueryFailed() {
        uiEvent.setValue(TypedEvent(7))
    }

    fun onTradeNoChanged(tradeNo: String?) {
    }

    // 刷新数据
    fun reloadWallet() {
        // Posts event 7 right after starting the balance request, without waiting for its
        // response.
        loadWallet()
        uiEvent.setValue(TypedEvent(7))
    }

    // 微信支付
    fun pay(tradeId: Int) {
        val appId = SharkStarClassConfig.ensureUserId(getApplication())
        val now = Timestamps.currentSeconds()
        val sign = SharkSignUtil.sign(
            StringBuilder(appId).append(tradeId).append(1).append(now).append(SharkSignUtil.SIGN)
        )
        // Posted before the request starts; a null call leaves no follow-up event after it.
        uiEvent.setValue(TypedEvent(6))
        val call = SharkStarClassClient.instance.createWxOrder(
            tradeId.toString(),
            1,
            appId,
            now,
            sign
        )
        if (call != null) {
            call.enqueue(object : MainThreadCallback<PayResp>() {
                override fun onFailureInMainThread(call: Call<PayResp>?, e: Throwable?) {
                    timber.log.Timber.d(e?.message)
                    uiEvent.setValue(TypedEvent(5, "网络请求失败"))
                    uiEvent.setValue(TypedEvent(7))
                }

                override fun onResponseInMainThread(
                    call: Call<PayResp>?, response: Response<PayResp>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()
                        if (resp == null) {
                            uiEvent.setValue(TypedEvent(7))
                            uiEvent.setValue(TypedEvent(5, "网络请求失败"))
                            return
                        }
                        val preData = resp.data
                        // tradeNo and retryCount are set before the pay request, so the callback's
                        // trade check and the poll limit both apply to this new order.
                        tradeNo = preData.out_trade_no
                        retryCount = 0
                        isPaying = true
                        WxPayManager.sendPayRequest(
                            getApplication<Application>(),
                            preData.appid,
                            preData.partnerid,
                            preData.prepayid,
                            preData.pack,
                            preData.noncestr,
                            preData.timestamp,
                            preData.sign,
                            object : WxPayManager.BasePayCallback(tradeNo) {
                                override fun onPayResult(resp: BaseResp, tradeNo: String) {
                                    // A result for an older order, whose tradeNo has since been
                                    // replaced by a newer pay call, is ignored and leaves isPaying
                                    // unchanged.
                                    if (tradeNo != this@WalletActivityViewModel.tradeNo) {
                                        return
                                    }
                                    uiEvent.setValue(TypedEvent(7))
                                    isPaying = false
                                    // Responses of any other type stop after event 7 and the
                                    // isPaying reset.
                                    if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                                        when (resp.errCode) {
                                            BaseResp.ErrCode.ERR_OK -> {
                                                // Client-side success only starts the server status
                                                // polling for this order.
                                                queryOrder(tradeNo)
                                            }

                                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                                uiEvent.setValue(
                                                    TypedEvent(5, "支付取消")
                                                )
                                            }

                                            else -> {
                                                uiEvent.setValue(
                                                    TypedEvent(
                                                        5,
                                                        "支付失败 err code : ${resp.errCode}"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                    } else {
                        timber.log.Timber.e(response.message())
                        uiEvent.setValue(TypedEvent(5, "网络请求失败"))
                        uiEvent.setValue(TypedEvent(7))
                    }
                }
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }
}

/*
 * Fetches the wallet or VIP price list with a request signed over the app key and the current time
 * in seconds. The response is converted with WalletPrice.fromResponses and delivered through the
 * callback. A transport failure or a non-2xx status is logged and reported as the same generic
 * network error.
 */
package com.fennovo.starclass.callback2

import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.module.wallet.WalletPrice
import com.fennovo.starclass.net.data.WalletPriceResp
import retrofit2.Call
import retrofit2.Response

class WalletRepository {
    fun fetchWalletList(callback: ResultCallback<List<WalletPrice>>) {
        val timestamps = Timestamps.currentSeconds()
        // The sign input is the app key followed by the timestamp; the same key and timestamp are
        // also sent as plain parameters.
        val sign = RequestSigner.signWithKey(StringBuilder("YOUR_APP_KEY").append(timestamps))
        val call = SharkStarClassClient.instance
            .getVipPrices("YOUR_APP_KEY", timestamps, sign)
        call?.enqueue(object : MainThreadCallback<List<WalletPriceResp>>() {
            override fun onFailureInMainThread(
                call: Call<List<WalletPriceResp>>, e: Throwable?
            ) {
                timber.log.Timber.e(e?.message)
                callback.onError(Throwable("网络请求失败"))
            }

            override fun onResponseInMainThread(
                call: Call<List<WalletPriceResp>>, response: Response<List<WalletPriceResp>>
            ) {
                if (response.isSuccessful) {
                    // response.body() may be null even on success, and it is passed unchanged to
                    // fromResponses.
                    callback.onSuccess(WalletPrice.fromResponses(response.body()))
                } else {
                    timber.log.Timber.e(response.message())
                    callback.onError(Throwable("网络请求失败"))
                }
            }
        })
    }

    companion object {
        val instance by lazy { WalletRepository() }
    }
}

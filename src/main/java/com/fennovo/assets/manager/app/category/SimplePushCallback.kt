/*
 * Reports the AssetPushInfo from a pushAssetSimple request. Only transport failures, non-2xx
 * statuses and a missing body become errors; failures and bad statuses are logged and reported as
 * "网络请求失败".
 */
package com.fennovo.assets.manager.app.category

import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.common.crypto.MainThreadCallback
import retrofit2.Call
import retrofit2.Response

class SimplePushCallback(private val callback: ResultCallback<SharkAssetsPusInfoResp.AssetPushInfo>) : MainThreadCallback<SharkAssetsPusInfoResp>() {
    override fun onFailureInMainThread(call: Call<SharkAssetsPusInfoResp>, e: Throwable?) {
        timber.log.Timber.e(e?.message)
        callback.onError(Throwable("网络请求失败"))
    }

    override fun onResponseInMainThread(call: Call<SharkAssetsPusInfoResp>, response: Response<SharkAssetsPusInfoResp>) {
        if (response.isSuccessful()) {
            val body = response.body()
            if (null == body) {
                //显示没有数据
                callback.onError(Throwable("no data"))
            } else {
                // The body's success flag and msg are not examined, so whatever data field a
                // parsed body carries is passed straight to onSuccess.
                callback.onSuccess(body.data)
            }
        } else {
            timber.log.Timber.e(response.message())
            callback.onError(Throwable("网络请求失败"))
        }
    }
}

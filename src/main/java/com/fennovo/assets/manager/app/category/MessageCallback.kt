/*
 * Reports the msg text of a NetResp body to the caller of fetchRecordMessage. Only a transport
 * failure, a non-2xx status or a missing body counts as an error. The body's own status is not
 * examined, so whatever msg a parsed body carries goes to onSuccess.
 */
package com.fennovo.assets.manager.app.category

import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.net.resp.NetResp
import retrofit2.Call
import retrofit2.Response

class MessageCallback(private val callback: ResultCallback<String>) : MainThreadCallback<NetResp>() {
    override fun onFailureInMainThread(call: Call<NetResp>, e: Throwable?) {
        timber.log.Timber.e(e?.message)
        callback.onError(Throwable("网络请求失败"))
    }

    override fun onResponseInMainThread(call: Call<NetResp>, response: Response<NetResp>) {
        if (response.isSuccessful()) {
            val body = response.body()
            if (null == body) {
                //显示没有数据
                callback.onError(Throwable("no data"))
            } else {
                callback.onSuccess(body.msg)
            }
        } else {
            timber.log.Timber.e(response.message())
            callback.onError(Throwable("网络请求失败"))
        }
    }
}

/*
 * Turns a history response into a HistoryResult holding the server's next_page value and the list
 * converted by DetailListItem.fromHistoryList. Failures and non-2xx responses are logged and
 * reported as "网络请求失败", and a missing body as "no data". Nothing is cached.
 */
package com.fennovo.assets.manager.app.category

import com.fennovo.assets.manager.app.data.bean.HistoryResult
import com.fennovo.assets.manager.app.module.detail.DetailListItem
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.common.crypto.MainThreadCallback
import retrofit2.Call
import retrofit2.Response

class HistoryCallback(private val callback: ResultCallback<HistoryResult>) :
    MainThreadCallback<SharkAssetsHistoryResp>() {
    override fun onFailureInMainThread(call: Call<SharkAssetsHistoryResp>, e: Throwable?) {
        timber.log.Timber.e(e?.message)
        callback.onError(Throwable("网络请求失败"))
    }

    override fun onResponseInMainThread(
        call: Call<SharkAssetsHistoryResp>,
        response: Response<SharkAssetsHistoryResp>
    ) {
        if (response.isSuccessful()) {
            val body = response.body()
            if (null == body) {
                //显示没有数据
                callback.onError(Throwable("no data"))
            } else {
                // The body's own success flag is not checked here, so any parsed body reaches
                // onSuccess with next_page handed on unchanged.
                callback.onSuccess(
                    HistoryResult(
                        body.data.next_page,
                        DetailListItem.fromHistoryList(body.data.list)
                    )
                )
            }
        } else {
            timber.log.Timber.e(response.message())
            callback.onError(Throwable("网络请求失败"))
        }
    }
}

/*
 * Handles the home category request from AssetCategoryRepository.loadHomeCategory, for both
 * logged-in and guest calls, and refreshes the default category cache only when the server sends a
 * new, non-empty set. Unlike CategoryCallback, it also rejects a body whose own isSuccessful check
 * fails, reporting "no data" just as for a missing body.
 */
package com.fennovo.assets.manager.app.category

import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.data.bean.HomeResult
import com.fennovo.assets.manager.app.net.data.SharkAssetsDefaultCategoryResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.category.AssetCategoryRepository.CategoryCache
import com.fennovo.common.crypto.MainThreadCallback
import retrofit2.Call
import retrofit2.Response

class DefaultCategoryCallback(
    private val callback: ResultCallback<HomeResult>,
    private val previousNumber: String?,
    private val uid: String
) : MainThreadCallback<SharkAssetsDefaultCategoryResp>() {
    override fun onFailureInMainThread(call: Call<SharkAssetsDefaultCategoryResp>, e: Throwable?) {
        timber.log.Timber.e(e?.message)
        callback.onError(Throwable("网络请求失败"))
    }

    override fun onResponseInMainThread(
        call: Call<SharkAssetsDefaultCategoryResp>,
        response: Response<SharkAssetsDefaultCategoryResp>
    ) {
        if (response.isSuccessful()) {
            val body = response.body()
            if (null == body || !body.isSuccessful()) {
                //显示没有数据
                callback.onError(Throwable("no data"))
            } else {
                val data = body.data
                // An empty set and an unchanged number both give onError("no data") and leave the
                // cache as it was. With previousNumber "5", a response numbered 5 is dropped,
                // while one numbered 6 is stored and converted by HomeItem.createHomeResult.
                if (data.isEmpty()
                    || body.data.number.toString() == previousNumber
                ) {
                    callback.onError(Throwable("no data"))
                } else {
                    CategoryCache.saveDefaultCardNumber(
                        body.data.number.toString(), uid
                    )
                    CategoryCache.saveDefaultCategoryData(
                        body.data, uid
                    )

                    callback.onSuccess(
                        HomeItem.createHomeResult(
                            body.data
                        )
                    )
                }
            }
        } else {
            timber.log.Timber.e(response.message())
            callback.onError(Throwable("网络请求失败"))
        }
    }
}

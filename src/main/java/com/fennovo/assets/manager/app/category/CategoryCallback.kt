/*
 * Handles the category request started by AssetCategoryRepository.loadCategories and decides
 * whether its answer replaces the cached category list. Transport failures and non-2xx responses
 * are logged and reported as "网络请求失败". An empty body, or a number equal to the one cached when the
 * request began, is reported as "no data".
 */
package com.fennovo.assets.manager.app.category

import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.net.data.SharkAssetsCategoryResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.category.AssetCategoryRepository.CategoryCache
import com.fennovo.common.crypto.MainThreadCallback
import retrofit2.Call
import retrofit2.Response

class CategoryCallback(
    private val callback: ResultCallback<List<AssetCategory>>,
    private val previousNumber: String?,
    private val uid: String
) : MainThreadCallback<SharkAssetsCategoryResp>() {
    override fun onFailureInMainThread(call: Call<SharkAssetsCategoryResp>, e: Throwable?) {
        timber.log.Timber.e(e?.message)
        callback.onError(Throwable("网络请求失败"))
    }

    override fun onResponseInMainThread(
        call: Call<SharkAssetsCategoryResp>,
        response: Response<SharkAssetsCategoryResp>
    ) {
        if (response.isSuccessful()) {
            val body = response.body()
            if (null == body) {
                //显示没有数据
                callback.onError(Throwable("no data"))
            } else {
                // The number is compared as text with previousNumber. Only a different number is
                // saved, number first and then data, and the list is then passed on through
                // onSuccess.
                if (body.data.number.toString() == previousNumber) {
                    callback.onError(Throwable("no data"))
                } else {
                    CategoryCache.saveCardNumber(
                        body.data.number.toString(),
                        uid
                    )
                    CategoryCache.saveCategoryData(
                        body.data,
                        uid
                    )
                    callback.onSuccess(body.data.list)
                }
            }
        } else {
            timber.log.Timber.e(response.message())
            callback.onError(Throwable("网络请求失败"))
        }
    }
}

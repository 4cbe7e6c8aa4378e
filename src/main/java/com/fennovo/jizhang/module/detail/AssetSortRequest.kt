/*
 * A no-argument function object that logs a debug line, then asks the assets sync manager to pull
 * the asset sort order.
 */
package com.fennovo.jizhang.module.detail

import com.fennovo.jizhang.assets.AssetsSyncManager
import timber.log.Timber

/**
 * 请求资产排序
 */
internal object AssetSortRequest : Function0<Unit>{
    fun requestAssetSort(){
        Timber.tag("IcManager").d("@@@请求资产管家资产项排序接口 asset/grant/xapp/sort/pull/")
        AssetsSyncManager.pullSortOrder()
    }

    override fun invoke() {
        requestAssetSort()
    }

}

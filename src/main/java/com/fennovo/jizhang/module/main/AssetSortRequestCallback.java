/*
 * Request callback for private interface "1009": when InterfaceConfigManager runs it, it logs the
 * call and has AssetsSyncManager pull the asset item sort order.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.assets.AssetsSyncManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AssetSortRequestCallback implements Function0<Unit> {
    AssetSortRequestCallback(MainActivity main) {
       super();
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求资产管家资产项排序接口 asset/grant/xapp/sort/pull/");
      AssetsSyncManager.INSTANCE.pullSortOrder();
      return null;
   }
}

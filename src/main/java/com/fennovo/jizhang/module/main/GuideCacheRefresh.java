/*
 * Runs when public interface "5" did not change: it logs the cache path and passes fromCache true
 * to loadGuideOf.
 */
package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class GuideCacheRefresh implements Function0<Unit> {
    final MainActivity mainActivity;

    GuideCacheRefresh(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").e("导流接口缓存处理");
      MainActivity.loadGuideOf(this.mainActivity, true);
      return null;
   }
}

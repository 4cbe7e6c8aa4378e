package com.fennovo.jizhang.module.main;

import j.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Guide step of GuideCacheLoader alone. It uses the cache, with no notice or bottom-slot work.
 */
class GuideCacheRefresh implements Function0<Unit> {
    final MainActivity mainActivity;

    GuideCacheRefresh(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
      a.d("IcManager").b("导流接口缓存处理");
      MainActivity.access$8100(this.mainActivity, true);
      return null;
   }
}

package com.fennovo.jizhang.module.main;

import j.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Requests the guide data from the network. It passes false where GuideCacheRefresh passes true.
 */
class ConverRequestCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    ConverRequestCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
      a.d("IcManager").b("@@@请求导流接口 conver/");
      MainActivity.access$8100(this.mainActivity, false);
      return null;
   }
}

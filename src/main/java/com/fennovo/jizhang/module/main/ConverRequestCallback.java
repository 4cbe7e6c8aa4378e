/*
 * Runs when public interface "5" changed, or when loading is forced. It logs the call and passes
 * fromCache false to loadGuideOf, which in MainActivity only logs the request.
 */
package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ConverRequestCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    ConverRequestCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").e("@@@请求导流接口 conver/");
      MainActivity.loadGuideOf(this.mainActivity, false);
      return null;
   }
}

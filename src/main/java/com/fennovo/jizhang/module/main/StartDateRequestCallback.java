package com.fennovo.jizhang.module.main;

import j.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Despite the start-date log line, it only shows the record badge.
 */
class StartDateRequestCallback implements Function0<Unit> {
   final MainActivity mainActivity;

    StartDateRequestCallback(MainActivity mainActivity) {
      super();
      this.mainActivity = mainActivity;
   }

   @Override
   public Unit invoke() {
      a.d("IcManager").a("@@@请求起始日接口 record/section/dt/pull/");
      this.mainActivity.recordFragment.setBadgeVisible(true);
      return null;
   }
}

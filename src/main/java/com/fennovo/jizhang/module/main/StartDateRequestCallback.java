/*
 * Request callback for private interface "1001": it logs the start-date request and shows the
 * presenter's badge. RecordVisibilityOffCallback hides the badge in the other case.
 */
package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class StartDateRequestCallback implements Function0<Unit> {
   final MainActivity mainActivity;

    StartDateRequestCallback(MainActivity mainActivity) {
      super();
      this.mainActivity = mainActivity;
   }

   @Override
   public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求起始日接口 record/section/dt/pull/");
      this.mainActivity.recordFragment.setBadgeVisible(true);
      return null;
   }
}

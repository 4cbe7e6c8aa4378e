/*
 * Second callback for private interface "1001", paired with StartDateRequestCallback, which passes
 * true: this one hides the presenter's badge with false.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RecordVisibilityOffCallback implements Function0<Unit> {
   final MainActivity mainActivity;

    RecordVisibilityOffCallback(MainActivity mainActivity) {
      super();
      this.mainActivity = mainActivity;
   }

   @Override
   public Unit invoke() {
      this.mainActivity.recordFragment.setBadgeVisible(false);
      return null;
   }
}

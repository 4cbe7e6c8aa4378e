/*
 * Request callback for private interface "1013": when InterfaceConfigManager runs it, it logs the
 * call and asks UserManager for the active-days count.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.module.user.UserManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ActiveDaysRequestCallback implements Function0<Unit> {
    ActiveDaysRequestCallback(MainActivity main) {
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求用户活跃天数接口 account/grant/active/count/");
      // No listener is passed, so no result is handled here.
      UserManager.requestActiveDays(null);
      return null;
   }
}

/*
 * Request callback for private interface "1012": it logs the call, pulls the user's VIP details
 * through UserManager, and posts a BaseFlag when the result comes back.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.event.BaseFlag;
import com.fennovo.jizhang.module.user.UserManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

class VipGrantRequestCallback implements Function0<Unit> {
    VipGrantRequestCallback(MainActivity activity) {
       super();
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求用户VIP下拉接口 account/grant/vip/detail/");
      UserManager.pullVipDetail(new UserManager.ResultListener() {
         @Override
         public void onResult(int vipState) {
            // Posted for any vipState; the value itself is not read here.
            EventBus.getDefault().post(new BaseFlag());
         }
      });
      return null;
   }
}

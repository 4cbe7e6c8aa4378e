/*
 * Request callback for private interface "1011": it logs the call, pulls the record summary
 * through UserManager, and posts a BaseFlag when the result arrives.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.event.BaseFlag;
import com.fennovo.jizhang.module.user.UserManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

class RecordStatisRequestCallback implements Function0<Unit> {
    RecordStatisRequestCallback(MainActivity activity) {
       super();
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求账目汇总下拉接口 account/grant/record/statis/");
      UserManager.pullRecordStatis(new UserManager.ResultListener() {
         @Override
         public void onResult(int code) {
            // Posted for every result code, failures included.
            EventBus.getDefault().post(new BaseFlag());
         }
      });
      return null;
   }
}

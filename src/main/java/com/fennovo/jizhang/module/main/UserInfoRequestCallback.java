/*
 * Request callback for private interface "1006": it pulls user info through UserManager. On result
 * code 0 it posts an event chosen by from and then updates the mine badge. For example, from "2"
 * (login) posts BaseFlag and "5" (profile) posts EmptyFlag, while "0", "1" or "4" post no event
 * but still update the badge.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.event.BaseFlag;
import com.fennovo.jizhang.event.EmptyFlag;
import com.fennovo.jizhang.module.user.UserManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

class UserInfoRequestCallback implements Function0<Unit> {
    final MainActivity mainActivity;
    final String from;

    UserInfoRequestCallback(MainActivity mainActivity,
                            String from) {
       this.mainActivity = mainActivity;
       this.from = from;
    }

    @Override
    public Unit invoke() {
      Timber.tag("IcManager").d("@@@请求用户基本信息下拉接口 grant/info/");
        BaseAppJizhangActivity activity = this.mainActivity;
        activity.getSelfActivity();
      UserManager.pullUserInfo(activity, code -> {
            // Any non-zero code ends here, with no event and no updateMineBadgeOf.
            if (code == 0) {
               if (from.equals("2")) {
                  EventBus.getDefault().post(new BaseFlag());
               } else if (from.equals("5")) {
                  EventBus.getDefault().post(new EmptyFlag());
               }

               // Runs for every from value once the pull succeeds, after any event has been
               // posted.
               MainActivity.updateMineBadgeOf(mainActivity, from);
            }
      });
      return null;
   }

}

/*
 * Second callback for private interface "1006", paired with UserInfoRequestCallback.
 * updateMineBadgeOf ignores from and recomputes the mine-tab dot from login state, reward tips and
 * unread notices.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls updateMineBadgeOf with from directly, without the user-info request in UserInfoRequestCallback.
 */
class RouteCallback implements Function0<Unit> {
    final MainActivity mainActivity;
   final String from;

    RouteCallback(MainActivity mainActivity,
                  String from) {
      super();
      this.mainActivity = mainActivity;
      this.from = from;
   }

    @Override
    public Unit invoke() {
      MainActivity.updateMineBadgeOf(this.mainActivity, this.from);
      return null;
   }
}

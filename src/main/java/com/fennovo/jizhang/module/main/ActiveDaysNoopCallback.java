/*
 * Second callback for private interface "1013", beside ActiveDaysRequestCallback; invoke does
 * nothing and returns null.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ActiveDaysNoopCallback implements Function0<Unit> {
    ActiveDaysNoopCallback(MainActivity main) {
    }

    @Override
    public Unit invoke() {
      return null;
   }
}

/*
 * Second callback for private interface "1012", beside VipGrantRequestCallback; invoke does
 * nothing and returns null.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class VipGrantNoopCallback implements Function0<Unit> {
    VipGrantNoopCallback(MainActivity activity) {
       super();
    }

    @Override
    public Unit invoke() {
      return null;
   }
}

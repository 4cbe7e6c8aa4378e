/*
 * Second callback for private interface "1011", beside RecordStatisRequestCallback; invoke does
 * nothing and returns null.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class RecordStatisNoopCallback implements Function0<Unit> {
    RecordStatisNoopCallback(MainActivity activity) {
       super();
    }

    @Override
    public Unit invoke() {
      return null;
   }
}

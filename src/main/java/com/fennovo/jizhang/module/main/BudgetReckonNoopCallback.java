/*
 * Second callback for private interface "1002", beside BudgetReckonRequestCallback; invoke does
 * nothing and returns null.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BudgetReckonNoopCallback implements Function0<Unit> {
    BudgetReckonNoopCallback(MainActivity activity) {
    }

    @Override
    public Unit invoke() {
      return null;
   }
}

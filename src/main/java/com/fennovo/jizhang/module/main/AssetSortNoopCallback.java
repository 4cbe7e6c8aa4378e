/*
 * Second callback for private interface "1009", beside AssetSortRequestCallback; invoke does
 * nothing and returns null.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AssetSortNoopCallback implements Function0<Unit> {
    AssetSortNoopCallback(MainActivity main) {
       super();
    }

    @Override
    public Unit invoke() {
      return null;
   }
}

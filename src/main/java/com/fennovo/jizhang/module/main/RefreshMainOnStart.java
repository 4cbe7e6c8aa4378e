/*
 * Invoked from MainActivity.onStart. Together with RefreshMainOnResume, this means refreshMain
 * runs twice each time the screen returns to the front.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls refreshMainOf. It has the same body as RefreshMainCallback.
 */
class RefreshMainOnStart implements Function0<Unit> {
    final MainActivity mainActivity;

    RefreshMainOnStart(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       MainActivity.refreshMainOf(this.mainActivity);
       return null;
    }
}

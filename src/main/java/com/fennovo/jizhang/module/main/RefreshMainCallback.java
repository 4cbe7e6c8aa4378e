/*
 * Runs on login from the UserPlaceholder subscriber. refreshMain asks the presenter to show and
 * then hide the find badge.
 */
package com.fennovo.jizhang.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls refreshMainOf. RefreshMainOnStart and RefreshMainOnResume have the same body.
 */
class RefreshMainCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    RefreshMainCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       MainActivity.refreshMainOf(this.mainActivity);
       return null;
    }
}

/*
 * Category-pull callback for syncIfNeeded's pull-first chain: success starts the account upload
 * through resetSync with a PushCategoryListener; errors end in finishSync.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

final class PushFlow implements CategorySyncHelper.CategorySyncCallback {

    final Activity host;

    PushFlow(Activity activity) {
        host = activity;
    }

    @Override
    public void onError2() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        SyncManager.resetSync(new PushCategoryListener(this));
    }
}

/*
 * Step after the category push in syncIfNeeded: success pulls categories with a
 * PullCategoryCallback chained to this object, whose host later dialogs use; an error ends with
 * finishSync.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

final class PullCategoryFlow implements CategorySyncHelper.CategorySyncCallback {

    final Activity host;

    PullCategoryFlow(Activity activity) {
        host = activity;
    }

    @Override
    public void onError2() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        CategorySyncHelper.pullCategories(host, new PullCategoryCallback(this));
    }
}

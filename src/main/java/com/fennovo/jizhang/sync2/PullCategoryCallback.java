/*
 * Step after the category pull in syncIfNeeded's push-first chain: success starts the account
 * upload with a PushAccountListener through SyncManager.resetSync, an error ends with finishSync.
 */
package com.fennovo.jizhang.sync2;

class PullCategoryCallback implements CategorySyncHelper.CategorySyncCallback {

    final PullCategoryFlow pullCategoryFlow;

    PullCategoryCallback(PullCategoryFlow pullCategoryFlow) {
        this.pullCategoryFlow = pullCategoryFlow;
    }

    @Override
    public void onError2() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        SyncManager.resetSync(new PushAccountListener(this));
    }
}

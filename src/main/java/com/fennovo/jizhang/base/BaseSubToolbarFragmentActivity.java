package com.fennovo.jizhang.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A BaseToolbarFragmentActivity for the secondary screens: the toolbar's navigation button goes
 * back, the fragments go into getFragmentContainerId, and the lock check runs through lockScreen,
 * which subclasses may replace.
 */
public abstract class BaseSubToolbarFragmentActivity extends BaseToolbarFragmentActivity {

    protected abstract int getFragmentContainerId();

    @Override
    protected int getContainerId() {
        return getFragmentContainerId();
    }

    /**
     * Only stores the title (see setToolbarTitle), so call it before onPostCreate.
     */
    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void checkLock() {
        lockScreen();
    }

    public void lockScreen() {
        super.checkLock();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}

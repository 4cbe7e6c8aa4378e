/*
 * Defers onLazyLoad until the fragment both has a view and is marked visible. Every true
 * visibility hint after the view exists calls onLazyLoad again, and every false hint calls
 * onLazyStop. A hint that arrives before onViewCreated loads nothing until the next true hint.
 */
package com.fennovo.jizhang.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseLazyFragment extends BaseAppJizhangFragment {
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;

    protected abstract void onLazyLoad();

    protected void onLazyStop() {
    }

    protected void dispatchLazyLoad() {
        if (this.isVisibleToUser && this.isViewCreated) {
            onLazyLoad();
        }
    }

    protected void tryLoadData() {
        dispatchLazyLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            tryLoadData();
            return;
        }
        this.isVisibleToUser = false;
        onLazyStop();
    }
}

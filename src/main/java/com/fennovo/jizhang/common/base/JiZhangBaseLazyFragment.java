/*
 * Fragment base that calls loadData2 whenever the page is marked visible after its view exists.
 * Both flags must be true, and loadData2 runs again on each later visible hint.
 */
package com.fennovo.jizhang.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * lazy load fragment
 */
public abstract class JiZhangBaseLazyFragment extends JiZhangBaseFragment {

    protected boolean visible;
    protected boolean viewCreated;

    protected abstract void loadData2();

    protected void onInvisible() {
    }

    protected void tryLoadData() {
        if (visible && viewCreated) {
            loadData2();
        }
    }

    protected void onVisibleChanged() {
        tryLoadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This only records that the view exists and does not call tryLoadData, so a visible hint
        // that came before the view triggers no load until the next visible hint.
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            onVisibleChanged();
        } else {
            visible = false;
            onInvisible();
        }

    }
}

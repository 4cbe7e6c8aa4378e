// Stand-in for SmartRefreshLayout 1.1 (not served): a footer view the layout shows below its content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    void setNoMoreData(boolean noMoreData);
}

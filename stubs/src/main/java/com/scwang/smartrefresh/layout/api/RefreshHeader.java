// Stand-in for SmartRefreshLayout 1.1 (not served): a header view the layout shows above its content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** Called on each state change of the layout. */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}

// Stand-in for SmartRefreshLayout 1.1 (not served): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only part of the library's RefreshLayout interface, which has many more setters and
 * overloads, such as finish calls with a delay.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshHeader getRefreshHeader();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshState getState();

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}

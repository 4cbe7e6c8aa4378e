/*
 * Declares four no-argument, no-return callbacks that an implementer handles: refresh, load more,
 * item click and empty.
 */
package com.fennovo.jizhang.module.discover;

public interface DiscoverListener {
    public void onRefresh();
    public void onLoadMore();
    public void onItemClick();
    public void onEmpty();
}

/*
 * Callbacks for UI that reacts to load-more states (reset, pulling, release, loading and
 * completion), each given the container.
 */
package com.fennovo.ptr.loadmore;

public interface LoadMoreUIHandler {

    void onReset(LoadMoreContainer container);

    void onPull(LoadMoreContainer container, boolean isComplete, byte pullToRefreshStatus, PullIndicator indicator);

    void onLoading(LoadMoreContainer container);

    void onRelease(LoadMoreContainer container);

    void onLoadComplete(LoadMoreContainer container);
}

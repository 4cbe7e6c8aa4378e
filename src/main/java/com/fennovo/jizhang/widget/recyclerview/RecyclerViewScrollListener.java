/*
 * Forwards a RecyclerView's scroll steps and state changes to an optional ScrollCallback. All of
 * the callback's methods have empty defaults, so a caller overrides only what it needs.
 * setCallback and setScrollCallback set the same field; with none set, events are dropped.
 */
package com.fennovo.jizhang.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a list's scroll events to one ScrollCallback: every scroll step, the first visible row
 * with the scroll offset, and the moment the list comes to rest.
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private ScrollCallback scrollCallback;

    public ScrollCallback getScrollCallback() {
        return scrollCallback;
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setCallback(ScrollCallback scrollCallback) {
        setScrollCallback(scrollCallback);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the change into SCROLL_STATE_IDLE is reported; the dragging and settling states are
        // dropped.
        if (scrollCallback != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollCallback.onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrollCallback == null) return;
        scrollCallback.onScrolled(dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With other layout managers, only onScrolled is called.
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // The second value is the overall vertical offset from computeVerticalScrollOffset,
            // not the step dy.
            scrollCallback.onScrollPositionChanged(first, recyclerView.computeVerticalScrollOffset());
        }
    }

    public interface ScrollCallback {

        default void onScrolled(int dx, int dy) {
        }

        default void onScrollIdle() {
        }

        default void onScrollPositionChanged(int first, int y) {
        }
    }
}
